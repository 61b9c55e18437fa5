/*
 * Two-way binds two ToggleButtons to the ObservableField<Boolean> values pointsAndCoupons2 and
 * transferBus2 of the ServiceOptions returned by a SearchViewModel's getAreaRepository. In the
 * view-to-model direction, each button's inverse listener writes its checked state into its field.
 * In the model-to-view direction, the field's notification sets a flag bit, and executeBindings
 * reads the field and sets the button's checked state. Three observable slots are used: 0 for
 * pointsAndCoupons2, 1 for transferBus2 and 2 for the view model. The listeners are installed only
 * on a full rebind.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public class ToggleSwitchesBinding extends ItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by ID; the root and both buttons are tagged views at slots 0 to 2, so the
     * bindings array has three entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ToggleButton firstToggle;
    @NonNull
    private final android.widget.ToggleButton secondToggle;
    // inverse binding
    private InverseBindingListener firstToggleCheckedListener = new InverseBindingListener() {
        // Runs whenever the first button's checked state changes, including changes made by
        // setChecked during binding. It walks viewModel, then getAreaRepository, then
        // pointsAndCoupons2, and returns silently if any link is null; otherwise it stores the
        // state as a boxed Boolean.
        @Override
        public void onChange() {
            boolean callbackArg_0 = firstToggle.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = ToggleSwitchesBinding.this.viewModel;
            // viewModel.areaRepository != null
            boolean viewModelCostViewModelPointsAndCoupons2JavaLangObjectNull = false;
            // viewModel.areaRepository
            jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ServiceOptions viewModelCostViewModel = null;
            // viewModel.areaRepository.pointsAndCoupons2
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCostViewModelPointsAndCoupons2 = null;
            java.lang.Boolean viewModelCostViewModelPointsAndCoupons2GetBoolNull = null;
            // viewModel.areaRepository.pointsAndCoupons2 != null
            boolean viewModelCostViewModelPointsAndCoupons2JavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCostViewModel = viewModel.getAreaRepository();

                viewModelCostViewModelPointsAndCoupons2JavaLangObjectNull = (viewModelCostViewModel) != (null);
                if (viewModelCostViewModelPointsAndCoupons2JavaLangObjectNull) {


                    viewModelCostViewModelPointsAndCoupons2 = viewModelCostViewModel.getPointsAndCoupons2();

                    viewModelCostViewModelPointsAndCoupons2JavaLangObjectNull1 = (viewModelCostViewModelPointsAndCoupons2) != (null);
                    if (viewModelCostViewModelPointsAndCoupons2JavaLangObjectNull1) {



                        viewModelCostViewModelPointsAndCoupons2GetBoolNull = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(callbackArg_0);
                        // Setting the field notifies slot 0, so onChangeFirstFlag marks 0x1 and
                        // the next pass calls setChecked with the value just written.
                        // CompoundButtonBindingAdapter.setChecked does nothing when the button
                        // already has that state, which ends the round trip.
                        viewModelCostViewModelPointsAndCoupons2.set(jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener secondToggleCheckedListener = new InverseBindingListener() {
        // Same path as the first listener, but for the second button and transferBus2, whose
        // notification arrives on slot 1 and sets bit 0x2.
        @Override
        public void onChange() {
            boolean callbackArg_0 = secondToggle.isChecked();
            // localize variables for thread safety
            // viewModel
            SearchViewModel viewModel = ToggleSwitchesBinding.this.viewModel;
            java.lang.Boolean viewModelCostViewModelTransferBus2GetBoolNull = null;
            // viewModel.areaRepository
            jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ServiceOptions viewModelCostViewModel = null;
            // viewModel.areaRepository.transferBus2
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCostViewModelTransferBus2 = null;
            // viewModel.areaRepository != null
            boolean viewModelCostViewModelTransferBus2JavaLangObjectNull = false;
            // viewModel.areaRepository.transferBus2 != null
            boolean viewModelCostViewModelTransferBus2JavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCostViewModel = viewModel.getAreaRepository();

                viewModelCostViewModelTransferBus2JavaLangObjectNull = (viewModelCostViewModel) != (null);
                if (viewModelCostViewModelTransferBus2JavaLangObjectNull) {


                    viewModelCostViewModelTransferBus2 = viewModelCostViewModel.getTransferBus2();

                    viewModelCostViewModelTransferBus2JavaLangObjectNull1 = (viewModelCostViewModelTransferBus2) != (null);
                    if (viewModelCostViewModelTransferBus2JavaLangObjectNull1) {



                        viewModelCostViewModelTransferBus2GetBoolNull = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(callbackArg_0);
                        viewModelCostViewModelTransferBus2.set(jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(callbackArg_0));
                    }
                }
            }
        }
    };
    // inverse binding end

    // systemwide variables
    private long mDirtyFlags = -1L;

    public ToggleSwitchesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToggleSwitchesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstToggle = (android.widget.ToggleButton) bindings[1];
        this.firstToggle.setTag(null);
        this.secondToggle = (android.widget.ToggleButton) bindings[2];
        this.secondToggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The three onChange methods act only on field id 0. The view model is itself registered in
     * slot 2, so its whole-object notification sets 0x4 and makes both buttons re-read their
     * fields.
     */
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstFlag(androidx.databinding.ObservableField<java.lang.Boolean> FirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondFlag(androidx.databinding.ObservableField<java.lang.Boolean> SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 is pointsAndCoupons2, 0x2 is transferBus2, 0x4 is the view model and 0x8
            // is a full rebind. Only 0x8 installs the listeners, so a full rebind has to run
            // before the buttons can write back; the constructor triggers one.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeSecondFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Registering before storing moves slot 2's listener to the new view model, or drops it
        // for null. The value is stored in the superclass field that the inverse listeners read.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel ViewModel = viewModel;
        boolean viewModelCostViewModelPointsAndCoupons2GetBoolNull1 = false;
        // ViewModel != null ? ViewModel.areaRepository : null
        jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ServiceOptions viewModelCostViewModel = null;
        // ViewModel.areaRepository.transferBus2
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCostViewModelTransferBus2 = null;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel.areaRepository.pointsAndCoupons2.get()
        java.lang.Boolean viewModelCostViewModelPointsAndCoupons2GetBoolNull = null;
        // ViewModel.areaRepository.transferBus2.get()
        java.lang.Boolean viewModelCostViewModelTransferBus2GetBoolNull = null;
        // ViewModel.areaRepository.pointsAndCoupons2
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCostViewModelPointsAndCoupons2 = null;
        boolean viewModelCostViewModelTransferBus2GetBoolNull1 = false;

        if ((dirtyFlags & 0xfL) != 0) {



            // getAreaRepository is read on every pass with a bit set. A null view model leaves it
            // null, which unregisters both field slots and passes null to booleanOrFalse for each
            // button.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCostViewModel = ViewModel.getAreaRepository();
            }
            // 0xd is 0x8 | 0x4 | 0x1, so the first button is refreshed on a full rebind, a new
            // view model or a change of pointsAndCoupons2, but not when only transferBus2 changes.
            // 0xe does the same for the second button with 0x2.
            if (((dirtyFlags & 0xdL) != 0)) {

                if (viewModelCostViewModel != null) {
                    // read ViewModel.areaRepository.pointsAndCoupons2
                    viewModelCostViewModelPointsAndCoupons2 = viewModelCostViewModel.getPointsAndCoupons2();
                }
                updateRegistration(0, viewModelCostViewModelPointsAndCoupons2);


                if (viewModelCostViewModelPointsAndCoupons2 != null) {
                    // read ViewModel.areaRepository.pointsAndCoupons2.get()
                    viewModelCostViewModelPointsAndCoupons2GetBoolNull = viewModelCostViewModelPointsAndCoupons2.get();
                }


                // booleanOrFalse turns the field's Boolean, which is null when the field or
                // repository is missing, into the primitive that setChecked takes.
                viewModelCostViewModelPointsAndCoupons2GetBoolNull1 = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse(viewModelCostViewModelPointsAndCoupons2GetBoolNull);
            }
            if (((dirtyFlags & 0xeL) != 0)) {

                if (viewModelCostViewModel != null) {
                    // read ViewModel.areaRepository.transferBus2
                    viewModelCostViewModelTransferBus2 = viewModelCostViewModel.getTransferBus2();
                }
                updateRegistration(1, viewModelCostViewModelTransferBus2);


                if (viewModelCostViewModelTransferBus2 != null) {
                    // read ViewModel.areaRepository.transferBus2.get()
                    viewModelCostViewModelTransferBus2GetBoolNull = viewModelCostViewModelTransferBus2.get();
                }


                viewModelCostViewModelTransferBus2GetBoolNull1 = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse(viewModelCostViewModelTransferBus2GetBoolNull);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstToggle, viewModelCostViewModelPointsAndCoupons2GetBoolNull1);
        }
        // Listeners are attached only when the full-rebind bit is set. They stay on the buttons
        // across later passes and read the current view model each time they fire, so replacing
        // the view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstToggleCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondToggleCheckedListener);
        }
        // Example: switching the second button on calls secondToggleCheckedListener, which sets
        // transferBus2 to true. Slot 1 notifies and 0x2 is set; this pass matches 0xe but not 0xd,
        // so only the second button is set, with true, which it already shows.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondToggle, viewModelCostViewModelTransferBus2GetBoolNull1);
        }
    }
}
