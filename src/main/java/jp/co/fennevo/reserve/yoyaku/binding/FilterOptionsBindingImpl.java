/*
 * Keeps one toggle button and four radio buttons in two-way sync with five Boolean
 * ObservableFields reached through the view model's playStyleHelper. Model changes arrive as dirty
 * bits in mDirtyFlags: setViewModel sets 0x20, a change in one registered field sets that field's
 * bit through onFieldChange, and invalidateAll sets 0x40. executeBindings later takes and clears
 * the bits and updates only the buttons whose masks match. User clicks travel the other way
 * through the five InverseBindingListeners, which write each button's checked state into the
 * matching field. Every read and write of mDirtyFlags happens under synchronized(this), so a bit
 * set while a pass is running is kept for the next pass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.DeselectableRadioButton;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlayStyleViewModel;

/**
 * Six views are taken by binding tag into slots 0 to 5 of the bindings array. The superclass is
 * given six local field ids, 0 to 5, which executeBindings and setViewModel use with
 * updateRegistration.
 */
public class FilterOptionsBindingImpl extends SelectionBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so mapBindings finds all six views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToggleButton toggleButton;
    @NonNull
    private final DeselectableRadioButton radioOptionA;
    @NonNull
    private final DeselectableRadioButton radioOptionB;
    @NonNull
    private final DeselectableRadioButton radioOptionC;
    @NonNull
    private final DeselectableRadioButton radioOptionD;
    // listeners
    private InverseBindingListener checkedListenerToggle = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes toggleButton.checked back to viewModel.playStyleHelper.withLunch2
            boolean toggleButtonChecked = toggleButton.isChecked();
            SearchViewModel viewModel = FilterOptionsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> playStyleHelperWithLunch2 = playStyleHelper.getWithLunch2();
                    if (playStyleHelperWithLunch2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(toggleButtonChecked);
                        playStyleHelperWithLunch2.set(PrimitiveConversionsKt.toBoxedBoolean(toggleButtonChecked));
                    }
                }
            }
        }
    };
    /**
     * Follows the same path as the toggle listener, for radioOptionA and self2 (registration 4,
     * bit 0x10).
     */
    private InverseBindingListener checkedListenerA = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes radioOptionA.checked back to viewModel.playStyleHelper.self2
            boolean radioOptionAChecked = radioOptionA.isChecked();
            SearchViewModel viewModel = FilterOptionsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> playStyleHelperSelf2 = playStyleHelper.getSelf2();
                    if (playStyleHelperSelf2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(radioOptionAChecked);
                        playStyleHelperSelf2.set(PrimitiveConversionsKt.toBoxedBoolean(radioOptionAChecked));
                    }
                }
            }
        }
    };
    /**
     * Follows the same path for radioOptionB and caddie2 (registration 0, bit 0x1).
     */
    private InverseBindingListener checkedListenerB = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes radioOptionB.checked back to viewModel.playStyleHelper.caddie2
            boolean radioOptionBChecked = radioOptionB.isChecked();
            SearchViewModel viewModel = FilterOptionsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> playStyleHelperCaddie2 = playStyleHelper.getCaddie2();
                    if (playStyleHelperCaddie2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(radioOptionBChecked);
                        playStyleHelperCaddie2.set(PrimitiveConversionsKt.toBoxedBoolean(radioOptionBChecked));
                    }
                }
            }
        }
    };
    /**
     * Follows the same path for radioOptionC and cart2 (registration 2, bit 0x4).
     */
    private InverseBindingListener checkedListenerC = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes radioOptionC.checked back to viewModel.playStyleHelper.cart2
            boolean radioOptionCChecked = radioOptionC.isChecked();
            SearchViewModel viewModel = FilterOptionsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> playStyleHelperCart2 = playStyleHelper.getCart2();
                    if (playStyleHelperCart2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(radioOptionCChecked);
                        playStyleHelperCart2.set(PrimitiveConversionsKt.toBoxedBoolean(radioOptionCChecked));
                    }
                }
            }
        }
    };
    /**
     * Follows the same path for radioOptionD and walk2 (registration 1, bit 0x2).
     */
    private InverseBindingListener checkedListenerD = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes radioOptionD.checked back to viewModel.playStyleHelper.walk2
            boolean radioOptionDChecked = radioOptionD.isChecked();
            SearchViewModel viewModel = FilterOptionsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> playStyleHelperWalk2 = playStyleHelper.getWalk2();
                    if (playStyleHelperWalk2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(radioOptionDChecked);
                        playStyleHelperWalk2.set(PrimitiveConversionsKt.toBoxedBoolean(radioOptionDChecked));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists. The constructor's invalidateAll then narrows the flags to 0x40, which still selects
     * every refresh in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FilterOptionsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a six-slot array, which the private
        // constructor casts by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
        );
        // Each view's tag held the marker that mapBindings used to find it, and it is cleared once
        // the view is captured.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleButton = (ToggleButton) bindings[1];
        this.toggleButton.setTag(null);
        this.radioOptionA = (DeselectableRadioButton) bindings[2];
        this.radioOptionA.setTag(null);
        this.radioOptionB = (DeselectableRadioButton) bindings[3];
        this.radioOptionB.setTag(null);
        this.radioOptionC = (DeselectableRadioButton) bindings[4];
        this.radioOptionC.setTag(null);
        this.radioOptionD = (DeselectableRadioButton) bindings[5];
        this.radioOptionD.setTag(null);
        // Links the root view to this binding so that the binding can be looked up from the view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: every inner mask in executeBindings includes it,
                // and it alone attaches the listeners. Assigning the flags instead of OR-ing loses
                // nothing, because 0x40 already selects every update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass of executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the id this binding uses for viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged. A value of another type under id 10 fails the cast. Other ids
        // return false to tell the caller that the variable was not taken.
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        // Registers under local id 5 so that property changes on the view model reach
        // onChangeViewModel. updateRegistration swaps out a previous model's registration, and
        // passing null only removes it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five inner masks, so the next pass re-reads every field from the
            // new model and moves each field registration over. With a null model, all five
            // buttons are set unchecked.
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the ones passed to updateRegistration: 0 is caddie2, 1 walk2, 2 cart2, 3
        // withLunch2, 4 self2 and 5 the view model. The handlers set bits 0x1, 0x2, 0x4, 0x8, 0x10
        // and 0x20 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionA((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeOptionB((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeOptionC((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeOptionE((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeOptionD((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        // Unknown ids return false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // fieldId 0 is the all-properties id, so only a whole-object change on the view model
        // forces a re-read, and notifications for single properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding to request a rebind. The same pattern applies to each
     * field handler below, each differing only in its bit.
     */
    private boolean onChangeOptionA(ObservableField<Boolean> OptionA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionB(ObservableField<Boolean> OptionB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionC(ObservableField<Boolean> OptionC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionE(ObservableField<Boolean> OptionE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionD(ObservableField<Boolean> OptionD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means that a change landing during this
        // pass sets a fresh bit and causes another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that all five values in this pass come from the same view model.
        SearchViewModel viewModel = mViewModel;
        boolean caddie2Checked;
        boolean walk2Checked;
        boolean cart2Checked;
        boolean self2Checked;
        boolean withLunch2Checked;

        // 0x7f covers all seven bits. When none is set, every local defaults to false, but no
        // setChecked below runs either, because each one is guarded by a mask inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            PlayStyleViewModel viewModelPlayStyleHelper;
            if (viewModel != null) {
                // read viewModel.playStyleHelper
                viewModelPlayStyleHelper = viewModel.getPlayStyleHelper();
            }
            else {
                viewModelPlayStyleHelper = null;
            }
            // 0x61 is 0x40, 0x20 and 0x1 combined, so caddie2 is re-read on a full refresh, on a
            // new view model or on its own change. Example: if only withLunch2 changed, the flags
            // are 0x8, and 0x8 & 0x61 is 0, so caddie2 stays false here, but radioOptionB is not
            // touched below because its setChecked uses the same mask.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.playStyleHelper.caddie2
                ObservableField<Boolean> viewModelPlayStyleHelperCaddie2;
                if (viewModelPlayStyleHelper != null) {
                    viewModelPlayStyleHelperCaddie2 = viewModelPlayStyleHelper.getCaddie2();
                }
                else {
                    viewModelPlayStyleHelperCaddie2 = null;
                }
                // Re-registering on every read means that if playStyleHelper now returns a
                // different ObservableField, the binding follows it, and a null field drops the
                // old registration.
                updateRegistration(0, viewModelPlayStyleHelperCaddie2);
                caddie2Checked = PrimitiveConversionsKt.booleanOrFalse(viewModelPlayStyleHelperCaddie2 != null ? viewModelPlayStyleHelperCaddie2.get() : null);
            }
            else {
                caddie2Checked = false;
            }
            // 0x62: walk2 is re-read on a full refresh, on a new model or on bit 0x2 from
            // registration 1.
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.playStyleHelper.walk2
                ObservableField<Boolean> viewModelPlayStyleHelperWalk2;
                if (viewModelPlayStyleHelper != null) {
                    viewModelPlayStyleHelperWalk2 = viewModelPlayStyleHelper.getWalk2();
                }
                else {
                    viewModelPlayStyleHelperWalk2 = null;
                }
                updateRegistration(1, viewModelPlayStyleHelperWalk2);
                walk2Checked = PrimitiveConversionsKt.booleanOrFalse(viewModelPlayStyleHelperWalk2 != null ? viewModelPlayStyleHelperWalk2.get() : null);
            }
            else {
                walk2Checked = false;
            }
            // 0x64: cart2 is re-read on a full refresh, on a new model or on bit 0x4 from
            // registration 2.
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.playStyleHelper.cart2
                ObservableField<Boolean> viewModelPlayStyleHelperCart2;
                if (viewModelPlayStyleHelper != null) {
                    viewModelPlayStyleHelperCart2 = viewModelPlayStyleHelper.getCart2();
                }
                else {
                    viewModelPlayStyleHelperCart2 = null;
                }
                updateRegistration(2, viewModelPlayStyleHelperCart2);
                cart2Checked = PrimitiveConversionsKt.booleanOrFalse(viewModelPlayStyleHelperCart2 != null ? viewModelPlayStyleHelperCart2.get() : null);
            }
            else {
                cart2Checked = false;
            }
            // 0x68: withLunch2 is re-read on a full refresh, on a new model or on bit 0x8 from
            // registration 3.
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.playStyleHelper.withLunch2
                ObservableField<Boolean> viewModelPlayStyleHelperWithLunch2;
                if (viewModelPlayStyleHelper != null) {
                    viewModelPlayStyleHelperWithLunch2 = viewModelPlayStyleHelper.getWithLunch2();
                }
                else {
                    viewModelPlayStyleHelperWithLunch2 = null;
                }
                updateRegistration(3, viewModelPlayStyleHelperWithLunch2);
                withLunch2Checked = PrimitiveConversionsKt.booleanOrFalse(viewModelPlayStyleHelperWithLunch2 != null ? viewModelPlayStyleHelperWithLunch2.get() : null);
            }
            else {
                withLunch2Checked = false;
            }
            // 0x70: self2 is re-read on a full refresh, on a new model or on bit 0x10 from
            // registration 4.
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.playStyleHelper.self2
                ObservableField<Boolean> viewModelPlayStyleHelperSelf2;
                if (viewModelPlayStyleHelper != null) {
                    viewModelPlayStyleHelperSelf2 = viewModelPlayStyleHelper.getSelf2();
                }
                else {
                    viewModelPlayStyleHelperSelf2 = null;
                }
                updateRegistration(4, viewModelPlayStyleHelperSelf2);
                self2Checked = PrimitiveConversionsKt.booleanOrFalse(viewModelPlayStyleHelperSelf2 != null ? viewModelPlayStyleHelperSelf2.get() : null);
            }
            else {
                self2Checked = false;
            }
        }
        else {
            // These defaults only satisfy definite assignment, because with no bit set, no view is
            // updated.
            self2Checked = false;
            caddie2Checked = false;
            walk2Checked = false;
            cart2Checked = false;
            withLunch2Checked = false;
        }
        // Each setChecked uses the same mask as the read of its value, so a button is written only
        // with a value computed in this pass.
        if ((dirtyFlags & 0x68L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, withLunch2Checked);
        }
        // The listeners are fixed fields, so they are attached only on a full refresh. Each button
        // gets a null OnCheckedChangeListener together with its inverse listener.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerToggle);
            CompoundButtonBindingAdapter.setListeners(this.radioOptionA, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerA);
            CompoundButtonBindingAdapter.setListeners(this.radioOptionB, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerB);
            CompoundButtonBindingAdapter.setListeners(this.radioOptionC, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerC);
            CompoundButtonBindingAdapter.setListeners(this.radioOptionD, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerD);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // radioOptionA shows self2, B shows caddie2, C shows cart2 and D shows walk2, the same
            // pairs that the inverse listeners write back.
            CompoundButtonBindingAdapter.setChecked(this.radioOptionA, self2Checked);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOptionB, caddie2Checked);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOptionC, cart2Checked);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOptionD, walk2Checked);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): optionA
//   flag 1 (0x2L): optionB
//   flag 2 (0x4L): optionC
//   flag 3 (0x8L): optionE
//   flag 4 (0x10L): optionD
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): null
