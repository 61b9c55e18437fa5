/*
 * Abstract binding for an expandable item layout that works with a RentalViewModel. Subclasses
 * implement setViewModel to attach the model, and the constructor only forwards the component,
 * root and observable count to ViewDataBinding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.RentalViewModel;

public abstract class ExpandableItemBinding extends ViewDataBinding {

    protected RentalViewModel itemModel;

    protected ExpandableItemBinding(Object varDataBinding, View root, int varCount, ImageView imageView, ExpandableLayout expandableLayout, RelativeLayout relativeLayout) {
        super(varDataBinding, root, varCount);
    }

    public abstract void setViewModel(RentalViewModel viewModel);
}
