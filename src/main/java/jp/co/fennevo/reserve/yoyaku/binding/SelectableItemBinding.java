/*
 * Binds a selectable search history row: the constructor maps an eight-slot view array, hands the
 * FrameLayout root and seven identified views to the parent binding and schedules a first pass.
 * Nothing is observed (slot count 0) and setVariable routes only id 10 to setViewModel;
 * executeBindings writes nothing to the views and just clears the dirty bits.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryItem;

public class SelectableItemBinding extends ReservationDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 are the checkbox layout, select button, content, one-person view, two
        // condition texts and selected frame; slot 0 is the root, hence eight entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkboxLayout, 1);
        sViewsWithIds.put(R.id.selectButton, 2);
        sViewsWithIds.put(R.id.itemContent, 3);
        sViewsWithIds.put(R.id.onePersonView, 4);
        sViewsWithIds.put(R.id.searchConditionText, 5);
        sViewsWithIds.put(R.id.otherConditionText, 6);
        sViewsWithIds.put(R.id.selectedFrame, 7);
    }

    /**
     * All bits are set at creation so a pass is pending; invalidateAll resets the field to 0x2 and
     * executeBindings to 0, which is what hasPendingBindings checks.
     */
    private long dirtyFlags = -1;

    public SelectableItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (CheckBox) bindings[2]
                , (ConstraintLayout) bindings[7]
        );
        // Clears the mapped root's layout tag before setRootTag registers this binding on it.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 10 returns false to signal the variable was not applied.
        if (10 == variableId) {
            setViewModel((SearchHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchHistoryItem viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
