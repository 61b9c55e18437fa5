/*
 * Concrete score-cell binding. mapBindings fills four slots (root layout at 0, value label at 1,
 * hole button at 2, under bar at 3), and the private constructor casts them into the order the
 * base constructor expects. No fields are observed, so the only dirty state is the
 * full-invalidation bit, which invalidateAll sets and executeBindings clears.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseLayoutLeftItem;

public class ScoreCellBindingImpl extends ScoreCellBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot map for the three child views; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutValueLabel, 1);
        sViewsWithIds.put(R.id.holeNumBtn, 2);
        sViewsWithIds.put(R.id.cellUnderBar, 3);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    public ScoreCellBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScoreCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The casts follow slot order, not parameter order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]
                , (FrameLayout) bindings[3]
                , (Button) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tag left on the root layout for mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding uses, and it marks a full rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 10 is accepted. The value is cast to CourseLayoutLeftItem, so a value of
            // another type throws ClassCastException.
            if (10 == variableId) {
                setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseLayoutLeftItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(CourseLayoutLeftItem ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // Clears the flags; no view is written during the pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
