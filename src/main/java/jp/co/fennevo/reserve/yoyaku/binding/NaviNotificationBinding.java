/*
 * Binds a small layout of an image and a count label. Construction finds both child views by id,
 * passes them to the superclass and keeps the root layout. No value is ever written into the
 * views. invalidateAll sets the dirty flag and executeBindings clears it, each under a lock on
 * this instance, and hasPendingBindings reads it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NaviNotificationBinding extends TextImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The root takes slot 0, so the image and the count take slots 1 and 2 of a three-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(jp.co.fennevo.reserve.yoyaku.R.id.naviNotificationImage, 1);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.naviNotificationCount, 2);
    }

    public NaviNotificationBinding(DataBindingComponent data, @NonNull View view) {
        this(data, view, ViewDataBinding.mapBindings(data, view, 3, sIncludes, sViewsWithIds));
    }

    private NaviNotificationBinding(DataBindingComponent data, View view, Object[] objArr) {
        // The superclass takes the count label before the image, the reverse of their slot order.
        super(data, view, 0, (TextView) objArr[2], (ImageView) objArr[1]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mRootLayout = relativeLayout;
        relativeLayout.setTag(null);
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
        // Every variable id is reported as accepted and the value is dropped, so callers never get
        // the false that signals an unknown variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
