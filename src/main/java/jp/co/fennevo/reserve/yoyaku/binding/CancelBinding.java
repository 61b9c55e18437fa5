/*
 * Shows a cancellation notice. Three text views take the before-holiday, before-workday and
 * message strings of a CancelInfoViewModel, and the ExpandableItemBinding5 base receives the title
 * layout, accordion image and expandable layout. Each string comes from an observable field.
 * onFieldChange turns a change in one field into its own bit in dirtyFlags, and setViewModel sets
 * one bit that covers all three. executeBindings then reads the collected bits and refreshes only
 * the affected views. Each pass reads every dirty field again and re-registers it, so a replaced
 * view model or field is followed from then on.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.CancelInfoViewModel;

public class CancelBinding extends ExpandableItemBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts noBindingsHolder;
    @Nullable
    private static final SparseIntArray idToViewMap;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView workdayView;
    @NonNull
    private final android.widget.TextView messageView;
    private long dirtyFlags;

    static {
        noBindingsHolder = null;
        idToViewMap = new SparseIntArray();
        idToViewMap.put(R.id.cancelTitle, 4);
        idToViewMap.put(R.id.cancelAccordion, 5);
        // Slots 4 to 6 are the views found by these ids, and slots 0 to 3 hold the root and the
        // three text views, seven slots in all.
        idToViewMap.put(R.id.cancelExpandableLayout, 6);
    }

    public CancelBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, noBindingsHolder, idToViewMap));
    }

    private CancelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields this binding can listen to, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.github.chuross.library.ExpandableLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Overwritten right away by invalidateAll, which sets 0x10 so the first pass refreshes all
        // three views.
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.workdayView = (android.widget.TextView) bindings[2];
        this.workdayView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[3];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of each view's mask (0x19, 0x1a, 0x1c), so this bit alone makes
            // executeBindings rewrite the title, workday and message views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // before-holiday, 1 for before-workday and 2 for message.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAccordionObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDetailObservable((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleObservable(androidx.databinding.ObservableField<String> TitleObservable, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is replaced through set.
        // Only that case marks the title dirty and returns true to ask for a rebind; the other two
        // handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccordionObservable(androidx.databinding.ObservableField<String> AccordionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailObservable(androidx.databinding.ObservableField<String> DetailObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 10 is the property id that setViewModel notifies, so only the view model variable is
            // accepted and any other id returns false.
            if (10 == variableId) {
                setViewModel((CancelInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancelInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three view masks, so a new view model refreshes every text view
            // even when its fields are the same objects.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String TitleObservableGet = null;
        java.lang.String AccordionObservableGet = null;
        int titleViewVisibility = 0;
        int workdayViewVisibility = 0;
        java.lang.String DetailObservableGet = null;
        int messageViewVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> TitleObservable = null;
        boolean DetailObservableEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> DetailObservable = null;
        androidx.databinding.ObservableField<java.lang.String> AccordionObservable = null;
        boolean AccordionObservableEmpty = false;

        synchronized(this) {
            // Copying and clearing the flags under the lock keeps bits raised during this pass set
            // for the next rebind, so they are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CancelInfoViewModel ViewModel = this.viewModel;

        // an empty string hides its view, null leaves it visible
        if (((0x1fL & dirtyFlags) != 0)) {
                // Mask 0x19 combines the title field bit 0x1 with the view-model bit 0x8 and the
                // full-refresh bit 0x10. For example, a change to only the message field (0x4)
                // skips this block.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (ViewModel != null) {
                        TitleObservable = ViewModel.getBeforeHoliday();
                    }
                    // Registers slot 0 with the current field, or with null when there is no view
                    // model, so later set calls on that field reach onChangeTitleObservable.
                    updateRegistration(0, TitleObservable);
                    // Stays null when the view model or its field is missing, and the emptiness
                    // test below treats null as not empty.
                    TitleObservableGet = TitleObservable != null ? TitleObservable.get() : null;
                    boolean TitleObservableEmpty = TitleObservableGet != null && TitleObservableGet.equals("");
if((dirtyFlags & 0x19L) != 0) {
    if(TitleObservableEmpty) {
            dirtyFlags |= 0x40L;
    }
    else {
            dirtyFlags |= 0x20L;
    }
}
                    titleViewVisibility = TitleObservableEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (ViewModel != null) {
                        // The before-workday field goes into slot 1 and drives workdayView under
                        // mask 0x1a, in the same way as the title block.
                        AccordionObservable = ViewModel.getBeforeWorkday();
                    }
                    updateRegistration(1, AccordionObservable);
                    AccordionObservableGet = AccordionObservable != null ? AccordionObservable.get() : null;
                    AccordionObservableEmpty = AccordionObservableGet != null && AccordionObservableGet.equals("");
if((dirtyFlags & 0x1aL) != 0) {
    if(AccordionObservableEmpty) {
            dirtyFlags |= 0x400L;
    }
    else {
            dirtyFlags |= 0x200L;
    }
}
                        workdayViewVisibility = AccordionObservableEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (ViewModel != null) {
                        // The message field goes into slot 2 under mask 0x1c and controls
                        // messageView in the same way.
                        DetailObservable = ViewModel.getMessage();
                    }
                    updateRegistration(2, DetailObservable);
                    DetailObservableGet = DetailObservable != null ? DetailObservable.get() : null;
                    DetailObservableEmpty = DetailObservableGet != null && DetailObservableGet.equals("");
if((dirtyFlags & 0x1cL) != 0) {
    if(DetailObservableEmpty) {
            dirtyFlags |= 0x100L;
    }
    else {
            dirtyFlags |= 0x80L;
    }
}
                        messageViewVisibility = DetailObservableEmpty ? View.GONE : View.VISIBLE;
                }
        }
        // Views are written only for bits that were set, so untouched views keep their text and
        // visibility. The values were computed above under the same masks.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, TitleObservableGet);
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workdayView, AccordionObservableGet);
            this.workdayView.setVisibility(workdayViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, DetailObservableGet);
            this.messageView.setVisibility(messageViewVisibility);
        }
    }
}
