/*
 * Declares the base binding for a layout with a select icon, an expandable section, a split-word
 * view and a title row, and holds a SummaryViewModel for subclasses to fill through setViewModel.
 * The constructor forwards only the component, root and local field count, so none of the four
 * views is kept as a field.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.customview.SplitWordView;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.SummaryViewModel;

public abstract class ExpandableSplitWordBinding extends ViewDataBinding {
    
    // variables
    protected SummaryViewModel viewModel;
    
    protected ExpandableSplitWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView selectIcon
        , ExpandableLayout expandable
        , SplitWordView splitWord
        , RelativeLayout visitTitleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
    public abstract void setViewModel(SummaryViewModel viewModel);
}
