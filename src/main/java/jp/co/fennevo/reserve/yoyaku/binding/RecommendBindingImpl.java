/*
 * Binds the home search layout's condition title to a SearchPresenter. The constructor maps
 * eighteen views into the HomeSearchConditionBinding base and invalidates everything, and each
 * rebind reads a string field from the presenter into conditionTitle. Slot 0 watches the string
 * field and slot 1 the presenter, the reverse of ButtonBarBindingImpl, with flags 0x1 and 0x2 to
 * match. setViewModel and the change handlers only set bits and request a rebind, and
 * executeBindings takes and clears those bits under the lock before doing the work.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;

public class RecommendBindingImpl extends HomeSearchConditionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array mapBindings fills; indices 0 and 1 are
        // absent because those two views are found by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.gcNameSearchBtn, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.homeSearchConditionListContainer, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.homeSearchConditionListBackground, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.homeSearchConditionList, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.btnSearch, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.homeSearchHistoryBtn, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.homeSearchSavedBtn, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.layout_home_recommend_plan, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommend_plan_background, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendText, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendViewPagerHost, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recommendViewPager, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.indicator, 14);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.indicator_space, 15);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.footer_space, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.home_banner_img2, 17);
    }

    public RecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the presenter's string field and 1 for
        // the presenter.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.Space) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (jp.co.fennevo.reserve.yoyaku.presentation.common.NestedScrollableHost) bindings[12]
            );
        this.conditionTitle.setTag(null);
        this.tabContainer.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit, which lies inside the 0x7 mask, so the first pass writes the
        // title even before a presenter is set, writing null if none is.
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
        // Variable id 10 is the only one accepted; the value is cast to SearchPresenter, so a
        // value of another type throws ClassCastException here.
        if (10 == variableId) {
            setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter Variable) {
        // Registers the new presenter in slot 1, dropping the listener on any earlier one, before
        // the field is replaced.
        updateRegistration(1, Variable);
        this.viewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration calls: slot 0 is registered in
        // executeBindings and slot 1 in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Only field id 0 sets 0x1; other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter ViewModel, int fieldId) {
        // Example: the presenter reports field id 0, this sets 0x2, and the rebind sees 0x2 & 0x7
        // as nonzero and reads the string field again.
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
            // Taking and zeroing the bits in one locked step keeps any change that lands during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The field read inside this branch is the one slot 0 watches, so the object
                // getMessageLiveData returns decides which changes trigger a rebind.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getMessageLiveData();
                }
                // Registers slot 0 again on every refresh, so if the presenter returns a different
                // field object the old one stops triggering rebinds; a null presenter or field
                // simply unregisters it.
                updateRegistration(0, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
        }
        // Uses the same 0x7 mask, so any of the three bits rewrites the text; with no presenter or
        // a null field, conditionTitle is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionTitle, viewModelLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
