/*
 * Base binding for a text row: the LinearLayout container and its TextView are stored as public
 * fields, and a protected SearchViewModel slot is left for a subclass, which must implement
 * setViewModel to fill it and drive the binding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class LinearTextAltBinding extends ViewDataBinding {
    
    @NonNull
    public final LinearLayout textContainer;
    
    @NonNull
    public final TextView textView;
    
    // variables
    protected SearchViewModel viewModel;
    
    protected LinearTextAltBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout textContainer
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContainer = textContainer;
        this.textView = textView;
    }
    
    public abstract void setViewModel(SearchViewModel viewModel);
}
