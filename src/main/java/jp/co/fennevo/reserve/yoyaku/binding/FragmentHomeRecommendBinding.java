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

/**
 * Views of fragment_home_recommend. Subclasses provide setViewModel and fill mViewModel.
 */
public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ButtonPanelBinding includeToolbar;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final RecyclerView favoriteList;
    @NonNull
    public final RecyclerView courseList;
    @NonNull
    public final RecyclerView bannerList;
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final RecyclerView newsList;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final RecyclerView featureList;
    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected RecommendViewModel mViewModel;

    /**
     * headerText, rootLayout and footerText are accepted but not kept. They can only be reached
     * through the root view.
     */
    protected FragmentHomeRecommendBinding(Object bindingComponent, View root, int localFieldCount
        , ButtonPanelBinding includeToolbar, RecyclerView recommendList, RecyclerView recentList, TextView headerText, RecyclerView favoriteList, RecyclerView courseList, RecyclerView bannerList, IndicatorView indicatorView, RecyclerView newsList, CustomScrollView scrollView, RecyclerView featureList, RelativeLayout rootLayout, VerticalSwipeRefreshLayout refreshLayout, TextView footerText, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.recommendList = recommendList;
        this.recentList = recentList;
        this.favoriteList = favoriteList;
        this.courseList = courseList;
        this.bannerList = bannerList;
        this.indicatorView = indicatorView;
        this.newsList = newsList;
        this.scrollView = scrollView;
        this.featureList = featureList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(RecommendViewModel viewModel);

    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while fragment_home_recommend is a data binding layout generated for
        // this class.
        return (FragmentHomeRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_recommend, root, attachToRoot, component);
    }
}
