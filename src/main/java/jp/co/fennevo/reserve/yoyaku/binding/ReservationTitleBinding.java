/*
 * Binds a LinearLayout root and its TextView, inherited from LinearTextAltBinding, and shows the
 * summary text of the play-date helper of a SearchViewModel. setViewModel registers the view model
 * in observable slot 1 and marks it dirty. executeBindings then walks from view model to helper to
 * summary, registers the summary ObservableField in slot 0 and writes its string to the text view.
 * Later changes to either object mark the binding dirty through onFieldChange and trigger another
 * pass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlaydateViewModel;

public class ReservationTitleBinding extends LinearTextAltBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, both views come from their array positions: the root at 0 and the text at 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: title, bit 1: view model, bit 2: invalidate all
    private long mDirtyFlags;

    public ReservationTitleBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    private ReservationTitleBinding(DataBindingComponent component, View root, Object[] data) {
        // 2 is the count of observable slots: 0 for the summary field and 1 for the view model.
        super(component, root, 2
            , (LinearLayout) data[0], (TextView) data[1]);
        this.mDirtyFlags = -1L;
        this.textContainer.setTag((Object)null);
        this.textView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the invalidate-all bit. It overwrites the earlier bits rather than OR-ing them
            // in, and no update is lost because executeBindings treats any of the three bits
            // alike.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int bindingIndex, Object obj, int localFieldId) {
        switch (bindingIndex) {
            case 0:
                // Slot numbers match the updateRegistration calls: slot 0 holds the summary field
                // and slot 1 holds the view model.
                return this.onChangeViewModelTitle((ObservableField)obj, localFieldId);
            case 1:
                return this.onChangeViewModel((SearchViewModel)obj, localFieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(SearchViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            this.setViewModel((SearchViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        // Registering in slot 1 lets a later property change on the view model reach
        // onChangeViewModel.
        this.updateRegistration(1, viewModel);
        // viewModel is the inherited field that executeBindings reads.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // 10 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlaydateViewModel viewModel = null;
        SearchViewModel searchViewModel = this.viewModel;
        String searchViewModelViewModelTitleA = null;
        ObservableField<String> searchViewModelViewModelTitle = null;
        // Mask 7 covers all three bits, so any dirty reason refreshes the text. For example, after
        // invalidateAll, 4 & 7 = 4, so the chain is read again.
        long dirtyFlagsValue = dirtyFlags & 7L;
        if (dirtyFlagsValue != 0L) {
            // A null view model or helper leaves the summary field null, so the text view receives
            // null.
            if (searchViewModel != null) {
                viewModel = searchViewModel.getPlayDateHelper();
            }
            if (viewModel != null) {
                searchViewModelViewModelTitle = viewModel.getSummary();
            }

            // Registering again on each pass points slot 0 at the current summary field, so
            // replacing the helper or its summary is picked up.
            this.updateRegistration(0, searchViewModelViewModelTitle);
            if (searchViewModelViewModelTitle != null) {
                searchViewModelViewModelTitleA = searchViewModelViewModelTitle.get();
            }
        }

        if (dirtyFlagsValue != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, searchViewModelViewModelTitleA);
        }

    }
}
