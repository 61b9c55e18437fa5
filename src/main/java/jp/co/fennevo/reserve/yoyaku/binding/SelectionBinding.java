/*
 * An abstract binding with no exposed views that takes a SearchViewModel through setViewModel and
 * keeps it in mViewModel for a subclass to bind.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class SelectionBinding extends ViewDataBinding {


    // variables
    protected SearchViewModel mViewModel;

    protected SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass implements this to store the model and schedule its bind.
     */
    public abstract void setViewModel(SearchViewModel ViewModel);

}
