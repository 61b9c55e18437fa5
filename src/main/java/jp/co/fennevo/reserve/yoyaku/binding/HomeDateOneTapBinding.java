/*
 * Binds the home one-tap date layout. The public constructor fills a ten-slot view array: nine
 * views come from the id table, and slot 0 is the root RelativeLayout. The private constructor
 * passes each slot to the superclass in the order that class expects. After construction the only
 * state is dirtyFlags: the constructor sets it through invalidateAll, field-change callbacks mark
 * bits in it, and executeBindings clears it. executeBindings writes nothing to views, so
 * hasPendingBindings reports true only until that clearing has run.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.common.NestedScrollableHost;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendEmptyFragment;

public class HomeDateOneTapBinding extends HomeMenuItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the 0x2 invalidate-all bit. Bit 0x1 is set when the view model reports a
     * change.
     */
    private long dirtyFlags = -1;

    static {
        // Maps view resource ids to slots in the array that mapBindings fills. Slot 0, the root
        // RelativeLayout, is not listed in this table.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.menuStrViewParent, 1);
        SPARSE_VIEW_IDS.put(R.id.stub, 2);
        SPARSE_VIEW_IDS.put(R.id.menuStrView, 3);
        SPARSE_VIEW_IDS.put(R.id.centerPoint, 4);
        SPARSE_VIEW_IDS.put(R.id.menuTitle, 5);
        SPARSE_VIEW_IDS.put(R.id.menu, 6);
        SPARSE_VIEW_IDS.put(R.id.icon, 7);
        SPARSE_VIEW_IDS.put(R.id.homeDateOneTapRecyclerViewHost, 8);
        SPARSE_VIEW_IDS.put(R.id.homeDateOneTapRecyclerView, 9);
    }

    public HomeDateOneTapBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slots 0 through 9, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, NO_INCLUDES, SPARSE_VIEW_IDS));
    }

    private HomeDateOneTapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed local fields, and field 0 is the view
        // model handled in onFieldChange. Each cast assumes the layout's view has that type, and a
        // mismatch fails here with ClassCastException.
        super(bindingComponent, root, 1
                                    , (View) bindings[4]
                                    , (RecyclerView) bindings[9]
                                    , (NestedScrollableHost) bindings[8]
                                    , (ImageView) bindings[7]
                                    , (TextView) bindings[6]
                                    , (RelativeLayout) bindings[0]
                                    , (RelativeLayout) bindings[3]
                                    , (LinearLayout) bindings[1]
                                    , (TextView) bindings[5]
                                    , (ImageView) bindings[2]
                                    );
        // menuLayout is assigned by the superclass, so its tag can only be cleared after
        // super() returns.
        this.menuLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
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
                // 0x2 is the invalidate-all bit and sits above the 0x1 view model bit. Assigning
                // instead of OR-ing drops earlier partial bits, which the full refresh covers
                // anyway.
                dirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0 exists here, so any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlanRecommendEmptyFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PlanRecommendEmptyFragment ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and returning true lets the base class schedule
        // a rebind. Any other property id is ignored.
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
        // Variable id 10 is the only id this layout accepts. Any other id returns false, so the
        // caller knows it was not applied.
        if (10 == variableId) {
            setViewModel((PlanRecommendEmptyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PlanRecommendEmptyFragment ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // A rebind here just clears every pending bit, under the same lock that the setters use.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
