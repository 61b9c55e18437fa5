/*
 * Abstract binding for a main screen made of a toolbar with a logo, a tab layout between two
 * dividers, a non-scrolling pager and an included progress layout. Its constructor stores the view
 * references it receives in final fields, so screen code can reach them without lookups. Concrete
 * subclasses implement three setters that attach a recommendation, a notification and a search
 * view model; the search model is kept in the protected viewModel field.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.NonScrollPager;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel;

public abstract class MainContainerBinding extends ViewDataBinding {

    /**
     * Same type that setTitleModel receives, so layout expressions can read it.
     */
    protected SearchViewModel viewModel;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final NonScrollPager viewPager;

    /**
     * This is a nested binding for an included layout rather than a plain view, so its own views
     * and variables are reached through it.
     */
    @NonNull
    public final ProgressBinding navigationBar;

    /**
     * Fields are filled by argument position, so the order here must match the caller's view array
     * exactly.
     */
    protected MainContainerBinding(Object varDataBinding, View root, int varCount, AppBarLayout appBarLayout, ImageView imageView, View view2, View view3, NonScrollPager pager, ProgressBinding progressBinding, TabLayout tabLayout, Toolbar tabsToolbar) {
        super(varDataBinding, root, varCount);
        this.logoImage = imageView;
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.viewPager = pager;
        this.navigationBar = progressBinding;
        this.tabLayout = tabLayout;
        this.toolbar = tabsToolbar;
    }

    public abstract void setPagerModel(RecommendViewModel pagerModel);

    public abstract void setTabModel(NotificationViewModel tabModel);

    public abstract void setTitleModel(SearchViewModel titleModel);
}
