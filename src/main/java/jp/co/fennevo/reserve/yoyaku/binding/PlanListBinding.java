/*
 * Holds a swipe-to-refresh screen with a list, plan buttons, edit controls and two included
 * layouts for no network and no login, and has no binding expressions of its own. Its work is
 * bookkeeping for the two included bindings: invalidateAll, hasPendingBindings and executeBindings
 * each pass through to them. A change reported by the no-network include sets bit 0x1 in
 * mDirtyFlags, one from the no-login include sets 0x2, and 0x4 marks a full invalidation.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.library.bubbleview.BubbleTextView;

public class PlanListBinding extends MyPageContentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots; slot 1, the RelativeLayout, contains the two includes, which mapBindings
        // places at slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // the no-network and no-login layouts are included inside view 1
        sIncludes.setIncludes(1,
                new String[]{"view_common_my_page_no_network", "view_common_no_login"},
                new int[]{3, 4},
                new int[]{jp.co.fennevo.reserve.yoyaku.R.layout.view_common_my_page_no_network, jp.co.fennevo.reserve.yoyaku.R.layout.view_common_no_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.included_view_courselist_empty, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.listView, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planButtonContainer, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planButton, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.newPlan, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.editLayout, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.allSelectButton, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.deleteButton, 11);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public PlanListBinding(
            DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PlanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[9]
                , (ButtonItemBinding) bindings[4]
                , (NoNetworkBinding) bindings[3]
                , (View) bindings[2]
                , (ListView) bindings[5]
                , (BubbleTextView) bindings[8]
                , (Button) bindings[7]
                , (LinearLayout) bindings[6]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Registering both includes as contained bindings routes a rebind requested by either of
        // them through this binding.
        setContainedBinding(this.mFooter);
        setContainedBinding(this.mHeader);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mSwipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so a full refresh redraws the no-network and no-login
        // views as well.
        mHeader.invalidateAll();
        mFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, even when this binding's own flags are clear.
        if (mHeader.hasPendingBindings()) {
            return true;
        }
        if (mFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; every id is accepted, the value is ignored and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoNetworkLayout((NoNetworkBinding) object, fieldId);
            case 1:
                return onChangeNoLoginLayout((ButtonItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which data binding uses for a change of the whole object, marks the binding
     * dirty; other field ids return false.
     */
    private boolean onChangeNoNetworkLayout(NoNetworkBinding NoNetworkLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoLoginLayout(ButtonItemBinding NoLoginLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view here depends on them; the
            // remaining work is running each include's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mHeader);
        ViewDataBinding.executeBindingsOn(mFooter);
    }
}
