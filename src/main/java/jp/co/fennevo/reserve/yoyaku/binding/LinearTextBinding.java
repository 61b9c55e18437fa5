/*
 * Declares a binding over a LinearLayout that wraps one TextView, with both kept as non-null
 * public fields after the base ViewDataBinding setup; subclasses hold the SearchViewModel in the
 * protected field and bind it through their own setViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class LinearTextBinding extends ViewDataBinding {
    
    @NonNull
    public final LinearLayout textContainer;
    
    @NonNull
    public final TextView textView;
    
    // variables
    protected SearchViewModel viewModel;
    
    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout textContainer
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContainer = textContainer;
        this.textView = textView;
    }
    
    public abstract void setViewModel(SearchViewModel viewModel);
    
}
