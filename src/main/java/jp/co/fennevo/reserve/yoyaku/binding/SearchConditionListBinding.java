/*
 * Binds the saved search-condition list layout. mapBindings fills a six-slot array, with the root
 * RelativeLayout at 0 and five id-mapped views at slots 1 to 5. The private constructor passes
 * those five to the superclass in its parameter order. Local field 0 is typed as the
 * SearchHistoryViewModel, and a change reported for it sets bit 0x1 in dirtyFlags, while
 * invalidateAll sets bit 0x2. executeBindings writes nothing to views and simply clears the flags,
 * which ends the pending state that hasPendingBindings reports.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryViewModel;

public class SearchConditionListBinding extends SearchConditionHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Ids map to slots 1 to 5. Slot 0, the root, is not listed.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.includedViewSearchConditionListEmpty, 1);
        SPARSE_VIEW_IDS.put(R.id.searchConditionList, 2);
        SPARSE_VIEW_IDS.put(R.id.editLayout, 3);
        SPARSE_VIEW_IDS.put(R.id.allSelectButton, 4);
        SPARSE_VIEW_IDS.put(R.id.deleteButton, 5);
    }

    public SearchConditionListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, NO_INCLUDES, SPARSE_VIEW_IDS));
    }

    private SearchConditionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five casts follow the superclass parameter order (slots 4, 5, 3, 1, 2), not slot
        // order, and one local field is declared.
        super(bindingComponent, root, 1
                                    , (TextView) bindings[4]
                                    , (TextView) bindings[5]
                                    , (ConstraintLayout) bindings[3]
                                    , (View) bindings[1]
                                    , (RecyclerView) bindings[2]
                                    );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is kept here because it is not among the superclass arguments, and its tag is
        // cleared.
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
                // 0x2 marks a full refresh and sits above the 0x1 view model bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchHistoryViewModel ViewModel, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true so a rebind is scheduled. Other property ids are
        // ignored.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Returning false tells the caller that any other id was
        // not applied.
        if (10 == variableId) {
            setViewModel((SearchHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchHistoryViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock the setters use. No view values are written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
