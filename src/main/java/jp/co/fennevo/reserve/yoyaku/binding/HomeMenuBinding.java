/*
 * Binds the home menu row layout: the constructor maps the inflated view tree into thirteen slots,
 * hands the root and the twelve identified views to the parent binding, and schedules a first
 * pass. One observable slot is declared and setVariable accepts only id 10. executeBindings writes
 * nothing to the views and only clears the dirty bits, so hasPendingBindings turns false after
 * each pass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.common.NestedScrollableHost;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendEmptyFragment;

public class HomeMenuBinding extends HomeMenuItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is left for
     * the root view, so ids run 1 to 12 and the array needs 13 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuStrViewParent, 1);
        sViewsWithIds.put(R.id.stub, 2);
        sViewsWithIds.put(R.id.menuStrView, 3);
        sViewsWithIds.put(R.id.centerPoint, 4);
        sViewsWithIds.put(R.id.menuTitle, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.homeDateOneTapRecyclerViewHost, 8);
        sViewsWithIds.put(R.id.homeDateOneTapRecyclerView, 9);
        sViewsWithIds.put(R.id.btnSearch, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.itemDivider, 12);
    }

    /**
     * All bits are set at start so hasPendingBindings reports work before the first
     * executeBindings; bit 0x1 marks a view-model change and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;

    public HomeMenuBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (Button) bindings[10]
                , (View) bindings[4]
                , (RecyclerView) bindings[9]
                , (NestedScrollableHost) bindings[8]
                , (ImageView) bindings[7]
                , (View) bindings[12]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (Space) bindings[11]
                , (ImageView) bindings[2]
        );
        // Clears the tag on the root layout once it has been mapped, before setRootTag ties the
        // root view to this binding.
        this.leftLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(PlanRecommendEmptyFragment viewModel, int fieldId) {
        if (fieldId == 0) {
            // Flag writes hold the binding's lock so they can't interleave with the reset in
            // executeBindings.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PlanRecommendEmptyFragment) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the only variable this binding takes; any other id returns false so the caller
        // knows it was not applied.
        if (10 == variableId) {
            setViewModel((PlanRecommendEmptyFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlanRecommendEmptyFragment viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
