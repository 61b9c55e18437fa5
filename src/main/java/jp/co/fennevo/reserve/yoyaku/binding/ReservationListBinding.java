/*
 * Binds a reservation list screen whose swipe-refresh root holds a RelativeLayout with two
 * included layouts, an empty-state view and a ListView; it declares no variables of its own.
 * Invalidation, pending checks and execution are passed through to the two included bindings, so
 * one rebind here also refreshes them. Its own dirtyFlags only record that something changed;
 * executeBindings clears them and then runs the children.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.fennevo.reserve.yoyaku.R;

public class ReservationListBinding extends ListRefreshBinding  {

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    static {
        // Two layouts are included into the view at slot 1, the RelativeLayout, and their bindings
        // are placed in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_common_my_page_no_network", "view_common_no_login"},
            new int[] {3, 4},
            new int[] {R.layout.view_common_my_page_no_network, R.layout.view_common_no_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_view_courselist_empty, 2);
        sViewsWithIds.put(R.id.listViewReservation, 5);
    }

    public ReservationListBinding(DataBindingComponent component, @NonNull View root) {
        // 6 is the bindings array size, slots 0 to 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ReservationListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the number of included bindings watched, matching local ids 0 and 1 in
        // onFieldChange.
        super(component, root, 2
                , (ButtonItemBinding) bindings[4]
                , (NoNetworkBinding) bindings[3]
                , (View) bindings[2]
                , (ListView) bindings[5]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Makes this binding the container of each included binding, so their changes are reported
        // back here.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.emptyBinding);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh reaches the included layouts and not
        // only this level.
        emptyBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are zero.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which included binding reported a change; each handler sets its own
        // bit (0x1 or 0x2) only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeNoLogin((NoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeNoNetwork((ButtonItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoLogin(NoNetworkBinding NoLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetwork(ButtonItemBinding NoNetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits set by onFieldChange are only cleared, not read, since all view work
            // happens in the children.
            this.dirtyFlags = 0;
        }
        // Each child's pending bindings run within this pass, emptyBinding first and then
        // headerBinding.
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.headerBinding);
    }
}
