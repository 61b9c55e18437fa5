/*
 * Declares the binding base for the fragment_course_detail layout. It exposes a NestedScrollView,
 * a LinearLayout and thirteen nested bindings for the included sections, plus a protected
 * CourseDetailViewModel slot. The static inflate methods go through
 * ViewDataBinding.inflateInternal with the layout id, which produces the concrete subclass. That
 * subclass fills the fields through the constructor and stores the view model through
 * setViewModel.
 */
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

public abstract class FragmentCourseDetailBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a value; the base class never writes it.
     */
    @Nullable
    protected CourseDetailViewModel viewModel;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ExpandableItemBinding2 accessBinding;
    @NonNull
    public final ExpandableItemBinding3 accessTransportationBinding;
    @NonNull
    public final ReserveFormBinding analysisBinding;
    @NonNull
    public final ExpandableItemBinding4 basicBinding;
    @NonNull
    public final ExpandableItemBinding5 cancelBinding;
    @NonNull
    public final LinearLayout planInfoLayout;
    @NonNull
    public final ExpandableItemBinding6 coronaBinding;
    @NonNull
    public final ExpandableItemBinding7 etcBinding;
    @NonNull
    public final ExpandableWordBinding facilityBinding;
    @NonNull
    public final CompareBinding featureBinding;
    @NonNull
    public final RatingItemBinding golfCourseBinding;
    @NonNull
    public final ExpandableBinding noticeBinding;
    @NonNull
    public final ExpandableItemBinding rentalBinding;
    @NonNull
    public final ExpandableSplitWordBinding summaryBinding;

    /**
     * The four leading TextView parameters are accepted but not kept. Every other parameter is
     * assigned purely by position to a field with a different name (courseHeaderBinding becomes
     * accessBinding, for example), so a subclass must pass its arguments in exactly this order.
     */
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
        , ExpandableWordBinding driveBinding
        , CompareBinding compareBinding
        , RatingItemBinding planAreaBinding
        , ExpandableBinding planCompareBinding
        , ExpandableItemBinding courseLowPriceBinding
        , ExpandableSplitWordBinding searchMoreBinding
    ) {
        // The local field count tells the base class how many observable registration slots the
        // subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.accessBinding = courseHeaderBinding;
        this.accessTransportationBinding = courseInfoBinding;
        this.analysisBinding = reserveFormBinding;
        this.basicBinding = planImageBinding;
        this.cancelBinding = remnantBinding;
        this.planInfoLayout = planInfoLayout;
        this.coronaBinding = sortBinding;
        this.etcBinding = buttonBinding;
        this.facilityBinding = driveBinding;
        this.featureBinding = compareBinding;
        this.golfCourseBinding = planAreaBinding;
        this.noticeBinding = planCompareBinding;
        this.rentalBinding = courseLowPriceBinding;
        this.summaryBinding = searchMoreBinding;
    }

        public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);
    /**
     * Uses the application's default binding component, which is what most callers need.
     */
    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.fragment_course_detail with an explicit component. The cast fails with
     * ClassCastException if that layout's binding is not a FragmentCourseDetailBinding.
     */
    @Deprecated
    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCourseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_detail, root, attachToRoot, bindingComponent);
    }
}
