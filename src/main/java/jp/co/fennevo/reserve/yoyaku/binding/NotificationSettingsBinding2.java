/*
 * Keeps seven toggle buttons in two-way sync with boolean observable fields on the view model's
 * special-plan filter. Setting the view model or changing any watched field sets bits in a shared
 * dirty mask. executeBindings then takes that mask, refreshes only the toggles whose bits are set,
 * and re-subscribes to the current fields. When the user flips a toggle, its inverse listener
 * writes the new state back into the matching field, and four toggles also report the click to
 * view-model handlers through onItemChecked. The constructor ends with invalidateAll, whose first
 * pass attaches every listener.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.listener.CheckedChangeHandler;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.SpecialPlanFilter;

/**
 * Implements CheckedChangeCallback so that the four CheckedChangeHandler instances made in the
 * constructor can route clicks back, by numeric id, to onItemChecked.
 */
public class NotificationSettingsBinding2 extends NotificationSettingsBindingBase implements CheckedChangeHandler.CheckedChangeCallback {
    /**
     * Stays null (see the static block), so mapBindings gets no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inverse listener for firstToggle: it reads the checked state and stores it in Discount2. If
     * the view model, its filter or the field is null, nothing is written. The write comes back
     * through onFieldChange as slot 1, and the following rebind calls setChecked with the value
     * the view already shows, which the adapter skips, so the update does not loop. The six
     * listeners below follow the same pattern and differ only in toggle and field.
     */
    private InverseBindingListener firstToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean firstToggleCheck = firstToggle.isChecked();
            SearchViewModel viewModel = NotificationSettingsBinding2.this.viewModel;
            boolean fitTernaryCache = viewModel == null;
            if (!fitTernaryCache) {
                SpecialPlanFilter specialPlanHelperGlobalCache = viewModel.getSpecialPlanHelper();
                ObservableField<Boolean> notResultST = specialPlanHelperGlobalCache == null ? null : specialPlanHelperGlobalCache.getDiscount2();
                boolean notResult = notResultST == null;
                if (!notResult) {
                    PrimitiveConversionsKt.toBoxedBoolean(firstToggleCheck);
                    notResultST.set(PrimitiveConversionsKt.toBoxedBoolean(firstToggleCheck));
                }
            }
        }
    };
    /**
     * Writes secondToggle into Hospitality2 (slot 4, dirty bit 16).
     */
    private InverseBindingListener secondToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondToggleCheck = secondToggle.isChecked();
            SearchViewModel viewModel = NotificationSettingsBinding2.this.viewModel;
            boolean secondToggleCacheBoolean = (viewModel != null);
            if (secondToggleCacheBoolean) {
                SpecialPlanFilter spspecialPlanFilter = viewModel.getSpecialPlanHelper();
                boolean spspecialPlanFilterCache = (spspecialPlanFilter != null);
                if (spspecialPlanFilterCache) {
                    ObservableField<Boolean> casecaseSTF = spspecialPlanFilter.getHospitality2();
                    boolean valuesST = casecaseSTF != null;
                    if (valuesST) {
                        PrimitiveConversionsKt.toBoxedBoolean(secondToggleCheck);
                        casecaseSTF.set(PrimitiveConversionsKt.toBoxedBoolean(secondToggleCheck));
                    }
                }
            }
        }
    };
    /**
     * Writes thirdToggle into DreamCampaign2 (slot 6, dirty bit 64).
     */
    private InverseBindingListener thirdToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean thirdToggleCheck = thirdToggle.isChecked();
            SearchViewModel viewModel = NotificationSettingsBinding2.this.viewModel;
            boolean thirdToggleCacheBoolean = (viewModel != null);
            if (thirdToggleCacheBoolean) {
                SpecialPlanFilter thirdTogglecasex = viewModel.getSpecialPlanHelper();
                boolean thirdTogglecasexcat = (thirdTogglecasex != null);
                if (thirdTogglecasexcat) {
                    ObservableField<Boolean> thirdField = thirdTogglecasex.getDreamCampaign2();
                    boolean nul = (thirdField == null);
                    if (!nul){
                        PrimitiveConversionsKt.toBoxedBoolean(thirdToggleCheck);
                        thirdField.set(PrimitiveConversionsKt.toBoxedBoolean(thirdToggleCheck));
                    }
                }
            }

        }
    };
    /**
     * Writes toggleFirst into JuniorPlan3 (slot 0, dirty bit 1). This toggle also carries
     * checkListener4 for the click callback.
     */
    private InverseBindingListener aToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean aToggleCheck = toggleFirst.isChecked();
            SearchViewModel viewModel = NotificationSettingsBinding2.this.viewModel;

            boolean whatBool = (viewModel != null );
            if (whatBool) {
                SpecialPlanFilter casecaseSP = viewModel.getSpecialPlanHelper();

                boolean casecaseBoolSP = (casecaseSP != null) ;
                if (casecaseBoolSP){
                    ObservableField<Boolean> casecaseSTF = casecaseSP.getJuniorPlan3();
                    boolean  componentSPGlobalNotNullSpecial = (casecaseSTF != null) ;
                    if (componentSPGlobalNotNullSpecial) {
                        PrimitiveConversionsKt.toBoxedBoolean(aToggleCheck);
                        casecaseSTF.set(PrimitiveConversionsKt.toBoxedBoolean(aToggleCheck));
                    }
                }
            }
        }
    };
    /**
     * Writes toggleSecond into NighterPlay2 (slot 3, dirty bit 8).
     */
    private InverseBindingListener bToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean bToggleCheck = toggleSecond.isChecked();
            SearchViewModel viewModel = NotificationSettingsBinding2.this.viewModel;
            boolean viewModelCache =  (viewModel != null) ;
            if (viewModelCache) {
                SpecialPlanFilter mutabicom = viewModel.getSpecialPlanHelper();
                boolean mutabicoms = (mutabicom != null) ;
                if (mutabicoms) {
                    ObservableField<Boolean> mutabicomslist = mutabicom.getNighterPlay2();
                    boolean mutabicomslistselse = (mutabicomslist != null) ;
                    if (mutabicomslistselse) {
                        PrimitiveConversionsKt.toBoxedBoolean(bToggleCheck);
                        mutabicomslist.set(PrimitiveConversionsKt.toBoxedBoolean(bToggleCheck));
                    }
                }
            }

        }
    };
    /**
     * Writes toggleThird into OpenCompe4 (slot 5, dirty bit 32).
     */
    private InverseBindingListener cToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean cToggleCheck = toggleThird.isChecked();
            SearchViewModel viewModel = NotificationSettingsBinding2.this.viewModel;
            boolean mutabicomsobjectvm = (viewModel != null) ;
            if (mutabicomsobjectvm){
                SpecialPlanFilter mutabicomsobject = viewModel.getSpecialPlanHelper();
                boolean mutabicomsobjectcase = (mutabicomsobject != null) ;
                if (mutabicomsobjectcase) {
                    ObservableField<Boolean> cToggleCaseFI = mutabicomsobject.getOpenCompe4();
                    boolean firstfactorObject = (cToggleCaseFI != null) ;
                    if (firstfactorObject){
                        PrimitiveConversionsKt.toBoxedBoolean(cToggleCheck);
                        cToggleCaseFI.set(PrimitiveConversionsKt.toBoxedBoolean(cToggleCheck));
                    }
                }
            }
        }
    };
    /**
     * Writes toggleFourth into SoloReserve2 (slot 2, dirty bit 4).
     */
    private InverseBindingListener rToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean rToggleCheck = toggleFourth.isChecked();
            SearchViewModel viewModel = NotificationSettingsBinding2.this.viewModel;

            boolean useCheckAIOOC = (viewModel != null) ;
            if (useCheckAIOOC) {
                SpecialPlanFilter casemutabelFilter = viewModel.getSpecialPlanHelper();
                boolean useCheckAIOOCCases = (casemutabelFilter != null) ;
                if (useCheckAIOOCCases) {
                    ObservableField<Boolean> useCheckAIOOCCasesSTF = casemutabelFilter.getSoloReserve2();
                    boolean useCheckAIOOCCasesSTFAcceptable = (useCheckAIOOCCasesSTF != null) ;
                    if (useCheckAIOOCCasesSTFAcceptable){
                        PrimitiveConversionsKt.toBoxedBoolean(rToggleCheck);
                        useCheckAIOOCCasesSTF.set(PrimitiveConversionsKt.toBoxedBoolean(rToggleCheck));
                    }
                }
            }
        }
    };
    /**
     * Bits 1 to 64 stand for registration slots 0 to 6, bit 128 for the view model in slot 7, and
     * bit 256 for a full rebind. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToggleButton firstToggle;
    @NonNull
    private final ToggleButton secondToggle;
    @NonNull
    private final ToggleButton thirdToggle;

    /**
     * Each click callback is numbered by the id handed to CheckedChangeHandler. The ids run
     * against field order: 4 is on toggleFirst, 3 on toggleSecond, 2 on toggleThird and 1 on
     * toggleFourth (see executeBindings).
     */
    private final CompoundButton.OnCheckedChangeListener checkListener4;
    private final CompoundButton.OnCheckedChangeListener checkListener1;
    private final CompoundButton.OnCheckedChangeListener checkListener3;
    private final CompoundButton.OnCheckedChangeListener checkListener2;

    /**
     * mapBindings walks the view tree and collects 8 views into an array indexed by binding
     * position. Index 0 is the root, and 1 to 3 are the toggles this class owns.
     */
    public NotificationSettingsBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 here is the number of observable registration slots, which matches slots 0 to 7
        // used by onFieldChange. Array entries 4 to 7 are handed to the base class.
        super(bindingComponent, view, 8, (ToggleButton) bindings[7], (ToggleButton) bindings[6], (ToggleButton) bindings[5], (ToggleButton) bindings[4]);
        // -1 sets every bit for now; invalidateAll at the end of the constructor replaces it with
        // 256.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tags that mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.firstToggle = (ToggleButton)bindings[1];
        this.firstToggle.setTag(null);
        this.secondToggle = (ToggleButton)bindings[2];
        this.secondToggle.setTag(null);
        this.thirdToggle = (ToggleButton)bindings[3];
        this.thirdToggle.setTag(null);
        this.toggleFirst.setTag(null);
        this.toggleSecond.setTag(null);
        this.toggleThird.setTag(null);
        this.toggleFourth.setTag(null);
        this.setRootTag(view);

        // The handlers must exist before invalidateAll, because its first pass attaches them to
        // the toggles.
        checkListener4 = new CheckedChangeHandler(this,4);

        checkListener1 = new CheckedChangeHandler(this,1);

        checkListener3 = new CheckedChangeHandler(this,3);

        checkListener2 = new CheckedChangeHandler(this,2);

        // Schedules the first pass with only bit 256 set. That bit is in every mask, so all
        // toggles get their values and listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, but 256 alone triggers every branch of
            // executeBindings, so any earlier bits are still covered.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    /**
     * Handles slot 0, the JuniorPlan3 field registered in executeBindings, and sets bit 1. Only
     * fieldId 0, the whole-object notice that ObservableField.set sends, marks the binding dirty.
     * Returning true asks the base class to schedule a rebind.
     */
    private boolean onChangeViewModelDriveTimeChecked(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFirstOptionChecked(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSoloReserveChecked(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPlayStyleChecked(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSecondOptionChecked(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelOpenCompeChecked(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelThirdOptionChecked(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 7, the view model, and sets bit 128. Because bit 128 is in every mask, a change
     * here refreshes all seven toggles.
     */
    private boolean onChangeViewModel(SearchViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int pos, Object localFieldObject, int fieldId) {
        boolean changed;
        // pos is the slot given to updateRegistration. Example: Discount2.set(true) arrives as pos
        // 1 with fieldId 0, which sets bit 2. Only the 386 mask contains bit 2, so just
        // firstToggle is refreshed.
        switch(pos) {
            case 0:
                changed = this.onChangeViewModelDriveTimeChecked((ObservableField)localFieldObject, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModelFirstOptionChecked((ObservableField)localFieldObject, fieldId);
                break;
            case 2:
                changed = this.onChangeViewModelSoloReserveChecked((ObservableField)localFieldObject, fieldId);
                break;
            case 3:
                changed = this.onChangeViewModelPlayStyleChecked((ObservableField)localFieldObject, fieldId);
                break;
            case 4:
                changed = this.onChangeViewModelSecondOptionChecked((ObservableField)localFieldObject, fieldId);
                break;
            case 5:
                changed = this.onChangeViewModelOpenCompeChecked((ObservableField)localFieldObject, fieldId);
                break;
            case 6:
                changed = this.onChangeViewModelThirdOptionChecked((ObservableField)localFieldObject, fieldId);
                break;
            case 7:
                changed = this.onChangeViewModel((SearchViewModel)localFieldObject, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only variable id 10 belongs to this layout; any other id returns false to report it as
        // unhandled.
        if (10 == variableId) {
            this.setViewModel((SearchViewModel)value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel object) {
        // Moves observation in slot 7 to the new view model and drops the old one; passing null
        // just clears the slot.
        this.updateRegistration(7, object);
        this.viewModel = object;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(10);
        // The actual refresh runs later, when the base class calls executeBindings.
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(int objectid,CompoundButton trueValue, boolean falseValue) {
        SearchViewModel viewModel;
        switch(objectid) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSoloReserveChanged(trueValue, falseValue);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onOpenCompeChanged(trueValue, falseValue);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null){
                    viewModel.onNighterPlayChanged(trueValue, falseValue);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null){
                    viewModel.onFamilyJuniorPlanChanged(trueValue, falseValue);
                }
        }

    }

    @Override
    protected void executeBindings() {
        long objectMDF = 0L;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change made during this pass
            // sets bits for another pass instead of being lost.
            objectMDF = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean triplecase1 = false;
        boolean triplecase2 = false;
        boolean triplecase3 = false;
        boolean triplecase4 = false;
        boolean triplecase5 = false;
        boolean triplecase6 = false;
        boolean triplecase7 = false;

        boolean aToggleChecked = false;
        SearchViewModel localVMCACHING = this.viewModel;
        // 511 covers all nine bits. When the mask is zero, every later check is zero too and
        // nothing is touched.
        boolean anyDirty = (objectMDF & 511L) != 0L;
        SpecialPlanFilter triplecase = null;
        if (anyDirty) {
            // The filter is fetched once per pass. A null view model gives a null filter, so every
            // field below is null.
            triplecase = localVMCACHING != null ? localVMCACHING.getSpecialPlanHelper() : null;
            // 385 is 256 + 128 + 1: a full rebind, a new view model, or a change in slot 0. Each
            // later mask follows the same form with its own slot bit.
            long dirty = objectMDF & 385L;
            if (dirty != 0L) {
                ObservableField<Boolean> field = triplecase != null ? triplecase.getJuniorPlan3() : null;
                // Re-subscribes slot 0 to the current field object, so a replaced filter or view
                // model stops notifying through the old field.
                this.updateRegistration(0, field);
                // A missing field passes null into booleanOrFalse.
                aToggleChecked = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
            }

            dirty = objectMDF & 386L;
            if (dirty != 0L) {

                ObservableField<Boolean> field = triplecase != null ? triplecase.getDiscount2() : null;
                this.updateRegistration(1, field);
                triplecase1 = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);

            }

            dirty = objectMDF & 388L;
            if (dirty != 0L) {
                ObservableField<Boolean> field = triplecase != null ? triplecase.getSoloReserve2() : null;
                this.updateRegistration(2, field);
                triplecase2 = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);

            }

            dirty = objectMDF & 392L;
            if (dirty != 0L) {
                ObservableField<Boolean> field = triplecase != null ? triplecase.getNighterPlay2() : null;
                this.updateRegistration(3, field);
                triplecase3 = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);

            }

            dirty = objectMDF & 400L;
            if (dirty != 0L){
                ObservableField<Boolean> field = triplecase != null ? triplecase.getHospitality2() : null;
                this.updateRegistration(4, field);
                triplecase4 = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);

            }

            dirty = objectMDF & 416L;
            if (dirty != 0L) {
                ObservableField<Boolean> field = triplecase != null ? triplecase.getOpenCompe4() : null;
                this.updateRegistration(5, field);
                triplecase5 = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
            }

            dirty = objectMDF & 448L;
            if (dirty != 0L) {
                ObservableField<Boolean> field = triplecase != null ? triplecase.getDreamCampaign2() : null;
                this.updateRegistration(6, field);
                triplecase6 = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
                // Copies the value into the variable used later for thirdToggle.
                triplecase7 = triplecase6;
            }
        }

        // The update phase reuses the same masks with the values computed above, one toggle per
        // mask.
        long dirty = objectMDF & 386L;
        if (dirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstToggle, triplecase1);
        }

        // bit 256 is only set on a full rebind, when the listeners get attached
        dirty = objectMDF & 256L;
        if (dirty != 0L) {
            // The three toggles owned here get no click callback; only the four base-class toggles
            // report clicks to onItemChecked.
            CompoundButtonBindingAdapter.setListeners(this.firstToggle, (CompoundButton.OnCheckedChangeListener)null, this.firstToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.secondToggle, (CompoundButton.OnCheckedChangeListener)null, this.secondToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdToggle, (CompoundButton.OnCheckedChangeListener)null, this.thirdToggleListener);
            // Pairs each toggle with its handler: 4 with toggleFirst, 3 with toggleSecond, 2 with
            // toggleThird and 1 with toggleFourth.
            CompoundButtonBindingAdapter.setListeners(this.toggleFirst, this.checkListener4, this.aToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleSecond, this.checkListener3, this.bToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleThird, this.checkListener2, this.cToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleFourth, this.checkListener1, this.rToggleListener);
        }

        dirty = objectMDF & 400L;
        if (dirty != 0L) {
            // Bit 16 is the Hospitality2 slot.
            CompoundButtonBindingAdapter.setChecked(this.secondToggle, triplecase4);
        }

        dirty = objectMDF & 448L;
        if (dirty != 0L) {
            // Bit 64 is the DreamCampaign2 slot.
            CompoundButtonBindingAdapter.setChecked(this.thirdToggle, triplecase7);
        }

        dirty = objectMDF & 385L;
        if (dirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFirst, aToggleChecked);
        }

        dirty = objectMDF & 392L;
        if (dirty != 0L){
            CompoundButtonBindingAdapter.setChecked(this.toggleSecond, triplecase3);
        }

        dirty = objectMDF & 416L;
        if (dirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggleThird, triplecase5);
        }

        dirty = objectMDF & 388L;
        if (dirty != 0L) {
            // Bit 4 is the SoloReserve2 slot, shown on toggleFourth.
            CompoundButtonBindingAdapter.setChecked(this.toggleFourth, triplecase2);
        }

    }

    static {
        // With no included layouts and no id-only views, mapBindings collects only the views
        // tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
