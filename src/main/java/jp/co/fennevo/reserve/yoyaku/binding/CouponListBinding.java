/*
 * Binds fragment_coupon_list. The root FrameLayout holds two included layouts, each with its own
 * child binding, plus a RecyclerView and a separator that are found by id. Every lifecycle call
 * fans out to the two children: invalidateAll invalidates both, hasPendingBindings asks both, and
 * executeBindings runs both after clearing its own flags. This keeps the includes refreshed in the
 * same pass as the parent. setViewModel sets bit 0x1 and asks for a rebind, but the pass binds no
 * expression from a CouponListViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.CouponListViewModel;

/**
 * The binding class of fragment_coupon_list: the concrete FragmentCouponListBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class CouponListBinding extends FragmentCouponListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * The same ButtonItemBinding object that the superclass constructor received for slot 1, kept
     * here so the fan-out calls can reach it directly.
     */
    @NonNull
    private final ButtonItemBinding mboundView1Binding;

    @NonNull
    private final NoNetworkBinding mboundView2Binding;

    private long dirtyFlags = -1L;

    public CouponListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 and 2 the two includes under it, 3 the list and 4 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (View) bindings[4]
            , (ButtonItemBinding) bindings[1]
            , (NoNetworkBinding) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1Binding = (ButtonItemBinding) bindings[1];
        // Registers the include as contained in this binding, so a rebind that the include
        // requests is routed through this parent.
        setContainedBinding(this.mboundView1Binding);
        this.mboundView2Binding = (NoNetworkBinding) bindings[2];
        setContainedBinding(this.mboundView2Binding);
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
        // A child can have work pending while this binding is clean, for example after code calls
        // a setter on an include directly, so both children are asked before the method answers
        // false.
        if (this.mboundView1Binding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed. Both children are then invalidated as well, so the next pass
            // redraws the whole screen, includes included.
            this.dirtyFlags = 0x2L;
        }
        this.mboundView1Binding.invalidateAll();
        this.mboundView2Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the id the callers pass for this layout's only variable.
        if (10 == variableId) {
            setViewModel((CouponListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CouponListViewModel viewModel) {
        synchronized (this) {
            // Bit 0x1 is OR-ed in so that an invalidateAll still pending under bit 0x2 survives.
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Parent flags are cleared before the children run, so hasPendingBindings only goes on
            // reporting true while a child still has work.
            this.dirtyFlags = 0L;
        }
        // executeBindingsOn runs each include's pending bindings inside this pass. The two
        // includes are separate view trees, so their order does not change the result.
        executeBindingsOn(this.mboundView1Binding);
        executeBindingsOn(this.mboundView2Binding);
    }

    static {
        // There are five slots overall. setIncludes(0, ...) places both includes directly under
        // slot 0, sends them to slots 1 and 2, and builds them from the two listed layouts in the
        // same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_common_no_login", "view_common_my_page_no_network"}, new int[] {1, 2}, new int[] {R.layout.view_common_no_login, R.layout.view_common_my_page_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.separator, 4);
    }
}
