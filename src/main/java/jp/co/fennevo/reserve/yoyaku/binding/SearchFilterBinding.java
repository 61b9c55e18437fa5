/*
 * Binds the price filter screen to a SelectPriceViewModel: the min and max price texts, three
 * toggle buttons and their visibility, with a range bar and save button passed through to the
 * parent. setViewModel observes the model and marks it dirty, and onFieldChange turns changes in
 * seven observed slots into dirty bits. executeBindings copies and clears those bits, re-reads and
 * re-registers only the affected observables, then pushes the values into the views. User input
 * flows back through two CheckedChangeHandler callbacks into onItemChecked, and through an inverse
 * listener that writes option3Toggle's state into the model.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appyvet.materialrangebar.RangeBar;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.listener.CheckedChangeHandler;
import jp.co.fennevo.reserve.yoyaku.presentation.selectprice.SelectPriceViewModel;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;

public class SearchFilterBinding extends SelectPriceBinding implements CheckedChangeHandler.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the range bar and save button are looked up by id; the root in slot 0 and the texts
        // and toggles in slots 1 to 5 are found by mapBindings through their binding view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceRangeBar, 6);
        sViewsWithIds.put(R.id.saveButton, 7);
    }

    /**
     * Dirty bits: 0x1 max price text, 0x2 withLunchEnabled, 0x4 min price text, 0x8
     * twosomeEnabled, 0x10 view model, 0x20 saveEnabled, 0x40 twosomeNoPremiumEnabled, 0x80 full
     * invalidation; the field starts with all bits set so a first pass is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Forward option2Toggle and option1Toggle changes to onItemChecked as positions 1 and 2; both
     * are attached only during a full invalidation.
     */
    private final CompoundButton.OnCheckedChangeListener firstCheckedListener;
    private final CompoundButton.OnCheckedChangeListener secondCheckedListener;
    // Two-way binding: writes the toggle's checked state back into the view model
    private InverseBindingListener toggleCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when option3Toggle changes; the model is read once into a local so the null
            // check and the write use the same instance. Setting withLunchEnabled raises bit 0x2,
            // and the next pass writes the same checked state back, which
            // CompoundButtonBindingAdapter.setChecked ignores when the value is unchanged, so the
            // round trip ends there.
            boolean isChecked = option3Toggle.isChecked();
            SelectPriceViewModel viewModel = SearchFilterBinding.this.viewModel;


            if (viewModel != null) {
                ObservableField<Boolean> withLunchEnabled = viewModel.getWithLunchEnabled();
                if (withLunchEnabled != null) {
                    PrimitiveConversionsKt.toBoxedBoolean(isChecked);
                    withLunchEnabled.set(PrimitiveConversionsKt.toBoxedBoolean(isChecked));
                }
            }
        }
    };

    public SearchFilterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 7
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (RangeBar) bindings[6]
                , (Button) bindings[7]
                , (ToggleButton) bindings[4]
                , (ToggleButton) bindings[3]
                , (ToggleButton) bindings[5]
        );
        this.maxPriceText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minPriceText.setTag(null);
        this.option1Toggle.setTag(null);
        this.option2Toggle.setTag(null);
        this.option3Toggle.setTag(null);
        setRootTag(root);
        // Position numbers 1 and 2 are what onItemChecked switches on.
        this.firstCheckedListener = new CheckedChangeHandler(this, 1);
        this.secondCheckedListener = new CheckedChangeHandler(this, 2);
        invalidateAll();
    }

    /**
     * Each onChange method below marks its own dirty bit only for fieldId 0, the whole-object
     * change an ObservableField reports; other ids return false and trigger no rebind.
     */
    private boolean onChangeViewModel(SelectPriceViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeCheckedFlag(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeTitleText(ObservableField<Spanned> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeSubtitleText(ObservableField<Spanned> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeEnabledFlag(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeVisibleFlag(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeSelectedFlag(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings and setViewModel; for
        // example a change in the slot-3 observable, the getTwosomeEnabled field, lands in
        // onChangeEnabledFlag and sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField<Spanned>) observable, fieldId);
            case 1:
                return onChangeSelectedFlag((ObservableField<Boolean>) observable, fieldId);
            case 2:
                return onChangeSubtitleText((ObservableField<Spanned>) observable, fieldId);
            case 3:
                return onChangeEnabledFlag((ObservableField<Boolean>) observable, fieldId);
            case 4:
                return onChangeViewModel((SelectPriceViewModel) observable, fieldId);
            case 5:
                return onChangeCheckedFlag((ObservableField<Boolean>) observable, fieldId);
            case 6:
                return onChangeVisibleFlag((ObservableField<Boolean>) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SelectPriceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SelectPriceViewModel viewModel) {
        // Slot 4 observes the model object itself; bit 0x10 is in every mask used by
        // executeBindings, so a new model re-reads and re-registers all six observables.
        // notifyPropertyChanged(10) tells listeners on this binding that the variable changed.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(int position, @NonNull CompoundButton buttonView, boolean isChecked) {
        // Both positions forward to the same onPlayStyleChanged with the toggled button and its
        // state; a null model drops the event.
        switch (position) {
            case 1:
                SelectPriceViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onPlayStyleChanged(buttonView, isChecked);
                }
                break;
            case 2:
                SelectPriceViewModel viewModel1 = this.viewModel;

                if (viewModel1 != null) {
                    viewModel1.onPlayStyleChanged(buttonView, isChecked);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Spanned boxedString1 = null;
        Spanned boxedString2 = null;
        boolean enabledFlag = false;
        boolean selectedFlag = false;
        boolean selectedFlag1 = false;
        boolean selectedFlag2 = false;

        int visibleFlagState = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock, so bits raised during this pass stay set
            // for the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // One read of the model serves the whole pass; 0xff tests for any of the eight bits before
        // touching observables.
        SelectPriceViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is its own bit plus 0x10 and 0x80, so a block reruns when its field
            // changes, the model is replaced or everything is invalidated; e.g. 0x91 = 0x80 | 0x10
            // | 0x1. updateRegistration moves the slot to the current observable, or drops it when
            // null, so later set calls reach onFieldChange.
            if ((dirtyFlags & 0x91L) != 0) {

                ObservableField<Spanned> titleTextObservableField = null;
                if (viewModel != null) {
                    titleTextObservableField = viewModel.getMaxPriceText();
                }
                updateRegistration(0, titleTextObservableField);


                if (titleTextObservableField != null) {
                    boxedString1 = titleTextObservableField.get();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {


                ObservableField<Boolean> selectedFlagObservableField = null;
                if (viewModel != null) {
                    selectedFlagObservableField = viewModel.getWithLunchEnabled();
                }
                updateRegistration(1, selectedFlagObservableField);


                // A missing model or field is passed as null to booleanOrFalse.
                selectedFlag2 = PrimitiveConversionsKt.booleanOrFalse(selectedFlagObservableField != null ? selectedFlagObservableField.get() : null);
            }
            if ((dirtyFlags & 0x94L) != 0) {


                ObservableField<Spanned> titleTextObservableField = null;
                if (viewModel != null) {
                    titleTextObservableField = viewModel.getMinPriceText();
                }
                updateRegistration(2, titleTextObservableField);


                if (titleTextObservableField != null) {
                    boxedString2 = titleTextObservableField.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {


                ObservableField<Boolean> selectedFlagObservableField = null;
                if (viewModel != null) {
                    selectedFlagObservableField = viewModel.getTwosomeEnabled();
                }
                updateRegistration(3, selectedFlagObservableField);


                selectedFlag1 = PrimitiveConversionsKt.booleanOrFalse(selectedFlagObservableField != null ? selectedFlagObservableField.get() : null);
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                ObservableField<Boolean> enabledFlagObservableField = null;
                if (viewModel != null) {
                    enabledFlagObservableField = viewModel.getSaveEnabled();
                }
                updateRegistration(5, enabledFlagObservableField);


                // Example: saveEnabled holding true gives visibleFlagState GONE, applied to all
                // three toggles in the view phase below; false keeps them VISIBLE.
                enabledFlag = PrimitiveConversionsKt.booleanOrFalse(enabledFlagObservableField != null ? enabledFlagObservableField.get() : null);
                if ((dirtyFlags & 0xb0L) != 0) {
                    dirtyFlags |= enabledFlag ? 0x200L : 0x100L;
                }
                // The toggles are hidden while this flag is set
                visibleFlagState = enabledFlag ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                ObservableField<Boolean> selectedFlagObservableField = null;
                if (viewModel != null) {
                    selectedFlagObservableField = viewModel.getTwosomeNoPremiumEnabled();
                }
                updateRegistration(6, selectedFlagObservableField);


                selectedFlag = PrimitiveConversionsKt.booleanOrFalse(selectedFlagObservableField != null ? selectedFlagObservableField.get() : null);
            }
        }
        // View phase: each update reuses the mask that computed its value, so a view is only
        // touched when its input was recomputed; e.g. with only bit 0x2 set, just option3Toggle's
        // checked state is written.
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.maxPriceText, boxedString1);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            TextViewBindingAdapter.setText(this.minPriceText, boxedString2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // option1Toggle mirrors the getTwosomeNoPremiumEnabled field, option2Toggle
            // getTwosomeEnabled and option3Toggle getWithLunchEnabled.
            CompoundButtonBindingAdapter.setChecked(this.option1Toggle, selectedFlag ? true : false);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.option1Toggle.setVisibility(visibleFlagState);
            this.option2Toggle.setVisibility(visibleFlagState);
            this.option3Toggle.setVisibility(visibleFlagState);
        }
        // Listeners are attached only on full invalidation, so model updates don't reattach them;
        // option3Toggle gets just the inverse listener for the two-way lunch flag.
        if ((dirtyFlags & 0x80L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.option1Toggle, this.secondCheckedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.option2Toggle, this.firstCheckedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.option3Toggle, null, this.toggleCheckedListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.option2Toggle, selectedFlag1 ? true : false);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.option3Toggle, selectedFlag2 ? true : false);
        }
    }
}
