/*
 * Keeps a group filter row in step with the numOfGroupHelper of a SearchViewModel. The helper's
 * label, compePlan3 and withParty2 observables use local slots 0 to 2, and the model itself uses
 * slot 3. A change in any of them sets its dirtyFlags bit and schedules a rebind. executeBindings
 * fetches the helper once, re-reads and re-registers only the fields whose masks match, and
 * updates the matching views. The toggles' inverse listeners write their checked state back, which
 * comes round again as a field change.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

/**
 * Binds a SearchViewModel (variable id 10). Two toggles are bound both ways to
 * numOfGroupHelper.compePlan3 and withParty2, and rangeLabel shows numOfGroupHelper.label. The range
 * bar at index 4 has no bound values.
 */
public class GroupRangeBinding extends RangeFilterBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * groupRangeBar is found by resource id because nothing binds it; the other slots are filled
     * from the tags the layout places on bound views.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.groupRangeBar, 4);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // Writes the first toggle's checked state back into rangeModel.numOfGroupHelper.compePlan3
    private androidx.databinding.InverseBindingListener firstToggleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = leftToggle.isChecked();
            jp.co.fennevo.reserve.yoyaku.presentation.areamenu.NumOfGroup2 rangeModelNumOfGroupHelper = null;
            boolean compePlan3NotNull = false;
            boolean rangeModelNotNull = false;
            boolean entranceHelperNotNull = false;
            jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel model = mViewModel;
            androidx.databinding.ObservableField<java.lang.Boolean> rangeModelNumOfGroupHelperCompePlan3 = null;

            rangeModelNotNull = (model) != (null);
            if (rangeModelNotNull) {
                rangeModelNumOfGroupHelper = model.getNumOfGroupHelper();

                entranceHelperNotNull = (rangeModelNumOfGroupHelper) != (null);
                if (entranceHelperNotNull) {
                    rangeModelNumOfGroupHelperCompePlan3 = rangeModelNumOfGroupHelper.getCompePlan3();

                    compePlan3NotNull = (rangeModelNumOfGroupHelperCompePlan3) != (null);
                    if (compePlan3NotNull) {
                        jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(checked);
                        rangeModelNumOfGroupHelperCompePlan3.set(jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(checked));
                    }
                }
            }
        }
    };
    // Writes the second toggle's checked state back into rangeModel.numOfGroupHelper.withParty2
    private androidx.databinding.InverseBindingListener secondToggleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = rightToggle.isChecked();
            boolean entranceHelperNotNull = false;
            jp.co.fennevo.reserve.yoyaku.presentation.areamenu.NumOfGroup2 rangeModelNumOfGroupHelper = null;
            boolean withParty2NotNull = false;
            jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel model = mViewModel;
            boolean rangeModelNotNull = false;
            androidx.databinding.ObservableField<java.lang.Boolean> rangeModelNumOfGroupHelperWithParty2 = null;

            rangeModelNotNull = (model) != (null);
            if (rangeModelNotNull) {
                rangeModelNumOfGroupHelper = model.getNumOfGroupHelper();

                entranceHelperNotNull = (rangeModelNumOfGroupHelper) != (null);
                if (entranceHelperNotNull) {
                    rangeModelNumOfGroupHelperWithParty2 = rangeModelNumOfGroupHelper.getWithParty2();

                    withParty2NotNull = (rangeModelNumOfGroupHelperWithParty2) != (null);
                    if (withParty2NotNull) {
                        jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(checked);
                        rangeModelNumOfGroupHelperWithParty2.set(jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(checked));
                    }
                }
            }
        }
    };

    public GroupRangeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects 5 view slots, with the root at 0 and the range bar at 4, and passes them to the
        // private constructor for the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private GroupRangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ToggleButton) bindings[2]
            , (com.appyvet.materialrangebar.RangeBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ToggleButton) bindings[3]
            );
        this.leftToggle.setTag(null);
        this.rangeLabel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightToggle.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass attaches both toggle listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) alone is enough for a full rebind: it is in every mask and is the
                // only bit that attaches the listeners.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 takes a SearchViewModel, and the cast throws for any other type; every
        // other id returns false.
        if (10 == variableId) {
            setRangeModel((jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the helper's label, compePlan3 and withParty2, and slot 3 is the model
        // registered in setRangeModel; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangedField0((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangedField1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangedField2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangedViewModel((jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangedField0(androidx.databinding.ObservableField<android.text.Spanned> modelNumOfGroupHelperLabel, int fieldId) {
        // Slot n sets 1 << n, and only for fieldId 0, the whole-value change sent on set.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField1(androidx.databinding.ObservableField<java.lang.Boolean> modelNumOfGroupHelperCompePlan3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField2(androidx.databinding.ObservableField<java.lang.Boolean> modelNumOfGroupHelperWithParty2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedViewModel(jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel RangeModel, int fieldId) {
        // Marks bit 3 only for fieldId 0, a change of the whole model; a notice about one
        // property, carrying a non-zero id, leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRangeModel(@androidx.annotation.Nullable jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel RangeModel) {
        // Registering the new model at slot 3 first drops the listener on the previous one. Bit 3
        // (0x8) is in every mask, so the next pass fetches the helper again and re-registers all
        // three fields.
        updateRegistration(3, RangeModel);
        this.mViewModel = RangeModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel model = mViewModel;
        android.text.Spanned modelNumOfGroupHelperLabelValue = null;
        boolean modelNumOfGroupHelperCompePlan3Value = false;
        boolean modelNumOfGroupHelperWithParty2Value = false;

        // The helper is fetched once and shared by the three blocks. Masks 0x19, 0x1a and 0x1c are
        // bits 4 and 3 plus bit 0, 1 or 2. Example: withParty2 changes, so dirtyFlags is 0x4; 0x4
        // & 0x1c is non-zero, so only that field is re-read and only rightToggle is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            jp.co.fennevo.reserve.yoyaku.presentation.areamenu.NumOfGroup2 modelNumOfGroupHelper = (model != null) ? model.getNumOfGroupHelper() : null;

            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<android.text.Spanned> modelNumOfGroupHelperLabel = (modelNumOfGroupHelper != null) ? modelNumOfGroupHelper.getLabel() : null;
                updateRegistration(0, modelNumOfGroupHelperLabel);
                modelNumOfGroupHelperLabelValue = (modelNumOfGroupHelperLabel != null) ? modelNumOfGroupHelperLabel.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelNumOfGroupHelperCompePlan3 = (modelNumOfGroupHelper != null) ? modelNumOfGroupHelper.getCompePlan3() : null;
                updateRegistration(1, modelNumOfGroupHelperCompePlan3);
                modelNumOfGroupHelperCompePlan3Value = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse((modelNumOfGroupHelperCompePlan3 != null) ? modelNumOfGroupHelperCompePlan3.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelNumOfGroupHelperWithParty2 = (modelNumOfGroupHelper != null) ? modelNumOfGroupHelper.getWithParty2() : null;
                updateRegistration(2, modelNumOfGroupHelperWithParty2);
                modelNumOfGroupHelperWithParty2Value = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse((modelNumOfGroupHelperWithParty2 != null) ? modelNumOfGroupHelperWithParty2.get() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setChecked only acts when the state differs, so a value that leftToggle itself wrote
            // back does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.leftToggle, modelNumOfGroupHelperCompePlan3Value);
        }
        // Both listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.leftToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstToggleListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rightToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondToggleListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeLabel, modelNumOfGroupHelperLabelValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rightToggle, modelNumOfGroupHelperWithParty2Value);
        }
    }
    // Pending rebinds: bits 0-2 are the observed helper fields, bit 3 the model itself, bit 4 a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
