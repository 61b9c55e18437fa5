/*
 * Binds a search results screen made of a RelativeLayout root with search-condition, no-network
 * and no-login includes, a panel holding a footer include, and views reached by id such as the
 * sort bar, favorite toggle, result list, floating button and banner close button. The layout has
 * no binding expressions, so executeBindings only runs the four included bindings and setViewModel
 * stores nothing. mDirtyFlags has one bit per observed local field, 0x1 to 0x10 for fields 0 to 4,
 * plus 0x20 for a full invalidation. invalidateAll and hasPendingBindings fan out to the includes.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel;

public class SearchResultsBinding2 extends JustBeforeReserveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: the root in slot 0 holds includes at slots 3, 4 and 5, and the panel in
        // slot 1 holds the footer layout at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"view_search_condition", "view_common_my_page_no_network", "view_common_no_login"},
                new int[]{3, 4, 5},
                new int[]{jp.co.fennevo.reserve.yoyaku.R.layout.view_search_condition, jp.co.fennevo.reserve.yoyaku.R.layout.view_common_my_page_no_network, jp.co.fennevo.reserve.yoyaku.R.layout.view_common_no_login});
        sIncludes.setIncludes(1,
                new String[]{"recycleritem_search_results_footer"},
                new int[]{6},
                new int[]{jp.co.fennevo.reserve.yoyaku.R.layout.recycleritem_search_results_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.included_results_empty_view, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.sortContainer, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.search_results_sort_text, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.favorite_only, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.searchResultsList, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.fab, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.bannerDummySpace, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.bannerCloseBtn, 13);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public SearchResultsBinding2(
            DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    // the view model is not used by any binding expression of this layout
    @Override
    public void setViewModel(JustBeforeReserveSearchViewModel viewModel) {
    }

    private SearchResultsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, one for each case in onFieldChange.
        super(bindingComponent, root, 5
                , (ImageButton) bindings[13]
                , (RelativeLayout) bindings[12]
                , (ImageWebViewBinding) bindings[6]
                , (RelativeLayout) bindings[1]
                , (FloatingActionButton) bindings[11]
                , (ToggleButton) bindings[9]
                , (ButtonItemBinding) bindings[5]
                , (NoNetworkBinding) bindings[4]
                , (View) bindings[2]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[7]
                , (ItemFooterBinding) bindings[3]
        );
        // Each include is registered as a contained binding so its own rebind requests run through
        // this binding.
        setContainedBinding(this.mFooter);
        this.mPanel.setTag(null);
        setContainedBinding(this.mButtonItem);
        setContainedBinding(this.mButtonBar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.mList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidation bit alone, then cascades to every
            // include.
            mDirtyFlags = 0x20L;
        }
        mList.invalidateAll();
        mButtonBar.invalidateAll();
        mButtonItem.invalidateAll();
        mFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in the same order they are invalidated and executed, and the
        // first one with pending work ends the check with true.
        if (mList.hasPendingBindings()) {
            return true;
        }
        if (mButtonBar.hasPendingBindings()) {
            return true;
        }
        if (mButtonItem.hasPendingBindings()) {
            return true;
        }
        if (mFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 routes to setViewModel, which keeps nothing, so the views do not change, yet the
        // call still returns true.
        if (10 == variableId) {
            setViewModel((JustBeforeReserveSearchViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type watched at that local field id and sets that
        // field's bit when the whole object changes.
        switch (localFieldId) {
            case 0:
                return onChangeFooter((ImageWebViewBinding) object, fieldId);
            case 1:
                return onChangeNoNetwork((NoNetworkBinding) object, fieldId);
            case 2:
                return onChangeNoLogin((ButtonItemBinding) object, fieldId);
            case 3:
                return onChangeList((ItemFooterBinding) object, fieldId);
            case 4:
                return onChangeViewModel((JustBeforeReserveSearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts; any other property id from this include is ignored and returns false.
     */
    private boolean onChangeFooter(ImageWebViewBinding footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoNetwork(NoNetworkBinding noNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoLogin(ButtonItemBinding noLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeList(ItemFooterBinding list, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x10; no view reads the view model, so the bit only keeps hasPendingBindings true
     * until the next executeBindings.
     */
    private boolean onChangeViewModel(JustBeforeReserveSearchViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read because no view of this layout depends on them.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same order used by invalidateAll and
        // hasPendingBindings.
        ViewDataBinding.executeBindingsOn(mList);
        ViewDataBinding.executeBindingsOn(mButtonBar);
        ViewDataBinding.executeBindingsOn(mButtonItem);
        ViewDataBinding.executeBindingsOn(mFooter);
    }
}
