/*
 * Binds a search-condition screen to a SearchViewModel. It maps 35 views, twenty of which come
 * from included sub-layouts, then shows or hides each section and fills a switch and the buttons
 * from the model's flags, target, count and plan state. Observable sources sit in nine listener
 * slots. onFieldChange and setViewModel turn a change into a bit in dirtyFlags, and
 * executeBindings later snapshots those bits, recomputes only the values whose masks overlap them,
 * applies those values and then runs every child binding. invalidateAll sets the full-refresh bit,
 * and hasPendingBindings reports work while this binding or any child has some.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.common.Target;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ValuePlanState;

/**
 * Twenty child bindings are handled in one fixed order in hasPendingBindings, invalidateAll and
 * the end of executeBindings. Some are held as fields here and others in the superclass. Adding a
 * section means adding it to all three lists.
 */
public class SearchConditionBinding extends SelectDetailBinding  {

    /**
     * Filled in the static block. It tells mapBindings which slots under the container at slot 1
     * are included layouts, so their child bindings are created rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding tag to slots 28 to 34, so mapBindings can still place
     * those views into the bindings array.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout selectionLayout;
    /**
     * Child bindings of the included section layouts. executeBindings sets each one's root
     * visibility from the view model and hands it the model.
     */
    @NonNull
    public final LinearTextBinding courseAreaView;
    @NonNull
    private final RangeFilterBinding numOfGroupView;
    @NonNull
    private final SeekBarSettingsBinding icDistanceView;
    @NonNull
    private final ToggleItemBinding courseTypeView;
    @NonNull
    private final NotificationSettingsBindingBase specialPlanView;
    @NonNull
    private final ItemDetailBinding availableServicesView;
    @NonNull
    private final ToggleBinding exclusionOnepView;
    @NonNull
    private final ToggleGroupBinding exclusionCourceView;
    @NonNull
    public final LinearTextAltBinding playDateView;
    @NonNull
    private final ToggleButtonsBinding startTimeOnepView;
    @NonNull
    private final ToggleGridBinding startTimeView;
    @NonNull
    private final FilterOptionsBinding playStyleCourceView;
    @NonNull
    private final RatingItemBinding2 playerStarsView;
    @NonNull
    private final ToggleBinding2 playStyleOnepView;
    @NonNull
    private final SelectionBinding playStyleCompeView;
    @NonNull
    public final SpannedTextBaseBinding numOfGroup2View;
    /**
     * Pending-work bits. Bits 0 to 8 match the local field ids in onFieldChange; for example 0x100
     * is slot 8, the view model. 0x200 is the full-refresh bit from invalidateAll, and higher bits
     * are only added inside executeBindings. Every read and write outside executeBindings' local
     * copy happens under the instance lock.
     */
    private long dirtyFlags;

    /**
     * mapBindings walks the root and fills a 35-slot array, using includedLayouts for slots 8 to
     * 27 and viewIdIndexes for slots 28 to 34. The private constructor then takes views and child
     * bindings out of that array by index.
     */
    public SearchConditionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includedLayouts, viewIdIndexes));
    }

    private SearchConditionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The value 9 matches the local field ids 0 to 8 that onFieldChange dispatches. The
        // indices cast here must stay in step with includedLayouts and viewIdIndexes, or a cast
        // fails or the wrong view is bound.
        super(bindingComponent, root, 9, (ImageView) bindings[34], (Switch) bindings[6], (LinearLayout) bindings[29], (RangeFilterBinding2) bindings[14], (RelativeLayout) bindings[5], (Button) bindings[4], (RelativeLayout) bindings[7], (Button) bindings[30], (NestedScrollView) bindings[28], (Button) bindings[31], (Button) bindings[3], (TextView) bindings[32], (TextView) bindings[33], (LinearTextBinding2) bindings[21], (LinearTextBinding2) bindings[9], (ControlBarBinding) bindings[10]);
        // Whatever is written here is replaced when invalidateAll at the end of the constructor
        // assigns 0x200.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find these views.
        // setContainedBinding links each child binding to this one as its container.
        this.switchNotify.setTag(null);
        this.setContainedBinding(this.includedHeader);
        this.detailContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.courseAreaView = (LinearTextBinding) bindings[8];
        this.setContainedBinding(this.courseAreaView);
        this.numOfGroupView = (RangeFilterBinding) bindings[20];
        this.setContainedBinding(this.numOfGroupView);
        this.icDistanceView = (SeekBarSettingsBinding) bindings[22];
        this.setContainedBinding(this.icDistanceView);
        this.courseTypeView = (ToggleItemBinding) bindings[23];
        this.setContainedBinding(this.courseTypeView);
        this.specialPlanView = (NotificationSettingsBindingBase) bindings[25];
        this.setContainedBinding(this.specialPlanView);
        this.availableServicesView = (ItemDetailBinding) bindings[24];
        this.setContainedBinding(this.availableServicesView);
        this.exclusionOnepView = (ToggleBinding) bindings[26];
        this.setContainedBinding(this.exclusionOnepView);
        this.exclusionCourceView = (ToggleGroupBinding) bindings[27];
        this.setContainedBinding(this.exclusionCourceView);
        this.playDateView = (LinearTextAltBinding) bindings[11];
        this.setContainedBinding(this.playDateView);
        this.startTimeOnepView = (ToggleButtonsBinding) bindings[12];
        this.setContainedBinding(this.startTimeOnepView);
        this.startTimeView = (ToggleGridBinding) bindings[13];
        this.setContainedBinding(this.startTimeView);
        this.playStyleCourceView = (FilterOptionsBinding) bindings[15];
        this.setContainedBinding(this.playStyleCourceView);
        this.playerStarsView = (RatingItemBinding2) bindings[16];
        this.setContainedBinding(this.playerStarsView);
        this.numOfGroup2View = (SpannedTextBaseBinding) bindings[17];
        this.setContainedBinding(this.numOfGroup2View);
        this.playStyleOnepView = (ToggleBinding2) bindings[18];
        this.setContainedBinding(this.playStyleOnepView);
        this.playStyleCompeView = (SelectionBinding) bindings[19];
        this.setContainedBinding(this.playStyleCompeView);
        this.selectionLayout = (LinearLayout) bindings[2];
        this.selectionLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdButton.setTag(null);
        this.setContainedBinding(this.firstIncluded);
        this.setContainedBinding(this.secondIncluded);
        this.setContainedBinding(this.thirdIncluded);
        // Attaches this binding to the root view so it can be looked up from there. It follows all
        // field assignments.
        this.setRootTag(root);
        // Schedules the first full pass. With no view model yet, that pass hides most model-driven
        // sections. The sections gated only on "not from plan selection and target not ONEP" stay
        // visible, because a null type and a null target count as neither.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use. Children are then checked
        // outside it, and the method returns at the first one with pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.courseAreaView.hasPendingBindings()) {
            return true;
        }
        if (this.secondIncluded.hasPendingBindings()) {
            return true;
        }
        if (this.thirdIncluded.hasPendingBindings()) {
            return true;
        }
        if (this.playDateView.hasPendingBindings()) {
            return true;
        }
        if (this.startTimeOnepView.hasPendingBindings()) {
            return true;
        }
        if (this.startTimeView.hasPendingBindings()) {
            return true;
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        if (this.playStyleCourceView.hasPendingBindings()) {
            return true;
        }
        if (this.playerStarsView.hasPendingBindings()) {
            return true;
        }
        if (this.numOfGroup2View.hasPendingBindings()) {
            return true;
        }
        if (this.playStyleOnepView.hasPendingBindings()) {
            return true;
        }
        if (this.playStyleCompeView.hasPendingBindings()) {
            return true;
        }
        if (this.numOfGroupView.hasPendingBindings()) {
            return true;
        }
        if (this.firstIncluded.hasPendingBindings()) {
            return true;
        }
        if (this.icDistanceView.hasPendingBindings()) {
            return true;
        }
        if (this.courseTypeView.hasPendingBindings()) {
            return true;
        }
        if (this.availableServicesView.hasPendingBindings()) {
            return true;
        }
        if (this.specialPlanView.hasPendingBindings()) {
            return true;
        }
        if (this.exclusionOnepView.hasPendingBindings()) {
            return true;
        }
        if (this.exclusionCourceView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The masks in executeBindings all contain 0x200, or
            // bits that the pass derives from it, so this one bit stands in for every narrower
            // one.
            this.dirtyFlags = 512L;
        }
        this.courseAreaView.invalidateAll();
        this.secondIncluded.invalidateAll();
        this.thirdIncluded.invalidateAll();
        this.playDateView.invalidateAll();
        this.startTimeOnepView.invalidateAll();
        this.startTimeView.invalidateAll();
        this.includedHeader.invalidateAll();
        this.playStyleCourceView.invalidateAll();
        this.playerStarsView.invalidateAll();
        this.numOfGroup2View.invalidateAll();
        this.playStyleOnepView.invalidateAll();
        this.playStyleCompeView.invalidateAll();
        this.numOfGroupView.invalidateAll();
        this.firstIncluded.invalidateAll();
        this.icDistanceView.invalidateAll();
        this.courseTypeView.invalidateAll();
        this.availableServicesView.invalidateAll();
        this.specialPlanView.invalidateAll();
        this.exclusionOnepView.invalidateAll();
        this.exclusionCourceView.invalidateAll();
        // Children are invalidated first, so the single scheduled pass covers the whole tree.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler marks bit 1
        // shifted left by that id. Slots 0, 1, 2 and 5 hold child bindings whose bits gate none of
        // this class's own view updates. A change there leads to a pass that only re-runs the
        // child bindings.
        switch (localFieldId) {
            case 0: {
                return this.onChangeHighwayView((LinearTextBinding2)object, fieldId);
            }
            case 1: {
                return this.onChangeHighwayReturnView((LinearTextBinding2)object, fieldId);
            }
            case 2: {
                return this.onChangeYomiBinding((ControlBarBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeSearchEnabled((ObservableField<Boolean>)object, fieldId);
            }
            case 4: {
                return this.onChangeTargetCount((ObservableField<Integer>)object, fieldId);
            }
            case 5: {
                return this.onChangeSelectionBinding((RangeFilterBinding2)object, fieldId);
            }
            case 6: {
                return this.onChangePlanEnabled((ObservableField<Boolean>)object, fieldId);
            }
            case 7: {
                return this.onChangeStyleFlag((ObservableBoolean)object, fieldId);
            }
            case 8: {
                return this.onChangeViewModel((SearchViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only field id 0, a change to the whole object, is acted on. Any other property id returns
     * false and leaves the flags untouched; true tells the caller a rebind is needed.
     */
    private boolean onChangeSelectionBinding(final RangeFilterBinding2 selectionBinding, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slots 0 and 1 hold the two LinearTextBinding2 children and follow the same field-id 0 rule.
     */
    private boolean onChangeHighwayView(final LinearTextBinding2 highwayView, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeHighwayReturnView(final LinearTextBinding2 highwayReturnView, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Marks 0x100, the same bit setViewModel sets, so a whole-model change recomputes every value
     * tied to the model.
     */
    private boolean onChangeViewModel(final SearchViewModel viewModel, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 3 is registered in executeBindings on the model's getCourseFlagFlow field. Its bit 0x8
     * gates only the first button's enabled state and label.
     */
    private boolean onChangeSearchEnabled(final ObservableField<Boolean> searchEnabled, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4 holds the model's getSearchCount field. Bit 0x10 lies in the 0x350 mask, so a new
     * count re-decides the result button's enabled state and label.
     */
    private boolean onChangeTargetCount(final ObservableField<Integer> targetCount, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 6 holds getCourseFlagFlow2. Bit 0x40 also lies in 0x350, so it re-runs the
     * target-and-count block and, through the bits that block sets, the coupon check.
     */
    private boolean onChangePlanEnabled(final ObservableField<Boolean> planEnabled, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7 holds the value-plan ObservableBoolean. Bit 0x80 is in the 0x380 mask and refreshes
     * only the switch's checked state.
     */
    private boolean onChangeStyleFlag(final ObservableBoolean styleFlag, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 2 holds the ControlBarBinding child, handled like slots 0, 1 and 5.
     */
    private boolean onChangeYomiBinding(final ControlBarBinding yomiBinding, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted and is routed to setViewModel. Any other id is
        // reported as not handled by returning false.
        if (10 == variableId) {
            this.setViewModel((SearchViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final SearchViewModel viewModel) {
        // Moves the slot-8 listener from the old model to the new one before storing the field, so
        // changes on the old model no longer reach this binding. A null model just removes the
        // listener.
        this.updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that property 10 changed, then schedules a pass. The
        // bit is set first, so that pass recomputes everything gated by 0x300.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock. A change arriving while this pass runs
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works on a single model reference.
        final SearchViewModel viewModel = this.viewModel;
        // 8 is View.GONE and 0 is View.VISIBLE. Every visibility value below is one of the two.
        int gone = 8;
        int numOfGroup2Visibility;
        int notFromSelectPlan;
        int notOnep;
        int hasCount;
        boolean switchChecked;
        int specialPlanVisibility;
        int additionalOptionLayoutVisibility;
        int startTimeVisibility;
        Integer targetCount;
        int playStyleCompeVisibility;
        int courseAreaVisibility;
        int resultButtonVisibility;
        int playStyleCourceVisibility;
        int optionLayoutVisibility;
        boolean planButtonEnabled;
        int planButtonVisibility;
        int playPriceVisibility;
        int numOfGroupVisibility;
        int selectionLayoutVisibility;
        int travelTimeVisibility;
        ObservableField<Integer> targetCountField;
        String planButtonText;
        int courseTypeVisibility;
        int exclusionCourceVisibility;
        int playDateVisibility;
        int availableServicesVisibility;
        int onepVisibility;
        // Flags above 0x200 record which branch of each condition was taken.
        if ((0x3d8L & dirtyFlags) != 0L) {
            // 0x300 means the model was replaced or everything was invalidated. Only then are the
            // section flags re-read from the model.
            long viewModelDirty = dirtyFlags & 0x300L;
            if (viewModelDirty != 0L) {
                boolean showResultButton;
                boolean showSpecialPlan;
                boolean showTravelTime;
                boolean showAvailableServices;
                boolean showPlayStyleCource;
                boolean showPlayPrice;
                boolean showCourseArea;
                boolean showOptionLayout;
                boolean showNumOfGroup;
                boolean showAdditionalOptionLayout;
                boolean showNumOfGroup2;
                boolean showPlayDate;
                boolean showExclusionCource;
                boolean showCourseType;
                TransitionType transitionType;
                // With no model, every flag is false and the type is null, so each of these
                // fourteen sections gets GONE.
                if (viewModel != null) {
                    showResultButton = viewModel.isFromSearchResults();
                    showSpecialPlan = viewModel.isCourseOrNoneTarget();
                    showTravelTime = viewModel.isFromSearchMap();
                    showAvailableServices = viewModel.isCourseTargetOrCoupon();
                    showPlayStyleCource = viewModel.isTargetCourseOrNoneOrLink();
                    showPlayPrice = viewModel.isFromSearchResultsOrCoupon();
                    showCourseArea = viewModel.isCourseFromNotPlan();
                    showOptionLayout = viewModel.isFromHomeCourse();
                    showNumOfGroup = viewModel.isCompeFromSearch();
                    showAdditionalOptionLayout = viewModel.isCouponSearch();
                    showNumOfGroup2 = viewModel.isFromSearchEntry();
                    showPlayDate = viewModel.isFromSearchResultsOrPlan();
                    showExclusionCource = viewModel.isCourseTargetOrNone();
                    showCourseType = viewModel.isCourseFromNotPlanOrLink();
                    transitionType = viewModel.getType();
                } else {
                    showResultButton = false;
                    showSpecialPlan = false;
                    showTravelTime = false;
                    showAvailableServices = false;
                    showPlayStyleCource = false;
                    showPlayPrice = false;
                    showCourseArea = false;
                    showOptionLayout = false;
                    showNumOfGroup = false;
                    showAdditionalOptionLayout = false;
                    showNumOfGroup2 = false;
                    showPlayDate = false;
                    showExclusionCource = false;
                    showCourseType = false;
                    transitionType = null;
                }
                // Each pair records which side of a condition was taken, with the higher bit for
                // true. dirtyFlags only gains bits here, so the repeated 0x300 tests below stay
                // true once this outer test passed. Later steps read only some of these records,
                // such as the ONEP and zero-count bits.
                if (viewModelDirty != 0L) {
                    dirtyFlags |= showResultButton ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showSpecialPlan ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showTravelTime ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showAvailableServices ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showPlayStyleCource ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showPlayPrice ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showCourseArea ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showOptionLayout ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showNumOfGroup ? 140737488355328L : 70368744177664L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showAdditionalOptionLayout ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showNumOfGroup2 ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showPlayDate ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showExclusionCource ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= showCourseType ? 2147483648L : 1073741824L;
                }
                // Each flag maps to VISIBLE when true and GONE when false. For example, a model
                // whose isFromSearchResults returns false gets resultButtonVisibility 8, and the
                // result button is hidden.
                resultButtonVisibility = showResultButton ? 0 : 8;
                specialPlanVisibility = showSpecialPlan ? 0 : 8;
                travelTimeVisibility = showTravelTime ? 0 : 8;
                availableServicesVisibility = showAvailableServices ? 0 : 8;
                playStyleCourceVisibility = showPlayStyleCource ? 0 : 8;
                playPriceVisibility = showPlayPrice ? 0 : 8;
                courseAreaVisibility = showCourseArea ? 0 : 8;
                optionLayoutVisibility = showOptionLayout ? 0 : 8;
                numOfGroupVisibility = showNumOfGroup ? 0 : 8;
                additionalOptionLayoutVisibility = showAdditionalOptionLayout ? 0 : 8;
                numOfGroup2Visibility = showNumOfGroup2 ? 0 : 8;
                playDateVisibility = showPlayDate ? 0 : 8;
                exclusionCourceVisibility = showExclusionCource ? 0 : 8;
                courseTypeVisibility = showCourseType ? 0 : 8;
                // Enum values are compared by identity. A null type is neither FROM_SELECT_PLAN
                // nor FROM_SELECT_DETAIL, so it yields isFromSelectPlan 0, isFromSelectDetail 0
                // and notFromSelectPlan 1.
                TransitionType fromSelectPlan = TransitionType.FROM_SELECT_PLAN;
                int isFromSelectPlan;
                if (transitionType == fromSelectPlan) {
                    isFromSelectPlan = 1;
                } else {
                    isFromSelectPlan = 0;
                }
                int isFromSelectDetail;
                if (transitionType == TransitionType.FROM_SELECT_DETAIL) {
                    isFromSelectDetail = 1;
                } else {
                    isFromSelectDetail = 0;
                }
                if (transitionType != fromSelectPlan) {
                    notFromSelectPlan = 1;
                } else {
                    notFromSelectPlan = 0;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= isFromSelectPlan != 0 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= isFromSelectDetail != 0 ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= notFromSelectPlan != 0 ? 2097152L : 1048576L;
                }
                // The first button shows only when the type is FROM_SELECT_PLAN, and the selection
                // layout only when it is FROM_SELECT_DETAIL. A single type cannot be both, so at
                // most one of the two is visible.
                planButtonVisibility = isFromSelectPlan != 0 ? 0 : 8;
                selectionLayoutVisibility = isFromSelectDetail != 0 ? 0 : 8;
            } else {
                // Placeholders only. When 0x300 is clear these values are never applied, because
                // every view they feed is updated under the same 0x300 test.
                resultButtonVisibility = 0;
                notFromSelectPlan = 0;
                planButtonVisibility = 0;
                selectionLayoutVisibility = 0;
                specialPlanVisibility = 0;
                travelTimeVisibility = 0;
                availableServicesVisibility = 0;
                playStyleCourceVisibility = 0;
                playPriceVisibility = 0;
                courseAreaVisibility = 0;
                optionLayoutVisibility = 0;
                numOfGroupVisibility = 0;
                additionalOptionLayoutVisibility = 0;
                numOfGroup2Visibility = 0;
                playDateVisibility = 0;
                exclusionCourceVisibility = 0;
                courseTypeVisibility = 0;
            }
            // Runs when the model, the slot-6 field (0x40) or the count (0x10) changed. It
            // re-reads the target and count field and re-registers slot 4, so the listener follows
            // the model's current count field.
            long countDirty = dirtyFlags & 0x350L;
            if (countDirty != 0L) {
                Target target;
                if (viewModel != null) {
                    target = viewModel.getTarget();
                    targetCountField = viewModel.getSearchCount();
                } else {
                    target = null;
                    targetCountField = null;
                }
                this.updateRegistration(4, targetCountField);
                Target onep = Target.ONEP;
                // A null target counts as not ONEP, like any value other than Target.ONEP.
                if (target != onep) {
                    notOnep = 1;
                } else {
                    notOnep = 0;
                }
                // 0x2000 marks a non-ONEP target and 0x1000 an ONEP one. The coupon check and the
                // result-label steps below test 0x2000.
                if (countDirty != 0L) {
                    if (notOnep != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0L) {
                    dirtyFlags |= notOnep != 0 ? 536870912L : 268435456L;
                }
                if (targetCountField != null) {
                    targetCount = targetCountField.get();
                } else {
                    targetCount = null;
                }
                // This value is only applied under the 0x300 test. There it is GONE for an ONEP
                // target and VISIBLE otherwise, so target ONEP gives 8 and target COMPE gives 0.
                startTimeVisibility = (dirtyFlags & 0x300L) != 0L && notOnep == 0 ? 8 : 0;
                // hasCount is 1 when the count passed through intOrZero is nonzero. With a count
                // of 12, the result button is enabled whatever the coupon field holds.
                if (PrimitiveConversionsKt.intOrZero(targetCount) != 0) {
                    hasCount = 1;
                } else {
                    hasCount = 0;
                }
                // 281474976710656 records a zero count. The coupon check below tests that same
                // bit, written as 0x1000000000000, alongside 0x2000.
                if ((dirtyFlags & 0x350L) != 0L) {
                    dirtyFlags |= hasCount != 0 ? 562949953421312L : 281474976710656L;
                }
                // The ONEP and COMPE sections depend only on the target, so they are recomputed
                // only when the model changed, not on count or coupon changes.
                long targetDirty = dirtyFlags & 0x300L;
                if (targetDirty != 0L) {
                    int isOnep;
                    if (target == onep) {
                        isOnep = 1;
                    } else {
                        isOnep = 0;
                    }
                    int isCompe;
                    if (target == Target.COMPE) {
                        isCompe = 1;
                    } else {
                        isCompe = 0;
                    }
                    if (targetDirty != 0L) {
                        dirtyFlags |= isOnep != 0 ? 8589934592L : 4294967296L;
                    }
                    if ((dirtyFlags & 0x300L) != 0L) {
                        dirtyFlags |= isCompe != 0 ? 524288L : 262144L;
                    }
                    // onepVisibility drives every ONEP-only section together: the exclusion,
                    // start-time and play-style views and the second included view.
                    if (isOnep != 0) {
                        onepVisibility = 0;
                    } else {
                        onepVisibility = 8;
                    }
                    playStyleCompeVisibility = isCompe != 0 ? 0 : 8;
                } else {
                    onepVisibility = 0;
                    playStyleCompeVisibility = 0;
                }
            } else {
                // Placeholders for a pass in which neither the model, the count nor the slot-6
                // field changed. None of these values is applied in that case.
                onepVisibility = 0;
                playStyleCompeVisibility = 0;
                notOnep = 0;
                startTimeVisibility = 0;
                hasCount = 0;
                targetCount = null;
                targetCountField = null;
            }
            // Runs when the model changed or the slot-3 field fired. It re-registers slot 3 and
            // turns the field into the first button's enabled state and one of two labels.
            long planDirty = dirtyFlags & 0x308L;
            if (planDirty != 0L) {
                ObservableField<Boolean> planButtonEnabledField;
                if (viewModel != null) {
                    planButtonEnabledField = viewModel.getCourseFlagFlow();
                } else {
                    planButtonEnabledField = null;
                }
                this.updateRegistration(3, planButtonEnabledField);
                // booleanOrFalse decides the flag from the possibly null field value. true picks
                // button_plan, and false picks button_plan_disable.
                planButtonEnabled = PrimitiveConversionsKt.booleanOrFalse(planButtonEnabledField != null ? planButtonEnabledField.get() : null);
                if (planDirty != 0L) {
                    dirtyFlags |= planButtonEnabled ? 144115188075855872L : 72057594037927936L;
                }
                planButtonText = this.firstButton.getResources()
                        .getString(planButtonEnabled ? R.string.button_plan
                        : R.string.button_plan_disable);
            } else {
                planButtonEnabled = false;
                planButtonText = null;
            }
            // Triggered by 0x380, meaning the model was replaced or the value-plan boolean
            // changed. A null model or a null helper leaves the switch unchecked and slot 7 with
            // no source.
            if ((dirtyFlags & 0x380L) != 0L) {
                ValuePlanState switchState;
                if (viewModel != null) {
                    switchState = viewModel.getValuePlanHelper();
                } else {
                    switchState = null;
                }
                ObservableBoolean checkedField;
                if (switchState != null) {
                    checkedField = switchState.getValuePlan();
                } else {
                    checkedField = null;
                }
                this.updateRegistration(7, checkedField);
                if (checkedField != null) {
                    switchChecked = checkedField.get();
                } else {
                    switchChecked = false;
                }
            } else {
                switchChecked = false;
            }
        } else {
            // Nothing model-related is dirty. These defaults are never applied, because every
            // update below is gated by a mask that is clear in this case.
            playPriceVisibility = 0;
            courseTypeVisibility = 0;
            optionLayoutVisibility = 0;
            onepVisibility = 0;
            notFromSelectPlan = 0;
            numOfGroupVisibility = 0;
            exclusionCourceVisibility = 0;
            courseAreaVisibility = 0;
            playDateVisibility = 0;
            switchChecked = false;
            specialPlanVisibility = 0;
            availableServicesVisibility = 0;
            planButtonEnabled = false;
            travelTimeVisibility = 0;
            resultButtonVisibility = 0;
            planButtonVisibility = 0;
            selectionLayoutVisibility = 0;
            playStyleCompeVisibility = 0;
            numOfGroup2Visibility = 0;
            playStyleCourceVisibility = 0;
            notOnep = 0;
            hasCount = 0;
            additionalOptionLayoutVisibility = 0;
            startTimeVisibility = 0;
            targetCount = null;
            targetCountField = null;
            planButtonText = null;
        }
        // Combines two conditions: VISIBLE only when the type is not plan selection and the target
        // is not ONEP. For example, FROM_SELECT_PLAN with target COMPE gives GONE, while a null
        // type with target COMPE gives VISIBLE. The result feeds the distance view, the
        // player-stars view and the first included view.
        long nonOnepDirty = dirtyFlags & 0x300L;
        int nonOnepVisibility;
        if (nonOnepDirty != 0L) {
            int notPlanAndNotOnep;
            if (notFromSelectPlan != 0) {
                notPlanAndNotOnep = notOnep;
            } else {
                notPlanAndNotOnep = 0;
            }
            if (nonOnepDirty != 0L) {
                dirtyFlags |= notPlanAndNotOnep != 0 ? 134217728L : 67108864L;
            }
            nonOnepVisibility = notPlanAndNotOnep != 0 ? 0 : gone;
        } else {
            nonOnepVisibility = 0;
        }
        boolean couponSearch;
        // Evaluated when the target is not ONEP or the count is zero, the cases in which the
        // coupon flag can change the result button's label or enabled state. It registers slot 6
        // on getCourseFlagFlow2.
        if ((dirtyFlags & 0x1000000002000L) != 0L) {
            ObservableField<Boolean> couponSearchField;
            if (viewModel != null) {
                couponSearchField = viewModel.getCourseFlagFlow2();
            } else {
                couponSearchField = null;
            }
            this.updateRegistration(6, couponSearchField);
            // safeUnbox yields false for a null Boolean, so an unset field counts as no coupon
            // search.
            couponSearch = ViewDataBinding.safeUnbox(couponSearchField != null ? couponSearchField.get() : null);
            // The coupon branch is recorded only for a non-ONEP target. Its false bit
            // 0x40000000000000 then enables the formatted-count label.
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (couponSearch) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
        } else {
            couponSearch = false;
        }
        long resultButtonDirty = dirtyFlags & 0x350L;
        // The button is enabled when the count is nonzero and otherwise follows the coupon flag.
        // For example, count 0 with the coupon flag true still enables it. The false fallback is
        // never applied, because the button is only updated under the same mask.
        boolean resultButtonEnabled = resultButtonDirty != 0L ? hasCount != 0 ? true : couponSearch : false;
        String resultButtonText;
        // Only for a non-ONEP search that is not a coupon search. The label is formatted from the
        // count, re-reading the model's count field and re-registering slot 4 on it.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            ObservableField<Integer> countField = viewModel != null ? viewModel.getSearchCount() : targetCountField;
            this.updateRegistration(4, countField);
            Integer count = countField != null ? countField.get() : targetCount;
            resultButtonText = String.format(this.thirdButton.getResources()
                    .getString(R.string.change_detail_search_results_button), count);
        } else {
            resultButtonText = null;
        }
        // Label precedence comes from overwriting in order: the formatted count first, then the
        // coupon label for a coupon search, then the plain search label for an ONEP target. An
        // ONEP target therefore always ends with button_search.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (couponSearch) {
                resultButtonText = this.thirdButton.getResources().getString(R.string.button_search_coupon);
            }
        } else {
            resultButtonText = null;
        }
        if (resultButtonDirty != 0L) {
            if (notOnep == 0) {
                resultButtonText = this.thirdButton.getResources().getString(R.string.button_search);
            }
        } else {
            resultButtonText = null;
        }
        // CompoundButtonBindingAdapter.setChecked only touches the switch when its checked state
        // differs from the new value.
        if ((0x380L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchNotify, switchChecked);
        }
        // Applied only after the model changed. Each section's root gets its visibility and each
        // child receives the model, hidden sections included, so a section already holds the model
        // when it becomes visible.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.includedHeader.getRoot().setVisibility(playPriceVisibility);
            this.includedHeader.setViewModel(viewModel);
            this.detailContainer.setVisibility(optionLayoutVisibility);
            this.courseAreaView.getRoot().setVisibility(courseAreaVisibility);
            this.courseAreaView.setViewModel(viewModel);
            this.numOfGroupView.getRoot().setVisibility(numOfGroupVisibility);
            // numOfGroupView takes the model through setRangeModel, and startTimeView through
            // setToggleModel, instead of setViewModel.
            this.numOfGroupView.setRangeModel(viewModel);
            this.icDistanceView.getRoot().setVisibility(nonOnepVisibility);
            this.icDistanceView.setViewModel(viewModel);
            this.courseTypeView.getRoot().setVisibility(courseTypeVisibility);
            this.courseTypeView.setViewModel(viewModel);
            this.specialPlanView.getRoot().setVisibility(specialPlanVisibility);
            this.specialPlanView.setViewModel(viewModel);
            this.availableServicesView.getRoot().setVisibility(availableServicesVisibility);
            this.availableServicesView.setViewModel(viewModel);
            this.exclusionOnepView.getRoot().setVisibility(onepVisibility);
            this.exclusionOnepView.setViewModel(viewModel);
            this.exclusionCourceView.getRoot().setVisibility(exclusionCourceVisibility);
            this.exclusionCourceView.setViewModel(viewModel);
            this.playDateView.getRoot().setVisibility(playDateVisibility);
            this.playDateView.setViewModel(viewModel);
            this.startTimeOnepView.getRoot().setVisibility(onepVisibility);
            this.startTimeOnepView.setViewModel(viewModel);
            this.startTimeView.getRoot().setVisibility(startTimeVisibility);
            this.startTimeView.setToggleModel(viewModel);
            this.playStyleCourceView.getRoot().setVisibility(playStyleCourceVisibility);
            this.playStyleCourceView.setViewModel(viewModel);
            this.playerStarsView.getRoot().setVisibility(nonOnepVisibility);
            this.playerStarsView.setViewModel(viewModel);
            this.numOfGroup2View.getRoot().setVisibility(numOfGroup2Visibility);
            this.numOfGroup2View.setViewModel(viewModel);
            this.playStyleOnepView.getRoot().setVisibility(onepVisibility);
            this.playStyleOnepView.setViewModel(viewModel);
            this.playStyleCompeView.getRoot().setVisibility(playStyleCompeVisibility);
            this.playStyleCompeView.setViewModel(viewModel);
            // The selection layout and the three button-area views are plain views, so they are
            // driven directly rather than through child bindings.
            this.selectionLayout.setVisibility(selectionLayoutVisibility);
            this.firstButton.setVisibility(planButtonVisibility);
            this.secondContainer.setVisibility(additionalOptionLayoutVisibility);
            this.thirdButton.setVisibility(resultButtonVisibility);
            this.firstIncluded.getRoot().setVisibility(nonOnepVisibility);
            this.firstIncluded.setViewModel(viewModel);
            this.secondIncluded.getRoot().setVisibility(onepVisibility);
            this.secondIncluded.setViewModel(viewModel);
            this.thirdIncluded.getRoot().setVisibility(travelTimeVisibility);
            this.thirdIncluded.setViewModel(viewModel);
        }
        // The first button's state is applied when the model or slot 3 changed.
        // TextViewBindingAdapter.setText leaves the text alone when it is unchanged.
        if ((dirtyFlags & 0x308L) != 0L) {
            this.firstButton.setEnabled(planButtonEnabled);
            TextViewBindingAdapter.setText(this.firstButton, planButtonText);
        }
        // The result button is updated whenever the model, the count or the slot-6 field changed.
        if (resultButtonDirty != 0L) {
            this.thirdButton.setEnabled(resultButtonEnabled);
            TextViewBindingAdapter.setText(this.thirdButton, resultButtonText);
        }
        // Children run last, after this pass has handed them the model and set their visibility.
        // Each child then runs its own pending updates.
        ViewDataBinding.executeBindingsOn(this.courseAreaView);
        ViewDataBinding.executeBindingsOn(this.secondIncluded);
        ViewDataBinding.executeBindingsOn(this.thirdIncluded);
        ViewDataBinding.executeBindingsOn(this.playDateView);
        ViewDataBinding.executeBindingsOn(this.startTimeOnepView);
        ViewDataBinding.executeBindingsOn(this.startTimeView);
        ViewDataBinding.executeBindingsOn(this.includedHeader);
        ViewDataBinding.executeBindingsOn(this.playStyleCourceView);
        ViewDataBinding.executeBindingsOn(this.playerStarsView);
        ViewDataBinding.executeBindingsOn(this.numOfGroup2View);
        ViewDataBinding.executeBindingsOn(this.playStyleOnepView);
        ViewDataBinding.executeBindingsOn(this.playStyleCompeView);
        ViewDataBinding.executeBindingsOn(this.numOfGroupView);
        ViewDataBinding.executeBindingsOn(this.firstIncluded);
        ViewDataBinding.executeBindingsOn(this.icDistanceView);
        ViewDataBinding.executeBindingsOn(this.courseTypeView);
        ViewDataBinding.executeBindingsOn(this.availableServicesView);
        ViewDataBinding.executeBindingsOn(this.specialPlanView);
        ViewDataBinding.executeBindingsOn(this.exclusionOnepView);
        ViewDataBinding.executeBindingsOn(this.exclusionCourceView);
    }

    static {
        // 35 matches the slot count passed to mapBindings in the public constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(35);
        // The twenty include names pair by position with binding slots 8 to 27 and with the layout
        // ids, all under the container at slot 1. view_highway appears twice, at slots 9 and 21,
        // matching the two LinearTextBinding2 casts in the constructor.
        SearchConditionBinding.includedLayouts.setIncludes(1, (String[])new String[] { "view_course_area", "view_highway", "view_change_detail_travel_time", "view_play_date", "view_start_time_onep", "view_start_time", "view_play_price", "view_play_style_cource", "view_player_stars", "view_num_of_group_2", "view_play_style_onep", "view_play_style_compe", "view_num_of_group", "view_highway", "view_ic_distance", "view_course_type", "view_available_services", "view_special_plan", "view_exclusion_onep", "view_exclusion_cource" }, (int[])new int[] { 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27 }, (int[])new int[] { R.layout.view_course_area, R.layout.view_highway, R.layout.view_change_detail_travel_time, R.layout.view_play_date, R.layout.view_start_time_onep, R.layout.view_start_time, R.layout.view_play_price, R.layout.view_play_style_cource, R.layout.view_player_stars, R.layout.view_num_of_group_2, R.layout.view_play_style_onep, R.layout.view_play_style_compe, R.layout.view_num_of_group, R.layout.view_highway, R.layout.view_ic_distance, R.layout.view_course_type, R.layout.view_available_services, R.layout.view_special_plan, R.layout.view_exclusion_onep, R.layout.view_exclusion_cource });
        (viewIdIndexes = new SparseIntArray()).put(R.id.scrollView, 28);
        SearchConditionBinding.viewIdIndexes.put(R.id.buttonArea, 29);
        SearchConditionBinding.viewIdIndexes.put(R.id.saveButton, 30);
        SearchConditionBinding.viewIdIndexes.put(R.id.searchButton, 31);
        SearchConditionBinding.viewIdIndexes.put(R.id.textShowMap, 32);
        SearchConditionBinding.viewIdIndexes.put(R.id.txtCouponName, 33);
        SearchConditionBinding.viewIdIndexes.put(R.id.btnCouponClose, 34);
    }
}
