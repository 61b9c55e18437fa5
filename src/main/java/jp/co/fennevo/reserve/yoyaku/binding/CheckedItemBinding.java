/*
 * An abstract binding for a checked row that exposes its RelativeLayout container and
 * CheckedTextView, leaving the binding logic to a subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedItemBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.CheckedTextView checkBox;

    /**
     * Both views are stored as given and are declared non-null, so a subclass must pass the views
     * it found in the layout.
     */
    protected CheckedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.CheckedTextView checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.checkBox = checkBox;
    }

}
