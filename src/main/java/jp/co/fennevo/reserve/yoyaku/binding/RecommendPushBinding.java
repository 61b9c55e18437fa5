/*
 * Drives two visibilities on a recommendation screen from a view model. The no-network include is
 * shown while the model's isRefreshing field is true, and the scroll view while isLoading is true;
 * otherwise each is set to GONE. Four registration slots feed onFieldChange, which turns each
 * change into a bit in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * re-reads and re-registers the fields, and applies only the visibilities whose bits were set. The
 * included binding is contained by this one, so invalidation, pending checks and passes all reach
 * it too.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.CustomScrollView;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.IndicatorView;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.VerticalSwipeRefreshLayout;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel;

public class RecommendPushBinding extends FragmentHomeRecommendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootLayout;

    static {
        // Size 16 matches the slot count given to mapBindings. The root at index 0 holds one
        // include, whose binding is placed in slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_common_no_network_with_bottom_bar"}, new int[]{2}, new int[]{jp.co.fennevo.reserve.yoyaku.R.layout.view_common_no_network_with_bottom_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(jp.co.fennevo.reserve.yoyaku.R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendPushRV, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendPushIndicatorView, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendMainTV, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendMainRV, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendSubRl, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.tvCampaign, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.tvRecommendMore, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendSubRV, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendPlayTimingRV, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendMoreFunRV, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendEventRV, 14);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendOtherRV, 15);
    }

    public RecommendPushBinding(DataBindingComponent data, @NonNull View view) {
        this(data, view, ViewDataBinding.mapBindings(data, view, 16, sIncludes, sViewsWithIds));
    }

    private RecommendPushBinding(DataBindingComponent data, View view, Object[] objArr) {
        // The 4 reserves observable slots 0 to 3, the same ones onFieldChange dispatches on.
        super(data, view, 4, (ButtonPanelBinding) objArr[2], (RecyclerView) objArr[14], (RecyclerView) objArr[7], (TextView) objArr[6], (RecyclerView) objArr[13], (RecyclerView) objArr[15], (RecyclerView) objArr[12], (IndicatorView) objArr[5], (RecyclerView) objArr[4], (CustomScrollView) objArr[1], (RecyclerView) objArr[11], (RelativeLayout) objArr[8], (VerticalSwipeRefreshLayout) objArr[3], (TextView) objArr[9], (TextView) objArr[10]);
        this.mDirtyFlags = -1;
        // Routes the included binding's rebind requests through this binding, so both update in
        // one pass.
        setContainedBinding(this.noNetworkLayout);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mRootLayout = linearLayout;
        linearLayout.setTag(null);
        // Slot 1 has no id entry above, so the scroll view was found by its tag, which is cleared
        // once it has been located.
        this.scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include also counts, so a caller waiting for idle waits for both.
        if (this.noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the one bit that all three masks in executeBindings (27, 25 and 26) contain,
            // so the next pass recomputes both visibilities.
            this.mDirtyFlags = 16;
        }
        this.noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (10 != i) {
            return false;
        }
        setViewModel((RecommendViewModel) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // Slot 0 is the isRefreshing field registered in executeBindings, and slot 1 the
            // isLoading field, whatever the handler names say.
            return onChangeViewModelSecondFlag((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelFirstFlag((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeIncludedLayout((ButtonPanelBinding) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeViewModel((RecommendViewModel) obj, i2);
    }

    private boolean onChangeViewModelSecondFlag(ObservableField<Boolean> observableField, int i) {
        // An ObservableField reports a set with property id 0; any other id returns false and
        // schedules nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is only in masks 25 and 27, so only the no-network visibility is redone.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFirstFlag(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is only in masks 26 and 27, so only the scroll view visibility is redone.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludedLayout(ButtonPanelBinding buttonPanelBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModel(RecommendViewModel recommendViewModel, int i) {
        // Only a whole-object notice (id 0) on the model counts. Bit 8 reruns both blocks, because
        // the field objects are fetched again from the model.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setViewModel(RecommendViewModel recommendViewModel) {
        // Moves the slot 3 listener from any earlier model onto this one, so changes on the old
        // model stop marking this binding dirty.
        updateRegistration(3, recommendViewModel);
        this.mViewModel = recommendViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Tells observers of this binding that variable 10 changed, then schedules a pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags inside one lock means a change that lands during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendViewModel recommendViewModel = this.mViewModel;
        // Visibility of the no-network layout (i3) and of the content (i)
        int i3 = 0;
        int i = 0;
        // For example, if only isLoading changed, j is 2. 27&2 is nonzero so the block is entered;
        // 25&2 is 0 so the isRefreshing part is skipped; 26&2 is nonzero so only i is recomputed.
        if ((27 & j) != 0) {
            if ((j & 25) != 0) {
                // With a null model the field is null, and a null value reaches PrimitiveConversionsKt.booleanOrFalse.
                // Slot 0 is re-registered on every pass, so the listener follows the model if it
                // hands out a different field object.
                ObservableField<Boolean> r = recommendViewModel != null ? recommendViewModel.isRefreshing() : null;
                updateRegistration(0, r);
                boolean d = PrimitiveConversionsKt.booleanOrFalse(r != null ? r.get() : null);
                if ((j & 25) != 0) {
                    if (d) {
                        j |= 64;
                    } else {
                        j |= 32;
                    }
                }
                // 8 is View.GONE; a true value leaves 0, which is View.VISIBLE.
                if (!d) {
                    i3 = 8;
                }
            }
            if ((j & 26) != 0) {
                ObservableField<Boolean> q = recommendViewModel != null ? recommendViewModel.isLoading() : null;
                updateRegistration(1, q);
                boolean d2 = PrimitiveConversionsKt.booleanOrFalse(q != null ? q.get() : null);
                if ((j & 26) != 0) {
                    if (d2) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
                if (!d2) {
                    i = 8;
                }
            }
        }
        if ((j & 25) != 0) {
            // Applied only when a bit in mask 25 was set, so a visibility whose inputs did not
            // change is not rewritten.
            this.noNetworkLayout.getRoot().setVisibility(i3);
        }
        if ((j & 26) != 0) {
            this.scrollView.setVisibility(i);
        }
        // Runs the include's own pending bindings after this binding's, on every pass.
        ViewDataBinding.executeBindingsOn(this.noNetworkLayout);
    }

}
