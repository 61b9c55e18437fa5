/*
 * Binds a layout whose root is a RelativeLayout holding an app bar, a toolbar and a frame
 * container, and tracks with one shared flag word whether a rebind is pending. The public
 * constructor maps the root's views into a four-slot array, and the private constructor unpacks it
 * into the superclass. invalidateAll then marks everything dirty and asks for a rebind. A change
 * on observed field 0 sets bit 0x1, and executeBindings clears every flag, so hasPendingBindings
 * turns false only after a bind pass.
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
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenK;

public class AppBarContainerBindingImpl extends ToolbarRemoteBinding {
    
    private static final ViewDataBinding.IncludedLayouts VIEW_IDS = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // view ids
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.container, 3);
    }
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    private long pendingFlags = -1;
    public AppBarContainerBindingImpl(DataBindingComponent component, @NonNull View root) {
        // The 4 sizes the array for the root at slot 0 plus the three ids mapped to slots 1 to 3.
        this(component, root, mapBindings(component, root, 4, VIEW_IDS, viewIdMap) );
    }
    private AppBarContainerBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The 1 is the local field count; onFieldChange dispatches only field 0.
        super(component, root, 1
            , (AppBarLayout) views[1]
            , (FrameLayout) views[3]
            , (Toolbar) views[2]
        );
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        // Marks the root view as belonging to this binding, after the root's own tag was cleared.
        setRootTag(root);
        this.invalidateAll();
        
    }
    
    /**
     * Only property id 0 marks bit 0x1 and reports the change as handled; any other id returns
     * false and leaves the flags alone.
     */
    private boolean onViewModelChanged(ContextScreenK oldViewModel, int retVal) {
        if ( retVal == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any bits set earlier, so 2L is the only pending value until
            // executeBindings resets it.
            pendingFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 is reported as not handled.
        switch(localFieldId) {
        case 0 :
            return onViewModelChanged((ContextScreenK) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId)  {
            // Variable id 10 is the only one accepted; any other id returns false so the caller
            // can tell nothing was set.
            case 10 :
                setViewModel((ContextScreenK) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(ContextScreenK viewModel) {
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; the pass only zeroes the flags, so hasPendingBindings
            // returns false afterwards.
            pendingFlags = 0L;
        }
    }
}
