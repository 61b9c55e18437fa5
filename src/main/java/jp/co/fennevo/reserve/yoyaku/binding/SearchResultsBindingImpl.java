/*
 * Binds a search results screen that embeds three included layouts. The constructor maps fifteen
 * views, adopts each included binding as a child and invalidates everything. This binding's own
 * dirty bits come from invalidateAll and four change handlers, but executeBindings only clears
 * them and then runs the pending bindings of the three children. hasPendingBindings and
 * invalidateAll both reach into the children, so the parent reports work for as long as any child
 * still has some.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultViewModel;

public class SearchResultsBindingImpl extends SearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 matches the array size given to mapBindings; include entries are set only for the two
        // views that hold included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Index 0, the root, holds two included layouts stored at bindings 4 and 5, and index 1
        // holds one at binding 6; the name, index and layout arrays are read position by position,
        // so their orders must match.
        sIncludes.setIncludes(0, 
            new String[] {"view_search_condition", "view_common_no_network"},
            new int[] {4,5},
            new int[] {jp.co.fennevo.reserve.yoyaku.R.layout.view_search_condition,
                jp.co.fennevo.reserve.yoyaku.R.layout.view_common_no_network});
        sIncludes.setIncludes(1, 
            new String[] {"recycleritem_search_results_footer"},
            new int[] {6},
            new int[] {jp.co.fennevo.reserve.yoyaku.R.layout.recycleritem_search_results_footer});
        // Views found by id land at the listed indices; 0 and 1 are left out because they are the
        // include holders above, and 4 to 6 hold the included bindings themselves.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.included_results_empty_view, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.btnPlanCompareNav, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.sortContainer, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.btnSort, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.searchResultsSortText, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.btnSaveSearchCondition, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.favoriteOnly, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.searchResultsList, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.bannerDummySpace, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.bannerCloseBtn, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SearchResultsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, following the flag mapping below: 0 filterBinding, 1 loadingLayout, 2
        // footerBinding, 3 view model.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (ImageWebViewBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[11]
            , (SingleButtonBinding) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (ItemFooterBinding) bindings[4]
            );
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebinds are driven through this binding and executeBindingsOn below.
        setContainedBinding(this.filterBinding);
        this.bottomLayout.setTag(null);
        setContainedBinding(this.loadingLayout);
        // Index 0 is the root RelativeLayout, which holds the first two includes.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits above the four slot bits; setting it alone still leaves mDirtyFlags
                // nonzero, so hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated as well, so a full invalidation refreshes the included layouts
        // along with this one.
        footerBinding.invalidateAll();
        loadingLayout.invalidateAll();
        filterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child in the same order as
        // invalidateAll; the first one with work makes the answer true, and false means none of
        // the four has any.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and any other id returns false; a value for id 10 that
        // is not a SearchResultViewModel throws ClassCastException from the cast.
        if (10 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchResultViewModel Variable) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the changed object to the type held in its slot; a slot outside 0 to 3
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterBinding((ImageWebViewBinding) object, fieldId);
            case 1 :
                return onChangeIncludedView((SingleButtonBinding) object, fieldId);
            case 2 :
                return onChangeFooter((ItemFooterBinding) object, fieldId);
            case 3 :
                return onChangeSearchState((SearchResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterBinding(ImageWebViewBinding FilterBinding, int fieldId) {
        // Each handler reacts only to field id 0 and then sets its slot's bit, returning true; any
        // other field id returns false and requests no rebind. For example, slot 3 with field id 0
        // sets 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedView(SingleButtonBinding IncludedView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchState(SearchResultViewModel ViewModelSearchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(ItemFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are discarded without being read, since none of this binding's own views is
        // updated from them; all visible updates come from the three children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included bindings run in a fixed order: footerBinding, then loadingLayout, then
        // filterBinding.
        executeBindingsOn(footerBinding);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(filterBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterBinding
        flag 1 (0x2L): loadingLayout
        flag 2 (0x4L): footerBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
