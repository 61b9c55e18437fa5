package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailViewModel;

/**
 * Base binding for the course detail layout. Each nested binding for an included layout is exposed
 * as a final non-null field. The four Adj text views reach the constructor but are not stored.
 */
public abstract class FragmentCourseDetailBinding extends ViewDataBinding {
    @Nullable
    protected CourseDetailViewModel viewModel;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ExpandableItemBinding2 courseHeaderBinding;
    @NonNull
    public final ExpandableItemBinding3 courseInfoBinding;
    @NonNull
    public final ReserveFormBinding reserveFormBinding;
    @NonNull
    public final ExpandableItemBinding4 planImageBinding;
    @NonNull
    public final ExpandableItemBinding5 remnantBinding;
    @NonNull
    public final LinearLayout planInfoLayout;
    @NonNull
    public final ExpandableItemBinding6 sortBinding;
    @NonNull
    public final ExpandableItemBinding7 buttonBinding;
    @NonNull
    public final ExpandableItemBinding8 driveBinding;
    @NonNull
    public final ExpandableItemBinding9 compareBinding;
    @NonNull
    public final RatingItemBinding planAreaBinding;
    @NonNull
    public final ExpandableBinding planCompareBinding;
    @NonNull
    public final ExpandableItemBinding courseLowPriceBinding;
    @NonNull
    public final ExpandableSplitWordBinding searchMoreBinding;

    protected FragmentCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressAdj
        , TextView courseNameAdj
        , TextView courseSeekListAdj
        , TextView holesAdj
        , NestedScrollView scrollView
        , ExpandableItemBinding2 courseHeaderBinding
        , ExpandableItemBinding3 courseInfoBinding
        , ReserveFormBinding reserveFormBinding
        , ExpandableItemBinding4 planImageBinding
        , ExpandableItemBinding5 remnantBinding
        , LinearLayout planInfoLayout
        , ExpandableItemBinding6 sortBinding
        , ExpandableItemBinding7 buttonBinding
        , ExpandableItemBinding8 driveBinding
        , ExpandableItemBinding9 compareBinding
        , RatingItemBinding planAreaBinding
        , ExpandableBinding planCompareBinding
        , ExpandableItemBinding courseLowPriceBinding
        , ExpandableSplitWordBinding searchMoreBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.courseHeaderBinding = courseHeaderBinding;
        this.courseInfoBinding = courseInfoBinding;
        this.reserveFormBinding = reserveFormBinding;
        this.planImageBinding = planImageBinding;
        this.remnantBinding = remnantBinding;
        this.planInfoLayout = planInfoLayout;
        this.sortBinding = sortBinding;
        this.buttonBinding = buttonBinding;
        this.driveBinding = driveBinding;
        this.compareBinding = compareBinding;
        this.planAreaBinding = planAreaBinding;
        this.planCompareBinding = planCompareBinding;
        this.courseLowPriceBinding = courseLowPriceBinding;
        this.searchMoreBinding = searchMoreBinding;
    }

        public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);
    /**
     * Passes DataBindingUtil's default component into the four-argument form.
     */
    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated. The three-argument form routes through here with the default component.
     */
    @Deprecated
    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_course_detail. The cast throws ClassCastException if that layout's
        // binding is a different class.
        return (FragmentCourseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_detail, root, attachToRoot, bindingComponent);
    }
}
