/*
 * Concrete binding for a LinearLayout that holds a TabLayout and a ViewPager, with no layout
 * variables and no observed fields. mapBindings fills a three-slot array using sViewsWithIds: slot
 * 0 is the root, 1 the tab layout and 2 the pager. The dirty flag only records whether a binding
 * pass is still pending, and executeBindings clears it without touching any view.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;

public class ReservationTabsBindingImpl extends ReservationInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit before the constructor runs. invalidateAll then narrows it to 1, and
     * executeBindings resets it to 0, which hasPendingBindings reports as nothing pending.
     */
    private long dirtyFlags = -1L;

    public ReservationTabsBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 3 is the number of mapped views: the root plus the two ids in the static table.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ReservationTabsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ViewPager) bindings[2], (TabLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports any variable id as set without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the private constructor: 1 is passed on as the
        // TabLayout and 2 as the ViewPager.
        sViewsWithIds.put(R.id.reservationTabLayout, 1);
        sViewsWithIds.put(R.id.reservationPager, 2);
    }
}
