/*
 * Binds a GcFeatureViewModel to a feature accordion layout: nine ObservableField<String> values
 * from the view model are copied into the layout's text views, and four of them also decide
 * whether a view is shown. A field change, a new view model or invalidateAll each OR a bit into
 * dirtyFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those flags, re-registers listeners on the fields whose bits are set, reads their values and
 * writes only the views those bits guard. Bits 1 to 256 stand for listener slots 0 to 8, 512 for
 * the view model and 1024 for a full refresh.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFeatureViewModel;

public class FeatureAccordionBinding extends CompareBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three layout ids to slots 11 to 13 of the bindings array; these views carry no bound
     * values of their own and are handed to the superclass constructor.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView headerView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView priceUnitView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView infoView;
    @NonNull
    private final TextView noteView;
    @NonNull
    private final TextView countView;
    @NonNull
    private final TextView dateView;
    /**
     * Starts with every bit set, so the binding reports pending work at once; the constructor's
     * invalidateAll then replaces this with the full-refresh bit 1024. Bits 0 to 8 follow listener
     * slots 0 to 8, bit 9 (512) the view model and bit 10 (1024) a full refresh.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.featureTitle, 11);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.featureAccordion, 12);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.featureExpandableLayout, 13);
    }

    public FeatureAccordionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 14-slot array: tagged views fill slots 0 to 10
        // and the three ids above fill 11 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private FeatureAccordionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of listener slots, one per observed field, matching cases 0 to 8 in
        // onFieldChange. Slot 12 is passed as an ImageView, 13 as an ExpandableLayout and 11 as a
        // RelativeLayout.
        super(bindingComponent, root, 9
                , (ImageView) bindings[12]
                , (ExpandableLayout) bindings[13]
                , (RelativeLayout) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag that let mapBindings find each view is cleared once the view is held in a field;
        // the same is done for every bound view below.
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object) null);
        this.headerView = (TextView) bindings[10];
        this.headerView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag((Object) null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag((Object) null);
        this.priceUnitView = (TextView) bindings[4];
        this.priceUnitView.setTag((Object) null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag((Object) null);
        this.infoView = (TextView) bindings[6];
        this.infoView.setTag((Object) null);
        this.noteView = (TextView) bindings[7];
        this.noteView.setTag((Object) null);
        this.countView = (TextView) bindings[8];
        this.countView.setTag((Object) null);
        this.dateView = (TextView) bindings[9];
        this.dateView.setTag((Object) null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value if no pass has
            // run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: a full refresh replaces all pending bits, because bit
            // 1024 alone makes every block in executeBindings run.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // localFieldId is the slot given to updateRegistration in executeBindings; each slot has
        // one handler, and slot n sets bit 1 << n, so slot 4 sets 16. Any other slot returns false
        // without touching the flags.
        switch (localFieldId) {
            case 0:
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItemDate((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeItemInfo((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeItemPrice((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeItemUnit((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeItemCount((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeItemNote((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeItemBadge((ObservableField<String>) object, fieldId);
            default:
                return z;
        }
    }

    private boolean onChangeItemTitle(ObservableField<String> itemJTitle, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags as
        // they were. The eight handlers below keep the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemName(ObservableField<String> itemJName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDate(ObservableField<String> itemJDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemInfo(ObservableField<String> itemJInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemPrice(ObservableField<String> itemJPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemUnit(ObservableField<String> itemJUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemCount(ObservableField<String> itemJCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemNote(ObservableField<String> itemJNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBadge(ObservableField<String> itemJBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 10 is accepted; any other id returns false so the caller knows it was
        // not handled here.
        if (10 == variableId) {
            setViewModel((GcFeatureViewModel) variable);
            return z;
        }
        z = false;
        return z;
    }

    @Override
    public void setViewModel(GcFeatureViewModel ViewModel) {
        // The view model itself gets no listener here; only its fields are registered, during the
        // next executeBindings. Bit 512 makes every field block rerun so those listeners move to
        // the new view model's fields.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GcFeatureViewModel ViewModel = this.viewModel;
        String itemTTitle;
        int itemNameVisibility;
        String itemTDate;
        int itemInfoVisibility;
        String itemTPrice;
        String itemTUnit;
        String itemTCount;
        String itemTNote;
        int itemNoteVisibility;
        String itemTBadge;
        String itemTName;
        int itemBadgeVisibility;
        String itemTInfo;
        // 0x7ff covers bits 0 to 10; if none is set, every value falls to null or 0 in the else
        // branch and no view is written below.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Each mask is 0x600 (view model or full refresh) plus one field bit. Example: a
            // change in slot 3 sets only 8, so just the 0x608 block reruns and the other values
            // keep their null defaults, which are never written because the same masks guard the
            // writes below.
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField<String> itemJTitle;
                if (ViewModel != null) {
                    itemJTitle = ViewModel.getFairwayGrass();
                } else {
                    itemJTitle = null;
                }
                // updateRegistration points listener slot 0 at the current field, or clears it
                // when the view model or field is null, so later changes come back through case 0
                // of onFieldChange.
                updateRegistration(0, itemJTitle);
                if (itemJTitle != null) {
                    itemTTitle = itemJTitle.get();
                } else {
                    itemTTitle = null;
                }
            } else {
                itemTTitle = null;
            }
            long nameFlags = dirtyFlags & 0x602L;
            if (nameFlags != 0L) {
                ObservableField<String> itemJName;
                if (ViewModel != null) {
                    itemJName = ViewModel.getBunkerCount();
                } else {
                    itemJName = null;
                }
                updateRegistration(1, itemJName);
                if (itemJName != null) {
                    itemTName = itemJName.get();
                } else {
                    itemTName = null;
                }
                // Only an exact empty string hides the view: null counts as not empty. Example: ""
                // gives 8 (GONE), while "A" and null both give 0 (VISIBLE), the null case showing
                // null text.
                boolean itemTNameEmpty;
                if (itemTName != null) {
                    itemTNameEmpty = itemTName.equals("");
                } else {
                    itemTNameEmpty = false;
                }
                if (nameFlags != 0L) {
                    // The bit marks which visibility branch applies and is set only on the local
                    // copy, not on this.dirtyFlags.
                    dirtyFlags |= itemTNameEmpty ? 65536L : 32768L;
                }
                // an empty text hides its view (GONE)
                if (itemTNameEmpty) {
                    itemNameVisibility = 8;
                } else {
                    itemNameVisibility = 0;
                }
            } else {
                itemTName = null;
                itemNameVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField<String> itemJDate;
                if (ViewModel != null) {
                    itemJDate = ViewModel.getRegular();
                } else {
                    itemJDate = null;
                }
                updateRegistration(2, itemJDate);
                if (itemJDate != null) {
                    itemTDate = itemJDate.get();
                } else {
                    itemTDate = null;
                }
            } else {
                itemTDate = null;
            }
            long infoFlags = dirtyFlags & 0x608L;
            if (infoFlags != 0L) {
                ObservableField<String> itemJInfo;
                if (ViewModel != null) {
                    itemJInfo = ViewModel.getPondHoleCount();
                } else {
                    itemJInfo = null;
                }
                updateRegistration(3, itemJInfo);
                if (itemJInfo != null) {
                    itemTInfo = itemJInfo.get();
                } else {
                    itemTInfo = null;
                }
                boolean itemTInfoEmpty;
                if (itemTInfo != null) {
                    itemTInfoEmpty = itemTInfo.equals("");
                } else {
                    itemTInfoEmpty = false;
                }
                if (infoFlags != 0L) {
                    dirtyFlags |= itemTInfoEmpty ? 262144L : 131072L;
                }
                // Same rule as for slot 1: "" gives GONE, while null or any other text stays
                // VISIBLE.
                itemInfoVisibility = itemTInfoEmpty ? 8 : 0;
            } else {
                itemInfoVisibility = 0;
                itemTInfo = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField<String> itemJPrice;
                if (ViewModel != null) {
                    itemJPrice = ViewModel.getGreenGrass();
                } else {
                    itemJPrice = null;
                }
                updateRegistration(4, itemJPrice);
                if (itemJPrice != null) {
                    itemTPrice = itemJPrice.get();
                } else {
                    itemTPrice = null;
                }
            } else {
                itemTPrice = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField<String> itemJUnit;
                if (ViewModel != null) {
                    itemJUnit = ViewModel.getGreenCount();
                } else {
                    itemJUnit = null;
                }
                updateRegistration(5, itemJUnit);
                if (itemJUnit != null) {
                    itemTUnit = itemJUnit.get();
                } else {
                    itemTUnit = null;
                }
            } else {
                itemTUnit = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<String> itemJCount;
                if (ViewModel != null) {
                    itemJCount = ViewModel.getRoughGrass();
                } else {
                    itemJCount = null;
                }
                updateRegistration(6, itemJCount);
                if (itemJCount != null) {
                    itemTCount = itemJCount.get();
                } else {
                    itemTCount = null;
                }
            } else {
                itemTCount = null;
            }
            long noteFlags = dirtyFlags & 0x680L;
            if (noteFlags != 0L) {
                ObservableField<String> itemJNote;
                if (ViewModel != null) {
                    itemJNote = ViewModel.getFairwayCut();
                } else {
                    itemJNote = null;
                }
                updateRegistration(7, itemJNote);
                if (itemJNote != null) {
                    itemTNote = itemJNote.get();
                } else {
                    itemTNote = null;
                }
                boolean itemTNoteEmpty;
                if (itemTNote != null) {
                    itemTNoteEmpty = itemTNote.equals("");
                } else {
                    itemTNoteEmpty = false;
                }
                if (noteFlags != 0L) {
                    dirtyFlags |= itemTNoteEmpty ? 4096L : 2048L;
                }
                // Slot 7 follows the same empty-string rule and drives infoView's visibility.
                if (itemTNoteEmpty) {
                    itemNoteVisibility = 8;
                } else {
                    itemNoteVisibility = 0;
                }
            } else {
                itemTNote = null;
                itemNoteVisibility = 0;
            }
            long badgeFlags = dirtyFlags & 0x700L;
            if (badgeFlags != 0L) {
                ObservableField<String> itemJBadge;
                if (ViewModel != null) {
                    itemJBadge = ViewModel.getGreenSpeed();
                } else {
                    itemJBadge = null;
                }
                updateRegistration(8, itemJBadge);
                if (itemJBadge != null) {
                    itemTBadge = itemJBadge.get();
                } else {
                    itemTBadge = null;
                }
                boolean itemTBadgeEmpty;
                if (itemTBadge != null) {
                    itemTBadgeEmpty = itemTBadge.equals("");
                } else {
                    itemTBadgeEmpty = false;
                }
                if (badgeFlags != 0L) {
                    dirtyFlags |= itemTBadgeEmpty ? 16384L : 8192L;
                }
                // Slot 8 follows the same rule; its result is used for two views below.
                itemBadgeVisibility = itemTBadgeEmpty ? 8 : 0;
            } else {
                itemTBadge = null;
                itemBadgeVisibility = 0;
            }
        } else {
            itemTBadge = null;
            itemTUnit = null;
            itemTCount = null;
            itemTTitle = null;
            itemTNote = null;
            itemNoteVisibility = 0;
            itemTDate = null;
            itemInfoVisibility = 0;
            itemTName = null;
            itemTPrice = null;
            itemBadgeVisibility = 0;
            itemNameVisibility = 0;
            itemTInfo = null;
        }
        // Writes use the same masks as the reads above. Slots are not matched by view name: slot 5
        // fills titleView, 2 headerView, 4 subtitleView, 0 nameView, 7 infoView, 6 noteView, 1
        // countView and 3 dateView.
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemTUnit);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.headerView, itemTDate);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, itemTPrice);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // priceView takes slot 8's text, and priceUnitView takes the same visibility, so an
            // empty slot 8 string hides both views together.
            this.priceView.setVisibility(itemBadgeVisibility);
            TextViewBindingAdapter.setText(this.priceView, itemTBadge);
            this.priceUnitView.setVisibility(itemBadgeVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, itemTTitle);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            this.infoView.setVisibility(itemNoteVisibility);
            TextViewBindingAdapter.setText(this.infoView, itemTNote);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.noteView, itemTCount);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // countView is shown or hidden by slot 1's empty-string check before its text is set.
            this.countView.setVisibility(itemNameVisibility);
            TextViewBindingAdapter.setText(this.countView, itemTName);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.dateView.setVisibility(itemInfoVisibility);
            TextViewBindingAdapter.setText(this.dateView, itemTInfo);
        }
    }
}
