/*
 * Concrete binding for a search result screen with an app bar, toolbar and container frame, built
 * on AppBarLayoutBinding. mapBindings fills four slots (root relative layout at 0, app bar at 1,
 * toolbar at 2, container at 3). The private constructor passes the last three up as app bar,
 * container and toolbar. Observed field 0 is the ContextScreenN model: a change to it sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings clears both.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenN;

public class SearchResultBindingImpl extends AppBarLayoutBinding {

    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot map for the app bar, toolbar and container; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.searchResultToolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation; the initial all-ones value is
     * replaced in the constructor.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public SearchResultBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot handled by onFieldChange case 0.
        // The slot order 1, 3, 2 matches the parameter order of app bar, container and toolbar.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (Toolbar) bindings[2]
        );
        // The root comes from slot 0 and is kept privately rather than as a base field.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that every writer of dirtyFlags uses.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ContextScreenN) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ContextScreenN viewModel, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; other ids return false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 10 is accepted, with the value cast to ContextScreenN; every other id
            // returns false.
            if (10 == variableId) {
                setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenN) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenN ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags; this pass writes no view.
            this.dirtyFlags = 0;
        }
    }

}
