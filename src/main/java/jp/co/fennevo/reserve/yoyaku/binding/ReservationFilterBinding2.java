/*
 * Binds a row of eight toggle buttons two ways to the boolean fields of the view model's
 * play-style helper. executeBindings reads each field, registers it for change notifications in a
 * numbered slot, and sets the matching toggle. Notifications come back through onFieldChange,
 * which sets one dirty bit per slot, so the next pass touches only that toggle. In the other
 * direction, eight inverse listeners copy a toggle's checked state back into its field, and
 * mToggle also reports to the view model's onHalfPlayChanged. Listeners are attached only on a
 * full rebind, which the constructor requests through invalidateAll.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.listener.CheckedChangeHandler;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlayStyleViewModel;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;

/**
 * Implements CheckedChangeCallback so that the CheckedChangeHandler built in the constructor can
 * route mToggle's check changes into onItemChecked.
 */
public class ReservationFilterBinding2 extends ToggleBinding2 implements CheckedChangeHandler.CheckedChangeCallback {

    /**
     * This layout has no included layouts and no views looked up by id, so mapBindings receives
     * null for both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * toggleFirst through toggleSeventh map, in that order, to the helper fields Participant2,
     * TwoOrMore2, ThroughPlay3, WithLunch2, Caddie2, OpenCompe3 and ValuePlan2. The mapping is the
     * same when executeBindings reads them and when the listeners write back.
     */
    @NonNull
    private final ToggleButton toggleFirst;
    @NonNull
    private final ToggleButton toggleSecond;
    @NonNull
    private final ToggleButton toggleThird;
    @NonNull
    private final ToggleButton toggleFourth;
    @NonNull
    private final ToggleButton toggleFifth;
    @NonNull
    private final ToggleButton toggleSixth;
    @NonNull
    private final ToggleButton toggleSeventh;
    /**
     * Delivers mToggle's check changes to onItemChecked with source id 1. It is attached together
     * with allToggleListener, and only on full rebinds.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Inverse listener for mToggle: copies its checked state into HalfPlay3 (slot 7, bit 0x80). It
     * skips the write when the view model, its helper or the field is null. If set() notifies, the
     * next pass calls setChecked with the state mToggle already has, which the adapter skips.
     */
    private InverseBindingListener allToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = mToggle.isChecked();
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> HalfPlay3 = playStyleHelper.getHalfPlay3();
                    if (HalfPlay3 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(value);
                        HalfPlay3.set(PrimitiveConversionsKt.toBoxedBoolean(value));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for toggleFirst, writing into Participant2 (slot 6, bit 0x40).
     */
    private InverseBindingListener listenerR = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = toggleFirst.isChecked();
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> Participant2 = playStyleHelper.getParticipant2();
                    if (Participant2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(value);
                        Participant2.set(PrimitiveConversionsKt.toBoxedBoolean(value));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for toggleSecond, writing into TwoOrMore2 (slot 3, bit 0x8).
     */
    private InverseBindingListener listenerS = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = toggleSecond.isChecked();
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> TwoOrMore2 = playStyleHelper.getTwoOrMore2();
                    if (TwoOrMore2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(value);
                        TwoOrMore2.set(PrimitiveConversionsKt.toBoxedBoolean(value));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for toggleThird, writing into ThroughPlay3 (slot 4, bit 0x10).
     */
    private InverseBindingListener listenerT = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = toggleThird.isChecked();
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> ThroughPlay3 = playStyleHelper.getThroughPlay3();
                    if (ThroughPlay3 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(value);
                        ThroughPlay3.set(PrimitiveConversionsKt.toBoxedBoolean(value));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for toggleFourth, writing into WithLunch2 (slot 2, bit 0x4).
     */
    private InverseBindingListener listenerU = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = toggleFourth.isChecked();
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> WithLunch2 = playStyleHelper.getWithLunch2();
                    if (WithLunch2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(value);
                        WithLunch2.set(PrimitiveConversionsKt.toBoxedBoolean(value));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for toggleFifth, writing into Caddie2 (slot 0, bit 0x1).
     */
    private InverseBindingListener listenerV = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = toggleFifth.isChecked();
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> Caddie2 = playStyleHelper.getCaddie2();
                    if (Caddie2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(value);
                        Caddie2.set(PrimitiveConversionsKt.toBoxedBoolean(value));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for toggleSixth, writing into OpenCompe3 (slot 1, bit 0x2).
     */
    private InverseBindingListener listenerW = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = toggleSixth.isChecked();
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableField<Boolean> OpenCompe3 = playStyleHelper.getOpenCompe3();
                    if (OpenCompe3 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(value);
                        OpenCompe3.set(PrimitiveConversionsKt.toBoxedBoolean(value));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for toggleSeventh, except that ValuePlan2 is an ObservableBoolean rather than
     * an ObservableField (slot 5, bit 0x20).
     */
    private InverseBindingListener listenerX = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = toggleSeventh.isChecked();
            SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PlayStyleViewModel playStyleHelper = viewModel.getPlayStyleHelper();
                if (playStyleHelper != null) {
                    ObservableBoolean ValuePlan2 = playStyleHelper.getValuePlan2();
                    if (ValuePlan2 != null) {
                        PrimitiveConversionsKt.toBoxedBoolean(value);
                        ValuePlan2.set(PrimitiveConversionsKt.toBoxedBoolean(value));
                    }
                }
            }
        }
    };
    // Bits 0x1-0x100 mark single observed values as changed; 0x200 requests a full rebind.
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the nine views of the inflated tree into an array. Index 0 is the root
     * LinearLayout, and index 4 is the toggle handed to the superclass as mToggle.
     */
    public ReservationFilterBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private ReservationFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (ToggleButton) bindings[4]
        );
        // Each view's tag is cleared once the view is captured, because those tags only served
        // mapBindings to locate the views.
        this.mToggle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleFirst = (ToggleButton) bindings[1];
        this.toggleFirst.setTag(null);
        this.toggleSecond = (ToggleButton) bindings[2];
        this.toggleSecond.setTag(null);
        this.toggleThird = (ToggleButton) bindings[3];
        this.toggleThird.setTag(null);
        this.toggleFourth = (ToggleButton) bindings[5];
        this.toggleFourth.setTag(null);
        this.toggleFifth = (ToggleButton) bindings[6];
        this.toggleFifth.setTag(null);
        this.toggleSixth = (ToggleButton) bindings[7];
        this.toggleSixth.setTag(null);
        this.toggleSeventh = (ToggleButton) bindings[8];
        this.toggleSeventh.setTag(null);
        // Associates the root view with this binding so that the binding can later be retrieved
        // from the view.
        setRootTag(root);
        // Must exist before invalidateAll so that the first full pass can attach it. The 1 is the
        // source id passed to onItemChecked, which does not use it.
        this.checkedChangeListener = new CheckedChangeHandler(this, 1);
        // Replaces the field's initial -1 with the full-rebind bit alone and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 8 when the registered SearchViewModel notifies. Only
     * field id 0 counts and marks 0x100. Every per-field mask in executeBindings contains that
     * bit, so all eight fields are reread from the helper.
     */
    private boolean onViewModelChanged(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (Caddie2): a notification with field id 0 sets bit 0x1 and returns true, which makes
     * the base class schedule a rebind. Any other id returns false and is ignored.
     */
    private boolean onStateOneChanged(ObservableField<Boolean> playStyleState1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (HalfPlay3): sets bit 0x80 under the same field-id 0 rule.
     */
    private boolean onStateSevenChanged(ObservableField<Boolean> playStyleState7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (OpenCompe3): sets bit 0x2 under the same rule.
     */
    private boolean onStateTwoChanged(ObservableField<Boolean> playStyleState2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (Participant2): sets bit 0x40 under the same rule.
     */
    private boolean onStateSixChanged(ObservableField<Boolean> playStyleState6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (ThroughPlay3): sets bit 0x10 under the same rule.
     */
    private boolean onStateFiveChanged(ObservableField<Boolean> playStyleState5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (TwoOrMore2): sets bit 0x8 under the same rule.
     */
    private boolean onStateFourChanged(ObservableField<Boolean> playStyleState4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (ValuePlan2, an ObservableBoolean): sets bit 0x20 under the same rule.
     */
    private boolean onOptionChanged(ObservableBoolean ObservablePlayStyleOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (WithLunch2): sets bit 0x4 under the same rule.
     */
    private boolean onStateThreeChanged(ObservableField<Boolean> playStyleState3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any set bit counts as pending. This includes the initial -1 that exists before the
     * constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x200 alone is enough: every mask in executeBindings
            // contains it, so all fields are reread and all listeners reattached.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings or
        // setViewModel. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onStateOneChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onStateTwoChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onStateThreeChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onStateFourChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onStateFiveChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onOptionChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onStateSixChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onStateSevenChanged((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onViewModelChanged((SearchViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, so the caller learns that this layout
        // has no such variable.
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Registering in slot 8 makes the view model's own notifications reach onViewModelChanged.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        // Bit 0x100 makes the next pass reread every field from the new model's helper and move
        // each slot's registration to the new observables.
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton button, boolean isChecked) {
        SearchViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onHalfPlayChanged(button, isChecked);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by notifications that
        // arrive during this pass remain for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean stateTwoGet = null;
        Boolean stateFiveGet = null;
        Boolean stateSevenGet = null;
        Boolean stateOneGet = null;
        Boolean stateFourGet = null;
        Boolean stateThreeGet = null;
        Boolean optionOptionsGet = null;
        Boolean stateSixGet = null;
        boolean stateTwoGetValue = false;
        boolean stateFiveGetValue = false;
        boolean stateSevenGetValue = false;
        boolean stateOneGetValue = false;
        boolean stateFourGetValue = false;
        boolean stateThreeGetValue = false;
        boolean optionOptionsGetValue = false;
        boolean stateSixGetValue = false;
        SearchViewModel viewModel = mViewModel;
        // 0x3ff covers every bit, so this block runs for any pending change, and each inner branch
        // runs when its own bit, 0x100 or 0x200 is set. Example: a Caddie2 notification leaves
        // only 0x1. Then only the 0x301 branch runs, slot 0 is re-registered and toggleFifth alone
        // is updated below.
        if ((0x3ffL & dirtyFlags) != 0) {

            PlayStyleViewModel playStyleHelper = null;
            if (viewModel != null) {
                playStyleHelper = viewModel.getPlayStyleHelper();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<Boolean> StateOnestate1 = null;
                if (playStyleHelper != null) {
                    StateOnestate1 = playStyleHelper.getCaddie2();
                }
                // Re-registering on each pass keeps slot 0 on whichever Caddie2 field the current
                // helper returns. Notifications from a replaced field then no longer reach this
                // binding.
                updateRegistration(0, StateOnestate1);

                if (StateOnestate1 != null) {
                    stateOneGet = StateOnestate1.get();
                }
                stateOneGetValue = PrimitiveConversionsKt.booleanOrFalse(stateOneGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<Boolean> StateTwostate2 = null;
                if (playStyleHelper != null) {
                    StateTwostate2 = playStyleHelper.getOpenCompe3();
                }
                updateRegistration(1, StateTwostate2);

                if (StateTwostate2 != null) {
                    stateTwoGet = StateTwostate2.get();
                }
                stateTwoGetValue = PrimitiveConversionsKt.booleanOrFalse(stateTwoGet);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<Boolean> StateThreestate3 = null;
                if (playStyleHelper != null) {
                    StateThreestate3 = playStyleHelper.getWithLunch2();
                }
                updateRegistration(2, StateThreestate3);

                if (StateThreestate3 != null) {
                    stateThreeGet = StateThreestate3.get();
                }
                stateThreeGetValue = PrimitiveConversionsKt.booleanOrFalse(stateThreeGet);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<Boolean> StateFourstate4 = null;
                if (playStyleHelper != null) {
                    StateFourstate4 = playStyleHelper.getTwoOrMore2();
                }
                updateRegistration(3, StateFourstate4);

                if (StateFourstate4 != null) {
                    stateFourGet = StateFourstate4.get();
                }
                stateFourGetValue = PrimitiveConversionsKt.booleanOrFalse(stateFourGet);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Boolean> StateFivestate5 = null;
                if (playStyleHelper != null) {
                    StateFivestate5 = playStyleHelper.getThroughPlay3();
                }
                updateRegistration(4, StateFivestate5);

                if (StateFivestate5 != null) {
                    stateFiveGet = StateFivestate5.get();
                }
                stateFiveGetValue = PrimitiveConversionsKt.booleanOrFalse(stateFiveGet);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean StateSixoptions = null;
                if (playStyleHelper != null) {
                    StateSixoptions = playStyleHelper.getValuePlan2();
                }
                updateRegistration(5, StateSixoptions);

                if (StateSixoptions != null) {
                    optionOptionsGet = StateSixoptions.get();
                } else {
                    // A missing ObservableBoolean is set to false here directly, whereas the
                    // ObservableField branches leave their Boolean null and pass it to
                    // booleanOrFalse.
                    optionOptionsGet = false;
                }
                optionOptionsGetValue = PrimitiveConversionsKt.booleanOrFalse(optionOptionsGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<Boolean> StateSixstate6 = null;
                if (playStyleHelper != null) {
                    StateSixstate6 = playStyleHelper.getParticipant2();
                }
                updateRegistration(6, StateSixstate6);

                if (StateSixstate6 != null) {
                    stateSixGet = StateSixstate6.get();
                }
                stateSixGetValue = PrimitiveConversionsKt.booleanOrFalse(stateSixGet);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<Boolean> StateSevenstate7 = null;
                if (playStyleHelper != null) {
                    StateSevenstate7 = playStyleHelper.getHalfPlay3();
                }
                updateRegistration(7, StateSevenstate7);

                if (StateSevenstate7 != null) {
                    stateSevenGet = StateSevenstate7.get();
                }
                stateSevenGetValue = PrimitiveConversionsKt.booleanOrFalse(stateSevenGet);
            }
        }
        // Each setChecked below uses the same mask as the branch that computed its value, so a
        // toggle is only touched when its value was just read. The adapter's setChecked skips
        // buttons that already have that state, which keeps the inverse listeners' write-backs
        // from looping.
        if ((dirtyFlags & 0x380L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mToggle, stateSevenGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listener objects never change after construction, so they are attached only under
            // the full-rebind bit. mToggle gets both the onItemChecked callback and an inverse
            // listener, and the other toggles get only an inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.mToggle, checkedChangeListener, allToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleFirst, null, listenerR);
            CompoundButtonBindingAdapter.setListeners(this.toggleSecond, null, listenerS);
            CompoundButtonBindingAdapter.setListeners(this.toggleThird, null, listenerT);
            CompoundButtonBindingAdapter.setListeners(this.toggleFourth, null, listenerU);
            CompoundButtonBindingAdapter.setListeners(this.toggleFifth, null, listenerV);
            CompoundButtonBindingAdapter.setListeners(this.toggleSixth, null, listenerW);
            CompoundButtonBindingAdapter.setListeners(this.toggleSeventh, null, listenerX);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFirst, stateSixGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSecond, stateFourGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleThird, stateFiveGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFourth, stateThreeGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFifth, stateOneGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSixth, stateTwoGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSeventh, optionOptionsGetValue);
        }
    }
}
