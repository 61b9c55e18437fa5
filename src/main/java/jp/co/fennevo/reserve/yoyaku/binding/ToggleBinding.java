/*
 * Base class exposing one ToggleButton and a SearchViewModel set through setViewModel, which a
 * concrete subclass implements; the constructor stores the button and passes localFieldCount to
 * ViewDataBinding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class ToggleBinding extends ViewDataBinding {

    @NonNull
    public final ToggleButton toggleButton;

    protected SearchViewModel viewModel;

    protected ToggleBinding(Object bindingComponent, View root, int localFieldCount, ToggleButton toggleButton) {
        super(bindingComponent, root, localFieldCount);
        this.toggleButton = toggleButton;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

}
