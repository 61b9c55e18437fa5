/*
 * An abstract binding for an expandable row with an arrow, an expandable item list and a title
 * button, driven by a GcInfoViewModel that a subclass binds.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel;

public abstract class ExpandableItemBinding3 extends ViewDataBinding {

    // variables
    protected GcInfoViewModel mViewModel;

    protected ExpandableItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , com.github.chuross.library.ExpandableLayout itemList
        , android.widget.RelativeLayout titleButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass stores the model and schedules a rebind; null is allowed, and the protected
     * mViewModel field is where the current model is kept.
     */
    public abstract void setViewModel(@Nullable GcInfoViewModel ViewModel);

}
