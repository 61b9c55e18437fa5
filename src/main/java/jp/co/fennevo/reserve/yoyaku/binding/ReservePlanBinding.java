/*
 * Binds a screen whose content holds two included layouts, and keeps their bindings in step with
 * this one. Every lifecycle call is forwarded: hasPendingBindings asks both children,
 * invalidateAll invalidates both before requesting its own pass, and executeBindings runs both
 * children inside its own pass. The include table tells mapBindings to inflate the children into
 * slots 2 and 3, under the container in slot 1. The six views found by id fill slots 4 to 9.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

/**
 * The binding class of dialog_free_time: the concrete ContentLayoutBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class ReservePlanBinding extends ContentLayoutBinding {

    /**
     * Records that the view in slot 1 contains the two includes, and which slot and layout each
     * one gets.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The child binding built from view_table_layout in slot 2. It is held so that each lifecycle
     * call can be forwarded to it.
     */
    @NonNull
    private final ScoreCardBinding mboundView2Binding;

    @NonNull
    private final SingleButtonBinding mboundView3Binding;

    /**
     * All bits set at first, so the binding is pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ReservePlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the tagged LinearLayout holding both includes (2: view_table_layout,
        // 3: view_common_no_network), 4 to 9 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReservePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not in slot order. Slots 2 and 3 are child
        // binding objects, not views.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (Button) bindings[5]
            , (ImageView) bindings[6]
            , (ScoreCardBinding) bindings[2]
            , (SingleButtonBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[9]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Both the root and the include container in slot 1 lose the tag mapBindings matched them
        // by. Slot 1 is not kept in a field, because it serves only as the parent of the includes.
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        this.mboundView2Binding = (ScoreCardBinding) bindings[2];
        // Registers the child with this binding, so a rebind the child asks for is routed through
        // this binding's pass.
        setContainedBinding(this.mboundView2Binding);
        this.mboundView3Binding = (SingleButtonBinding) bindings[3];
        setContainedBinding(this.mboundView3Binding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear. The binding counts as pending if
        // either child is.
        if (this.mboundView2Binding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // The children are invalidated before this binding requests its pass, so that pass finds
        // them dirty and runs them.
        this.mboundView2Binding.invalidateAll();
        this.mboundView3Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs each child's pending bindings right away, within this pass, in include order.
        executeBindingsOn(this.mboundView2Binding);
        executeBindingsOn(this.mboundView3Binding);
    }

    static {
        // The size of 10 equals the slot count given to mapBindings. The three arrays line up by
        // position: the first name, slot 2 and the first layout all belong to one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"view_table_layout", "view_common_no_network"}, new int[] {2, 3}, new int[] {R.layout.view_table_layout, R.layout.view_common_no_network});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 continue after the include slots, so the two numberings never collide.
        sViewsWithIds.put(R.id.headerUnderline, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.contentFrame, 8);
        sViewsWithIds.put(R.id.titleText, 9);
    }
}
