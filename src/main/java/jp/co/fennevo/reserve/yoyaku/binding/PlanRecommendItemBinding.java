/*
 * Binds one plan-recommendation row to a PlanRecommendViewModel whose fields are Android
 * observables. Each observable the row reads holds a registration slot from 0 to 17, and the view
 * model holds slot 18. A change on a slot sets the matching bit in mDirtyFlags through
 * onFieldChange, while setViewModel sets bit 18 and invalidateAll sets bit 19. executeBindings
 * later takes and clears those bits under the object lock. It rereads and re-registers only the
 * observables whose masks match, then pushes the values into text views, visibilities, the rating
 * bar and the StatusIconBinder icon helpers.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.common.StatusIconBinder;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendViewModel;

public class PlanRecommendItemBinding extends ViewHomePlanRecommendBinding  {

    /**
     * Null is passed to mapBindings here, so no included sub-layouts are mapped as separate
     * bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that have an id but no binding expression to their slots
        // in the 24-entry bindings array. Slots 18 to 23 come after the root at 0 and the
        // expression-bound views at 1 to 17, so the slot numbers must stay unique.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gcArea, 18);
        sViewsWithIds.put(R.id.border, 19);
        sViewsWithIds.put(R.id.planArea, 20);
        sViewsWithIds.put(R.id.layout_icon_and_price_contents, 21);
        sViewsWithIds.put(R.id.planImageContainer, 22);
        sViewsWithIds.put(R.id.price, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns 24 views, placed by their layout tags
     * and by sViewsWithIds. The private constructor then hands them out by index.
     */
    public PlanRecommendItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PlanRecommendItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of observable registration slots, 0 through 18, that
        // updateRegistration and onFieldChange use. The views follow in the superclass's parameter
        // order. If an index here does not match the slot that mapBindings filled, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 19
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate each bound view, leaving every one of
        // them null after construction.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.courseImage.setTag(null);
        this.priceText.setTag(null);
        this.distanceText.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewCountText.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        // Slot 0 is the row's root LinearLayout, which is not passed to the superclass and so is
        // kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressText.setTag(null);
        this.timeText.setTag(null);
        this.holeText.setTag(null);
        this.feeText.setTag(null);
        this.priceLabel.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 19 alone, which every mask
        // in executeBindings includes, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the bit 19 from invalidateAll, means executeBindings still has
        // work to do. The read takes the same lock that every writer of the flags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 19 sits in every read and apply mask; for example 0x80000 & 0xc0004 is
                // nonzero, so this one bit refreshes every view. It is assigned rather than ORed,
                // because bit 19 already covers every other bit.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings or setViewModel.
        // Each case casts to the type registered in that slot, so a slot must hold the same
        // observable type in both places. A true result makes the runtime schedule a rebind, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableStringM((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeObservableStringK((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeObservableStringJ((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeObservableBooleanB((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeObservableIntegerA((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeObservableBooleanA((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeObservableStringF((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeObservableStringG((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeObservableIntegerB((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeObservableStringA((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeObservableStringB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeObservableStringC((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeObservableStringI((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeObservableStringE((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeObservableFloat((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 15 :
                return onChangeObservableStringH((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeObservableStringL((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeObservableStringD((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModel((PlanRecommendViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableStringM(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        // ObservableField reports set() with field id 0, so only that id marks bit 0 for
        // ratingText. Any other id returns false and schedules nothing, and the handlers below
        // follow the same rule for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringK(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        // A dateSuffix change sets bit 1, which lies in the masks 0xc0112, 0xc0012 and 0xc0102. So
        // one change rereads dateSuffix, planCount and reserveCount and rebuilds both holeText and
        // timeText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringJ(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableBooleanB(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // courseVisible sets bit 3 (0x8), which the subtitle visibility block reads.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableIntegerA(androidx.databinding.ObservableField<java.lang.Integer> ObservableInteger, int fieldId) {
        // A planCount change sets 0x10. That bit is in the dateSuffix read mask as well as its
        // own, so the formatted holeText always has both arguments.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableBooleanA(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringF(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringG(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableIntegerB(androidx.databinding.ObservableField<java.lang.Integer> ObservableInteger, int fieldId) {
        // reserveCount sets 0x100, which is shared with the dateSuffix read mask so that timeText
        // is formatted with both current values.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringA(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringB(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringC(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringI(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringE(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableFloat(androidx.databinding.ObservableField<java.lang.Float> ObservableFloat, int fieldId) {
        // The Float rating marks bit 14 (0x4000), and only the rating bar uses it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringH(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringL(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        // memo marks bit 16 (0x10000). Its mask 0xd0000 is that bit plus 0xc0000.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableStringD(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        // tagFour marks bit 17 (0x20000). Its mask 0xe0000 is that bit plus 0xc0000.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PlanRecommendViewModel ViewModel, int fieldId) {
        // This handler counts only a whole-object notification (id 0) from the view model. Bit 18
        // (0x40000) is in every mask, so such a notification rereads and re-registers every
        // observable. Notifications for a single property id return false here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, so the caller learns that this layout
        // has no such variable.
        if (10 == variableId) {
            setViewModel((PlanRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PlanRecommendViewModel ViewModel) {
        // Slot 18 is rewired to the new model before the field is assigned, so whole-object change
        // notifications from this model reach onChangeViewModel.
        updateRegistration(18, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 18 alone makes the next pass reread every observable from the new model, because
            // 0x40000 is part of every mask.
            mDirtyFlags |= 0x40000L;
        }
        // Observers of variable id 10 on this binding are told it changed. requestRebind then
        // schedules executeBindings instead of binding immediately.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so every read in this pass uses the same model.
        PlanRecommendViewModel viewModel = this.viewModel;
        // Every observable and value starts as null, false or 0. Those defaults are what the views
        // receive when the model is null or one of its observables is missing.
        androidx.databinding.ObservableField<java.lang.String> viewModelRatingText = null;
        java.lang.String viewModelRatingTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateSuffix = null;
        java.lang.String viewModelDateSuffixGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableBoolean viewModelCourseVisible = null;
        boolean viewModelCourseVisibleGet = false;
        int viewModelCourseVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPlanCount = null;
        java.lang.Integer viewModelPlanCountGet = null;
        java.lang.String holeTextAndroidStringPlanRecommendTaxIncludePrice = null;
        androidx.databinding.ObservableBoolean viewModelPlanVisible = null;
        boolean viewModelPlanVisibleGet = false;
        int viewModelPlanVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTagOne = null;
        java.lang.String viewModelTagOneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTagFive = null;
        java.lang.String viewModelTagFiveGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelReserveCount = null;
        java.lang.Integer viewModelReserveCountGet = null;
        java.lang.String timeTextAndroidStringPlanRecommendPlanPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlanName = null;
        java.lang.String viewModelPlanNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotice = null;
        java.lang.String viewModelNoticeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTagThree = null;
        java.lang.String viewModelTagThreeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        java.lang.String viewModelDateTextGet = null;
        java.lang.String feeTextAndroidStringPlanRecommendPlayDateTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTagTwo = null;
        java.lang.String viewModelTagTwoGet = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelRating = null;
        java.lang.Float viewModelRatingGet = null;
        float viewModelRatingAndroidDatabindingLibraryBindingAdaptersRatingBarSetRating = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCourseName = null;
        java.lang.String viewModelCourseNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemo = null;
        java.lang.String viewModelMemoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTagFour = null;
        java.lang.String viewModelTagFourGet = null;

        // 0xfffff covers bits 0 to 19: each observable, the view model and the full-refresh bit.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each block tests its own bit plus 0xc0000, the view model and full-refresh bits. For
            // example, a ratingText change sets 0x1, and 0x1 & 0xc0001 is nonzero while 0x1 &
            // 0xc0004 is zero. So only this block and the distanceText update run.
            if (((dirtyFlags & 0xc0001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.ratingText
                        viewModelRatingText = viewModel.getRatingText();
                    }
                    // The observable is re-registered whenever its block runs, so slot 0 follows
                    // whatever observable the current model returns. With a null model, the
                    // observable and its value both stay null.
                    updateRegistration(0, viewModelRatingText);


                    if (viewModelRatingText != null) {
                        // read viewModel.ratingText.get()
                        viewModelRatingTextGet = viewModelRatingText.get();
                    }
            }
            // The dateSuffix mask also holds bit 4 (planCount) and bit 8 (reserveCount), because both
            // formatted strings below take dateSuffix as an argument. Example: planCount changes and
            // sets 0x10; 0xc0112 & 0x10 is nonzero, so dateSuffix is reread and holeText gets both
            // current values.
            if (((dirtyFlags & 0xc0112L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.dateSuffix
                        viewModelDateSuffix = viewModel.getDateSuffix();
                    }
                    updateRegistration(1, viewModelDateSuffix);


                    if (viewModelDateSuffix != null) {
                        // read viewModel.dateSuffix.get()
                        viewModelDateSuffixGet = viewModelDateSuffix.get();
                    }
            }
            // description sets bit 2 and is shown only in priceLabel.
            if (((dirtyFlags & 0xc0004L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(2, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // A missing model or observable leaves courseVisibleGet false. The subtitle is then
            // hidden with GONE, not shown empty; for example, a null model yields GONE.
            if (((dirtyFlags & 0xc0008L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.courseVisible
                        viewModelCourseVisible = viewModel.getCourseVisible();
                    }
                    updateRegistration(3, viewModelCourseVisible);


                    if (viewModelCourseVisible != null) {
                        // read viewModel.courseVisible.get()
                        viewModelCourseVisibleGet = viewModelCourseVisible.get();
                    }
                    if ((dirtyFlags & 0xc0008L) != 0) {
                        if (viewModelCourseVisibleGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read (viewModel.courseVisible.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelCourseVisibleViewVISIBLEViewGONE = ((viewModelCourseVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask holds bit 1 (dateSuffix), so a date-suffix change rereads planCount and rebuilds
            // holeText. Either format argument can be null when the view model or the observable
            // is missing; the string resource decides how that is shown.
            if (((dirtyFlags & 0xc0012L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.planCount
                        viewModelPlanCount = viewModel.getPlanCount();
                    }
                    updateRegistration(4, viewModelPlanCount);


                    if (viewModelPlanCount != null) {
                        // read viewModel.planCount.get()
                        viewModelPlanCountGet = viewModelPlanCount.get();
                    }


                    // read @string/plan_recommend_tax_include_price
                    holeTextAndroidStringPlanRecommendTaxIncludePrice = this.holeText.getResources().getString(R.string.plan_recommend_tax_include_price, viewModelPlanCountGet, viewModelDateSuffixGet);
            }
            // planVisible drives titleText the same way, so a false or missing value gives GONE.
            if (((dirtyFlags & 0xc0020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.planVisible
                        viewModelPlanVisible = viewModel.getPlanVisible();
                    }
                    updateRegistration(5, viewModelPlanVisible);


                    if (viewModelPlanVisible != null) {
                        // read viewModel.planVisible.get()
                        viewModelPlanVisibleGet = viewModelPlanVisible.get();
                    }
                    if ((dirtyFlags & 0xc0020L) != 0) {
                        if (viewModelPlanVisibleGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read (viewModel.planVisible.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelPlanVisibleViewVISIBLEViewGONE = ((viewModelPlanVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // tagOne goes to iconFifth through setLunchIcon in the apply section. Each tag's icon
            // slot is fixed by those calls, not by its name.
            if (((dirtyFlags & 0xc0040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.tagOne
                        viewModelTagOne = viewModel.getTagOne();
                    }
                    updateRegistration(6, viewModelTagOne);


                    if (viewModelTagOne != null) {
                        // read viewModel.tagOne.get()
                        viewModelTagOneGet = viewModelTagOne.get();
                    }
            }
            // tagFive goes to iconThird through setRoundIcon in the apply section.
            if (((dirtyFlags & 0xc0080L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.tagFive
                        viewModelTagFive = viewModel.getTagFive();
                    }
                    updateRegistration(7, viewModelTagFive);


                    if (viewModelTagFive != null) {
                        // read viewModel.tagFive.get()
                        viewModelTagFiveGet = viewModelTagFive.get();
                    }
            }
            // Same rule as planCount: bit 1 is in the mask, so timeText follows both reserveCount
            // and dateSuffix.
            if (((dirtyFlags & 0xc0102L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.reserveCount
                        viewModelReserveCount = viewModel.getReserveCount();
                    }
                    updateRegistration(8, viewModelReserveCount);


                    if (viewModelReserveCount != null) {
                        // read viewModel.reserveCount.get()
                        viewModelReserveCountGet = viewModelReserveCount.get();
                    }


                    // read @string/plan_recommend_plan_price
                    timeTextAndroidStringPlanRecommendPlanPrice = this.timeText.getResources().getString(R.string.plan_recommend_plan_price, viewModelReserveCountGet, viewModelDateSuffixGet);
            }
            // planName is shown in priceText, and nothing else reads it.
            if (((dirtyFlags & 0xc0200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.planName
                        viewModelPlanName = viewModel.getPlanName();
                    }
                    updateRegistration(9, viewModelPlanName);


                    if (viewModelPlanName != null) {
                        // read viewModel.planName.get()
                        viewModelPlanNameGet = viewModelPlanName.get();
                    }
            }
            // notice is shown in reviewCountText.
            if (((dirtyFlags & 0xc0400L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.notice
                        viewModelNotice = viewModel.getNotice();
                    }
                    updateRegistration(10, viewModelNotice);


                    if (viewModelNotice != null) {
                        // read viewModel.notice.get()
                        viewModelNoticeGet = viewModelNotice.get();
                    }
            }
            // tagThree goes to iconFirst through setTwoSomeIcon.
            if (((dirtyFlags & 0xc0800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.tagThree
                        viewModelTagThree = viewModel.getTagThree();
                    }
                    updateRegistration(11, viewModelTagThree);


                    if (viewModelTagThree != null) {
                        // read viewModel.tagThree.get()
                        viewModelTagThreeGet = viewModelTagThree.get();
                    }
            }
            // dateText is the only argument of the feeText format string. A missing model or
            // observable passes null to getString.
            if (((dirtyFlags & 0xc1000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.dateText
                        viewModelDateText = viewModel.getDateText();
                    }
                    updateRegistration(12, viewModelDateText);


                    if (viewModelDateText != null) {
                        // read viewModel.dateText.get()
                        viewModelDateTextGet = viewModelDateText.get();
                    }


                    // read @string/plan_recommend_play_date_title
                    feeTextAndroidStringPlanRecommendPlayDateTitle = this.feeText.getResources().getString(R.string.plan_recommend_play_date_title, viewModelDateTextGet);
            }
            // tagTwo goes to iconSecond through setCartIcon.
            if (((dirtyFlags & 0xc2000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.tagTwo
                        viewModelTagTwo = viewModel.getTagTwo();
                    }
                    updateRegistration(13, viewModelTagTwo);


                    if (viewModelTagTwo != null) {
                        // read viewModel.tagTwo.get()
                        viewModelTagTwoGet = viewModelTagTwo.get();
                    }
            }
            // safeUnbox turns a null Float into 0f. A missing rating therefore sets the bar to 0
            // instead of failing on unboxing.
            if (((dirtyFlags & 0xc4000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRating = viewModel.getRating();
                    }
                    updateRegistration(14, viewModelRating);


                    if (viewModelRating != null) {
                        // read viewModel.rating.get()
                        viewModelRatingGet = viewModelRating.get();
                    }


                    // read safeUnbox(viewModel.rating.get())
                    viewModelRatingAndroidDatabindingLibraryBindingAdaptersRatingBarSetRating = ViewDataBinding.safeUnbox(viewModelRatingGet);
            }
            // courseName is not shown as text. It goes to StatusIconBinder.loadImage for
            // courseImage in the apply section.
            if (((dirtyFlags & 0xc8000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.courseName
                        viewModelCourseName = viewModel.getCourseName();
                    }
                    updateRegistration(15, viewModelCourseName);


                    if (viewModelCourseName != null) {
                        // read viewModel.courseName.get()
                        viewModelCourseNameGet = viewModelCourseName.get();
                    }
            }
            // The mask is 0x10000 | 0xc0000 = 0xd0000.
            if (((dirtyFlags & 0xd0000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.memo
                        viewModelMemo = viewModel.getMemo();
                    }
                    updateRegistration(16, viewModelMemo);


                    if (viewModelMemo != null) {
                        // read viewModel.memo.get()
                        viewModelMemoGet = viewModelMemo.get();
                    }
            }
            // The mask is 0x20000 | 0xc0000 = 0xe0000.
            if (((dirtyFlags & 0xe0000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.tagFour
                        viewModelTagFour = viewModel.getTagFour();
                    }
                    updateRegistration(17, viewModelTagFour);


                    if (viewModelTagFour != null) {
                        // read viewModel.tagFour.get()
                        viewModelTagFourGet = viewModelTagFour.get();
                    }
            }
        }
        // Each update below uses the same mask as the block that computed its value. A view is
        // written only in passes where its value was just read; otherwise the local defaults would
        // overwrite it with null, false or 0.
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.titleText.setVisibility(viewModelPlanVisibleViewVISIBLEViewGONE);
        }
        // Shares mask 0xc0008 with the courseVisible block, so the visibility value used here is
        // never the default 0 unless that block ran.
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.subtitleText.setVisibility(viewModelCourseVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            // Passes courseName and a drawable resource to StatusIconBinder.loadImage.
            StatusIconBinder.loadImage(this.courseImage, viewModelCourseNameGet, R.drawable.icon_logo_white);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // priceText shows planName and distanceText shows ratingText. These pairings come from
            // the calls here, not from the view names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPlanNameGet);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelRatingTextGet);
        }
        // The value is the already-unboxed float, so this call never receives null.
        if ((dirtyFlags & 0xc4000L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRatingAndroidDatabindingLibraryBindingAdaptersRatingBarSetRating);
        }
        // reviewCountText shows notice.
        if ((dirtyFlags & 0xc0400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountText, viewModelNoticeGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            // Each of the five icon views gets one tag string through its own StatusIconBinder
            // method, keyed by the tag's bit.
            StatusIconBinder.setTwoSomeIcon(this.iconFirst, viewModelTagThreeGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            StatusIconBinder.setCartIcon(this.iconSecond, viewModelTagTwoGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            StatusIconBinder.setRoundIcon(this.iconThird, viewModelTagFiveGet);
        }
        // This is one of only two apply masks that include bit 17, alongside the tagFour read
        // block.
        if ((dirtyFlags & 0xe0000L) != 0) {

            StatusIconBinder.setCaddyIcon(this.iconFourth, viewModelTagFourGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            StatusIconBinder.setLunchIcon(this.iconFifth, viewModelTagOneGet);
        }
        // addressText shows memo under mask 0xd0000.
        if ((dirtyFlags & 0xd0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelMemoGet);
        }
        // timeText uses 0xc0102, the same mask as the reserveCount block, so a dateSuffix change
        // also refreshes it.
        if ((dirtyFlags & 0xc0102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextAndroidStringPlanRecommendPlanPrice);
        }
        // holeText uses 0xc0012, matching the planCount block that formatted it.
        if ((dirtyFlags & 0xc0012L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holeText, holeTextAndroidStringPlanRecommendTaxIncludePrice);
        }
        // feeText is refreshed only on dateText, model or full-refresh bits.
        if ((dirtyFlags & 0xc1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, feeTextAndroidStringPlanRecommendPlayDateTitle);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // priceLabel shows description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, viewModelDescriptionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ratingText
        flag 1 (0x2L): viewModel.dateSuffix
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.courseVisible
        flag 4 (0x10L): viewModel.planCount
        flag 5 (0x20L): viewModel.planVisible
        flag 6 (0x40L): viewModel.tagOne
        flag 7 (0x80L): viewModel.tagFive
        flag 8 (0x100L): viewModel.reserveCount
        flag 9 (0x200L): viewModel.planName
        flag 10 (0x400L): viewModel.notice
        flag 11 (0x800L): viewModel.tagThree
        flag 12 (0x1000L): viewModel.dateText
        flag 13 (0x2000L): viewModel.tagTwo
        flag 14 (0x4000L): viewModel.rating
        flag 15 (0x8000L): viewModel.courseName
        flag 16 (0x10000L): viewModel.memo
        flag 17 (0x20000L): viewModel.tagFour
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
        flag 20 (0x100000L): viewModel.courseVisible.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.courseVisible.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.planVisible.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.planVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
