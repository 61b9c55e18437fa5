/*
 * Binds the tabbed toolbar layout's title text view to a NavigationViewModel. The constructor maps
 * six views and invalidates everything. setViewModel and the two change handlers set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits, reads the
 * view model's title field and writes it to titleText. Slot 0 watches the view model and slot 1
 * the title field, which is registered again each time the text is refreshed.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.course.NavigationViewModel;

public class TabbedToolbarBindingImpl extends TabbedToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // appbar, toolbar, container and tab_layout are found by id at indices 2 to 5; index 0,
        // the root RelativeLayout, and index 1, titleText, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.appbar, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.toolbar, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.container, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.tab_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TabbedToolbarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabbedToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the base constructor's parameter order (appbar, container,
        // titleText, tabLayout, toolbar), not index order, so each index must stay paired with its
        // parameter.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first pass writes the title even before a view model is set, in
        // which case the text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (10 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NavigationViewModel Variable) {
        // Moves the slot 0 listener to the new view model so a replaced one stops marking this
        // binding dirty; the 0x1 bit then forces the title to be reread.
        updateRegistration(0, Variable);
        this.viewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NavigationViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NavigationViewModel ViewModel, int fieldId) {
        // Example: the view model reports field id 0, 0x1 is set and true returned, and the rebind
        // sees 0x1 & 0x7 as nonzero and rereads the title; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // A change to the title field sets 0x2, which is also inside the 0x7 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        jp.co.fennevo.reserve.yoyaku.presentation.course.NavigationViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitle = viewModel.getTitleText();
                }
                // Registering slot 1 on each refresh follows the view model if it returns a
                // different field object; with a null view model or field, the old registration is
                // dropped and titleText is set to null.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // There is no listener step in this layout, so 0x4 has no separate test, and any of the
        // three bits rewrites the title.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): null
    flag mapping end*/
}
