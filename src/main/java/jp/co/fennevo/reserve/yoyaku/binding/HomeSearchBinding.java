/*
 * Collects the fragment_home_search views for FragmentHomeSearchBinding: the root LinearLayout
 * plus a TabLayout, a NestedScrollView, a logo ImageView and a ViewPager2, the last four found by
 * id. setViewModel accepts a SearchPresenter, sets bit 0x1 and asks for a rebind. The rebind pass
 * only clears dirtyFlags, so nothing from the presenter reaches these views in this class.
 * hasPendingBindings reflects the flags alone, because the layout has no includes.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter;

/**
 * The binding class of fragment_home_search: the concrete FragmentHomeSearchBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class HomeSearchBinding extends FragmentHomeSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Reads -1 until the constructor's invalidateAll sets it to 0x2. Any nonzero value counts as
     * pending.
     */
    private long dirtyFlags = -1L;

    public HomeSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root (rootLayout); 1 to 4 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: logo 3, pager 4, tabs
        // 1, root 0, scroll 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ViewPager2) bindings[4]
            , (TabLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (NestedScrollView) bindings[2]
        );
        // Slot 0 serves twice, as the superclass's LinearLayout and as mboundView0, so both
        // references point to the same root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. Views found through sViewsWithIds carry no binding tag,
        // so there is nothing to clear on them.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full invalidation and is assigned outright. executeBindings clears
            // it together with 0x1.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the id the callers pass for this layout's only variable.
        if (10 == variableId) {
            setViewModel((SearchPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchPresenter viewModel) {
        synchronized (this) {
            // OR-ing means a view-model change never erases a pending full invalidation.
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass ends here, since no view is bound to an expression.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Maps the four ids to slots 1 to 4. A missing id would leave its slot null and the
        // constructor's cast would pass null to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.logoImage, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }
}
