/*
 * Base binding for a pager screen with previous, next and close buttons, page, title and sub
 * texts, and a ViewPager, all stored as final fields. A subclass implements setViewModel for a
 * CourseHoleViewModel and may keep it in mViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.fennevo.reserve.yoyaku.presentation.course.CourseHoleViewModel;

public abstract class MapPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final TextView pageText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView subText;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final ImageButton closeButton;
    protected CourseHoleViewModel mViewModel;

    /**
     * Views are matched by position in this order: prev, next, page, title, sub, pager, close.
     */
    protected MapPagerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton prev, ImageButton next, TextView page, AppCompatTextView title, TextView sub, ViewPager pager, ImageButton close) {
        super(bindingComponent, root, localFieldCount);
        this.prevButton = prev;
        this.nextButton = next;
        this.pageText = page;
        this.titleText = title;
        this.subText = sub;
        this.pager = pager;
        this.closeButton = close;
    }

    public abstract void setViewModel(CourseHoleViewModel viewModel);
}
