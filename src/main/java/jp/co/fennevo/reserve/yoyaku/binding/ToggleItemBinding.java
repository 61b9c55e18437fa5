/*
 * Base binding for an item with one ToggleButton, exposed as a final field. A subclass implements
 * setViewModel for a SearchViewModel, which it may keep in mViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class ToggleItemBinding extends ViewDataBinding {

    @NonNull
    public final ToggleButton toggleButton;
    protected SearchViewModel mViewModel;

    protected ToggleItemBinding(Object bindingComponent, View root, int localFieldCount, ToggleButton button) {
        super(bindingComponent, root, localFieldCount);
        this.toggleButton = button;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

}
