/*
 * Binds a toolbar layout whose root RelativeLayout holds an app bar, a toolbar and a frame
 * container; these three are found by view id, not by binding tag. It accepts a
 * PlaceholderViewModel as variable 10 but writes nothing to the views, and executeBindings only
 * clears the dirty flags. Its work therefore ends once the views are found and the root is tagged.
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
import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderViewModel;

public class CourseTopToolbarBinding extends ToolbarRelativeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // The ids map to array slots 1 to 3; slot 0 is the root, found by tag, which is why
        // mapBindings is sized 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.courseTopToolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public CourseTopToolbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseTopToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] l) {
        // A local field count of 1 matches the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (AppBarLayout) l[1]
                , (FrameLayout) l[3]
                , (Toolbar) l[2]
                , (RelativeLayout) l[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and bit 1 a view-model change. Since executeBindings only
            // clears them, both have the same effect.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlaceholderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PlaceholderViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setHandler(PlaceholderViewModel handler) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 10 goes to setHandler; any other id returns false.
        if (10 == variableId) {
            setHandler((PlaceholderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
