/*
 * Binds six ToggleButtons two ways to Boolean ObservableFields on the CourseTypeOptions that a
 * SearchViewModel returns from getCourseTypeHelper. From model to view, setViewModel and field
 * changes set bits in mDirtyFlags, and executeBindings re-reads only the flagged fields,
 * re-registers them and sets the checked state of the matching buttons. From view to model, one
 * InverseBindingListener per button copies its checked state back into its field. These listeners
 * are attached on the first full pass. The view model is itself registered as observable slot 6,
 * so its own change notice marks every field for re-reading.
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
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.CourseTypeOptions;

public class ShopOptionsBinding extends ToggleItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ToggleButton mboundView1;
    @NonNull
    private final ToggleButton mboundView2;
    @NonNull
    private final ToggleButton mboundView3;
    @NonNull
    private final ToggleButton mboundView4;
    @NonNull
    private final ToggleButton mboundView5;
    @NonNull
    private final LinearLayout mboundView0;
    // Bits 0-5 mark the observed fields as changed, 0x40 the view model, 0x80 a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Copies the checked state of toggleButton, which comes from the superclass, into Other2.
     * executeBindings reads that field in slot 3, so the write returns through onFieldChange and
     * sets the same state again. The adapter's setChecked only touches a button whose state
     * differs, which keeps this round trip from looping.
     */
    private InverseBindingListener mainToggleListener = new InverseBindingListener() {
        // from class: jp.co.fennevo.reserve.yoyaku.binding.ShopOptionsBinding.1
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            ObservableField<Boolean> field;
            boolean checked = ShopOptionsBinding.this.toggleButton.isChecked();
            SearchViewModel viewModel = ShopOptionsBinding.this.mViewModel;
            // Any null link from view model to options to field makes the click a no-op for the
            // model, while the button keeps its new state.
            if (viewModel != null) {
                CourseTypeOptions options = viewModel.getCourseTypeHelper();
                if (options != null && (field = options.getOther2()) != null) {
                    PrimitiveConversionsKt.toBoxedBoolean(checked);
                    field.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                }
            }
        }
    };
    /**
     * mboundView1 writes to Hill2, the field read back in slot 0.
     */
    private InverseBindingListener toggle1Listener = new InverseBindingListener() {
        // from class: jp.co.fennevo.reserve.yoyaku.binding.ShopOptionsBinding.2
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            ObservableField<Boolean> field;
            boolean checked = ShopOptionsBinding.this.mboundView1.isChecked();
            SearchViewModel viewModel = ShopOptionsBinding.this.mViewModel;
            if (viewModel != null) {
                CourseTypeOptions options = viewModel.getCourseTypeHelper();
                if (options != null && (field = options.getHill2()) != null) {
                    PrimitiveConversionsKt.toBoxedBoolean(checked);
                    field.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                }
            }
        }
    };
    /**
     * mboundView2 writes to Forest2, the field read back in slot 5.
     */
    private InverseBindingListener toggle2Listener = new InverseBindingListener() {
        // from class: jp.co.fennevo.reserve.yoyaku.binding.ShopOptionsBinding.3
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            ObservableField<Boolean> field;
            boolean checked = ShopOptionsBinding.this.mboundView2.isChecked();
            SearchViewModel viewModel = ShopOptionsBinding.this.mViewModel;
            if (viewModel != null) {
                CourseTypeOptions options = viewModel.getCourseTypeHelper();
                if (options != null && (field = options.getForest2()) != null) {
                    PrimitiveConversionsKt.toBoxedBoolean(checked);
                    field.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                }
            }
        }
    };
    /**
     * mboundView3 writes to Mountain2, the field read back in slot 2.
     */
    private InverseBindingListener toggle3Listener = new InverseBindingListener() {
        // from class: jp.co.fennevo.reserve.yoyaku.binding.ShopOptionsBinding.4
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            ObservableField<Boolean> field;
            boolean checked = ShopOptionsBinding.this.mboundView3.isChecked();
            SearchViewModel viewModel = ShopOptionsBinding.this.mViewModel;
            if (viewModel != null) {
                CourseTypeOptions options = viewModel.getCourseTypeHelper();
                if (options != null && (field = options.getMountain2()) != null) {
                    PrimitiveConversionsKt.toBoxedBoolean(checked);
                    field.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                }
            }
        }
    };
    /**
     * mboundView4 writes to Seaside2, the field read back in slot 4.
     */
    private InverseBindingListener toggle4Listener = new InverseBindingListener() {
        // from class: jp.co.fennevo.reserve.yoyaku.binding.ShopOptionsBinding.5
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            ObservableField<Boolean> field;
            boolean checked = ShopOptionsBinding.this.mboundView4.isChecked();
            SearchViewModel viewModel = ShopOptionsBinding.this.mViewModel;
            if (viewModel != null) {
                CourseTypeOptions options = viewModel.getCourseTypeHelper();
                if (options != null && (field = options.getSeaside2()) != null) {
                    PrimitiveConversionsKt.toBoxedBoolean(checked);
                    field.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                }
            }
        }
    };
    /**
     * mboundView5 writes to RiverBed2, the field read back in slot 1.
     */
    private InverseBindingListener toggle5Listener = new InverseBindingListener() {
        // from class: jp.co.fennevo.reserve.yoyaku.binding.ShopOptionsBinding.6
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            ObservableField<Boolean> field;
            boolean checked = ShopOptionsBinding.this.mboundView5.isChecked();
            SearchViewModel viewModel = ShopOptionsBinding.this.mViewModel;
            if (viewModel != null) {
                CourseTypeOptions options = viewModel.getCourseTypeHelper();
                if (options != null && (field = options.getRiverBed2()) != null) {
                    PrimitiveConversionsKt.toBoxedBoolean(checked);
                    field.set(PrimitiveConversionsKt.toBoxedBoolean(checked));
                }
            }
        }
    };

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot given to updateRegistration. Slots 0-5 are the option fields in the order
        // Hill2, RiverBed2, Mountain2, Other2, Seaside2, Forest2, and slot 6 is the view model. In
        // each handler, i2 == 0 means the whole object changed.
        switch (i) {
            case 0:
                return onChangeFlag0((ObservableField) obj, i2);
            case 1:
                return onChangeFlag1((ObservableField) obj, i2);
            case 2:
                return onChangeFlag2((ObservableField) obj, i2);
            case 3:
                return onChangeFlag3((ObservableField) obj, i2);
            case 4:
                return onChangeFlag4((ObservableField) obj, i2);
            case 5:
                return onChangeFlag5((ObservableField) obj, i2);
            case 6:
                return onChangeViewModel((SearchViewModel) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Sets 0x40, which every field mask in executeBindings contains, so a whole-view-model change
     * re-reads all six fields.
     */
    private boolean onChangeViewModel(SearchViewModel searchViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Each handler sets the bit 1 << slot; here slot 5 (Forest2) sets 32, which mask 0xe0 picks
     * up.
     */
    private boolean onChangeFlag5(ObservableField<Boolean> field, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag0(ObservableField<Boolean> field, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag2(ObservableField<Boolean> field, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag3(ObservableField<Boolean> field, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag1(ObservableField<Boolean> field, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag4(ObservableField<Boolean> field, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 10, the view model, is handled; any other id returns false.
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // jp.co.fennevo.reserve.yoyaku.binding.ToggleItemBinding
    public void setViewModel(SearchViewModel searchViewModel) {
        // Registering under slot 6 routes later change notices from this view model to
        // onChangeViewModel; passing null drops the previous registration.
        updateRegistration(6, searchViewModel);
        this.mViewModel = searchViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        // Tells property listeners on this binding that variable 10 changed, then schedules a
        // pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that lands during the pass sets new
            // bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.mViewModel;
        boolean firstChecked;
        boolean thirdChecked;
        boolean fourthChecked;
        boolean secondChecked;
        boolean mainChecked;
        boolean fifthChecked;
        // 0xff covers the six field bits plus 0x40 (view model) and 0x80 (full rebind).
        if ((0xffL & dirtyFlags) != 0L) {
            CourseTypeOptions options;
            // options is fetched once per pass and shared by every field branch; a null view model
            // or helper leaves each field null, and each registration is then dropped.
            if (viewModel != null) {
                options = viewModel.getCourseTypeHelper();
            } else {
                options = null;
            }
            // Each mask is one field bit plus 0x40 and 0x80; for example 0xc1 = 0x80 | 0x40 | 0x01
            // selects Hill2 in slot 0, which drives mboundView1.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<Boolean> field;
                if (options != null) {
                    field = options.getHill2();
                } else {
                    field = null;
                }
                // Re-registering slot 0 to the field just read moves the listener if the helper
                // now returns a different object.
                updateRegistration(0, field);
                firstChecked = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
            } else {
                firstChecked = false;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<Boolean> field;
                if (options != null) {
                    field = options.getRiverBed2();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                fifthChecked = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
            } else {
                fifthChecked = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField<Boolean> field;
                if (options != null) {
                    field = options.getMountain2();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                thirdChecked = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
            } else {
                thirdChecked = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField<Boolean> field;
                if (options != null) {
                    field = options.getOther2();
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                mainChecked = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
            } else {
                mainChecked = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<Boolean> field;
                if (options != null) {
                    field = options.getSeaside2();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                fourthChecked = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
            } else {
                fourthChecked = false;
            }
            // Forest2 sits in slot 5 but drives mboundView2, the second toggle, so slot numbers do
            // not follow view order.
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<Boolean> field;
                if (options != null) {
                    field = options.getForest2();
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                secondChecked = PrimitiveConversionsKt.booleanOrFalse(field != null ? field.get() : null);
            } else {
                secondChecked = false;
            }
        } else {
            secondChecked = false;
            firstChecked = false;
            fifthChecked = false;
            fourthChecked = false;
            mainChecked = false;
            thirdChecked = false;
        }
        // toggleButton shows Other2, which is slot 3 under mask 0xc8.
        if ((dirtyFlags & 0xc8L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, mainChecked);
        }
        // Listeners are attached only when 0x80 is set, which only invalidateAll sets. The
        // constructor calls it, so the first pass wires all six and later partial passes leave
        // them in place. The null first argument means the inverse listener is the only callback.
        if ((dirtyFlags & 0x80L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.toggleButton, null, this.mainToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, this.toggle1Listener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, this.toggle2Listener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, this.toggle3Listener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, null, this.toggle4Listener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, this.toggle5Listener);
        }
        // Each button is written only when its own mask matched; a Seaside2 change (bit 0x10)
        // reaches only mboundView4 through mask 0xd0.
        if ((dirtyFlags & 0xc1L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, firstChecked);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, secondChecked);
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, thirdChecked);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, fourthChecked);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, fifthChecked);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80, which every mask includes and which alone attaches the listeners.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, where the field starts at -1, until the first
            // executeBindings pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ShopOptionsBinding(DataBindingComponent component, @NonNull View root) {
        // Seven slots: 0-5 for the container and five toggles, and 6 for toggleButton;
        // sViewsWithIds is null because no view here is mapped by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private ShopOptionsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 7 is the number of observable slots, 0 to 6 as used in onFieldChange.
        super(component, view, 7, (ToggleButton) bindings[6]);
        this.toggleButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToggleButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ToggleButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ToggleButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ToggleButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ToggleButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit so the first pass sets every button and attaches every
        // listener.
        invalidateAll();
    }
}
