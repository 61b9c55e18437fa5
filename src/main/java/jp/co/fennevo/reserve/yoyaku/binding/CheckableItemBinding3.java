/*
 * Holds the views of a checkable list row: a title TextView, the RelativeLayout root and a
 * CheckBox. A concrete subclass passes them to the constructor in that order, and they stay
 * reachable as final public fields. The row's IcItem arrives through the abstract setViewModel,
 * and the protected mViewModel field is available to the subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.icselect.IcItem;

public abstract class CheckableItemBinding3 extends ViewDataBinding {

    // variables
    protected IcItem mViewModel;

    @NonNull
    public final TextView mTitle;
    @NonNull
    public final RelativeLayout mRoot;
    @NonNull
    public final CheckBox mCheckBox;

    protected CheckableItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle, RelativeLayout root, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = tvTitle;
        this.mRoot = root;
        this.mCheckBox = checkBox;
    }

    public abstract void setViewModel(@Nullable IcItem IcItem);
}
