/*
 * Connects a PlayDatePresenter to a date-selection screen made of a calendar, a segmented group of
 * two deselectable radio buttons and a confirm button. The presenter is registered as observable
 * slot 4, and five of its observable values as slots 0 to 3 and 5. Each change sets its own bit in
 * mDirtyFlags, and executeBindings then re-reads only the presenter values whose bits are set and
 * pushes them into visibility, checked, padding and enabled states. In the other direction, the
 * two radio listeners pass checked changes to the presenter, and a confirm-button click calls its
 * confirm method. Bit 256 means a full refresh and is the only trigger that attaches the
 * listeners.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.savvi.rangedatepicker.CalendarPickerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.listener.ClickHandler;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.DeselectableRadioButton;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.SegmentedDeselectableGroup;
import jp.co.fennevo.reserve.yoyaku.presentation.calendar.PlayDatePresenter;

public class PlayDateSelectionBinding extends PlayDateSelectBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // values
    private long mDirtyFlags = -1L;

    /**
     * Built once in the constructor and attached to the confirm button only during a full-refresh
     * pass; ClickHandler is given this binding as its callback and the id 1.
     */
    @Nullable
    private final View.OnClickListener callback;

    // control change listener
    private InverseBindingListener firstRadioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when dateTypeRadio1's checked state changes: it reads the new state from the
            // view and forwards it to selectWeekdayOnly. With no presenter set, the change is
            // dropped.
            boolean isChecked = dateTypeRadio1.isChecked();
            final PlayDatePresenter _presenter = viewModel;
            if (_presenter != null) {
                _presenter.selectWeekdayOnly(isChecked);
            }
        }
    };

    // control change listener
    private InverseBindingListener secondRadioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for dateTypeRadio2, forwarding to selectWeekendOnly.
            boolean isChecked = dateTypeRadio2.isChecked();
            final PlayDatePresenter _presenter = viewModel;
            if (_presenter != null) {
                _presenter.selectWeekendOnly(isChecked);
            }
        }
    };

    public PlayDateSelectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected: root layout 0, segmented group 1, the two radio buttons 2 and
        // 3, calendar 4 and confirm button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private PlayDateSelectionBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 6 reserves six observable slots, matching ids 0 to 5 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6,
                (CalendarPickerView) bindings[4],
                (SegmentedDeselectableGroup) bindings[1],
                (Button) bindings[5],
                (DeselectableRadioButton) bindings[2],
                (DeselectableRadioButton) bindings[3]
        );
        calendar.setTag(null);
        segmentGroup.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        confirmButton.setTag(null);
        dateTypeRadio1.setTag(null);
        dateTypeRadio2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full pass has a listener to attach.
        callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Handles property changes on the presenter itself. Field id 0 sets bit 16, which re-reads
     * every presenter value; id 12 sets bit 64 to refresh only dateTypeRadio1's checked state; id
     * 11 sets bit 128 to refresh only dateTypeRadio2's. Other ids are ignored and return false.
     */
    private boolean onChangeViewModel(PlayDatePresenter vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the presenter's getDayOfWeekOption LiveData; a new value sets bit 8, which
     * recomputes whether the confirm button is enabled.
     */
    private boolean onChangeProgressState(androidx.lifecycle.MediatorLiveData<Boolean> observableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds isJustBefore; a change sets bit 4, which recomputes the root padding and the
     * segmented group's visibility.
     */
    private boolean onChangeMarginState(ObservableField<Boolean> observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds isProgressVisible; a change sets bit 1, which recomputes the calendar's
     * visibility.
     */
    private boolean onChangeFirstOptionState(ObservableField<Boolean> observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds isHolidayChecked; a change sets bit 2, which recomputes dateTypeRadio2's
     * visibility.
     */
    private boolean onChangeSecondOptionState(ObservableField<Boolean> observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds isWeekdayChecked; a change sets bit 32, which recomputes dateTypeRadio1's
     * visibility.
     */
    private boolean onChangeButtonState(ObservableField<Boolean> observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is the full-refresh bit. Every mask in executeBindings includes it, so all
            // values are recomputed and the listeners are attached.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot to the handler for that value; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeFirstOptionState((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeSecondOptionState((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeMarginState((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeProgressState((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((PlayDatePresenter) object, fieldId);
            case 5:
                return onChangeButtonState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and its value is treated as the presenter.
        if (10 == variableId) {
            setPresenter((PlayDatePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PlayDatePresenter Presenter) {
        // Moves slot 4 to the new presenter so its property changes reach onChangeViewModel.
        updateRegistration(4, Presenter);
        this.viewModel = Presenter;
        synchronized (this) {
            // Bit 16 is in every mask, so a new presenter re-reads all its values and re-registers
            // slots 0 to 3 and 5 on the new presenter's observables.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        final PlayDatePresenter _presenter = viewModel;
        // loaded flag
        boolean _presenterLoaded = _presenter != null;
        if (_presenterLoaded) {
            _presenter.confirm();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        @Nullable PlayDatePresenter _presenter = viewModel;

        int calendarState = 0;
        int marginState = 0;
        boolean buttonState = false;
        int radio1State = 0;
        boolean radio1Check = false;
        float margin = 0;
        boolean radio2Check = false;
        int radio2State = 0;

        // 511 covers bits 1 through 256, so the whole block is skipped when nothing was marked.
        if ((dirtyFlags & 511) != 0) {

            if ((dirtyFlags & (256 | 16 | 1)) != 0) {
                // obtain an ObservableField
                ObservableField<Boolean> state =
                        _presenter != null ? _presenter.isProgressVisible() : null;
                // Registering on each pass keeps slot 0 pointed at the current presenter's field;
                // with no presenter, null is registered.
                updateRegistration(0, state);

                boolean bool = PrimitiveConversionsKt.booleanOrFalse(state != null ? state.get() : null);
                if ((dirtyFlags & (256 | 16 | 1)) != 0) {
                    if (bool) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                // 0 is View.VISIBLE. True shows the calendar, and false hides it while keeping its
                // space (INVISIBLE).
                calendarState = (bool) ? 0 : View.INVISIBLE;
            }

            if ((dirtyFlags & (256 | 16 | 2)) != 0) {
                // obtain an ObservableField
                ObservableField<Boolean> state =
                        _presenter != null ? _presenter.isHolidayChecked() : null;
                updateRegistration(1, state);

                boolean bool = PrimitiveConversionsKt.booleanOrFalse(state != null ? state.get() : null);
                if ((dirtyFlags & (256 | 16 | 2)) != 0) {
                    if (bool) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }

                radio2State = (bool) ? 0 : View.INVISIBLE;
            }

            if ((dirtyFlags & (256 | 16 | 64)) != 0) {
                // Read straight from the presenter rather than from an observable field, so it
                // refreshes only on bit 64 (presenter property id 12), a new presenter or a full
                // refresh; with no presenter it is false.
                radio1Check = _presenter != null && _presenter.isWeekdayOnly();
            }

            if ((dirtyFlags & (256 | 16 | 4)) != 0) {
                // obtain an ObservableField
                ObservableField<Boolean> state =
                        _presenter != null ? _presenter.isJustBefore() : null;
                updateRegistration(2, state);

                boolean bool = PrimitiveConversionsKt.booleanOrFalse(state != null ? state.get() : null);
                if ((dirtyFlags & (256 | 16 | 4)) != 0) {
                    if (bool) {
                        dirtyFlags |= 16384;
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 8192;
                        dirtyFlags |= 131072;
                    }
                }

                // Example: isJustBefore true gives padding of R.dimen.margin_default and hides the
                // segmented group (GONE, taking no space); false gives R.dimen.margin_small and
                // shows the group.
                margin = (bool) ?
                        rootLayout.getResources().getDimension(R.dimen.margin_default) :
                        rootLayout.getResources().getDimension(R.dimen.margin_small);
                marginState = (bool) ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & (256 | 16 | 8)) != 0) {
                // obtain an LiveData
                LiveData<Boolean> state =
                        _presenter != null ? _presenter.getDayOfWeekOption() : null;
                updateLiveDataRegistration(3, state);
                // obtain value
                Boolean value = state != null ? state.getValue() : null;
                // unbox value
                buttonState = PrimitiveConversionsKt.booleanOrFalse(value);
            }

            if ((dirtyFlags & (256 | 16 | 32)) != 0) {
                // obtain an ObservableField
                ObservableField<Boolean> state =
                        _presenter != null ? _presenter.isWeekdayChecked() : null;
                updateRegistration(5, state);

                boolean bool = PrimitiveConversionsKt.booleanOrFalse(state != null ? state.get() : null);
                if ((dirtyFlags & (256 | 16 | 32)) != 0) {
                    if (bool) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }

                radio1State = (bool) ? 0 : View.INVISIBLE;
            }

            if ((dirtyFlags & (256 | 16 | 128)) != 0) {
                // Like radio1Check, read straight from the presenter and refreshed by bit 128
                // (property id 11).
                radio2Check = _presenter != null && _presenter.isWeekendOnly();
            }
        }
        // batch finished
        if ((256 & dirtyFlags) != 0) {
            // Listeners are attached only on a full refresh, because they read viewModel when an
            // event fires and so need no change when the presenter changes.
            confirmButton.setOnClickListener(callback);
            // Passes no checked-change listener, only the inverse listener, so user toggles flow
            // back to the presenter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(dateTypeRadio1, null, firstRadioListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(dateTypeRadio2, null, secondRadioListener);
        }
        if ((dirtyFlags & (256 | 16 | 1)) != 0) {
            calendar.setVisibility(calendarState);
        }
        if ((dirtyFlags & (256 | 16 | 64)) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dateTypeRadio1, radio1Check);
        }
        if ((dirtyFlags & (256 | 16 | 32)) != 0) {
            dateTypeRadio1.setVisibility(radio1State);
        }
        if ((dirtyFlags & (256 | 16 | 128)) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dateTypeRadio2, radio2Check);
        }
        if ((dirtyFlags & (256 | 16 | 2)) != 0) {
            dateTypeRadio2.setVisibility(radio2State);
        }
        if ((dirtyFlags & (256 | 16 | 4)) != 0) {
            segmentGroup.setVisibility(marginState);
            // ViewBindingAdapter.setPadding applies the same value to all four sides of the root
            // layout.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.rootLayout, margin);
        }
        if ((dirtyFlags & (256 | 16 | 8)) != 0) {
            // The confirm button's enabled state follows the getDayOfWeekOption value read above.
            confirmButton.setEnabled(buttonState);
        }
    }

}
