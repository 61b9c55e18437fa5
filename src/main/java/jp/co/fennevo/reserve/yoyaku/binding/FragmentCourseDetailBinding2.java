/*
 * Binds the course detail screen: a NestedScrollView whose inner LinearLayout includes thirteen
 * section layouts, each with its own child binding, plus four text views. A CourseDetailViewModel
 * set through setViewModel supplies one state object per section. executeBindings reads those
 * objects, hands each one to its child binding, and then runs every child's pending bindings.
 * Fifteen local field ids share one long dirty mask, with field id n setting bit 1 << n and bit 15
 * reserved for invalidateAll. Only bits 0, 14 and 15 drive section updates; the other child bits
 * just keep the binding pending until the children run.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.BasicInfoViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.CancelInfoViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcAnalysisViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.ExpandableWordViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcEtcViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFeatureViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFlagsViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcNoticeViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.RentalViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.SummaryViewModel;

public class FragmentCourseDetailBinding2 extends FragmentCourseDetailBinding {
    /**
     * Describes which slots of the mapped array hold included layouts; it is filled in the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public FragmentCourseDetailBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has 19 slots: 0 is the root scroll view, 1 is the plan info LinearLayout, 2 to
        // 14 are the included sections, and 15 to 18 are the four text views from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private FragmentCourseDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 15 is the number of observable field ids (0 to 14) used by onFieldChange and
        // updateRegistration. Each argument comes from the slot assigned in the static tables; for
        // example, objArr[2] is the view_course_detail_golf_course include, cast to
        // RatingItemBinding, and objArr[0] is the root.
        super(bindingComponent, view, 15, (TextView) objArr[17], (TextView) objArr[15], (TextView) objArr[18], (TextView) objArr[16], (NestedScrollView) objArr[0], (ExpandableItemBinding2) objArr[4], (ExpandableItemBinding3) objArr[5], (ReserveFormBinding) objArr[6], (ExpandableItemBinding4) objArr[10], (ExpandableItemBinding5) objArr[13], (LinearLayout) objArr[1], (ExpandableItemBinding6) objArr[3], (ExpandableItemBinding7) objArr[12], (ExpandableWordBinding) objArr[9], (CompareBinding) objArr[7], (RatingItemBinding) objArr[2], (ExpandableBinding) objArr[14], (ExpandableItemBinding) objArr[11], (ExpandableSplitWordBinding) objArr[8]);
        this.mDirtyFlags = -1L;
        // The tag only served to locate the view during mapBindings, so it is cleared.
        this.scrollView.setTag(null);
        // Links each included child to this binding, so the child's rebind requests are routed
        // through this one and the child is run from executeBindings.
        setContainedBinding(this.accessBinding);
        setContainedBinding(this.accessTransportationBinding);
        setContainedBinding(this.analysisBinding);
        setContainedBinding(this.basicBinding);
        setContainedBinding(this.cancelBinding);
        this.planInfoLayout.setTag(null);
        setContainedBinding(this.coronaBinding);
        setContainedBinding(this.etcBinding);
        setContainedBinding(this.facilityBinding);
        setContainedBinding(this.featureBinding);
        setContainedBinding(this.golfCourseBinding);
        setContainedBinding(this.noticeBinding);
        setContainedBinding(this.rentalBinding);
        setContainedBinding(this.summaryBinding);
        setRootTag(view);
        // Forces the first pass to read the view model and push state into every section.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 15 alone is set. executeBindings treats it like a view model change (mask 49152)
            // and re-reads every section state.
            this.mDirtyFlags = 32768L;
        }
        // Children are invalidated as well, because their own dirty bits are separate from this
        // mask and a full rebind must redraw them too.
        this.golfCourseBinding.invalidateAll();
        this.coronaBinding.invalidateAll();
        this.accessBinding.invalidateAll();
        this.accessTransportationBinding.invalidateAll();
        this.analysisBinding.invalidateAll();
        this.featureBinding.invalidateAll();
        this.summaryBinding.invalidateAll();
        this.facilityBinding.invalidateAll();
        this.basicBinding.invalidateAll();
        this.rentalBinding.invalidateAll();
        this.etcBinding.invalidateAll();
        this.cancelBinding.invalidateAll();
        this.noticeBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own mask is checked first, under the lock. The children are then asked
            // outside the lock, and the first one with pending work ends the check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.golfCourseBinding.hasPendingBindings()) {
            return true;
        }
        if (this.coronaBinding.hasPendingBindings()) {
            return true;
        }
        if (this.accessBinding.hasPendingBindings()) {
            return true;
        }
        if (this.accessTransportationBinding.hasPendingBindings()) {
            return true;
        }
        if (this.analysisBinding.hasPendingBindings()) {
            return true;
        }
        if (this.featureBinding.hasPendingBindings()) {
            return true;
        }
        if (this.summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.facilityBinding.hasPendingBindings()) {
            return true;
        }
        if (this.basicBinding.hasPendingBindings()) {
            return true;
        }
        if (this.rentalBinding.hasPendingBindings()) {
            return true;
        }
        if (this.etcBinding.hasPendingBindings()) {
            return true;
        }
        if (this.cancelBinding.hasPendingBindings()) {
            return true;
        }
        return this.noticeBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field id n comes from updateRegistration(n, ...), and each handler below sets bit 1 <<
        // n; for example, id 14, the view model, sets 16384.
        switch (i) {
            case 0:
                return onChangeViewModelAnalysis((GcAnalysisViewModel) obj, i2);
            case 1:
                return onChangeAccessTransportationBinding((ExpandableItemBinding3) obj, i2);
            case 2:
                return onChangeGolfCourseBinding((RatingItemBinding) obj, i2);
            case 3:
                return onChangeCancelBinding((ExpandableItemBinding5) obj, i2);
            case 4:
                return onChangeFacilityBinding((ExpandableWordBinding) obj, i2);
            case 5:
                return onChangeNoticeBinding((ExpandableBinding) obj, i2);
            case 6:
                return onChangeRentalBinding((ExpandableItemBinding) obj, i2);
            case 7:
                return onChangeAnalysisBinding((ReserveFormBinding) obj, i2);
            case 8:
                return onChangeBasicBinding((ExpandableItemBinding4) obj, i2);
            case 9:
                return onChangeFeatureBinding((CompareBinding) obj, i2);
            case 10:
                return onChangeSummaryBinding((ExpandableSplitWordBinding) obj, i2);
            case 11:
                return onChangeEtcBinding((ExpandableItemBinding7) obj, i2);
            case 12:
                return onChangeAccessBinding((ExpandableItemBinding2) obj, i2);
            case 13:
                return onChangeCoronaBinding((ExpandableItemBinding6) obj, i2);
            case 14:
                return onChangeViewModel((CourseDetailViewModel) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAnalysis(GcAnalysisViewModel gcAnalysisViewModel, int i) {
        // Only change id 0, meaning the whole object changed, dirties the binding; a change to one
        // property returns false. Every handler below follows this rule.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 and the other child bits (1 to 13) are never read by executeBindings. They only keep
     * hasPendingBindings true until the next pass runs the children.
     */
    private boolean onChangeAccessTransportationBinding(ExpandableItemBinding3 expandableItemBinding3, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCancelBinding(ExpandableItemBinding5 expandableItemBinding5, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGolfCourseBinding(RatingItemBinding ratingItemBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFacilityBinding(ExpandableWordBinding expandableWordBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAnalysisBinding(ReserveFormBinding reserveFormBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoticeBinding(ExpandableBinding expandableBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRentalBinding(ExpandableItemBinding expandableItemBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeatureBinding(CompareBinding compareBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBasicBinding(ExpandableItemBinding4 expandableItemBinding4, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEtcBinding(ExpandableItemBinding7 expandableItemBinding7, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryBinding(ExpandableSplitWordBinding expandableSplitWordBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoronaBinding(ExpandableItemBinding6 expandableItemBinding6, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccessBinding(ExpandableItemBinding2 expandableItemBinding2, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CourseDetailViewModel courseDetailViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 10 is handled and routed to setViewModel; any other id returns false.
        if (10 != i) {
            return false;
        }
        setViewModel((CourseDetailViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(CourseDetailViewModel courseDetailViewModel) {
        // Moves the change listener for field id 14 from the old view model to the new one;
        // passing null just drops the old listener.
        updateRegistration(14, courseDetailViewModel);
        this.viewModel = courseDetailViewModel;
        synchronized (this) {
            // Bit 14 makes the next pass re-read every section state from the new model.
            this.mDirtyFlags |= 16384;
        }
        // Tells observers of this binding that variable 10 changed, then schedules a binding pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CourseDetailViewModel courseDetailViewModel = this.viewModel;
        // bit 0: analysis state changed, bits 14-15: view model changed or full rebind
        long j2 = j & 49153;
        GcInfoViewModel accessViewModel = null;
        GcAnalysisViewModel gcAnalysisViewModel;
        BasicInfoViewModel basicInfoViewModel;
        CancelInfoViewModel cancelInfoViewModel;
        GcFlagsViewModel coronaViewModel;
        GcEtcViewModel gcEtcViewModel;
        ExpandableWordViewModel gcFlagsViewModel;
        GcFeatureViewModel gcFeatureViewModel;
        GcInfoViewModel2 gcInfoViewModel;
        GcNoticeViewModel gcNoticeViewModel;
        RentalViewModel rentalViewModel;
        SummaryViewModel summaryViewModel;
        if (j2 != 0) {
            // A null view model gives a null state, and updateRegistration then just drops the
            // listener on field 0.
            gcAnalysisViewModel = courseDetailViewModel != null ? courseDetailViewModel.getBookMarkState() : null;
            // Registering again on every pass follows whatever object getBookMarkState now
            // returns, so changes on that object keep reaching onChangeViewModelAnalysis.
            updateRegistration(0, gcAnalysisViewModel);
            // This branch needs bit 14 or 15. A pass started by bit 0 alone (j = 1, so j2 = 1 but
            // j & 49152 = 0) re-reads only the bookmark state and leaves every other section
            // untouched.
            if ((j & 49152) != 0 && courseDetailViewModel != null) {
                cancelInfoViewModel = courseDetailViewModel.getDeleteBookMarkState();
                accessViewModel = courseDetailViewModel.getCourseDetailEventState();
                rentalViewModel = courseDetailViewModel.getRentalState();
                coronaViewModel = courseDetailViewModel.getCourseListState();
                gcInfoViewModel = courseDetailViewModel.getFeatureState();
                gcEtcViewModel = courseDetailViewModel.getCourseItemState();
                gcNoticeViewModel = courseDetailViewModel.getInformationState();
                summaryViewModel = courseDetailViewModel.getCourseDetailState();
                gcFlagsViewModel = courseDetailViewModel.getGcState();
                gcFeatureViewModel = courseDetailViewModel.getAnalysisState();
                basicInfoViewModel = courseDetailViewModel.getUpdateBookMarkState();
            } else {
                basicInfoViewModel = null;
                gcNoticeViewModel = null;
                gcFlagsViewModel = null;
                gcFeatureViewModel = null;
                coronaViewModel = null;
                gcInfoViewModel = null;
                gcEtcViewModel = null;
                rentalViewModel = null;
                summaryViewModel = null;
                cancelInfoViewModel = null;
            }
        } else {
            basicInfoViewModel = null;
            gcNoticeViewModel = null;
            cancelInfoViewModel = null;
            gcFlagsViewModel = null;
            gcFeatureViewModel = null;
            coronaViewModel = null;
            gcInfoViewModel = null;
            gcEtcViewModel = null;
            rentalViewModel = null;
            summaryViewModel = null;
            gcAnalysisViewModel = null;
        }
        // With a null view model, every section here is given null.
        if ((j & 49152) != 0) {
            // The access and access-transportation sections share one GcInfoViewModel.
            this.accessBinding.setViewModel(accessViewModel);
            this.accessTransportationBinding.setViewModel(accessViewModel);
            this.basicBinding.setViewModel(basicInfoViewModel);
            this.cancelBinding.setViewModel(cancelInfoViewModel);
            this.coronaBinding.setViewModel(coronaViewModel);
            this.etcBinding.setViewModel(gcEtcViewModel);
            this.facilityBinding.setViewModel(gcFlagsViewModel);
            this.featureBinding.setViewModel(gcFeatureViewModel);
            // The rating section takes its model through setRatingModel rather than setViewModel.
            this.golfCourseBinding.setRatingModel(gcInfoViewModel);
            this.noticeBinding.setViewModel(gcNoticeViewModel);
            this.rentalBinding.setViewModel(rentalViewModel);
            this.summaryBinding.setViewModel(summaryViewModel);
        }
        // Runs for bit 0, 14 or 15, so the analysis section gets a fresh model even when only the
        // bookmark state changed.
        if (j2 != 0) {
            this.analysisBinding.setViewModel(gcAnalysisViewModel);
        }
        // Each child runs its pending work now, after receiving its model, so the whole screen
        // updates in one pass; a child with nothing pending does nothing.
        ViewDataBinding.executeBindingsOn(this.golfCourseBinding);
        ViewDataBinding.executeBindingsOn(this.coronaBinding);
        ViewDataBinding.executeBindingsOn(this.accessBinding);
        ViewDataBinding.executeBindingsOn(this.accessTransportationBinding);
        ViewDataBinding.executeBindingsOn(this.analysisBinding);
        ViewDataBinding.executeBindingsOn(this.featureBinding);
        ViewDataBinding.executeBindingsOn(this.summaryBinding);
        ViewDataBinding.executeBindingsOn(this.facilityBinding);
        ViewDataBinding.executeBindingsOn(this.basicBinding);
        ViewDataBinding.executeBindingsOn(this.rentalBinding);
        ViewDataBinding.executeBindingsOn(this.etcBinding);
        ViewDataBinding.executeBindingsOn(this.cancelBinding);
        ViewDataBinding.executeBindingsOn(this.noticeBinding);
    }

    static {
        // 19 slots, matching the mapBindings size in the constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includedLayouts;
        // The thirteen layouts included inside slot 1 (the LinearLayout) take slots 2 to 14 in
        // this order. The constructor's casts, invalidateAll and executeBindings all follow the
        // same order.
        includedLayouts.setIncludes(1, new String[]{"view_course_detail_golf_course", "view_course_detail_corona", "view_course_detail_access", "view_course_detail_access_transportation", "view_course_detail_analysis", "view_course_detail_feature", "view_course_detail_summary", "view_course_detail_facility", "view_course_detail_basic", "view_course_detail_rental", "view_course_detail_etc", "view_course_detail_cancel", "view_course_detail_notice"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, new int[]{R.layout.view_course_detail_golf_course, R.layout.view_course_detail_corona, R.layout.view_course_detail_access, R.layout.view_course_detail_access_transportation, R.layout.view_course_detail_analysis, R.layout.view_course_detail_feature, R.layout.view_course_detail_summary, R.layout.view_course_detail_facility, R.layout.view_course_detail_basic, R.layout.view_course_detail_rental, R.layout.view_course_detail_etc, R.layout.view_course_detail_cancel, R.layout.view_course_detail_notice});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have plain ids take slots 15 to 18; the constructor passes them in the
        // argument order 17, 15, 18, 16.
        sparseIntArray.put(R.id.courseMark2, 15);
        sViewsWithIds.put(R.id.courseNotes2, 16);
        sViewsWithIds.put(R.id.courseMark, 17);
        sViewsWithIds.put(R.id.courseNotes, 18);
    }
}
