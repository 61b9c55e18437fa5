/*
 * Holds the views of the fragment_search_map layout as final fields: an included map header, a
 * progress bar and an included bottom bar. inflate builds the binding through
 * ViewDataBinding.inflateInternal, and a subclass implements setViewModel for a
 * PlanCompareViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.PlanCompareViewModel;

public abstract class FragmentSearchMapBinding extends ViewDataBinding {
    @NonNull
    public final ProductDetailBinding includeMapHeader;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ItemFooterBinding includeBottomBar;

    protected FragmentSearchMapBinding(Object bindingComponent, View root, int localFieldCount
        , ProductDetailBinding includeMapHeader, ProgressBar progressBar, FragmentContainerView googleMap, ItemFooterBinding includeBottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.includeMapHeader = includeMapHeader;
        this.progressBar = progressBar;
        this.includeBottomBar = includeBottomBar;
    }

    public abstract void setViewModel(PlanCompareViewModel viewModel);

    /**
     * Uses DataBindingUtil's default component, the same as passing it to the four-argument form.
     */
    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding made for
        // R.layout.fragment_search_map.
        return (FragmentSearchMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_map, root, attachToRoot, component);
    }
}
