/*
 * Concrete IC selection binding that keeps the list's adapter in step with the model's observable
 * adapter field. setViewModel registers the model in local slot 1 and marks bit 0x2.
 * executeBindings then reads getAdapter(), registers that ObservableField in slot 0 and sets its
 * value on selectIcList. Later set() calls on the field reach onFieldChange case 0, set bit 0x1
 * and trigger another pass, while invalidateAll sets 0x4.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.presentation.icselect.IcSelectAdapter;
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.SelectIcViewModel;

public class SelectIcListBindingImpl extends SelectIcBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null map; mapBindings fills the two slots with the root at 0 and the list at 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks an adapter-field change, 0x2 a model change and 0x4 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public SelectIcListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectIcListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the adapter field and slot 1 for the model.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1]);
        // Clears the tags left on the list and root for mapping.
        this.selectIcList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapter((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((SelectIcViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(ObservableField<IcSelectAdapter> viewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SelectIcViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (10 == variableId) {
                setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.icselect.SelectIcViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(SelectIcViewModel ViewModel) {
        // Registers the model in slot 1 so later changes to it reach onChangeViewModel; passing
        // null drops the previous registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 10 changed, then asks for a rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectIcViewModel viewModel = this.viewModel;
        IcSelectAdapter adapter = null;
        ObservableField<IcSelectAdapter> viewModelAdapter = null;

        // Any of the three bits triggers the read. For example, after adapter.set(a) the flags are
        // 0x1, which passes this test, so the model's field is read again and a goes to the list.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                // Re-registers slot 0 on the current field each pass, so swapping models moves the
                // listener. With a null model this registers null, and the list gets a null
                // adapter.
                updateRegistration(0, viewModelAdapter);
                if (viewModelAdapter != null) {
                    // read viewModel.adapter.get()
                    adapter = viewModelAdapter.get();
                }
        }
        // Uses the same mask as above, so the adapter is set whenever it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.selectIcList.setAdapter(adapter);
        }
    }

}
