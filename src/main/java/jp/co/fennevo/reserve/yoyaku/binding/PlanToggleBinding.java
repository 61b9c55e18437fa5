/*
 * Two-way binding between two toggle buttons and two ObservableField<Boolean> flags, halfPlay2 and
 * fullReservationsPlan2, reached through the SearchViewModel's getExclusionHelper(). Setting a
 * model through setViewModel or setVariable(10) marks dirty bits. executeBindings then reads each
 * flag into its button and registers the field, so a later set() returns through onFieldChange as
 * a partial rebind. Clicks travel back through the two inverse listeners into the same fields, and
 * toggle A also carries mCheckedChangeListener, whose handler holds this binding as the callback
 * for onItemChecked. mDirtyFlags, locked on this, is the state all these paths share.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.listener.CheckedChangeHandler;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ExclusionOptions;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;

public class PlanToggleBinding extends ToggleBinding implements CheckedChangeHandler.CheckedChangeCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Writes toggle A's checked state back into getHalfPlay2(). A null view model, options
     * object or field ends the write without an error, so a click before a model is bound does
     * nothing.
     */
    private InverseBindingListener mToggleAListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel
            boolean toggleAState = toggleButton.isChecked();
            SearchViewModel viewModel = PlanToggleBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getExclusionOptions() != null
            boolean viewModelExclusionOptionsJavaLangObjectNull = false;
            Boolean viewModelToggleAStateSetToViewModelToggleAStateToggleAState = null;
            // viewModel.getExclusionOptions()
            ExclusionOptions viewModelExclusionOptions = null;
            // viewModel.getExclusionOptions().getHalfPlay2()
            ObservableField<Boolean> viewModelExclusionOptionsHalfPlay2 = null;
            // viewModel.getExclusionOptions().getHalfPlay2() != null
            boolean viewModelExclusionOptionsHalfPlay2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelExclusionOptions = viewModel.getExclusionHelper();
                viewModelExclusionOptionsJavaLangObjectNull = (viewModelExclusionOptions) != (null);
                if (viewModelExclusionOptionsJavaLangObjectNull) {


                    viewModelExclusionOptionsHalfPlay2 = viewModelExclusionOptions.getHalfPlay2();

                    viewModelExclusionOptionsHalfPlay2JavaLangObjectNull = (viewModelExclusionOptionsHalfPlay2) != (null);
                    if (viewModelExclusionOptionsHalfPlay2JavaLangObjectNull) {




                        viewModelToggleAStateSetToViewModelToggleAStateToggleAState = PrimitiveConversionsKt.toBoxedBoolean(toggleAState);

                        viewModelExclusionOptionsHalfPlay2.set(PrimitiveConversionsKt.toBoxedBoolean(toggleAState));
                    }
                }
            }
        }
    };
    /**
     * Toggle B's counterpart to the listener above: it copies toggleButtonB's checked state into
     * getFullReservationsPlan2(). It stops quietly when the view model, its options or the field
     * is null. executeBindings gives toggle B this write-back as its only listener.
     */
    private InverseBindingListener mToggleBListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel
            boolean toggleBState = toggleButtonB.isChecked();
            SearchViewModel viewModel = PlanToggleBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getExclusionOptions() != null
            boolean viewModelExclusionOptionsJavaLangObjectNull = false;
            Boolean viewModelToggleBStateSetToViewModelToggleBStateToggleBState = null;
            // viewModel.getExclusionOptions()
            ExclusionOptions viewModelExclusionOptions = null;
            // viewModel.getExclusionOptions().getFullReservationsPlan2()
            ObservableField<Boolean> viewModelExclusionOptionsFullReservationsPlan2 = null;
            // viewModel.getExclusionOptions().getFullReservationsPlan2() != null
            boolean viewModelExclusionOptionsFullReservationsPlan2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelExclusionOptions = viewModel.getExclusionHelper();
                viewModelExclusionOptionsJavaLangObjectNull = (viewModelExclusionOptions) != (null);
                if (viewModelExclusionOptionsJavaLangObjectNull) {


                    viewModelExclusionOptionsFullReservationsPlan2 = viewModelExclusionOptions.getFullReservationsPlan2();

                    viewModelExclusionOptionsFullReservationsPlan2JavaLangObjectNull = (viewModelExclusionOptionsFullReservationsPlan2) != (null);
                    if (viewModelExclusionOptionsFullReservationsPlan2JavaLangObjectNull) {




                        viewModelToggleBStateSetToViewModelToggleBStateToggleBState = PrimitiveConversionsKt.toBoxedBoolean(toggleBState);

                        viewModelExclusionOptionsFullReservationsPlan2.set(PrimitiveConversionsKt.toBoxedBoolean(toggleBState));
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Toggle B comes from array slot 2. Toggle A is the inherited toggleButton from slot 1, and it
     * is the only toggle that also gets a change handler.
     */
    @NonNull
    private final ToggleButton toggleButtonB;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    // status
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 3 slots: root at 0, toggle A at 1, toggle B at 2. With sViewsWithIds and
     * sIncludes both null, every slot comes from a binding tag in the layout rather than from a
     * view id.
     */
    public PlanToggleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlanToggleBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // 3 is the number of observed slots: field 0 is halfPlay2, field 1 is
        // fullReservationsPlan2 and field 2 is the view model. It must match the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ToggleButton) bindings[1]
                );
        this.toggleButton.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.toggleButtonB = (ToggleButton) bindings[2];
        this.toggleButtonB.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // listeners
        mCheckedChangeListener = new CheckedChangeHandler(this, 1);
        // Replaces the starting value -1L (all bits set) with only 0x8, so the first pass reads
        // both flags and attaches the listeners.
        invalidateAll();
    }
    /**
     * Only fieldId 0, the notification for the whole object, marks the model dirty with 0x4. A
     * notification for a single property id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(SearchViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set notifies with field id 0, so a new fullReservationsPlan2 value sets 0x2.
     * executeBindings turns that into a refresh of toggle B alone.
     */
    private boolean onChangeToggleBState(ObservableField<Boolean> toggleBState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way for halfPlay2: bit 0x1 refreshes toggle A alone.
     */
    private boolean onChangeToggleAState(ObservableField<Boolean> toggleAState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Slot numbers follow the updateRegistration calls: 0 and 1 are registered for the two fields
     * in executeBindings, and 2 for the model in setViewModel. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToggleAState((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeToggleBState((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts only variable id 10, the same id that setViewModel announces through
     * notifyPropertyChanged. Other ids return false so the caller knows this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering in slot 2 first moves observation from any earlier model to this one. Bit 0x4
     * lies inside both masks 0xd and 0xe, so the next pass re-reads and re-registers both flags
     * from the new model. With a null model, both field slots are registered with null, which
     * drops their observers, and both reads pass null to booleanOrFalse.
     */
    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Callback for mCheckedChangeListener, which executeBindings attaches to toggle A only. It
     * forwards the button and its new state to onHalfPlayChanged. The int argument is not read,
     * and nothing happens while no view model is set.
     */
    @Override
    public final void onItemChecked(int i, @NonNull CompoundButton compoundButton, boolean z) {
        // localize variables for thread safety
        // viewModel
        SearchViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onHalfPlayChanged(compoundButton, z);
        }
    }
    /**
     * The dirty bits are copied and reset in one locked step. A change that arrives while the
     * views are being updated therefore sets new bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SearchViewModel viewModel = this.viewModel;
        // viewModel.getExclusionOptions()
        ExclusionOptions viewModelExclusionOptions = null;
        // viewModel.getExclusionOptions().getHalfPlay2()
        ObservableField<Boolean> viewModelExclusionOptionsHalfPlay2 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getExclusionOptions().getFullReservationsPlan2()
        ObservableField<Boolean> viewModelExclusionOptionsFullReservationsPlan2 = null;
        // PrimitiveConversionsKt.booleanOrFalse(viewModel.getExclusionOptions().getHalfPlay2()
        //                      .get())
        boolean viewModelExclusionOptionsHalfPlay2PrimitiveConversionsKtBooleanOrFalseViewModelExclusionOptionsHalfPlay2Get = false;
        // PrimitiveConversionsKt.booleanOrFalse(viewModel.getExclusionOptions().getFullReservationsPlan2()
        //                      .get())
        boolean viewModelExclusionOptionsFullReservationsPlan2PrimitiveConversionsKtBooleanOrFalseViewModelExclusionOptionsFullReservationsPlan2Get = false;


        // 0xf matches any bit. Worked case: after only halfPlay2.set(...), dirtyFlags is 0x1. Then
        // 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so only toggle A's field is read and its
        // button set, and the 0x8 listener step is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {






                // Read once and shared by both branches below; a null model or options object
                // leaves both fields null.
                viewModelExclusionOptions = viewModel.getExclusionHelper();
            }

            // 0xd covers flags 0, 2 and 3: the halfPlay2 field changed, the model changed, or
            // a full rebind was requested.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModelExclusionOptions != null) {
                    // read viewModelExclusionOptions.getHalfPlay2()
                    viewModelExclusionOptionsHalfPlay2 = viewModelExclusionOptions.getHalfPlay2();
                }
                // Re-registering slot 0 with the current field moves the observer off any field
                // from an earlier model, so set() on that old field no longer rebinds these views.
                // Passing null just removes the observer.
                updateRegistration(0, viewModelExclusionOptionsHalfPlay2);
                // read PrimitiveConversionsKt.booleanOrFalse(viewModelExclusionOptions.getHalfPlay2()
                //                  .get())
                viewModelExclusionOptionsHalfPlay2PrimitiveConversionsKtBooleanOrFalseViewModelExclusionOptionsHalfPlay2Get = PrimitiveConversionsKt.booleanOrFalse(viewModelExclusionOptionsHalfPlay2 != null ? viewModelExclusionOptionsHalfPlay2.get() : null);
            }
            // 0xe covers flags 1, 2 and 3: the fullReservationsPlan2 field changed, the model
            // changed, or a full rebind was requested.
            if (((dirtyFlags & 0xeL) != 0)) {
                if (viewModelExclusionOptions != null) {
                    // read viewModelExclusionOptions.getFullReservationsPlan2()
                    viewModelExclusionOptionsFullReservationsPlan2 = viewModelExclusionOptions.getFullReservationsPlan2();
                }
                updateRegistration(1, viewModelExclusionOptionsFullReservationsPlan2);
                // read PrimitiveConversionsKt.booleanOrFalse(viewModelExclusionOptions.getFullReservationsPlan2()
                //                  .get())
                viewModelExclusionOptionsFullReservationsPlan2PrimitiveConversionsKtBooleanOrFalseViewModelExclusionOptionsFullReservationsPlan2Get = PrimitiveConversionsKt.booleanOrFalse(viewModelExclusionOptionsFullReservationsPlan2 != null ? viewModelExclusionOptionsFullReservationsPlan2.get() : null);
            }
        }
        // Uses the same mask as the read above, so the button is set only in a pass that actually
        // read the flag, never from the local's false default.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleButton, viewModelExclusionOptionsHalfPlay2PrimitiveConversionsKtBooleanOrFalseViewModelExclusionOptionsHalfPlay2Get);
        }
        // Listeners are attached only during a full rebind (0x8, from invalidateAll). Toggle A
        // gets both the change handler and its inverse write-back; toggle B gets the inverse
        // write-back only.
        if ((dirtyFlags & 0x8L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.toggleButton, (CompoundButton.OnCheckedChangeListener)mCheckedChangeListener, (InverseBindingListener)mToggleAListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleButtonB, (CompoundButton.OnCheckedChangeListener)null, (InverseBindingListener)mToggleBListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleButtonB, viewModelExclusionOptionsFullReservationsPlan2PrimitiveConversionsKtBooleanOrFalseViewModelExclusionOptionsFullReservationsPlan2Get);
        }
    }
    /* flag mapping
        flag 0 (0x1L): toggleAState
        flag 1 (0x2L): toggleBState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
