/*
 * Binds a SearchViewModel to a container holding one text view, which shows the Spanned label
 * reached through getGroupLabelHelper().getGroupLabel(). Two listener slots feed dirtyFlags: slot
 * 0 watches the label field and sets bit 1, slot 1 watches the view model itself and sets bit 2,
 * and invalidateAll sets bit 4. executeBindings takes and clears the flags and, when any of the
 * three bits is set, walks the chain again, re-registers slot 0 and sets the text.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.GroupLabel;

public class SpannedTextBinding extends SpannedTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;

    public SpannedTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SpannedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the listener slot count, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.container.setTag((Object) null);
        this.contentText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 belongs to neither listener, but the 0x7 mask in executeBindings still catches
            // it, so a full refresh reruns the single block.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemSpanned((ObservableField<Spanned>) object, fieldId);
            case 1:
                return onChangeItemViewModel((SearchViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemSpanned(ObservableField<Spanned> itemJSpanned, int fieldId) {
        // As in the other handler, only field id 0 counts as a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModel(SearchViewModel itemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
            return z;
        }
        z = false;
        return z;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        // Unlike the label field, the view model is registered here in slot 1, so a change with
        // field id 0 on it sets bit 2 and reruns the chain, which can reach a new helper or label
        // field.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel ViewModel = this.viewModel;
        long changedFlags = dirtyFlags & 0x7L;
        Spanned labelText = null;
        // Any of the three bits refetches the whole chain; a null view model, helper or field
        // leaves labelText null, and the text view is then given null.
        if (changedFlags != 0) {
            GroupLabel itemTDate;
            if (ViewModel != null) {
                itemTDate = ViewModel.getGroupLabelHelper();
            } else {
                itemTDate = null;
            }
            ObservableField<Spanned> itemJSpanned;
            if (itemTDate != null) {
                itemJSpanned = itemTDate.getGroupLabel();
            } else {
                itemJSpanned = null;
            }
            // Re-pointing slot 0 on each pass moves the listener to the current label field, or
            // drops it when the chain yields null.
            updateRegistration(0, itemJSpanned);
            if (itemJSpanned != null) {
                labelText = itemJSpanned.get();
            }
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.contentText, labelText);
        }
    }
}
