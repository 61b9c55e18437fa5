/*
 * Shows the text of a CourseViewModel's result field in a TextView of a footer item whose
 * containers go to ItemFooterBinding. Two observable slots are used: slot 0 follows the
 * ObservableField<String> returned by getResultText, and slot 1 follows the view model itself. A
 * value set on the field, or a whole-object notification from the view model, therefore marks a
 * bit and rebinds. executeBindings re-reads the field and re-registers slot 0 on each pass, so a
 * different field instance returned by the view model is followed from then on.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel;

public class SearchChangeBinding extends ItemFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by ID and slots 0 and 1 are tagged, giving the bindings array
        // size 4.
        sViewsWithIds.put(R.id.searchChangeContainer, 2);
        sViewsWithIds.put(R.id.searchChangeTextView, 3);
    }

    @NonNull
    private final android.widget.TextView resultText;

    // systemwide variables
    private long mDirtyFlags = -1L;

    public SearchChangeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.resultText = (android.widget.TextView) bindings[1];
        this.resultText.setTag(null);
        this.topPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Both onChange methods act only on field id 0 and return false for any other id, so
     * property-specific notifications from the view model cause no rebind.
     */
    private boolean onChangeSearchViewModel(CourseViewModel SearchViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchText(androidx.databinding.ObservableField<String> SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        // Bits: 0x1 means the result field changed, 0x2 means the view model was set or notified,
        // and 0x4 means a full rebind.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSearchViewModel((CourseViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((CourseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseViewModel ViewModel) {
        // Registering before storing moves slot 1's listener from the previous view model to the
        // new one, or drops it when null is passed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        CourseViewModel ViewModel = this.mViewModel;
        // ViewModel.SearchText.get()
        java.lang.String ViewModelSearchTextGet = null;
        // ViewModel.SearchText
        androidx.databinding.ObservableField<String> ViewModelSearchText = null;

        // 0x7 matches every bit, so each kind of change takes the same path. Example: a value set
        // on the result field calls onChangeSearchText, which sets 0x1; 0x1 & 0x7 is nonzero, so
        // the field is read again and its text written. With a null view model or a null field,
        // the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {





            if (ViewModel != null) {
                // read ViewModel.SearchText
                ViewModelSearchText = ViewModel.getResultText();
            }
            updateRegistration(0, ViewModelSearchText);


            if (ViewModelSearchText != null) {
                // read ViewModel.SearchText.get()
                ViewModelSearchTextGet = ViewModelSearchText.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, ViewModelSearchTextGet);
        }
    }
}
