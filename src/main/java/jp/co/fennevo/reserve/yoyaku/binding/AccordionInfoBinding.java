/*
 * Binds five string fields of a GcEtcViewModel to five TextViews inside an expandable section
 * whose header image, expandable layout and title container are handed to ExpandableItemBinding7.
 * Setting the view model, or a change notification from one of its fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * and re-registers only the fields whose own bit, the view-model bit or the full-rebind bit is
 * set, and writes their text. Each field is observed through its own listener slot, 0 to 4, and
 * onFieldChange routes a slot's notification to the matching onChange method.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.BR;
import jp.co.fennevo.reserve.yoyaku.R;

/**
 * Shows five ObservableField<String> values of GcEtcViewModel in five TextViews. The bits map
 * getAutoAdjustmentText to 0x1/titleText, getRoundWithPetText to 0x2/detailText, getEntrustsPetText to
 * 0x4/summaryText, getDayCareCenterText to 0x8/noteText and getSouvenir to 0x10/valueText. 0x20 is the
 * view model and 0x40 is a full rebind.
 */
public class AccordionInfoBinding extends ExpandableItemBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array filled by mapBindings. The three views found by
     * ID take slots 6 to 8, while slots 0 to 5 hold the tagged root and TextViews, so the array
     * has nine entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etcTitle, 6);
        sViewsWithIds.put(R.id.etcAccordion, 7);
        sViewsWithIds.put(R.id.etcExpandableLayout, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bindings
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    private final android.widget.TextView noteText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView valueText;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to the full-rebind bit. The flags are written by the
     * notification callbacks and setViewModel and read by executeBindings, so every access holds
     * the instance lock.
     */
    private long mDirtyFlags = -1L;

    public AccordionInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AccordionInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange; the
        // three section views go to the superclass fields.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[7]
                , (com.github.chuross.library.ExpandableLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag each view was located by, once the view is stored in its field.
        this.rootLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[1];
        this.summaryText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[3];
        this.noteText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[5];
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with the full-rebind bit, so every TextView is written
        // once even if no view model is ever set, in which case the text is null.
        invalidateAll();
    }

    /**
     * Each of the five onChange methods acts only when fieldId equals BR._all and then marks just
     * its own field's bit. Any other id returns false, and since a true result is what makes the
     * base class request a rebind, no rebind follows.
     */
    private boolean onChangeTitleText(androidx.databinding.ObservableField<String> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoteText(androidx.databinding.ObservableField<String> NoteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryText(androidx.databinding.ObservableField<String> SummaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailText(androidx.databinding.ObservableField<String> DetailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValueText(androidx.databinding.ObservableField<String> ValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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

    /**
     * Replaces the flags rather than OR-ing them, because 0x40 alone is enough: every mask tested
     * in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings; a slot outside 0 to 4 is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDetailText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSummaryText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeNoteText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeValueText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, the same id setViewModel passes to notifyPropertyChanged;
     * an object of the wrong type for id 10 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcEtcViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model itself is not registered for notifications. Its getters are called again only
     * when it is replaced (bit 0x20), on invalidateAll, or when one of the already registered
     * fields notifies.
     */
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcEtcViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a notification arriving while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcEtcViewModel ViewModel = this.mViewModel;
        // ViewModel.TitleText
        androidx.databinding.ObservableField<String> ViewModelTitleText = null;
        // ViewModel.DetailText
        androidx.databinding.ObservableField<String> ViewModelDetailText = null;
        // ViewModel.SummaryText.get()
        java.lang.String ViewModelSummaryTextGet = null;
        // ViewModel.TitleText.get()
        java.lang.String ViewModelTitleTextGet = null;
        // ViewModel.SummaryText
        androidx.databinding.ObservableField<String> ViewModelSummaryText = null;
        // ViewModel.NoteText.get()
        java.lang.String ViewModelNoteTextGet = null;
        // ViewModel.NoteText
        androidx.databinding.ObservableField<String> ViewModelNoteText = null;
        // ViewModel.DetailText.get()
        java.lang.String ViewModelDetailTextGet = null;
        // ViewModel.ValueText.get()
        java.lang.String ViewModelValueTextGet = null;
        // ViewModel.ValueText
        androidx.databinding.ObservableField<String> ViewModelValueText = null;

        // 0x7f covers all seven bits, so any pending work enters this block; with a null view
        // model every field and text stays null.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only the field from getRoundWithPetText changes, onChangeDetailText sets
            // 0x2. Since 0x2 & 0x61 is 0, this block is skipped; only the 0x62 block re-reads that
            // field, and only detailText is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.TitleText
                    ViewModelTitleText = ViewModel.getAutoAdjustmentText();
                }
                // Registering null, as with no view model, drops the listener from the slot's
                // previous field; registering a different field moves the slot to it.
                updateRegistration(0, ViewModelTitleText);


                if (ViewModelTitleText != null) {
                    // read ViewModel.TitleText.get()
                    ViewModelTitleTextGet = ViewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.DetailText
                    ViewModelDetailText = ViewModel.getRoundWithPetText();
                }
                updateRegistration(1, ViewModelDetailText);


                if (ViewModelDetailText != null) {
                    // read ViewModel.DetailText.get()
                    ViewModelDetailTextGet = ViewModelDetailText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.SummaryText
                    ViewModelSummaryText = ViewModel.getEntrustsPetText();
                }
                updateRegistration(2, ViewModelSummaryText);


                if (ViewModelSummaryText != null) {
                    // read ViewModel.SummaryText.get()
                    ViewModelSummaryTextGet = ViewModelSummaryText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.NoteText
                    ViewModelNoteText = ViewModel.getDayCareCenterText();
                }
                updateRegistration(3, ViewModelNoteText);


                if (ViewModelNoteText != null) {
                    // read ViewModel.NoteText.get()
                    ViewModelNoteTextGet = ViewModelNoteText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.ValueText
                    ViewModelValueText = ViewModel.getSouvenir();
                }
                updateRegistration(4, ViewModelValueText);


                if (ViewModelValueText != null) {
                    // read ViewModel.ValueText.get()
                    ViewModelValueTextGet = ViewModelValueText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Each TextView is written under the same mask used to read its value, so a view whose
            // bits are clear keeps its current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, ViewModelSummaryTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, ViewModelDetailTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, ViewModelNoteTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, ViewModelValueTextGet);
        }
    }
}
