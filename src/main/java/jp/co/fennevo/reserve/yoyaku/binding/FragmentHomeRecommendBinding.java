/*
 * Exposes the views of the fragment_home_recommend layout as final fields: several RecyclerViews,
 * an indicator, a custom scroll view, a swipe-refresh layout, an empty-state text and an included
 * ButtonPanelBinding. Callers get an instance through inflate, which delegates to
 * ViewDataBinding.inflateInternal. A concrete subclass supplies setViewModel and may keep the
 * RecommendViewModel in mViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.CustomScrollView;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.IndicatorView;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.VerticalSwipeRefreshLayout;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel;

public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ButtonPanelBinding noNetworkLayout;
    @NonNull
    public final RecyclerView eventList;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final RecyclerView moreFunList;
    @NonNull
    public final RecyclerView otherList;
    @NonNull
    public final RecyclerView playList;
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final RecyclerView pushList;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final RecyclerView subList;
    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    protected RecommendViewModel mViewModel;

    /**
     * Views are matched by position, not by name: includeToolbar fills noNetworkLayout,
     * recommendList fills eventList, recentList fills mainList, bannerList fills playList and
     * featureList fills subList.
     */
    protected FragmentHomeRecommendBinding(Object bindingComponent, View root, int localFieldCount
        , ButtonPanelBinding includeToolbar, RecyclerView recommendList, RecyclerView recentList, TextView headerText, RecyclerView favoriteList, RecyclerView courseList, RecyclerView bannerList, IndicatorView indicatorView, RecyclerView newsList, CustomScrollView scrollView, RecyclerView featureList, RelativeLayout rootLayout, VerticalSwipeRefreshLayout refreshLayout, TextView footerText, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.noNetworkLayout = includeToolbar;
        this.eventList = recommendList;
        this.mainList = recentList;
        this.moreFunList = favoriteList;
        this.otherList = courseList;
        this.playList = bannerList;
        this.indicatorView = indicatorView;
        this.pushList = newsList;
        this.scrollView = scrollView;
        this.subList = featureList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(RecommendViewModel viewModel);

    /**
     * Passes the default DataBindingComponent from DataBindingUtil, so this call gives the same
     * result as calling the four-argument form with that component.
     */
    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the binding created for
        // R.layout.fragment_home_recommend. With attachToRoot true, the inflated view is added to
        // root, as LayoutInflater does.
        return (FragmentHomeRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_recommend, root, attachToRoot, component);
    }
}
