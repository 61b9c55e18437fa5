/*
 * Keeps eleven buttons in a filter layout in step with Boolean observable fields that a
 * SearchViewModel exposes through getPlayStyleHelper. A change to one of those fields, or to the
 * view model, sets a bit in mDirtyFlags. executeBindings later reads the marked fields,
 * re-registers change listeners on them and pushes their values into the buttons. User taps travel
 * back two ways. CheckedChangeHandler instances lead into onItemChecked, which forwards to
 * view-model handlers. InverseBindingListener fields, present on nine of the buttons, copy a
 * button's state into its field. Listeners are installed only on a pass where bit 0x1000 is set,
 * which invalidateAll sets and the constructor calls.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.listener.CheckedChangeHandler;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.DeselectableRadioButton;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlayStyleViewModel;

/**
 * Implements the callback that the constructor hands, together with a number, to each
 * CheckedChangeHandler. onItemChecked switches on the same numbers 1 to 9 that are used there.
 */
public class ReservationFilterBinding extends FilterOptionsBinding implements CheckedChangeHandler.CheckedChangeCallback {

    /**
     * Both are null, so mapBindings is given no included layouts and no separate id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * There are nine checked-change listeners numbered 1 to 9, and executeBindings attaches each
     * to one button. For example, checkListener5 goes on radioBtn1 and checkListener3 on
     * filterBtn1. filterBtn4 and filterBtn5 get none of them.
     */
    private final CompoundButton.OnCheckedChangeListener checkListener3;
    private final CompoundButton.OnCheckedChangeListener checkListener6;
    private final CompoundButton.OnCheckedChangeListener checkListener4;
    private final CompoundButton.OnCheckedChangeListener checkListener8;
    private final CompoundButton.OnCheckedChangeListener checkListener7;
    private final CompoundButton.OnCheckedChangeListener checkListener1;
    private final CompoundButton.OnCheckedChangeListener checkListener9;
    private final CompoundButton.OnCheckedChangeListener checkListener5;
    private final CompoundButton.OnCheckedChangeListener checkListener2;
    /**
     * The LinearLayout from bindings slot 0; apart from clearing its tag in the constructor it is
     * not used here.
     */
    @NonNull
    private final LinearLayout rootLayout;
    // Inverse binding handlers: write the button's checked state back into the view model
    private InverseBindingListener firstPairSecondCheckedListener = new InverseBindingListener() {
        // Setting the field below fires its change notice, which marks its slot dirty and leads to
        // a rebind. That rebind calls setChecked with the value the button already has, and the
        // adapter skips it, so no feedback loop forms.
        @Override
        public void onChange() {
            // Reads radioBtn1's new state and writes it into getCaddie2 of the play-style helper,
            // which is slot 5. If the view model, the helper or the field is null, the change is
            // dropped and the field keeps its old value.
            boolean checked = radioBtn1.isChecked();
            {
                // Copies the field into a local so that the null check and the calls below use one
                // reference, even if setViewModel swaps the field meanwhile.
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getCaddie2();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener firstPairFirstCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads radioBtn2's state and writes it into getSelf2, which is slot 9. Any null link
            // in the chain drops the change, as in the listener above.
            boolean checked = radioBtn2.isChecked();
            {
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getSelf2();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener secondPairFirstCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads radioBtn3's state and writes it into getCart2, which is slot 0. Any null link
            // drops the change.
            boolean checked = radioBtn3.isChecked();
            {
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getCart2();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener secondPairSecondCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads radioBtn4's state and writes it into getWalk2, which is slot 6. Any null link
            // drops the change.
            boolean checked = radioBtn4.isChecked();
            {
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getWalk2();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener thirdPairFirstCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads radioBtn5's state and writes it into getHalfPlay3, which is slot 10. Any null
            // link drops the change.
            boolean checked = radioBtn5.isChecked();
            {
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getHalfPlay3();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener thirdPairSecondCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads radioBtn6's state and writes it into getOnePointFiveRound2, which is slot 2.
            // Any null link drops the change.
            boolean checked = radioBtn6.isChecked();
            {
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getOnePointFiveRound2();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener fourthToggleCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Goes by the code rather than the name: this listener reads filterBtn1 and writes
            // getThroughPlay3, which is slot 7. Any null link drops the change.
            boolean checked = filterBtn1.isChecked();
            {
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getThroughPlay3();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener thirdToggleCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Goes by the code rather than the name: this listener reads filterBtn4 and writes
            // getWithLunch2, which is slot 1. Any null link drops the change.
            boolean checked = filterBtn4.isChecked();
            {
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getWithLunch2();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener fifthToggleCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads filterBtn5's state and writes it into getStay2, which is slot 8. Any null link
            // drops the change.
            boolean checked = filterBtn5.isChecked();
            {
                SearchViewModel factoryViewModel = viewModel;
                // viewModel != null
                boolean factoryViewModelJavaLangObjectNull = false;


                factoryViewModelJavaLangObjectNull = (factoryViewModel) != (null);
                if (factoryViewModelJavaLangObjectNull) {


                    PlayStyleViewModel playStyleViewModel = factoryViewModel.getPlayStyleHelper();
                    // viewModel.playStyleViewModel != null
                    boolean playStyleViewModelJavaLangObjectNull = false;

                    playStyleViewModelJavaLangObjectNull = (playStyleViewModel) != (null);
                    if (playStyleViewModelJavaLangObjectNull) {


                        ObservableField<Boolean> x = playStyleViewModel.getStay2();
                        boolean checkedFieldJavaLangObjectNull = false;

                        checkedFieldJavaLangObjectNull = (x) != (null);
                        if (checkedFieldJavaLangObjectNull) {





                            PrimitiveConversionsKt.toBoxedBoolean(checked);
                            x.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                        }
                    }
                }
            }
        }
    };
    // Bit set of bindings that still have to be applied
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects twelve views into an array, with slot 0 the root LinearLayout and slots
     * 1 to 11 the buttons. It then hands that array to the private constructor. Until
     * invalidateAll runs there, mDirtyFlags holds its all-ones starting value.
     */
    public ReservationFilterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The 12 passed to super is the number of observable slots. Slots 0 to 10 hold the Boolean
     * fields and slot 11 holds the view model, matching the cases of onFieldChange.
     */
    private ReservationFilterBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        super(bindingComponent, root, 12
            , (DeselectableRadioButton) bindings[7]
            , (DeselectableRadioButton) bindings[6]
            , (DeselectableRadioButton) bindings[8]
            , (DeselectableRadioButton) bindings[9]
            , (DeselectableRadioButton) bindings[10]
            , (DeselectableRadioButton) bindings[11]
            , (ToggleButton) bindings[4]
            , (ToggleButton) bindings[2]
            , (ToggleButton) bindings[1]
            , (ToggleButton) bindings[3]
            , (ToggleButton) bindings[5]
            );
        // Clears the tag that marked each view for mapBindings, now that the view is held in a
        // field.
        this.radioBtn1.setTag(null);
        this.radioBtn2.setTag(null);
        this.radioBtn3.setTag(null);
        this.radioBtn4.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioBtn5.setTag(null);
        this.radioBtn6.setTag(null);
        this.filterBtn1.setTag(null);
        this.filterBtn2.setTag(null);
        this.filterBtn3.setTag(null);
        this.filterBtn4.setTag(null);
        this.filterBtn5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        checkListener3 = new CheckedChangeHandler(this, 3);
        checkListener6 = new CheckedChangeHandler(this, 6);
        checkListener4 = new CheckedChangeHandler(this, 4);
        checkListener8 = new CheckedChangeHandler(this, 8);
        checkListener7 = new CheckedChangeHandler(this, 7);
        checkListener1 = new CheckedChangeHandler(this, 1);
        checkListener9 = new CheckedChangeHandler(this, 9);
        checkListener5 = new CheckedChangeHandler(this, 5);
        checkListener2 = new CheckedChangeHandler(this, 2);
        // Replaces the starting flags with 0x1000 and requests a rebind. That bit makes the first
        // executeBindings read every field and install every listener, so the nine handler fields
        // must already be assigned, as they are above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a binding is still owed. The read takes the same lock that every
        // writer of mDirtyFlags uses.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags instead of OR-ing into them. 0x1000 alone is enough, because every read
     * mask in executeBindings contains it, so all eleven fields are re-read and all listeners
     * reinstalled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * The base class calls this when an observable registered through updateRegistration reports a
     * change. Slots 0 to 10 are registered in executeBindings and slot 11 in setViewModel.
     * Returning true makes the base class schedule a rebind. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem0((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeItem1((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeItem2((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeItem3((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeItem4((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeItem5((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeItem6((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeItem7((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeItem8((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeItem9((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onChangeItem10((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onViewModelChanged((SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the getCart2 field shown on radioBtn3, sets bit 0x1. Only fieldId 0, a whole-object
     * change notice, counts; any other property id returns false. The methods below repeat this
     * pattern with the bit doubling per slot, up to 0x400 for slot 10.
     */
    private boolean onChangeItem0(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the getWithLunch2 field shown on filterBtn4; it sets bit 0x2.
     */
    private boolean onChangeItem1(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the getOnePointFiveRound2 field shown on radioBtn6; it sets bit 0x4.
     */
    private boolean onChangeItem2(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the getTwosome2 field shown on filterBtn3; it sets bit 0x8.
     */
    private boolean onChangeItem3(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the getTwosomeNoPremium2 field shown on filterBtn2; it sets bit 0x10.
     */
    private boolean onChangeItem4(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the getCaddie2 field shown on radioBtn1; it sets bit 0x20.
     */
    private boolean onChangeItem5(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the getWalk2 field shown on radioBtn4; it sets bit 0x40.
     */
    private boolean onChangeItem6(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the getThroughPlay3 field shown on filterBtn1; it sets bit 0x80.
     */
    private boolean onChangeItem7(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the getStay2 field shown on filterBtn5; it sets bit 0x100.
     */
    private boolean onChangeItem8(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the getSelf2 field shown on radioBtn2; it sets bit 0x200.
     */
    private boolean onChangeItem9(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the getHalfPlay3 field shown on radioBtn5; it sets bit 0x400.
     */
    private boolean onChangeItem10(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, the view model itself, sets 0x800. Every read mask in executeBindings includes
     * 0x800, so a whole-object notice from the view model re-reads all eleven fields and picks up
     * a replaced play-style helper.
     */
    private boolean onViewModelChanged(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, the same id that setViewModel reports. Any other id returns
     * false and changes nothing. A value for id 10 that is not a SearchViewModel fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
     * First registers the new view model under slot 11, which removes the listener from any
     * previous one. Then it stores the view model and marks 0x800, so the next pass re-reads every
     * field through it. With null, that pass finds no helper and registers null in every field
     * slot, removing their listeners.
     */
    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Routes a tap to the view model by handler number, and the numbers share handlers in pairs. 1
     * and 2 go to onTwosomeChanged from filterBtn3 and filterBtn2. 3 goes to onThroughPlayChanged
     * from filterBtn1. 4 and 5 go to onCaddieTypeChanged from radioBtn2 and radioBtn1. 6 and 7 go
     * to onCartTypeChanged, and 8 and 9 to onRoundTypeChanged.
     */
    @Override
    public final void onItemChecked(int sourceId, CompoundButton compoundButton, boolean flag) {
        // Listener callback for radio button, checkboxes, switches etc.
        {
            switch(sourceId) {
                case 1: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    // The field is read at event time, so handlers installed once keep working
                    // after setViewModel replaces the view model. With a null view model the event
                    // is dropped.
                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        ViewModel.onTwosomeChanged(compoundButton, flag);
                    }
                    break;
                }
                case 2: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        ViewModel.onTwosomeChanged(compoundButton, flag);
                    }
                    break;
                }
                case 3: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        // Only filterBtn1 reaches this case; its inverse listener then also writes
                        // getThroughPlay3.
                        ViewModel.onThroughPlayChanged(compoundButton, flag);
                    }
                    break;
                }
                case 4: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        ViewModel.onCaddieTypeChanged(compoundButton, flag);
                    }
                    break;
                }
                case 5: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        ViewModel.onCaddieTypeChanged(compoundButton, flag);
                    }
                    break;
                }
                case 6: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        // Numbers 6 and 7 come from radioBtn3 and radioBtn4, whose inverse
                        // listeners write getCart2 and getWalk2 respectively.
                        ViewModel.onCartTypeChanged(compoundButton, flag);
                    }
                    break;
                }
                case 7: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        ViewModel.onCartTypeChanged(compoundButton, flag);
                    }
                    break;
                }
                case 8: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        // Numbers 8 and 9 come from radioBtn5 and radioBtn6.
                        ViewModel.onRoundTypeChanged(compoundButton, flag);
                    }
                    break;
                }
                case 9: {
                    // viewModel != null
                    boolean factoryViewModelJavaLangObjectNull = false;

                    SearchViewModel ViewModel = viewModel;

                    factoryViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (factoryViewModelJavaLangObjectNull) {
                        ViewModel.onRoundTypeChanged(compoundButton, flag);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Each local stays false unless its read block runs. The apply steps below use exactly the
        // same masks as the read steps, so a default false never reaches a button whose field was
        // not re-read. Keep the two sets of masks equal when editing.
        long dirtyFlags = 0;
        boolean secondPairFirstCheckedGet = false;
        boolean thirdToggleCheckedGet = false;
        boolean thirdPairSecondCheckedGet = false;
        boolean firstToggleCheckedGet = false;
        boolean secondToggleCheckedGet = false;
        boolean firstPairSecondCheckedGet = false;
        boolean secondPairSecondCheckedGet = false;
        boolean fourthToggleCheckedGet = false;
        boolean fifthToggleCheckedGet = false;
        boolean firstPairFirstCheckedGet = false;
        boolean thirdPairFirstCheckedGet = false;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass therefore sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // viewModel
        SearchViewModel ViewModel = viewModel;
        // viewModel.playStyleViewModel
        PlayStyleViewModel ViewModelPlayStyleViewModel = null;
        ObservableField<Boolean> secondPairFirstChecked = null;
        Boolean secondPairFirstCheckedValue = null;
        ObservableField<Boolean> thirdToggleChecked = null;
        Boolean thirdToggleCheckedValue = null;
        ObservableField<Boolean> thirdPairSecondChecked = null;
        Boolean thirdPairSecondCheckedValue = null;
        ObservableField<Boolean> firstToggleChecked = null;
        Boolean firstToggleCheckedValue = null;
        ObservableField<Boolean> secondToggleChecked = null;
        Boolean secondToggleCheckedValue = null;
        ObservableField<Boolean> firstPairSecondChecked = null;
        Boolean firstPairSecondCheckedValue = null;
        ObservableField<Boolean> secondPairSecondChecked = null;
        Boolean secondPairSecondCheckedValue = null;
        ObservableField<Boolean> fourthToggleChecked = null;
        Boolean fourthToggleCheckedValue = null;
        ObservableField<Boolean> fifthToggleChecked = null;
        Boolean fifthToggleCheckedValue = null;
        ObservableField<Boolean> firstPairFirstChecked = null;
        Boolean firstPairFirstCheckedValue = null;
        ObservableField<Boolean> thirdPairFirstChecked = null;
        Boolean thirdPairFirstCheckedValue = null;

        // 0x1fff covers all thirteen bits, eleven field bits plus 0x800 and 0x1000.
        if ((dirtyFlags & 0x1fffL) != 0) {



                // The helper is fetched once per pass and shared by every block. Without a view
                // model it stays null, and each block then registers null and finds no value.
                if (ViewModel != null) {
                    // read viewModel.playStyleViewModel
                    ViewModelPlayStyleViewModel = ViewModel.getPlayStyleHelper();
                }


                // Each mask is one field bit plus 0x800 and 0x1000. For example, if only the
                // getCart2 field fired, dirtyFlags is 0x1. Then 0x1 & 0x1801 is nonzero while 0x1
                // & 0x1802 is zero, so only this block and the radioBtn3 apply step run.
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            secondPairFirstChecked = ViewModelPlayStyleViewModel.getCart2();
                        }
                        // Registering on every pass attaches slot 0 to whatever field the helper
                        // now returns, replacing any earlier one. A null field removes the
                        // registration.
                        updateRegistration(0, secondPairFirstChecked);


                        if (secondPairFirstChecked != null) {
                            secondPairFirstCheckedValue = secondPairFirstChecked.get();
                        }


                        // If the field or its value is null, the boxed local stays null.
                        // booleanOrFalse then yields the primitive that setChecked needs.
                        secondPairFirstCheckedGet = PrimitiveConversionsKt.booleanOrFalse(secondPairFirstCheckedValue);
                }
                // Slot 1 reads getWithLunch2 for filterBtn4.
                if ((dirtyFlags & 0x1802L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            thirdToggleChecked = ViewModelPlayStyleViewModel.getWithLunch2();
                        }
                        updateRegistration(1, thirdToggleChecked);


                        if (thirdToggleChecked != null) {
                            thirdToggleCheckedValue = thirdToggleChecked.get();
                        }


                        thirdToggleCheckedGet = PrimitiveConversionsKt.booleanOrFalse(thirdToggleCheckedValue);
                }
                // Slot 2 reads getOnePointFiveRound2 for radioBtn6.
                if ((dirtyFlags & 0x1804L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            thirdPairSecondChecked = ViewModelPlayStyleViewModel.getOnePointFiveRound2();
                        }
                        updateRegistration(2, thirdPairSecondChecked);


                        if (thirdPairSecondChecked != null) {
                            thirdPairSecondCheckedValue = thirdPairSecondChecked.get();
                        }


                        thirdPairSecondCheckedGet = PrimitiveConversionsKt.booleanOrFalse(thirdPairSecondCheckedValue);
                }
                // Slot 3 reads getTwosome2 for filterBtn3. That button has no inverse listener, so
                // its state reaches the view model only through onTwosomeChanged.
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            firstToggleChecked = ViewModelPlayStyleViewModel.getTwosome2();
                        }
                        updateRegistration(3, firstToggleChecked);


                        if (firstToggleChecked != null) {
                            firstToggleCheckedValue = firstToggleChecked.get();
                        }


                        firstToggleCheckedGet = PrimitiveConversionsKt.booleanOrFalse(firstToggleCheckedValue);
                }
                // Slot 4 reads getTwosomeNoPremium2 for filterBtn2, which likewise has no inverse
                // listener.
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            secondToggleChecked = ViewModelPlayStyleViewModel.getTwosomeNoPremium2();
                        }
                        updateRegistration(4, secondToggleChecked);


                        if (secondToggleChecked != null) {
                            secondToggleCheckedValue = secondToggleChecked.get();
                        }


                        secondToggleCheckedGet = PrimitiveConversionsKt.booleanOrFalse(secondToggleCheckedValue);
                }
                // Slot 5 reads getCaddie2 for radioBtn1.
                if ((dirtyFlags & 0x1820L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            firstPairSecondChecked = ViewModelPlayStyleViewModel.getCaddie2();
                        }
                        updateRegistration(5, firstPairSecondChecked);


                        if (firstPairSecondChecked != null) {
                            firstPairSecondCheckedValue = firstPairSecondChecked.get();
                        }


                        firstPairSecondCheckedGet = PrimitiveConversionsKt.booleanOrFalse(firstPairSecondCheckedValue);
                }
                // Slot 6 reads getWalk2 for radioBtn4.
                if ((dirtyFlags & 0x1840L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            secondPairSecondChecked = ViewModelPlayStyleViewModel.getWalk2();
                        }
                        updateRegistration(6, secondPairSecondChecked);


                        if (secondPairSecondChecked != null) {
                            secondPairSecondCheckedValue = secondPairSecondChecked.get();
                        }


                        secondPairSecondCheckedGet = PrimitiveConversionsKt.booleanOrFalse(secondPairSecondCheckedValue);
                }
                // Slot 7 reads getThroughPlay3 for filterBtn1.
                if ((dirtyFlags & 0x1880L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            fourthToggleChecked = ViewModelPlayStyleViewModel.getThroughPlay3();
                        }
                        updateRegistration(7, fourthToggleChecked);


                        if (fourthToggleChecked != null) {
                            fourthToggleCheckedValue = fourthToggleChecked.get();
                        }


                        fourthToggleCheckedGet = PrimitiveConversionsKt.booleanOrFalse(fourthToggleCheckedValue);
                }
                // Slot 8 reads getStay2 for filterBtn5.
                if ((dirtyFlags & 0x1900L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            fifthToggleChecked = ViewModelPlayStyleViewModel.getStay2();
                        }
                        updateRegistration(8, fifthToggleChecked);


                        if (fifthToggleChecked != null) {
                            fifthToggleCheckedValue = fifthToggleChecked.get();
                        }


                        fifthToggleCheckedGet = PrimitiveConversionsKt.booleanOrFalse(fifthToggleCheckedValue);
                }
                // Slot 9 reads getSelf2 for radioBtn2.
                if ((dirtyFlags & 0x1a00L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            firstPairFirstChecked = ViewModelPlayStyleViewModel.getSelf2();
                        }
                        updateRegistration(9, firstPairFirstChecked);


                        if (firstPairFirstChecked != null) {
                            firstPairFirstCheckedValue = firstPairFirstChecked.get();
                        }


                        firstPairFirstCheckedGet = PrimitiveConversionsKt.booleanOrFalse(firstPairFirstCheckedValue);
                }
                // Slot 10 reads getHalfPlay3 for radioBtn5.
                if ((dirtyFlags & 0x1c00L) != 0) {

                        if (ViewModelPlayStyleViewModel != null) {
                            thirdPairFirstChecked = ViewModelPlayStyleViewModel.getHalfPlay3();
                        }
                        updateRegistration(10, thirdPairFirstChecked);


                        if (thirdPairFirstChecked != null) {
                            thirdPairFirstCheckedValue = thirdPairFirstChecked.get();
                        }


                        thirdPairFirstCheckedGet = PrimitiveConversionsKt.booleanOrFalse(thirdPairFirstCheckedValue);
                }
        }

        // The adapter's setChecked changes the button only when its current state differs. Pushing
        // back a value the user just set therefore does not fire the listeners again.
        if ((dirtyFlags & 0x1820L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioBtn1, firstPairSecondCheckedGet);
        }
        // Listeners are installed only when 0x1000 is set, which only invalidateAll does.
        // setViewModel does not reinstall them, and does not need to, because they look up
        // viewModel at event time.
        if ((dirtyFlags & 0x1000L) != 0) {

            // The adapter wraps both arguments into one OnCheckedChangeListener on the button. It
            // runs the checked-change handler first and the inverse listener second, so the
            // view-model method sees the tap before the field is written.
            CompoundButtonBindingAdapter.setListeners(this.radioBtn1, checkListener5, firstPairSecondCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.radioBtn2, checkListener4, firstPairFirstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.radioBtn3, checkListener6, secondPairFirstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.radioBtn4, checkListener7, secondPairSecondCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.radioBtn5, checkListener8, thirdPairFirstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.radioBtn6, checkListener9, thirdPairSecondCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.filterBtn1, checkListener3, fourthToggleCheckedListener);
            // filterBtn2 and filterBtn3 get a handler but no inverse listener, so their bound
            // fields are written only by the view model.
            CompoundButtonBindingAdapter.setListeners(this.filterBtn2, checkListener2, (androidx.databinding.InverseBindingListener) null);
            CompoundButtonBindingAdapter.setListeners(this.filterBtn3, checkListener1, (androidx.databinding.InverseBindingListener) null);
            // filterBtn4 and filterBtn5 get only an inverse listener, so taps on them reach the
            // view model solely as a field write.
            CompoundButtonBindingAdapter.setListeners(this.filterBtn4, (android.widget.CompoundButton.OnCheckedChangeListener)null, thirdToggleCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.filterBtn5, (android.widget.CompoundButton.OnCheckedChangeListener)null, fifthToggleCheckedListener);
        }
        // radioBtn2 is set from getSelf2, slot 9.
        if ((dirtyFlags & 0x1a00L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioBtn2, firstPairFirstCheckedGet);
        }
        // radioBtn3 is set from getCart2, slot 0.
        if ((dirtyFlags & 0x1801L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioBtn3, secondPairFirstCheckedGet);
        }
        // radioBtn4 is set from getWalk2, slot 6.
        if ((dirtyFlags & 0x1840L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioBtn4, secondPairSecondCheckedGet);
        }
        // radioBtn5 is set from getHalfPlay3, slot 10.
        if ((dirtyFlags & 0x1c00L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioBtn5, thirdPairFirstCheckedGet);
        }
        // radioBtn6 is set from getOnePointFiveRound2, slot 2.
        if ((dirtyFlags & 0x1804L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioBtn6, thirdPairSecondCheckedGet);
        }
        // filterBtn1 is set from getThroughPlay3, slot 7.
        if ((dirtyFlags & 0x1880L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.filterBtn1, fourthToggleCheckedGet);
        }
        // filterBtn2 is set from getTwosomeNoPremium2, slot 4.
        if ((dirtyFlags & 0x1810L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.filterBtn2, secondToggleCheckedGet);
        }
        // filterBtn3 is set from getTwosome2, slot 3.
        if ((dirtyFlags & 0x1808L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.filterBtn3, firstToggleCheckedGet);
        }
        // filterBtn4 is set from getWithLunch2, slot 1.
        if ((dirtyFlags & 0x1802L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.filterBtn4, thirdToggleCheckedGet);
        }
        // filterBtn5 is set from getStay2, slot 8.
        if ((dirtyFlags & 0x1900L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.filterBtn5, fifthToggleCheckedGet);
        }
    }
}
