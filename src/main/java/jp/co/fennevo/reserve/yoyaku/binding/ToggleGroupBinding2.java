/*
 * Binds eight ToggleButtons two ways to Boolean ObservableFields reached through the
 * SearchViewModel's getExclusionHelper(), and forwards taps on six of them to view model handlers.
 * setViewModel or a change on any watched field sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits, re-reads only the affected fields and pushes
 * their values into the buttons. Taps flow back through each button's inverse listener into its
 * field, and through a CheckedChangeHandler whose id picks the view model method in onItemChecked.
 * Listeners are attached only on a full rebind, which the constructor requests.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import jp.co.fennevo.reserve.yoyaku.listener.CheckedChangeHandler;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ExclusionOptions;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;

/**
 * Implements CheckedChangeCallback so the six CheckedChangeHandler objects built in the
 * constructor can call back into onItemChecked with their own id.
 */
public class ToggleGroupBinding2 extends ToggleGroupBinding implements CheckedChangeHandler.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout at binding index 0. Only its tag is cleared; nothing is bound to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding index 1, tied two ways to getCompePlan2() under local id 1 and dirty bit 0x2, with
     * no view model handler.
     */
    @NonNull
    private final ToggleButton mboundView1;
    /**
     * Binding index 5, tied two ways to getFourSomeOnly2() under local id 4 and dirty bit 0x10,
     * with no view model handler.
     */
    @NonNull
    private final ToggleButton mboundView5;
    // inverse binding
    private InverseBindingListener firstToggleCheckedAttrChanged = new InverseBindingListener() {
        // Copies firstToggle's checked state into getHalfPlay2(). The set() notifies
        // observers, which marks 0x40 dirty and schedules a rebind. If the view model,
        // ExclusionOptions or the field is null, the user's change is dropped, and the next rebind
        // of this field resets the button from the model.
        @Override
        public void onChange() {
            boolean viewModelHalfPlayToggle2 = firstToggle.isChecked();
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            ExclusionOptions viewModelHalfPlayToggle1 = null;
            ObservableField<Boolean> viewModelHalfPlayToggleJ = null;
            boolean viewModelHalfPlayToggleJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                // The helper is fetched again on every tap rather than kept, so a helper replaced
                // in the view model is used at once.
                viewModelHalfPlayToggle1 = viewModel.getExclusionHelper();

                viewModelHalfPlayToggleJavaLangObjectNull = (viewModelHalfPlayToggle1) != (null);
                if (viewModelHalfPlayToggleJavaLangObjectNull) {
                    viewModelHalfPlayToggleJ = viewModelHalfPlayToggle1.getHalfPlay2();

                    viewModelHalfPlayToggleJavaLangObjectNull = (viewModelHalfPlayToggleJ) != (null);
                    if (viewModelHalfPlayToggleJavaLangObjectNull) {
                        PrimitiveConversionsKt.toBoxedBoolean(viewModelHalfPlayToggle2);
                        // Only the field changes here; the button is already in the new state, and
                        // the rebind that follows finds nothing to change.
                        viewModelHalfPlayToggleJ.set(PrimitiveConversionsKt.toBoxedBoolean(viewModelHalfPlayToggle2));
                    }
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener secondToggleCheckedAttrChanged = new InverseBindingListener() {
        // Same as firstToggle, for secondToggle and getJuniorPlan2(), local id 5, dirty bit 0x20.
        @Override
        public void onChange() {
            boolean viewModelJuniorPlanToggle2 = secondToggle.isChecked();
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            ExclusionOptions viewModelJuniorPlanToggle1 = null;
            ObservableField<Boolean> viewModelJuniorPlanToggleJ = null;
            boolean viewModelJuniorPlanToggleJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelJuniorPlanToggle1 = viewModel.getExclusionHelper();

                viewModelJuniorPlanToggleJavaLangObjectNull = (viewModelJuniorPlanToggle1) != (null);
                if (viewModelJuniorPlanToggleJavaLangObjectNull) {
                    viewModelJuniorPlanToggleJ = viewModelJuniorPlanToggle1.getJuniorPlan2();

                    viewModelJuniorPlanToggleJavaLangObjectNull = (viewModelJuniorPlanToggleJ) != (null);
                    if (viewModelJuniorPlanToggleJavaLangObjectNull) {
                        PrimitiveConversionsKt.toBoxedBoolean(viewModelJuniorPlanToggle2);
                        viewModelJuniorPlanToggleJ.set(PrimitiveConversionsKt.toBoxedBoolean(viewModelJuniorPlanToggle2));
                    }
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener thirdToggleCheckedAttrChanged = new InverseBindingListener() {
        // Same as firstToggle, for thirdToggle and getNightGame2(), local id 7, dirty bit 0x80.
        @Override
        public void onChange() {
            boolean viewModelNightGameToggle2 = thirdToggle.isChecked();
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            ExclusionOptions viewModelNightGameToggle1 = null;
            ObservableField<Boolean> viewModelNightGameToggleJ = null;
            boolean viewModelNightGameToggleJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelNightGameToggle1 = viewModel.getExclusionHelper();

                viewModelNightGameToggleJavaLangObjectNull = (viewModelNightGameToggle1) != (null);
                if (viewModelNightGameToggleJavaLangObjectNull) {
                    viewModelNightGameToggleJ = viewModelNightGameToggle1.getNightGame2();

                    viewModelNightGameToggleJavaLangObjectNull = (viewModelNightGameToggleJ) != (null);
                    if (viewModelNightGameToggleJavaLangObjectNull) {
                        PrimitiveConversionsKt.toBoxedBoolean(viewModelNightGameToggle2);
                        viewModelNightGameToggleJ.set(PrimitiveConversionsKt.toBoxedBoolean(viewModelNightGameToggle2));
                    }
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener fourthToggleCheckedAttrChanged = new InverseBindingListener() {
        // Same as firstToggle, for fourthToggle and getOpenCompe2(), local id 2, dirty bit 0x4.
        @Override
        public void onChange() {
            boolean viewModelOpenCompeToggle2 = fourthToggle.isChecked();
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            ExclusionOptions viewModelOpenCompeToggle1 = null;
            ObservableField<Boolean> viewModelOpenCompeToggleJ = null;
            boolean viewModelOpenCompeToggleJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelOpenCompeToggle1 = viewModel.getExclusionHelper();

                viewModelOpenCompeToggleJavaLangObjectNull = (viewModelOpenCompeToggle1) != (null);
                if (viewModelOpenCompeToggleJavaLangObjectNull) {
                    viewModelOpenCompeToggleJ = viewModelOpenCompeToggle1.getOpenCompe2();

                    viewModelOpenCompeToggleJavaLangObjectNull = (viewModelOpenCompeToggleJ) != (null);
                    if (viewModelOpenCompeToggleJavaLangObjectNull) {
                        PrimitiveConversionsKt.toBoxedBoolean(viewModelOpenCompeToggle2);
                        viewModelOpenCompeToggleJ.set(PrimitiveConversionsKt.toBoxedBoolean(viewModelOpenCompeToggle2));
                    }
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener fifthToggleCheckedAttrChanged = new InverseBindingListener() {
        // Same as firstToggle, for fifthToggle and getOnepReservation2(), local id 0, dirty bit
        // 0x1.
        @Override
        public void onChange() {
            boolean viewModelOnepReservationToggle2 = fifthToggle.isChecked();
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            ExclusionOptions viewModelOnepReservationToggle1 = null;
            ObservableField<Boolean> viewModelOnepReservationToggleJ = null;
            boolean viewModelOnepReservationToggleJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelOnepReservationToggle1 = viewModel.getExclusionHelper();

                viewModelOnepReservationToggleJavaLangObjectNull = (viewModelOnepReservationToggle1) != (null);
                if (viewModelOnepReservationToggleJavaLangObjectNull) {
                    viewModelOnepReservationToggleJ = viewModelOnepReservationToggle1.getOnepReservation2();

                    viewModelOnepReservationToggleJavaLangObjectNull = (viewModelOnepReservationToggleJ) != (null);
                    if (viewModelOnepReservationToggleJavaLangObjectNull) {
                        PrimitiveConversionsKt.toBoxedBoolean(viewModelOnepReservationToggle2);
                        viewModelOnepReservationToggleJ.set(PrimitiveConversionsKt.toBoxedBoolean(viewModelOnepReservationToggle2));
                    }
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener sixthToggleCheckedAttrChanged = new InverseBindingListener() {
        // Same as firstToggle, for sixthToggle and getThroughPlay2(), dirty bit 0x8.
        @Override
        public void onChange() {
            boolean viewModelThroughPlayToggle2 = sixthToggle.isChecked();
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            ExclusionOptions viewModelThroughPlayToggle1 = null;
            ObservableField<Boolean> viewModelThroughPlayToggleJ = null;
            boolean viewModelThroughPlayToggleJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelThroughPlayToggle1 = viewModel.getExclusionHelper();

                viewModelThroughPlayToggleJavaLangObjectNull = (viewModelThroughPlayToggle1) != (null);
                if (viewModelThroughPlayToggleJavaLangObjectNull) {
                    viewModelThroughPlayToggleJ = viewModelThroughPlayToggle1.getThroughPlay2();

                    viewModelThroughPlayToggleJavaLangObjectNull = (viewModelThroughPlayToggleJ) != (null);
                    if (viewModelThroughPlayToggleJavaLangObjectNull) {
                        PrimitiveConversionsKt.toBoxedBoolean(viewModelThroughPlayToggle2);
                        viewModelThroughPlayToggleJ.set(PrimitiveConversionsKt.toBoxedBoolean(viewModelThroughPlayToggle2));
                    }
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener mboundView1CheckedAttrChanged = new InverseBindingListener() {
        // Same as firstToggle, for mboundView1 and getCompePlan2(), local id 1, dirty bit 0x2.
        // This is the only path from this button to the model, since it has no checked-change
        // handler.
        @Override
        public void onChange() {
            boolean viewModelCompePlanToggle2 = mboundView1.isChecked();
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            ExclusionOptions viewModelCompePlanToggle1 = null;
            ObservableField<Boolean> viewModelCompePlanToggleJ = null;
            boolean viewModelCompePlanToggleJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelCompePlanToggle1 = viewModel.getExclusionHelper();

                viewModelCompePlanToggleJavaLangObjectNull = (viewModelCompePlanToggle1) != (null);
                if (viewModelCompePlanToggleJavaLangObjectNull) {
                    viewModelCompePlanToggleJ = viewModelCompePlanToggle1.getCompePlan2();

                    viewModelCompePlanToggleJavaLangObjectNull = (viewModelCompePlanToggleJ) != (null);
                    if (viewModelCompePlanToggleJavaLangObjectNull) {
                        PrimitiveConversionsKt.toBoxedBoolean(viewModelCompePlanToggle2);
                        viewModelCompePlanToggleJ.set(PrimitiveConversionsKt.toBoxedBoolean(viewModelCompePlanToggle2));
                    }
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener mboundView5CheckedAttrChanged = new InverseBindingListener() {
        // Same as firstToggle, for mboundView5 and getFourSomeOnly2(), dirty bit 0x10.
        @Override
        public void onChange() {
            boolean viewModelFourSomeOnlyToggle2 = mboundView5.isChecked();
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            ExclusionOptions viewModelFourSomeOnlyToggle1 = null;
            ObservableField<Boolean> viewModelFourSomeOnlyToggleJ = null;
            boolean viewModelFourSomeOnlyToggleJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelFourSomeOnlyToggle1 = viewModel.getExclusionHelper();

                viewModelFourSomeOnlyToggleJavaLangObjectNull = (viewModelFourSomeOnlyToggle1) != (null);
                if (viewModelFourSomeOnlyToggleJavaLangObjectNull) {
                    viewModelFourSomeOnlyToggleJ = viewModelFourSomeOnlyToggle1.getFourSomeOnly2();

                    viewModelFourSomeOnlyToggleJavaLangObjectNull = (viewModelFourSomeOnlyToggleJ) != (null);
                    if (viewModelFourSomeOnlyToggleJavaLangObjectNull) {
                        PrimitiveConversionsKt.toBoxedBoolean(viewModelFourSomeOnlyToggle2);
                        viewModelFourSomeOnlyToggleJ.set(PrimitiveConversionsKt.toBoxedBoolean(viewModelFourSomeOnlyToggle2));
                    }
                }
            }
        }
    };
    // checked-change listeners, dispatched to onItemChecked by id
    private final CompoundButton.OnCheckedChangeListener mCallbackOne;
    /**
     * Declaration order does not follow the ids. What matters is which button gets which callback
     * in executeBindings and which onItemChecked case that id selects.
     */
    private final CompoundButton.OnCheckedChangeListener mCallbackFive;
    private final CompoundButton.OnCheckedChangeListener mCallbackTwo;
    private final CompoundButton.OnCheckedChangeListener mCallbackThree;
    private final CompoundButton.OnCheckedChangeListener mCallbackSix;
    private final CompoundButton.OnCheckedChangeListener mCallbackFour;
    // dirty bits: 0x1-0x80 observable fields (local ids 0-7), 0x100 view model, 0x200 full rebind
    private long mDirtyFlags = -1L;

    static {
        // No included layouts and no views found by id alone, so every bound view comes from the
        // tags that mapBindings scans.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks root and gathers the 9 tagged views into an array indexed by tag number,
     * which the private constructor then casts.
     */
    public ToggleGroupBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * bindings must hold the LinearLayout at index 0 and ToggleButtons at indices 1 to 8, or the
     * casts throw ClassCastException. The 9 passed to super matches the nine observable ids, 0 to
     * 8, that onFieldChange handles.
     */
    private ToggleGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (ToggleButton) bindings[6]
                , (ToggleButton) bindings[8]
                , (ToggleButton) bindings[4]
                , (ToggleButton) bindings[2]
                , (ToggleButton) bindings[7]
                , (ToggleButton) bindings[3]
        );
        // Clears the layout tags mapBindings used to find each view, so the views carry no binding
        // markers afterwards.
        this.firstToggle.setTag(null);
        this.secondToggle.setTag(null);
        this.thirdToggle.setTag(null);
        this.fourthToggle.setTag(null);
        this.fifthToggle.setTag(null);
        this.sixthToggle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToggleButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ToggleButton) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // listeners
        mCallbackOne = new CheckedChangeHandler(this, 1);
        mCallbackFive = new CheckedChangeHandler(this, 5);
        mCallbackTwo = new CheckedChangeHandler(this, 2);
        mCallbackThree = new CheckedChangeHandler(this, 3);
        mCallbackSix = new CheckedChangeHandler(this, 6);
        mCallbackFour = new CheckedChangeHandler(this, 4);
        // Sets 0x200 and schedules the first executeBindings, which attaches every listener and
        // loads every button from the model. Until that pass runs, taps reach neither the fields
        // nor the view model.
        invalidateAll();
    }

    /**
     * fieldId 0 means the whole view model reported a change. Bit 0x100 then makes the next pass
     * re-read getExclusionHelper() and all eight fields. A nonzero fieldId, for a single property,
     * returns false, so no rebind is requested.
     */
    private boolean onViewModelChanged(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * ObservableField.set notifies with fieldId 0. This sets 0x2 and returns true so a rebind is
     * requested that refreshes mboundView1.
     */
    private boolean onCompePlanChanged(ObservableField<Boolean> compePlan, int fieldId) {
        if (fieldId == 0) {
            // The lock matters because notifications can arrive from a thread other than the one
            // running executeBindings. The OR keeps bits set by other sources.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which refreshes mboundView5 on the next pass.
     */
    private boolean onFourSomeOnlyChanged(ObservableField<Boolean> fourSomeOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40, which refreshes firstToggle on the next pass.
     */
    private boolean onHalfPlayChanged(ObservableField<Boolean> halfPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, which refreshes secondToggle on the next pass.
     */
    private boolean onJuniorPlanChanged(ObservableField<Boolean> juniorPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x80, which refreshes thirdToggle on the next pass.
     */
    private boolean onNightGameChanged(ObservableField<Boolean> nightGame, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1, which refreshes fifthToggle on the next pass.
     */
    private boolean onOnepReservationChanged(ObservableField<Boolean> onepReservation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which refreshes fourthToggle on the next pass.
     */
    private boolean onOpenCompeChanged(ObservableField<Boolean> openCompe, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which refreshes sixthToggle on the next pass.
     */
    private boolean onThroughPlayChanged(ObservableField<Boolean> throughPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit is set: right after construction, and between a notification and the
     * executeBindings that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs. 0x200 alone is enough because every mask in executeBindings
     * includes it, so each field is re-read, each button reset and each listener re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the id an object was registered under with updateRegistration: 0 to 7 for
     * the fields in executeBindings, 8 for the view model in setViewModel. The casts rely on ids 0
     * to 7 only ever holding ObservableField<Boolean>. Any id outside 0 to 8 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOnepReservationChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onCompePlanChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onOpenCompeChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onThroughPlayChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onFourSomeOnlyChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onJuniorPlanChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onHalfPlayChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onNightGameChanged((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onViewModelChanged((SearchViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, the same id setViewModel announces through
     * notifyPropertyChanged. An object of the wrong type for it throws ClassCastException. Any
     * other id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(8, ...) moves the observer from the previous view model to this one, or
     * drops it on null. mViewModel is read at tap time by the listeners and onItemChecked, so taps
     * made before the rebind already reach the new view model. With null, the next pass reads
     * every field as null and clears registrations 0 to 7.
     */
    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Maps handler ids to view model methods. A null view model or an id outside 1 to 6 drops the
     * event. It also runs when executeBindings flips a button, because CompoundButton.setChecked
     * notifies its listener whenever the state changes, so model-driven changes reach these
     * handlers too.
     */
    @Override
    public final void onItemChecked(int sourceId, CompoundButton button, boolean isChecked) {
        switch (sourceId) {
            // Id 1 comes from fourthToggle, whose field is getOpenCompe2().
            case 1: {
                SearchViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onOpenCompeChanged(button, isChecked);
                }
                break;
            }
            // Id 2 comes from sixthToggle, whose field is getThroughPlay2().
            case 2: {
                SearchViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onThroughPlayChanged(button, isChecked);
                }
                break;
            }
            // Id 3 comes from thirdToggle, whose field is getNightGame2().
            case 3: {
                SearchViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onNighterPlayChanged(button, isChecked);
                }
                break;
            }
            // Id 4 comes from firstToggle, whose field is getHalfPlay2().
            case 4: {
                SearchViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onRoundTypeChanged(button, isChecked);
                }
                break;
            }
            // Id 5 comes from fifthToggle, whose field is getOnepReservation2().
            case 5: {
                SearchViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onSoloReserveChanged(button, isChecked);
                }
                break;
            }
            // Id 6 comes from secondToggle, whose field is getJuniorPlan2().
            case 6: {
                SearchViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onFamilyJuniorPlanChanged(button, isChecked);
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the bits under the lock, so a notification that arrives mid-pass sets bits
     * for the next pass instead of being lost. All reads from the model happen before any write to
     * a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        SearchViewModel ViewModel = mViewModel;
        // ViewModel?.getExclusionOptions()?.getOnepReservation2()
        ObservableField<Boolean> viewModelOnepReservationToggle = null;
        // ViewModel?.getExclusionOptions()?.getCompePlan2()
        ObservableField<Boolean> viewModelCompePlanToggle = null;
        // ViewModel?.getExclusionOptions()?.getHalfPlay2()
        ObservableField<Boolean> viewModelHalfPlayToggle = null;
        boolean viewModelOnepReservationToggleUtilBooleanOrFalse = false;
        boolean viewModelCompePlanToggleUtilBooleanOrFalse = false;
        // ViewModel?.getExclusionOptions()?.getOpenCompe2()
        ObservableField<Boolean> viewModelOpenCompeToggle = null;
        boolean viewModelOpenCompeToggleUtilBooleanOrFalse = false;
        // ViewModel?.getExclusionOptions()?.getThroughPlay2()
        ObservableField<Boolean> viewModelThroughPlayToggle = null;
        boolean viewModelThroughPlayToggleUtilBooleanOrFalse = false;
        // ViewModel?.getExclusionOptions()?.getNightGame2()
        ObservableField<Boolean> viewModelNightGameToggle = null;
        boolean viewModelNightGameToggleUtilBooleanOrFalse = false;
        // ViewModel?.getExclusionOptions()
        ExclusionOptions viewModelExclusionOptions = null;
        // ViewModel?.getExclusionOptions()?.getFourSomeOnly2()
        ObservableField<Boolean> viewModelFourSomeOnlyToggle = null;
        boolean viewModelFourSomeOnlyToggleUtilBooleanOrFalse = false;
        // ViewModel?.getExclusionOptions()?.getJuniorPlan2()
        ObservableField<Boolean> viewModelJuniorPlanToggle = null;
        boolean viewModelJuniorPlanToggleUtilBooleanOrFalse = false;
        boolean viewModelHalfPlayToggleUtilBooleanOrFalse = false;

        // 0x3ff covers every bit, so the helper is read on any pass with work to do. A null view
        // model leaves it null, and each field below then reads as null.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if (ViewModel != null) {
                // read ViewModel.getExclusionOptions()
                viewModelExclusionOptions = ViewModel.getExclusionHelper();
            }

            // A field is re-read when its own bit, the view model bit 0x100 or the full bit 0x200
            // is set. For halfPlay that is 0x340 = 0x200 | 0x100 | 0x40. For example, setViewModel
            // sets only 0x100, which matches all eight masks.
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModelExclusionOptions != null) {
                    // read ViewModel?.getExclusionOptions()?.getHalfPlay2()
                    viewModelHalfPlayToggle = viewModelExclusionOptions.getHalfPlay2();
                }
                // updateRegistration swaps the object watched under local id 6. If getHalfPlay2()
                // now returns a different ObservableField, the old one stops causing rebinds; null
                // just unregisters.
                updateRegistration(6, viewModelHalfPlayToggle);
                // On a null field, get() is skipped and null goes to booleanOrFalse. The result is
                // what firstToggle is set to below.
                viewModelHalfPlayToggleUtilBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(viewModelHalfPlayToggle != null ? viewModelHalfPlayToggle.get() : null);
            }
            // Same steps for getCompePlan2(), local id 1, mask 0x302 = 0x200 | 0x100 | 0x2.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModelExclusionOptions != null) {
                    // read ViewModel?.getExclusionOptions()?.getCompePlan2()
                    viewModelCompePlanToggle = viewModelExclusionOptions.getCompePlan2();
                }
                updateRegistration(1, viewModelCompePlanToggle);
                viewModelCompePlanToggleUtilBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(viewModelCompePlanToggle != null ? viewModelCompePlanToggle.get() : null);
            }
            // Same steps for getOnepReservation2(), local id 0, mask 0x301.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModelExclusionOptions != null) {
                    // read ViewModel?.getExclusionOptions()?.getOnepReservation2()
                    viewModelOnepReservationToggle = viewModelExclusionOptions.getOnepReservation2();
                }
                updateRegistration(0, viewModelOnepReservationToggle);
                viewModelOnepReservationToggleUtilBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(viewModelOnepReservationToggle != null ? viewModelOnepReservationToggle.get() : null);
            }
            // Same steps for getOpenCompe2(), local id 2, mask 0x304.
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModelExclusionOptions != null) {
                    // read ViewModel?.getExclusionOptions()?.getOpenCompe2()
                    viewModelOpenCompeToggle = viewModelExclusionOptions.getOpenCompe2();
                }
                updateRegistration(2, viewModelOpenCompeToggle);
                viewModelOpenCompeToggleUtilBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(viewModelOpenCompeToggle != null ? viewModelOpenCompeToggle.get() : null);
            }
            // Same steps for getThroughPlay2(), local id 3, mask 0x308.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModelExclusionOptions != null) {
                    // read ViewModel?.getExclusionOptions()?.getThroughPlay2()
                    viewModelThroughPlayToggle = viewModelExclusionOptions.getThroughPlay2();
                }
                updateRegistration(3, viewModelThroughPlayToggle);
                viewModelThroughPlayToggleUtilBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(viewModelThroughPlayToggle != null ? viewModelThroughPlayToggle.get() : null);
            }
            // Same steps for getNightGame2(), local id 7, mask 0x380.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModelExclusionOptions != null) {
                    // read ViewModel?.getExclusionOptions()?.getNightGame2()
                    viewModelNightGameToggle = viewModelExclusionOptions.getNightGame2();
                }
                updateRegistration(7, viewModelNightGameToggle);
                viewModelNightGameToggleUtilBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(viewModelNightGameToggle != null ? viewModelNightGameToggle.get() : null);
            }
            // Same steps for getFourSomeOnly2(), local id 4, mask 0x310.
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModelExclusionOptions != null) {
                    // read ViewModel?.getExclusionOptions()?.getFourSomeOnly2()
                    viewModelFourSomeOnlyToggle = viewModelExclusionOptions.getFourSomeOnly2();
                }
                updateRegistration(4, viewModelFourSomeOnlyToggle);
                viewModelFourSomeOnlyToggleUtilBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(viewModelFourSomeOnlyToggle != null ? viewModelFourSomeOnlyToggle.get() : null);
            }
            // Same steps for getJuniorPlan2(), local id 5, mask 0x320.
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModelExclusionOptions != null) {
                    // read ViewModel?.getExclusionOptions()?.getJuniorPlan2()
                    viewModelJuniorPlanToggle = viewModelExclusionOptions.getJuniorPlan2();
                }
                updateRegistration(5, viewModelJuniorPlanToggle);
                viewModelJuniorPlanToggleUtilBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(viewModelJuniorPlanToggle != null ? viewModelJuniorPlanToggle.get() : null);
            }
        }
        // The adapter's setChecked skips the button when it already shows the value. That ends the
        // loop after a tap: inverse set, field notify, rebind, no-op setChecked.
        if ((dirtyFlags & 0x340L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstToggle, viewModelHalfPlayToggleUtilBooleanOrFalse);
        }
        // Listeners do not depend on view model data, so they are attached only on a full rebind
        // (0x200), which invalidateAll always sets. Each button's callback id must match the
        // onItemChecked case for the same field: firstToggle pairs mCallbackFour with
        // halfPlay, and fourthToggle pairs mCallbackOne with openCompe. The library adapter
        // wraps both listeners in one and calls the checked-change handler before the inverse
        // listener. So the view model handler runs before the ObservableField holds the new value.
        if ((dirtyFlags & 0x200L) != 0) {
            // On the first pass this block runs after firstToggle's setChecked but before the
            // other seven. So only firstToggle takes its initial model value with no listener
            // attached. For the others, an initial value that differs from the button's state
            // reaches the inverse listener and, where there is one, the view model handler.
            CompoundButtonBindingAdapter.setListeners(this.firstToggle, mCallbackFour, firstToggleCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.secondToggle, mCallbackSix, secondToggleCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.thirdToggle, mCallbackThree, thirdToggleCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.fourthToggle, mCallbackOne, fourthToggleCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.fifthToggle, mCallbackFive, fifthToggleCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.sixthToggle, mCallbackTwo, sixthToggleCheckedAttrChanged);
            // No handler for compePlan or fourSomeOnly. Only the two-way value sync is attached.
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, (CompoundButton.OnCheckedChangeListener) null, mboundView1CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, (CompoundButton.OnCheckedChangeListener) null, mboundView5CheckedAttrChanged);
        }
        // secondToggle follows getJuniorPlan2() through bit 0x20 or a view model or full rebind.
        if ((dirtyFlags & 0x320L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondToggle, viewModelJuniorPlanToggleUtilBooleanOrFalse);
        }
        // thirdToggle follows getNightGame2() through bit 0x80.
        if ((dirtyFlags & 0x380L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdToggle, viewModelNightGameToggleUtilBooleanOrFalse);
        }
        // fourthToggle follows getOpenCompe2() through bit 0x4.
        if ((dirtyFlags & 0x304L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthToggle, viewModelOpenCompeToggleUtilBooleanOrFalse);
        }
        // fifthToggle follows getOnepReservation2() through bit 0x1.
        if ((dirtyFlags & 0x301L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthToggle, viewModelOnepReservationToggleUtilBooleanOrFalse);
        }
        // sixthToggle follows getThroughPlay2() through bit 0x8.
        if ((dirtyFlags & 0x308L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sixthToggle, viewModelThroughPlayToggleUtilBooleanOrFalse);
        }
        // mboundView1 has no handler, so a model change here only updates the button. Its inverse
        // listener then writes the same value back to getCompePlan2().
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelCompePlanToggleUtilBooleanOrFalse);
        }
        // Same for mboundView5 and getFourSomeOnly2() through bit 0x10. It is the last write of
        // the pass, after which mDirtyFlags holds only bits set during the pass.
        if ((dirtyFlags & 0x310L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelFourSomeOnlyToggleUtilBooleanOrFalse);
        }
    }

}
