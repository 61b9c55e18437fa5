/*
 * Keeps eight toggle buttons in two-way sync with the hour flags of the start-time filter held by
 * a SearchViewModel. Setting the model through setToggleModel or setVariable marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads each ObservableBoolean,
 * re-registers it under its own local field id so later changes reach onFieldChange, and pushes
 * the values into the buttons. In the other direction, the per-button InverseBindingListener
 * instances write each button's checked state back into its hour flag. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.StartTimeFilter;

public class CourseFilterBinding extends ToggleGridBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout, taken from slot 0 of the mapped view array.
     */
    @NonNull
    private final LinearLayout rootLayout;
    // トグル状態 : toggle3
    private InverseBindingListener toggle3Listener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Copies the fourth button's state into hour5. If the view model, its start-time
            // helper or the flag is null, the change is dropped, so toggling before setToggleModel
            // leaves the model untouched.
            boolean flag = true && fourthToggle.isChecked();
            SearchViewModel viewModel = mToggleModel;
            if (viewModel != null) {
                StartTimeFilter helper = viewModel.getStartTimeHelper();
                if (helper != null) {
                    ObservableBoolean model = helper.getHour5();
                    if (model != null) {
                        model.set(flag);
                    }
                }
            }
        }
    };
    // トグル状態 : toggle4
    private InverseBindingListener toggle4Listener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Fifth button to hour6, with the same null checks as the hour5 listener.
            boolean flag = true && fifthToggle.isChecked();
            SearchViewModel viewModel = mToggleModel;
            if (viewModel != null) {
                StartTimeFilter helper = viewModel.getStartTimeHelper();
                if (helper != null) {
                    ObservableBoolean model = helper.getHour6();
                    if (model != null) {
                        model.set(flag);
                    }
                }
            }
        }
    };
    // トグル状態 : toggle5
    private InverseBindingListener toggle5Listener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Sixth button to hour7.
            boolean flag = true && sixthToggle.isChecked();
            SearchViewModel viewModel = mToggleModel;
            if (viewModel != null) {
                StartTimeFilter helper = viewModel.getStartTimeHelper();
                if (helper != null) {
                    ObservableBoolean model = helper.getHour7();
                    if (model != null) {
                        model.set(flag);
                    }
                }
            }
        }
    };
    // トグル状態 : toggle6
    private InverseBindingListener toggle6Listener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Seventh button to hour8.
            boolean flag = true && seventhToggle.isChecked();
            SearchViewModel viewModel = mToggleModel;
            if (viewModel != null) {
                StartTimeFilter helper = viewModel.getStartTimeHelper();
                if (helper != null) {
                    ObservableBoolean model = helper.getHour8();
                    if (model != null) {
                        model.set(flag);
                    }
                }
            }
        }
    };
    // トグル状態 : toggle7
    private InverseBindingListener toggle7Listener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Eighth button to hour9.
            boolean flag = true && eighthToggle.isChecked();
            SearchViewModel viewModel = mToggleModel;
            if (viewModel != null) {
                StartTimeFilter helper = viewModel.getStartTimeHelper();
                if (helper != null) {
                    ObservableBoolean model = helper.getHour9();
                    if (model != null) {
                        model.set(flag);
                    }
                }
            }
        }
    };
    // トグル状態 : toggle0
    private InverseBindingListener toggle0Listener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // First button to hour10; the first three buttons carry hours 10 to 12 and the last
            // five carry hours 5 to 9.
            boolean flag = true && firstToggle.isChecked();
            SearchViewModel viewModel = mToggleModel;
            if (viewModel != null) {
                StartTimeFilter helper = viewModel.getStartTimeHelper();
                if (helper != null) {
                    ObservableBoolean model = helper.getHour10();
                    if (model != null) {
                        model.set(flag);
                    }
                }
            }
        }
    };
    // トグル状態 : toggle1
    private InverseBindingListener toggle1Listener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Second button to hour11.
            boolean flag = true && secondToggle.isChecked();
            SearchViewModel viewModel = mToggleModel;
            if (viewModel != null) {
                StartTimeFilter helper = viewModel.getStartTimeHelper();
                if (helper != null) {
                    ObservableBoolean model = helper.getHour11();
                    if (model != null) {
                        model.set(flag);
                    }
                }
            }
        }
    };
    // トグル状態 : toggle2
    private InverseBindingListener toggle2Listener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Third button to hour12.
            boolean flag = true && thirdToggle.isChecked();
            SearchViewModel viewModel = mToggleModel;
            if (viewModel != null) {
                StartTimeFilter helper = viewModel.getStartTimeHelper();
                if (helper != null) {
                    ObservableBoolean model = helper.getHour12();
                    if (model != null) {
                        model.set(flag);
                    }
                }
            }
        }
    };
    /**
     * Bit layout: 1 hour10, 2 hour12, 4 hour6, 8 hour9, 16 hour7, 32 hour5, 64 hour8, 128 hour11,
     * 256 view model, 512 full rebind including listener setup. It starts at -1 (all bits set), so
     * hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    static {
        // With no includes and no id-mapped views, mapBindings finds every view by its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CourseFilterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 views, the root plus eight toggles, into an array indexed by tag number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CourseFilterBinding(DataBindingComponent bindingComponent, View root, Object[] l) {
        // The 9 is the local field count, matching registration ids 0 to 8 used with
        // updateRegistration.
        super(bindingComponent, root, 9
                , (ToggleButton) l[6]
                , (ToggleButton) l[7]
                , (ToggleButton) l[8]
                , (ToggleButton) l[1]
                , (ToggleButton) l[2]
                , (ToggleButton) l[3]
                , (ToggleButton) l[4]
                , (ToggleButton) l[5]
        );
        // Tags are cleared once mapping is done, because their only use was locating the views.
        this.firstToggle.setTag(null);
        this.secondToggle.setTag(null);
        this.thirdToggle.setTag(null);
        this.fourthToggle.setTag(null);
        this.fifthToggle.setTag(null);
        this.sixthToggle.setTag(null);
        this.seventhToggle.setTag(null);
        this.eighthToggle.setTag(null);
        this.rootLayout = (LinearLayout) l[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 512, so the first executeBindings attaches the listeners and reads every flag.
        invalidateAll();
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
            // Assigning 512 alone is enough, because every mask tested in executeBindings includes
            // 0x200.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 to 7 are hour flags in the order
        // executeBindings registers them, and 8 is the view model. Unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHour10((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHour12((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHour6((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHour9((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHour7((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHour5((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeHour8((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeHour11((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHour10(ObservableBoolean observable, int fieldId) {
        // ObservableBoolean.set notifies with fieldId 0 (the whole object). Setting the bit and
        // returning true lets the base class schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHour12(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHour6(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHour9(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHour7(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHour5(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHour8(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHour11(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model sets 256, which re-reads all eight flags because
        // every per-flag mask contains 0x100.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setToggleModel(SearchViewModel toggleModel) {
        // Id 8 ties the new model to onFieldChange case 8.
        this.updateRegistration(8, toggleModel);
        this.mToggleModel = toggleModel;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        // Announces variable id 10, the same id setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; false tells the caller that this binding has no such variable.
        if (10 == variableId) {
            setToggleModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SearchViewModel viewModel = mToggleModel;
        // The helper is fetched only when some bit is set. For example, a change to hour12 alone
        // gives 0x2, so only the 0x302 branches below run.
        final StartTimeFilter helper = ((dirtyFlags & 1023L) == 0) ? null : viewModel != null ? viewModel.getStartTimeHelper() : null;

        // The defaults are false, so a null helper or flag leaves the matching button unchecked.
        boolean toggle3Checked = false;
        ObservableBoolean filterH = null;
        boolean toggle4Checked = false;
        boolean toggle0Checked = false;
        boolean toggle5Checked = false;
        boolean toggle1Checked = false;
        boolean toggle7Checked = false;
        boolean toggle2Checked = false;
        boolean toggle6Checked = false;

        // Each branch re-reads one flag when its own bit, the view-model bit 0x100 or the full bit
        // 0x200 is set. updateRegistration then subscribes to the current ObservableBoolean, or
        // drops the subscription when it is null. After setToggleModel (0x100), all eight branches
        // run.
        if ((dirtyFlags & 0x301L) != 0) {
            filterH = helper != null ? helper.getHour10() : null;
            updateRegistration(0, filterH);

            if (filterH != null) {
                toggle0Checked = filterH.get();
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            filterH = helper != null ? helper.getHour12() : null;
            updateRegistration(1, filterH);

            if (filterH != null) {
                toggle2Checked = filterH.get();
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            filterH = helper != null ? helper.getHour6() : null;
            updateRegistration(2, filterH);

            if (filterH != null) {
                toggle4Checked = filterH.get();
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {
            filterH = helper != null ? helper.getHour9() : null;
            updateRegistration(3, filterH);

            if (filterH != null) {
                toggle7Checked = filterH.get();
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            filterH = helper != null ? helper.getHour7() : null;
            updateRegistration(4, filterH);

            if (filterH != null) {
                toggle5Checked = filterH.get();
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            filterH = helper != null ? helper.getHour5() : null;
            updateRegistration(5, filterH);

            if (filterH != null) {
                toggle3Checked = filterH.get();
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            filterH = helper != null ? helper.getHour8() : null;
            updateRegistration(6, filterH);

            if (filterH != null) {
                toggle6Checked = filterH.get();
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            filterH = helper != null ? helper.getHour11() : null;
            updateRegistration(7, filterH);

            if (filterH != null) {
                toggle1Checked = filterH.get();
            }
        }
        // Button writes use the same masks as the reads, so a button is set only when its value
        // was just read. CompoundButtonBindingAdapter.setChecked skips buttons already in that
        // state, which stops a listener write-back from looping.
        if ((dirtyFlags & 0x301L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstToggle, toggle0Checked);
        }
        // Listeners are attached only on a full rebind. The null argument means no plain
        // OnCheckedChangeListener is set.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstToggle, null, toggle0Listener);
            CompoundButtonBindingAdapter.setListeners(this.secondToggle, null, toggle1Listener);
            CompoundButtonBindingAdapter.setListeners(this.thirdToggle, null, toggle2Listener);
            CompoundButtonBindingAdapter.setListeners(this.fourthToggle, null, toggle3Listener);
            CompoundButtonBindingAdapter.setListeners(this.fifthToggle, null, toggle4Listener);
            CompoundButtonBindingAdapter.setListeners(this.sixthToggle, null, toggle5Listener);
            CompoundButtonBindingAdapter.setListeners(this.seventhToggle, null, toggle6Listener);
            CompoundButtonBindingAdapter.setListeners(this.eighthToggle, null, toggle7Listener);
        }
        // The second button follows hour11, bit 0x80.
        if ((dirtyFlags & 0x380L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondToggle, toggle1Checked);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdToggle, toggle2Checked);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthToggle, toggle3Checked);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthToggle, toggle4Checked);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sixthToggle, toggle5Checked);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.seventhToggle, toggle6Checked);
        }
        // The eighth button follows hour9, bit 0x8.
        if ((dirtyFlags & 0x308L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.eighthToggle, toggle7Checked);
        }
    }

}
