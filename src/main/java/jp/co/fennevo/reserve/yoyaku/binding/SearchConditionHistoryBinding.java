/*
 * Binds the search-condition history screen. The title, count, divider and RecyclerView list are
 * kept as public fields, while the ConstraintLayout that wraps the header is accepted but not
 * stored. Subclasses bind a SearchHistoryViewModel through setViewModel, and callers create
 * instances with inflate, which inflates the history fragment layout.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryViewModel;

public abstract class SearchConditionHistoryBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView historyCount;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final RecyclerView historyList;
    
    @NonNull
    public final TextView historyTitle;
    
    /**
     * The title comes first in the argument list although the count field is declared first;
     * callers must follow the argument order, not the field order.
     */
    protected SearchConditionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView historyTitle
        , TextView historyCount
        , ConstraintLayout historyLayout
        , View divider
        , RecyclerView historyList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyTitle = historyTitle;
        this.historyCount = historyCount;
        this.divider = divider;
        this.historyList = historyList;
    }
    
    public abstract void setViewModel(SearchHistoryViewModel viewModel);
    
    @NonNull
    public static SearchConditionHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static SearchConditionHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If the history layout inflates to another binding type, the cast throws
        // ClassCastException.
        return (SearchConditionHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_condition_history, root, attachToRoot, component);
    }
}
