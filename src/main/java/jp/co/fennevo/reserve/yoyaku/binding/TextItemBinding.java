/*
 * Shows the area calendar summary of a SearchViewModel in a single TextView. setViewModel
 * registers the view model as local field 0, marks bit 0x1 and requests a rebind. executeBindings
 * then walks viewModel.areaCalendar.summary, registers that ObservableField as local field 1, and
 * writes its current string into textView. Later changes to either source come back through
 * onFieldChange, set bit 0x1 or 0x2, and lead to another executeBindings pass. invalidateAll sets
 * bit 0x4 to force one.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.AreaSearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public class TextItemBinding extends LinearTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // No view is looked up by id, so mapBindings receives null for the id table.
        SPARSE_VIEW_IDS = null;
    }
    /**
     * Bits: 0x1 means the view model changed, 0x2 the summary field changed, and 0x4 is
     * invalidate-all. The initial -1 keeps the binding pending until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public TextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, NO_INCLUDES, SPARSE_VIEW_IDS));
    }

    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the view model and 1 is the summary ObservableField
        // registered in executeBindings.
        super(bindingComponent, root, 2
                                    , (LinearLayout) bindings[0]
                                    , (TextView) bindings[1]
                                    );
        this.textContainer.setTag(null);
        this.textView.setTag(null);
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SearchViewModel) object, fieldId);
            case 1 :
                // Slot 1 is the summary field registered in executeBindings, and its changes mark
                // bit 0x2.
                return onChangeTextField((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SearchViewModel Item, int fieldId) {
        // Only fieldId 0 marks the item dirty. Notifications for other property ids of the view
        // model are not acted on.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTextField(androidx.databinding.ObservableField<String> TextField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Swaps the object observed in local field 0, so changes to the old view model stop
        // reaching onFieldChange and the new one's start to.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 10 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelAreaCalendarSummary = null;

        // Any of the three bits reruns the whole chain, because the summary depends on both the
        // view model and the field. With no bit set, textView is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            AreaSearchViewModel viewModelAreaCalendar = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelAreaCalendarSummary1 = null;

            if (viewModel != null) {
                // read viewModel.areaCalendar
                viewModelAreaCalendar = viewModel.getAreaCalendar();
            }
            if (viewModelAreaCalendar != null) {
                // read viewModel.areaCalendar.summary
                viewModelAreaCalendarSummary1 = viewModelAreaCalendar.getSummary();
            }

            // Re-registering on every pass follows a replaced areaCalendar or summary: the old
            // field is dropped and the new one observed. When the chain breaks, null is registered
            // and nothing is observed.
            updateRegistration(1, viewModelAreaCalendarSummary1);
            if (viewModelAreaCalendarSummary1 != null) {
                // read viewModel.areaCalendar.summary.get()
                viewModelAreaCalendarSummary = viewModelAreaCalendarSummary1.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // If the view model, areaCalendar or summary is null, the text is set to null and the
            // view shows empty text. Otherwise the field's current string is shown, for example
            // after a summary change that set bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelAreaCalendarSummary);
        }
    }
}
