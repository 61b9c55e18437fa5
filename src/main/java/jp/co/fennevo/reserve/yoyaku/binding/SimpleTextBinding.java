/*
 * Base binding for a one-line row: a RelativeLayout root and a TextView, passed in that order and
 * exposed as mRoot and mText. The row's AvailableItem is accepted by setViewModel, which a
 * concrete subclass implements with the protected mViewModel field available to it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search.AvailableItem;

public abstract class SimpleTextBinding extends ViewDataBinding {

    // variables
    protected AvailableItem mViewModel;

    @NonNull
    public final RelativeLayout mRoot;
    @NonNull
    public final TextView mText;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout root, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mText = text;
    }

    public abstract void setViewModel(@Nullable AvailableItem AvailableItem);
}
