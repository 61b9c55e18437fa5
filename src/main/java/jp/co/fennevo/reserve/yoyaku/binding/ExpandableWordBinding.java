/*
 * Abstract data-binding base for an expandable block made of split-word views, an image and a
 * container. It is driven by an ExpandableWordViewModel that a concrete subclass receives through
 * setViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.customview.SplitWordView;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.ExpandableWordViewModel;

public abstract class ExpandableWordBinding extends ViewDataBinding {

    /**
     * Bound model for subclasses; it is null until a subclass assigns it.
     */
    protected ExpandableWordViewModel viewModel;

    /**
     * Hands the binding component, root view and number of observed local fields to
     * ViewDataBinding.
     */
    protected ExpandableWordBinding(Object _bindingComponent, View _root, int _localFieldCount, SplitWordView firstText, ImageView image, SplitWordView secondText, ExpandableLayout layout, SplitWordView thirdText, SplitWordView fourthText, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ExpandableWordViewModel viewModel);

}
