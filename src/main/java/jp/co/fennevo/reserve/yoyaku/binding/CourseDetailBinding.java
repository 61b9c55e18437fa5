/*
 * Abstract data-binding holder for a course detail layout: it keeps typed references to six icons,
 * nine text views and one linear layout, and holds a SearchResultsPlanItem view model that
 * subclasses supply through setViewModel. The constructor hands the binding component, root and
 * observable count to ViewDataBinding and then stores the views so callers can reach them without
 * lookups.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem;

public abstract class CourseDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final ImageView iconSixth;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final LinearLayout layoutPrimary;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

    @NonNull
    public final TextView textNinth;

    @NonNull
    public final TextView textTenth;

    /**
     * Written only by a concrete subclass through setViewModel; getViewModel returns it as is, so
     * it reads null until a model has been bound.
     */
    protected SearchResultsPlanItem viewModel;

    /**
     * Several arguments (dummy1, dummy2, layoutHeader, layoutDetail, layoutFooter and
     * recyclerCourses) are received but not stored, so only the views kept in fields are reachable
     * from this binding.
     */
    protected CourseDetailBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconFirst, View dummy1, View dummy2, ImageView iconSecond, ImageView iconThird,
            ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, TextView textFirst,
            TextView textSecond, TextView textThird, TextView textFourth, LinearLayout layoutHeader,
            LinearLayout layoutDetail, LinearLayout layoutFooter, RecyclerView recyclerCourses,
            LinearLayout layoutPrimary, TextView textFifth, TextView textSeventh,
            TextView textEighth, TextView textNinth, TextView textTenth) {
        // Java requires the superclass call first; localFieldCount tells ViewDataBinding how many
        // observable slots the concrete binding will track.
        super(bindingComponent, root, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.layoutPrimary = layoutPrimary;
        this.textFifth = textFifth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
    }

    /**
     * Abstract so each concrete binding decides how storing the model marks its views for
     * rebinding.
     */
    public abstract void setViewModel(SearchResultsPlanItem viewModel);

    public SearchResultsPlanItem getViewModel() {
        return viewModel;
    }
}
