/*
 * Binds a layout of two text labels and several plain views. Construction maps nine child views by
 * id, adds the root, and hands all ten to the superclass. Unlike its siblings, this binding keeps
 * no root field of its own. Only a dirty flag is tracked: invalidateAll sets it and
 * executeBindings clears it, each under a lock on this instance, and no view value is ever
 * written.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OneTapCalendarBinding extends ReservationDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(jp.co.fennevo.reserve.yoyaku.R.id.oneTapTopline, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.oneTapCalendarParentView, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.oneTapLeftline, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.oneTapParentLinearLayout, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.centerPoint, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.oneTapViewDateLabel, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.oneTapViewDayOfWeekLabel, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.oneTapRightline, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.oneTapUnderline, 9);
    }

    public OneTapCalendarBinding(DataBindingComponent data, @NonNull View view) {
        // The root takes slot 0 and the nine ids take 1 to 9, hence the array size of 10.
        this(data, view, ViewDataBinding.mapBindings(data, view, 10, sIncludes, sViewsWithIds));
    }

    private OneTapCalendarBinding(DataBindingComponent data, View view, Object[] objArr) {
        // The root from slot 0 goes to the superclass as one of its layout arguments, and all
        // arguments follow the order that class expects rather than slot order.
        super(data, view, 0, (View) objArr[5], (LinearLayout) objArr[2], (View) objArr[3], (RelativeLayout) objArr[4], (LinearLayout) objArr[0], (View) objArr[8], (View) objArr[1], (View) objArr[9], (TextView) objArr[6], (TextView) objArr[7]);
        this.mDirtyFlags = -1;
        this.summaryLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any variable id is accepted and the value is dropped, so setting a variable never marks
        // the binding dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The superclass got zero observable slots, so nothing here registers a field that could
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
