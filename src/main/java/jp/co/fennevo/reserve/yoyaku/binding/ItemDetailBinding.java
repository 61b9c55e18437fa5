/*
 * Abstract data-binding base for a detail item layout with no exposed views. It declares the
 * SearchViewModel contract and a protected viewModel field that a subclass stores before binding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {

    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SearchViewModel ViewModel);

    @Nullable
    protected SearchViewModel viewModel;

}
