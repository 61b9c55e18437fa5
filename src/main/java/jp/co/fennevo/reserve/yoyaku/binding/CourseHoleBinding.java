/*
 * Binds a layout whose LinearLayout root holds five child views, found by id and handed to the
 * RecyclerListBinding superclass, and it writes no data into them. mapBindings fills a six-slot
 * array in which slot 0 is the root and slots 1 to 5 come from the id table. The constructor then
 * marks the binding dirty and requests the first rebind, and executeBindings only clears the dirty
 * flags.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseLayoutTopItem;

public class CourseHoleBinding extends RecyclerListBinding {

    /**
     * With no included layouts, mapBindings resolves just the root and the ids listed in the table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot of the bindings array that mapBindings fills with the view of
        // that id, and the constructor reads slots 1 to 5 by these numbers.
        sViewsWithIds.put(R.id.courseLayoutNameLabel, 1);
        sViewsWithIds.put(R.id.showCourseLayoutBtn, 2);
        sViewsWithIds.put(R.id.holeNumRecyclerView, 3);
        sViewsWithIds.put(R.id.teeRecyclerView, 4);
        sViewsWithIds.put(R.id.textView2, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // status vars
    private long mDirtyFlags = -1L;

    public CourseHoleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is slot 0 for the root plus the five id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseHoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (Button) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (TextView) bindings[5]
        );
        // Slot 0 holds the root, whose tag is cleared before setRootTag links the root view to
        // this binding.
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // the flags to zero.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 10 is the variable id of the bound view model
            if (10 == variableId) {
                setViewModel((CourseLayoutTopItem) variable);
        }
        else {
            // Any id other than 10 returns false, so the caller learns the variable was not
            // handled here.
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(CourseLayoutTopItem ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
