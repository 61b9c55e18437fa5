/*
 * Keeps seven start-hour toggle buttons in two-way sync with the StartTimeFilter held by a
 * SearchViewModel. Each of the filter's hour 6 to hour 12 ObservableBooleans is registered as a
 * local field, and its change sets one bit in dirtyFlags through onFieldChange. setViewModel sets
 * a shared view-model bit, and invalidateAll sets a full-refresh bit. executeBindings snapshots
 * and clears the flags, re-reads only the hours whose bits are set, and checks or unchecks the
 * matching toggles. In the other direction, each toggle's inverse listener copies its checked
 * state into the current filter's matching hour.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.StartTimeFilter;

public class FilterTogglesBinding extends ToggleButtonsBinding  {

    /**
     * There are no included layouts and no views mapped by id alone, so mapBindings fills its
     * eight slots from the layout's bound views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 0 of the mapped views is the layout root; it is used here only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootLayout;

    // Two-way binding: writes each toggle's checked state back into the filter
    private InverseBindingListener option5CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // toggleOne feeds hour 10. Every link in the chain is null-checked, so a toggle
            // flipped before a view model or filter exists changes nothing in the model. The six
            // listeners below follow the same pattern, each with its own toggle and hour.
            boolean checked = toggleOne.isChecked();
            SearchViewModel viewModel = FilterTogglesBinding.this.viewModel;
            if (viewModel != null) {
                StartTimeFilter startTimeFilter = viewModel.getStartTimeHelper();
                if (startTimeFilter != null) {
                    ObservableBoolean oba = startTimeFilter.getHour10();
                    if (oba != null) {
                        oba.set(checked);
                    }
                }
            }
        }
    };
    /**
     * toggleTwo writes hour 11.
     */
    private InverseBindingListener option6CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = toggleTwo.isChecked();
            SearchViewModel viewModel = FilterTogglesBinding.this.viewModel;
            if (viewModel != null) {
                StartTimeFilter startTimeFilter = viewModel.getStartTimeHelper();
                if (startTimeFilter != null) {
                    ObservableBoolean oba = startTimeFilter.getHour11();
                    if (oba != null) {
                        oba.set(checked);
                    }
                }
            }
        }
    };
    /**
     * toggleThree writes hour 12.
     */
    private InverseBindingListener option7CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = toggleThree.isChecked();
            SearchViewModel viewModel = FilterTogglesBinding.this.viewModel;
            if (viewModel != null) {
                StartTimeFilter startTimeFilter = viewModel.getStartTimeHelper();
                if (startTimeFilter != null) {
                    ObservableBoolean oba = startTimeFilter.getHour12();
                    if (oba != null) {
                        oba.set(checked);
                    }
                }
            }
        }
    };
    /**
     * toggleFour writes hour 6. The option numbers in the listener names do not follow toggle
     * order, so match a listener by the getter it calls, not by its name.
     */
    private InverseBindingListener option1CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = toggleFour.isChecked();
            SearchViewModel viewModel = FilterTogglesBinding.this.viewModel;
            if (viewModel != null) {
                StartTimeFilter startTimeFilter = viewModel.getStartTimeHelper();
                if (startTimeFilter != null) {
                    ObservableBoolean oba = startTimeFilter.getHour6();
                    if (oba != null) {
                        oba.set(checked);
                    }
                }
            }
        }
    };
    /**
     * toggleFive writes hour 7.
     */
    private InverseBindingListener option2CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = toggleFive.isChecked();
            SearchViewModel viewModel = FilterTogglesBinding.this.viewModel;
            if (viewModel != null) {
                StartTimeFilter startTimeFilter = viewModel.getStartTimeHelper();
                if (startTimeFilter != null) {
                    ObservableBoolean oba = startTimeFilter.getHour7();
                    if (oba != null) {
                        oba.set(checked);
                    }
                }
            }
        }
    };
    /**
     * toggleSix writes hour 8.
     */
    private InverseBindingListener option3CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = toggleSix.isChecked();
            SearchViewModel viewModel = FilterTogglesBinding.this.viewModel;
            if (viewModel != null) {
                StartTimeFilter startTimeFilter = viewModel.getStartTimeHelper();
                if (startTimeFilter != null) {
                    ObservableBoolean oba = startTimeFilter.getHour8();
                    if (oba != null) {
                        oba.set(checked);
                    }
                }
            }
        }
    };
    /**
     * toggleSeven writes hour 9.
     */
    private InverseBindingListener option4CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = toggleSeven.isChecked();
            SearchViewModel viewModel = FilterTogglesBinding.this.viewModel;
            if (viewModel != null) {
                StartTimeFilter startTimeFilter = viewModel.getStartTimeHelper();
                if (startTimeFilter != null) {
                    ObservableBoolean oba = startTimeFilter.getHour9();
                    if (oba != null) {
                        oba.set(checked);
                    }
                }
            }
        }
    };

    /**
     * Pending-work bits: 0x1 to 0x40 flag the seven hour observables (local fields 0 to 6), 0x80
     * the view model, and 0x100 a full refresh. The field starts at -1, so every bit reads dirty
     * until the constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1L;

    public FilterTogglesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed by the layout. The super constructor receives the toggles from slots 5,
     * 6, 7, 1, 2, 3, 4 in that order, and slot 0 is the root. Reordering these casts would attach
     * fields to the wrong buttons.
     */
    private  FilterTogglesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (ToggleButton) bindings[5]
                , (ToggleButton) bindings[6]
                , (ToggleButton) bindings[7]
                , (ToggleButton) bindings[1]
                , (ToggleButton) bindings[2]
                , (ToggleButton) bindings[3]
                , (ToggleButton) bindings[4]
        );
        // Clears the tags that mapBindings used to locate each toggle and the root.
        this.toggleOne.setTag(null);
        this.toggleTwo.setTag(null);
        this.toggleThree.setTag(null);
        this.toggleFour.setTag(null);
        this.toggleFive.setTag(null);
        this.toggleSix.setTag(null);
        this.toggleSeven.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Associates the root with this binding, then schedules the first full pass so the toggles
        // and listeners are set before display.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock the writers use, so a bit set by a concurrent
     * onFieldChange is seen.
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
        synchronized(this) {
            // Assigns rather than ORs. 0x100 alone is enough because every mask tested in
            // executeBindings includes it, so a full pass re-reads all hours and reinstalls the
            // listeners.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration, and they do not follow bit
        // order by name: field 1 is hour 12 and sets bit 0x2. Returning true asks the base class
        // to schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOption5((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOption7((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOption1((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOption4((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeOption2((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeOption3((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeOption6((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false and causes no
        // rebind. The hour handlers below keep the same rule, each for its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hour 10, bit 0x1, refreshes toggleOne.
     */
    private boolean onChangeOption5(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hour 12, bit 0x2, refreshes toggleThree.
     */
    private boolean onChangeOption7(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hour 6, bit 0x4, refreshes toggleFour.
     */
    private boolean onChangeOption1(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hour 9, bit 0x8, refreshes toggleSeven.
     */
    private boolean onChangeOption4(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hour 7, bit 0x10, refreshes toggleFive.
     */
    private boolean onChangeOption2(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hour 8, bit 0x20, refreshes toggleSix.
     */
    private boolean onChangeOption3(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hour 11, bit 0x40, refreshes toggleTwo.
     */
    private boolean onChangeOption6(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is handled, and it goes to setViewModel. Any other id returns false,
        // telling the caller this layout has no such variable. A null variable is passed through
        // and clears the model.
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Registers on the view model as local field 7, replacing any earlier model's
        // registration, so its notifications reach onChangeViewModel.
        updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        // Bit 0x80 is in every hour mask, so the next pass re-fetches the filter and re-registers
        // and re-reads all seven hours. Example: if the new model's filter has hour 6 set, mask
        // 0x184 matches, option1Checked becomes true and toggleFour is checked.
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags in one locked step. Changes that arrive while binding
        // runs set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every checked value defaults to false, so a missing view model, filter or observable
        // leaves its toggle unchecked.
        boolean option5Checked = false;
        SearchViewModel viewModel = this.viewModel;
        boolean option7Checked = false;
        StartTimeFilter viewModelFilter = null;
        boolean option1Checked = false;
        boolean option4Checked = false;
        boolean option2Checked = false;
        boolean option3Checked = false;
        boolean option6Checked = false;

        // Mask 0x1ff covers every bit, so the filter is fetched whenever anything is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if (viewModel != null) {
                    viewModelFilter = viewModel.getStartTimeHelper();
                }
        }
        // Mask 0x181 is hour 10's bit plus the view-model and full-refresh bits, so a new model or
        // a full refresh re-reads this hour as well. The next six blocks repeat this pattern with
        // bits 0x2 to 0x40.
        if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean option5Observable = null;
                if (viewModelFilter != null) {
                    option5Observable = viewModelFilter.getHour10();
                }
                // Moves local field 0's listener to the current hour 10 observable. With a null
                // observable nothing stays registered for this field.
                updateRegistration(0, option5Observable);

                if (option5Observable != null) {
                    option5Checked = option5Observable.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean option7Observable = null;
                if (viewModelFilter != null) {
                    option7Observable = viewModelFilter.getHour12();
                }
                updateRegistration(1, option7Observable);

                if (option7Observable != null) {
                    option7Checked = option7Observable.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean option1Observable = null;
                if (viewModelFilter != null) {
                    option1Observable = viewModelFilter.getHour6();
                }
                updateRegistration(2, option1Observable);

                if (option1Observable != null) {
                    option1Checked = option1Observable.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean option4Observable = null;
                if (viewModelFilter != null) {
                    option4Observable = viewModelFilter.getHour9();
                }
                updateRegistration(3, option4Observable);

                if (option4Observable != null) {
                    option4Checked = option4Observable.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {
                ObservableBoolean option2Observable = null;
                if (viewModelFilter != null) {
                    option2Observable = viewModelFilter.getHour7();
                }
                updateRegistration(4, option2Observable);

                if (option2Observable != null) {
                    option2Checked = option2Observable.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableBoolean option3Observable = null;
                if (viewModelFilter != null) {
                    option3Observable = viewModelFilter.getHour8();
                }
                updateRegistration(5, option3Observable);

                if (option3Observable != null) {
                    option3Checked = option3Observable.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableBoolean option6Observable = null;
                if (viewModelFilter != null) {
                    option6Observable = viewModelFilter.getHour11();
                }
                updateRegistration(6, option6Observable);

                if (option6Observable != null) {
                    option6Checked = option6Observable.get();
                }
        }
        // Each toggle is set only when its own mask matched, so a change to one hour touches only
        // that toggle. The adapter leaves a button alone when it already has the state, so
        // model-to-view updates do not bounce back through the inverse listener.
        if ((dirtyFlags & 0x181L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleOne, option5Checked);
        }

        // Listeners are installed only on a full refresh, because each one reads the current view
        // model when it fires and needs no reinstall after a model change. Passing null as the
        // change listener attaches only the inverse listener.
        if ((dirtyFlags & 0x100L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleOne, null, option5CheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleTwo, null, option6CheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleThree, null, option7CheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleFour, null, option1CheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleFive, null, option2CheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleSix, null, option3CheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleSeven, null, option4CheckedListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleTwo, option6Checked);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleThree, option7Checked);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFour, option1Checked);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFive, option2Checked);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSix, option3Checked);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSeven, option4Checked);
        }
    }
}
