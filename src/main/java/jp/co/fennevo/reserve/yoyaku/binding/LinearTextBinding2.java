/*
 * Base binding for a row made of a LinearLayout root and one TextView, passed in that order and
 * exposed as mRoot and mText. A concrete subclass implements setViewModel to accept a
 * SearchViewModel, with the protected mViewModel field available to it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class LinearTextBinding2 extends ViewDataBinding {

    // variables
    protected SearchViewModel mViewModel;

    @NonNull
    public final LinearLayout mRoot;
    @NonNull
    public final TextView mText;

    protected LinearTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout ll, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = ll;
        this.mText = tv;
    }

    public abstract void setViewModel(@Nullable SearchViewModel SearchItem);
}
