/*
 * Binds a group-size filter panel to a SelectNumOfGroupViewModel. It holds a summary text, two
 * toggle buttons kept in step with two Boolean fields in both directions, and an action button
 * that calls save on the model. Model-to-view updates register each field under a local id, and
 * the change handler for that id sets one dirty bit that executeBindings acts on. View-to-model
 * updates go through the two InverseBindingListener fields, which write the toggle state back into
 * the model's fields. executeBindings attaches those listeners and the click callback only when
 * the full-invalidation bit is set, and the constructor sets that bit for the first pass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;

public class RangeFilterBindingImpl extends RangeFilterBindingBase implements jp.co.fennevo.reserve.yoyaku.listener.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the range bar is mapped by id, at slot 5; slots 1 to 4 hold the other views the
        // constructor casts.
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.groupRangeBar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener compePlanChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when toggleAll's checked state changes and copies it into the model's compe-plan
        // field. That field is observed under local id 3, so the write reaches
        // onChangeSearchEnabled and schedules a rebind. The rebind passes the same value back
        // through setChecked, which the adapter skips when the button already has it, so the two
        // directions do not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.compePlanChecked.get()
            //         is viewModel.getCompePlanState().set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = toggleAll.isChecked();
            // localize variables for thread safety
            boolean viewModelCompePlanCheckedJavaLangObjectNull = false;
            jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel viewModel = RangeFilterBindingImpl.this.viewModel;
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCompePlanChecked = null;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model, or a model whose getter returns a null field, the toggle change is
            // dropped and the model keeps its old value.
            if (viewModelJavaLangObjectNull) {



                viewModelCompePlanChecked = viewModel.getCompePlanState();

                viewModelCompePlanCheckedJavaLangObjectNull = (viewModelCompePlanChecked) != (null);
                if (viewModelCompePlanCheckedJavaLangObjectNull) {




                    jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(callbackArg_0);
                    java.lang.Boolean booleanOfCallbackArg_0 = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(callbackArg_0);

                    viewModelCompePlanChecked.set(booleanOfCallbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener withPartyChangeListener = new androidx.databinding.InverseBindingListener() {
        // Same path as the compe-plan listener, for toggleSecond and the with-party field, which
        // is observed under local id 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.withPartyChecked.get()
            //         is viewModel.getWithPartyState().set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = toggleSecond.isChecked();
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelWithPartyChecked = null;
            boolean viewModelWithPartyCheckedJavaLangObjectNull = false;
            jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel viewModel = RangeFilterBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelWithPartyChecked = viewModel.getWithPartyState();

                viewModelWithPartyCheckedJavaLangObjectNull = (viewModelWithPartyChecked) != (null);
                if (viewModelWithPartyCheckedJavaLangObjectNull) {




                    jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(callbackArg_0);
                    java.lang.Boolean booleanOfCallbackArg_0 = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.toBoxedBoolean(callbackArg_0);

                    viewModelWithPartyChecked.set(booleanOfCallbackArg_0);
                }
            }
        }
    };
    /**
     * Starts as all bits set, but the constructor's invalidateAll narrows it to flag 4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click listener for actionButton, built once in the constructor with this binding as its
     * ClickCallback.
     */
    private final View.OnClickListener mCallback1;

    public RangeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RangeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ToggleButton) bindings[2]
            , (com.appyvet.materialrangebar.RangeBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ToggleButton) bindings[3]
            );
        this.toggleAll.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.actionButton.setTag(null);
        this.toggleSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.fennevo.reserve.yoyaku.listener.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, but it is in every mask of executeBindings, so all values
                // are read and the listeners are attached.
                mDirtyFlags = 0x10L;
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
            if (10 == variableId) {
                setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel ViewModel) {
        // Local id 2 now follows this model; a later notification from it with fieldId 0 sets 0x4
        // through onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is the summary text,
        // 1 the with-party field, 2 the model and 3 the compe-plan field. Each handler sets only
        // its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeSecondChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel) object, fieldId);
            case 3 :
                return onChangeSearchEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelText(androidx.databinding.ObservableField<android.text.Spanned> LabelText, int fieldId) {
        // fieldId 0 is the whole-object notification sent by ObservableField.set; other ids are
        // ignored here and in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondChecked(androidx.databinding.ObservableField<java.lang.Boolean> SecondChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchEnabled(androidx.databinding.ObservableField<java.lang.Boolean> SearchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a field change made during this pass
        // marks work for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean javaLangBooleanViewModelWithPartyCheckedGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelCompePlanCheckedGet = false;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelLabelText = null;
        android.text.Spanned viewModelLabelTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelWithPartyChecked = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCompePlanChecked = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelWithPartyCheckedGet = false;
        java.lang.Boolean javaLangBooleanViewModelCompePlanCheckedGet = null;
        jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel viewModel = this.viewModel;

        // 0x1f covers all five bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x15 is invalidate, model or summary text.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.labelText
                            viewModelLabelText = viewModel.getSummaryText();
                        }
                        updateRegistration(0, viewModelLabelText);


                        if (viewModelLabelText != null) {
                            // read viewModel.labelText.get()
                            viewModelLabelTextGet = viewModelLabelText.get();
                        }
                }
                // 0x16 is invalidate, model or with-party. Example: setting the with-party field
                // sets 0x2, so 0x16 matches while 0x15 and 0x1c do not, and only toggleSecond is
                // rewritten.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.withPartyChecked
                            viewModelWithPartyChecked = viewModel.getWithPartyState();
                        }
                        // Points local id 1 at the field the model returns now; a null field drops
                        // the registration.
                        updateRegistration(1, viewModelWithPartyChecked);


                        if (viewModelWithPartyChecked != null) {
                            // read viewModel.withPartyChecked.get()
                            javaLangBooleanViewModelWithPartyCheckedGet = viewModelWithPartyChecked.get();
                        }


                        // The boxed value stays null when the model or its field is absent, and
                        // booleanOrFalse turns it into the primitive that setChecked takes.
                        androidDatabindingViewDataBindingSafeUnboxViewModelWithPartyCheckedGet = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse(javaLangBooleanViewModelWithPartyCheckedGet);
                }
                // 0x1c is invalidate, model or compe-plan.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.compePlanChecked
                            viewModelCompePlanChecked = viewModel.getCompePlanState();
                        }
                        updateRegistration(3, viewModelCompePlanChecked);


                        if (viewModelCompePlanChecked != null) {
                            // read viewModel.compePlanChecked.get()
                            javaLangBooleanViewModelCompePlanCheckedGet = viewModelCompePlanChecked.get();
                        }


                        androidDatabindingViewDataBindingSafeUnboxViewModelCompePlanCheckedGet = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse(javaLangBooleanViewModelCompePlanCheckedGet);
                }
        }
        // Views are written after all reads, outside the lock, with the same masks as the read
        // blocks.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleAll, androidDatabindingViewDataBindingSafeUnboxViewModelCompePlanCheckedGet);
        }
        // Listeners are wired only on a full invalidation. setViewModel does not rewire them, and
        // they read viewModel when each event fires.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleAll, (android.widget.CompoundButton.OnCheckedChangeListener) null, compePlanChangeListener);
            this.actionButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSecond, (android.widget.CompoundButton.OnCheckedChangeListener) null, withPartyChangeListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSecond, androidDatabindingViewDataBindingSafeUnboxViewModelWithPartyCheckedGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // The click callback: both arguments are unused, and with no model set the click does
        // nothing.
        jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.save();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.labelText
        flag 1 (0x2L): viewModel.withPartyChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.compePlanChecked
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
