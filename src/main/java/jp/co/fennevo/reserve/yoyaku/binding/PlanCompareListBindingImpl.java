/*
 * Concrete binding for the plan comparison layout. mapBindings fills a four-slot array (root at 0,
 * empty view at 1, included no-network binding at 2, list at 3), and the private constructor casts
 * those slots into the base fields. Changes in the include and in the view model set bits in
 * dirtyFlags, and invalidateAll sets the full-invalidation bit. executeBindings clears the flags
 * and runs the include's pending bindings.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewModel;

public class PlanCompareListBindingImpl extends PlanCompareBinding {

    /**
     * Declares that the layout in slot 0 includes view_common_my_page_no_network, whose binding
     * lands in slot 2 of the four-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_common_my_page_no_network"}, new int[] {2}, new int[] {R.layout.view_common_my_page_no_network});
        // Maps view ids to array slots so mapBindings can place the empty view and the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_view_courselist_empty, 1);
        sViewsWithIds.put(R.id.planCompareList, 3);
    }

    /**
     * Bit 0x1 marks a change in the include, 0x2 a change in the view model and 0x4 a full
     * invalidation. All bits start set, and the constructor's invalidateAll then replaces the
     * value with 4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public PlanCompareListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlanCompareListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the include and slot 1 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (NoNetworkBinding) bindings[2], (View) bindings[1], (RecyclerView) bindings[3]);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.noNetworkInclude);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock every writer uses, then checks the include, since
        // its pending work also counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noNetworkInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit. The include is invalidated separately, and then
            // a single rebind is requested.
            dirtyFlags = 4;
        }
        noNetworkInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetwork((NoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((PlanCompareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetwork(NoNetworkBinding NoNetwork, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PlanCompareViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 10 is accepted. For example, setVariable(3, x) returns false and leaves the
            // binding unchanged.
            if (10 == variableId) {
                setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(PlanCompareViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so every pass does the same work of
            // executing the include's bindings.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.noNetworkInclude);
    }

}
