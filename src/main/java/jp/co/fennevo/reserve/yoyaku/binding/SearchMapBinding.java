/*
 * Wires a map search screen made of a map fragment container, a progress bar and two included
 * layouts. Construction maps these, makes both includes contained bindings and keeps two root
 * layouts. Three observable slots turn changes into bits in mDirtyFlags. executeBindings only
 * clears those bits and then runs each include's pending bindings. Invalidation and the pending
 * check also cascade to both includes.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.PlanCompareViewModel;

public class SearchMapBinding extends FragmentSearchMapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mCoordinatorRoot;
    @NonNull
    private final RelativeLayout mRelativeRoot;

    static {
        // Size 6 matches mapBindings below. The root at index 0 holds the map-info include in slot
        // 3, and the layout at index 1 holds the condition include in slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_search_map_info"}, new int[]{3}, new int[]{jp.co.fennevo.reserve.yoyaku.R.layout.view_search_map_info});
        sIncludes.setIncludes(1, new String[]{"view_search_condition"}, new int[]{2}, new int[]{jp.co.fennevo.reserve.yoyaku.R.layout.view_search_condition});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(jp.co.fennevo.reserve.yoyaku.R.id.searchResultsMap, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.progressBar, 5);
    }

    public SearchMapBinding(DataBindingComponent data, @NonNull View view) {
        this(data, view, ViewDataBinding.mapBindings(data, view, 6, sIncludes, sViewsWithIds));
    }

    private SearchMapBinding(DataBindingComponent data, View view, Object[] objArr) {
        // The 3 reserves observable slots 0 to 2, which onFieldChange maps to the two includes and
        // the view model.
        super(data, view, 3, (ProductDetailBinding) objArr[3], (ProgressBar) objArr[5], (FragmentContainerView) objArr[4], (ItemFooterBinding) objArr[2]);
        this.mDirtyFlags = -1;
        // Containing both includes sends their rebind requests through this binding.
        setContainedBinding(this.includeMapHeader);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mCoordinatorRoot = coordinatorLayout;
        coordinatorLayout.setTag(null);
        // The RelativeLayout in slot 1 is the parent of the condition include, so it is located
        // and kept along with the root.
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        this.mRelativeRoot = relativeLayout;
        relativeLayout.setTag(null);
        setContainedBinding(this.includeBottomBar);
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
        // Pending work in either include counts, checked only after this binding's own flag is
        // clear.
        if (this.includeBottomBar.hasPendingBindings()) {
            return true;
        }
        if (this.includeMapHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 8 sits above the three change bits 1, 2 and 4 and marks a full refresh.
            this.mDirtyFlags = 8;
        }
        // Invalidating the includes too makes the next pass rebind them along with this one.
        this.includeBottomBar.invalidateAll();
        this.includeMapHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (10 != i) {
            return false;
        }
        setViewModel((PlanCompareViewModel) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 carries a ProductDetailBinding, the type of the map-info include in array slot 3.
        // Slot 1 carries an ItemFooterBinding, the type of the condition include.
        if (i == 0) {
            return onChangeIncludedMapInfo((ProductDetailBinding) obj, i2);
        }
        if (i == 1) {
            return onChangeIncludedCondition((ItemFooterBinding) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModel((PlanCompareViewModel) obj, i2);
    }

    private boolean onChangeIncludedMapInfo(ProductDetailBinding productDetailBinding, int i) {
        // Only a whole-object notice (property id 0) marks the binding dirty; any other id returns
        // false and schedules nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludedCondition(ItemFooterBinding itemFooterBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(PlanCompareViewModel planCompareViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * The model is neither kept nor registered in slot 2 here, so setVariable(10, ...) changes no
     * view.
     */
    @Override
    public void setViewModel(PlanCompareViewModel planCompareViewModel) {
    }

    @Override
    protected void executeBindings() {
        // No bit is read; clearing them simply marks this binding as up to date.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The bottom bar's pending bindings run before the map header's, both after this binding's
        // flags are cleared.
        ViewDataBinding.executeBindingsOn(this.includeBottomBar);
        ViewDataBinding.executeBindingsOn(this.includeMapHeader);
    }
}
