/*
 * Binds a view model's sixteen observable fields to fifteen on/off rows and one text line inside
 * an expandable item layout. The constructor uses ViewDataBinding.mapBindings to collect
 * sixty-five views into an array, stores them in fields, and calls invalidateAll so the first pass
 * paints every row. Each field, once registered through updateRegistration, reports a change to
 * onFieldChange, which sets one bit in dirtyFlags. setViewModel and invalidateAll instead set bits
 * that cover every row. executeBindings takes a snapshot of the bits, clears them, recomputes only
 * the rows whose bit is set, and then writes an icon, a background colour and two text colours for
 * each of those rows. All reads and writes of the dirty bits happen under the instance lock.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFlagsViewModel;
import jp.co.fennevo.reserve.yoyaku.util.ImageViewKtKt;

/**
 * Several members are assigned but not declared here and so come from ExpandableItemBinding6: the
 * fifteen icon views, the fifteen secondary text views such as titleText and priceText, and
 * viewModel. This class declares the root, the fifteen row containers, their fifteen titles and
 * titleText2.
 */
public class CoronaItemBinding extends ExpandableItemBinding6 {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings fills the options array
     * only from this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its slot in the options array, for views that are found by id rather than
     * by binding tag. The entries are added in the second static block, which runs after this one
     * because Java runs static initializers in source order.
     */
    private static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
    }

    /**
     * Pending work as bits. Bits 0x1 to 0x8000 each mark one changed observable (bit n for local
     * field id n), 0x10000 marks a new view model, and 0x20000 marks a full invalidation. The
     * field starts as all ones, and the constructor's invalidateAll replaces that with 0x20000
     * before any binding pass reads it.
     */
    private long dirtyFlags = -1L;

    /**
     * The second and third words of the dirty bit set. invalidateAll and executeBindings reset
     * both to zero, and hasPendingBindings tests them together with the first word.
     */
    private long dirtyFlags1 = -1L;

    private long dirtyFlags2 = -1L;

    /**
     * Slot 0 of the options array, the layout's root view. Only its tag is cleared; no binding
     * step restyles it.
     */
    @NonNull

    private final LinearLayout rootLayout;

    /**
     * Slot 1. Its title is titleItem01 in slot 4. It is styled by the row for getGcMask, local
     * field id 12, bit 0x1000.
     */
    @NonNull

    private final RelativeLayout layoutItem01;

    /**
     * Slot 12, the title of layoutItem03's row. Its colour follows getGcVentilation, bit 0x20.
     */
    @NonNull

    private final TextView titleItem03;

    /**
     * Slot 13. Its title is titleItem04 in slot 16. It is styled by getGcDisinfection, local field
     * id 1, bit 0x2.
     */
    @NonNull

    private final RelativeLayout layoutItem04;

    @NonNull

    private final TextView titleItem04;

    /**
     * Slot 17. Its title is titleItem05 in slot 20. It is styled by getGcSplash, local field id 9,
     * bit 0x200.
     */
    @NonNull

    private final RelativeLayout layoutItem05;

    @NonNull

    private final TextView titleItem05;

    /**
     * Slot 21, the sixth group of four slots despite its number. Its title is titleItem15 in slot
     * 24. It is styled by getGcAlc, local field id 13, bit 0x2000.
     */
    @NonNull

    private final RelativeLayout layoutItem15;

    @NonNull

    private final TextView titleItem15;

    /**
     * Slot 25. Its title is titleItem07 in slot 28. It is styled by getGcMeal, local field id 4,
     * bit 0x10.
     */
    @NonNull

    private final RelativeLayout layoutItem07;

    @NonNull

    private final TextView titleItem07;

    /**
     * Slot 29. Its title is titleItem08 in slot 32. It is styled by getGcBath, local field id 2,
     * bit 0x4.
     */
    @NonNull

    private final RelativeLayout layoutItem08;

    @NonNull

    private final TextView titleItem08;

    /**
     * Slot 33. Its title is titleItem09 in slot 36. It is styled by getGcCheckinout, local field
     * id 3, bit 0x8.
     */
    @NonNull

    private final RelativeLayout layoutItem09;

    @NonNull

    private final TextView titleItem09;

    /**
     * Slot 37. Its title is titleItem10 in slot 40. It is styled by getCustomerTemp, local field
     * id 14, bit 0x4000.
     */
    @NonNull

    private final RelativeLayout layoutItem10;

    @NonNull

    private final TextView titleItem01;

    @NonNull

    private final TextView titleItem10;

    /**
     * Slot 41. Its title is titleItem16 in slot 44. It is styled by getCustomerMask, local field
     * id 6, bit 0x40.
     */
    @NonNull

    private final RelativeLayout layoutItem16;

    @NonNull

    private final TextView titleItem16;

    /**
     * Slot 45. Its title is titleItem11 in slot 48. It is styled by getCustomerAlcohol, local
     * field id 11, bit 0x800.
     */
    @NonNull

    private final RelativeLayout layoutItem11;

    @NonNull

    private final TextView titleItem11;

    /**
     * Slot 49. Its title is titleItem12 in slot 52. It is styled by getCustomerBag, local field id
     * 0, bit 0x1.
     */
    @NonNull

    private final RelativeLayout layoutItem12;

    /**
     * Slot 5. Its title is titleItem02 in slot 8. It is styled by getGcTemp, local field id 7, bit
     * 0x80.
     */
    @NonNull

    private final RelativeLayout layoutItem02;

    @NonNull

    private final TextView titleItem12;

    /**
     * Slot 53. Its title is titleItem13 in slot 56. It is styled by getCustomerBunker, local field
     * id 10, bit 0x400.
     */
    @NonNull

    private final RelativeLayout layoutItem13;

    @NonNull

    private final TextView titleItem13;

    /**
     * Slot 57. Its title is titleItem14 in slot 60. It is styled by getCustomerOnegrip, local
     * field id 8, bit 0x100.
     */
    @NonNull

    private final RelativeLayout layoutItem14;

    @NonNull

    private final TextView titleItem14;

    /**
     * Slot 61. This is the one view here whose text, rather than its colour, is bound: it shows
     * getCoronaUpdateText, local field id 15, bit 0x8000.
     */
    @NonNull

    private final TextView titleText2;

    @NonNull

    private final TextView titleItem02;

    /**
     * Slot 9. Its title is titleItem03 in slot 12. It is styled by getGcVentilation, local field
     * id 5, bit 0x20.
     */
    @NonNull

    private final RelativeLayout layoutItem03;

    static {
        // Slots 0 to 61 are taken by tagged views: the root, fifteen groups of four row slots, and
        // titleText2. The three id-found views therefore take slots 62 to 64, which gives the
        // total of 65 passed to mapBindings.
        viewIndexById.put(jp.co.fennevo.reserve.yoyaku.R.id.coronaTitle, 62);
        viewIndexById.put(jp.co.fennevo.reserve.yoyaku.R.id.coronaAccordion, 63);
        viewIndexById.put(jp.co.fennevo.reserve.yoyaku.R.id.coronaExpandableLayout, 64);
    }

    /**
     * mapBindings walks the view tree under root and returns a 65-slot array. Tagged views are
     * placed by their binding index, and the three ids in viewIndexById are placed by that map.
     * The private constructor then casts each slot to its view type.
     */
    public CoronaItemBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, includes, viewIndexById));
    }
    /**
     * The order matters: the base constructor must receive its views before the fields below are
     * filled. invalidateAll must come last so the first pass sees every field assigned.
     */
    private CoronaItemBinding (DataBindingComponent bindingComponent, View root,  Object[] options) {
        // The 16 tells the base class how many observable slots to track. It matches local field
        // ids 0 to 15 used by updateRegistration and onFieldChange. The three id-found views in
        // slots 63, 64 and 62 come first, followed by the fifteen icons and the fifteen text views
        // in the order the base constructor takes them.
        super(bindingComponent, root, 16
            , (ImageView) options[63]
            , (com.github.chuross.library.ExpandableLayout) options[64]
            , (RelativeLayout) options[62]
            , (ImageView) options[2]
            , (ImageView) options[38]
            , (ImageView) options[46]
            , (ImageView) options[50]
            , (ImageView) options[54]
            , (ImageView) options[58]
            , (ImageView) options[6]
            , (ImageView) options[10]
            , (ImageView) options[14]
            , (ImageView) options[18]
            , (ImageView) options[26]
            , (ImageView) options[30]
            , (ImageView) options[34]
            , (ImageView) options[42]
            , (ImageView) options[22]
            , (TextView) options[3]
            , (TextView) options[39]
            , (TextView) options[47]
            , (TextView) options[51]
            , (TextView) options[55]
            , (TextView) options[59]
            , (TextView) options[7]
            , (TextView) options[11]
            , (TextView) options[15]
            , (TextView) options[19]
            , (TextView) options[27]
            , (TextView) options[31]
            , (TextView) options[35]
            , (TextView) options[43]
            , (TextView) options[23]
            );
        // Clearing each tag removes the binding marker that mapBindings read, which leaves the tag
        // free for other use. The three views found by id in slots 62 to 64 are not cleared here
        // because they were located by id, not by tag.
        this.arrowIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.alertIcon.setTag(null);
        this.starIcon.setTag(null);
        this.hintIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.rootLayout = (LinearLayout) options[0];
        this.rootLayout.setTag(null);
        this.layoutItem01 = (RelativeLayout) options[1];
        this.layoutItem01.setTag(null);
        this.titleItem03 = (TextView) options[12];
        this.titleItem03.setTag(null);
        this.layoutItem04 = (RelativeLayout) options[13];
        this.layoutItem04.setTag(null);
        this.titleItem04 = (TextView) options[16];
        this.titleItem04.setTag(null);
        this.layoutItem05 = (RelativeLayout) options[17];
        this.layoutItem05.setTag(null);
        this.titleItem05 = (TextView) options[20];
        this.titleItem05.setTag(null);
        this.layoutItem15 = (RelativeLayout) options[21];
        this.layoutItem15.setTag(null);
        this.titleItem15 = (TextView) options[24];
        this.titleItem15.setTag(null);
        this.layoutItem07 = (RelativeLayout) options[25];
        this.layoutItem07.setTag(null);
        this.titleItem07 = (TextView) options[28];
        this.titleItem07.setTag(null);
        this.layoutItem08 = (RelativeLayout) options[29];
        this.layoutItem08.setTag(null);
        this.titleItem08 = (TextView) options[32];
        this.titleItem08.setTag(null);
        this.layoutItem09 = (RelativeLayout) options[33];
        this.layoutItem09.setTag(null);
        this.titleItem09 = (TextView) options[36];
        this.titleItem09.setTag(null);
        this.layoutItem10 = (RelativeLayout) options[37];
        this.layoutItem10.setTag(null);
        this.titleItem01 = (TextView) options[4];
        this.titleItem01.setTag(null);
        this.titleItem10 = (TextView) options[40];
        this.titleItem10.setTag(null);
        this.layoutItem16 = (RelativeLayout) options[41];
        this.layoutItem16.setTag(null);
        this.titleItem16 = (TextView) options[44];
        this.titleItem16.setTag(null);
        this.layoutItem11 = (RelativeLayout) options[45];
        this.layoutItem11.setTag(null);
        this.titleItem11 = (TextView) options[48];
        this.titleItem11.setTag(null);
        this.layoutItem12 = (RelativeLayout) options[49];
        this.layoutItem12.setTag(null);
        this.layoutItem02 = (RelativeLayout) options[5];
        this.layoutItem02.setTag(null);
        this.titleItem12 = (TextView) options[52];
        this.titleItem12.setTag(null);
        this.layoutItem13 = (RelativeLayout) options[53];
        this.layoutItem13.setTag(null);
        this.titleItem13 = (TextView) options[56];
        this.titleItem13.setTag(null);
        this.layoutItem14 = (RelativeLayout) options[57];
        this.layoutItem14.setTag(null);
        this.titleItem14 = (TextView) options[60];
        this.titleItem14.setTag(null);
        this.titleText2 = (TextView) options[61];
        this.titleText2.setTag(null);
        this.titleItem02 = (TextView) options[8];
        this.titleItem02.setTag(null);
        this.layoutItem03 = (RelativeLayout) options[9];
        this.layoutItem03.setTag(null);
        // The fifteen inherited text views get the same tag clearing as the icons. Each of them
        // later receives only a text colour, never text.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.placeText.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.noteText.setTag(null);
        this.detailText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        // Records this binding on the root view so the data binding library can find the binding
        // again from that view.
        setRootTag(root);
        // Queues the first full pass, so every row is painted from the current view model state
        // rather than from the layout's defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20000L;
                dirtyFlags1 = 0x0L;
                dirtyFlags2 = 0x0L;
        }
        // Asks the library to schedule a binding pass that ends in executeBindings. The call is
        // made after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags1 != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10, the view model, belongs to this layout. Any other id changes
        // nothing and returns false, so the caller can tell the variable was not accepted. A null
        // value is passed straight to setViewModel.
        if (10 == variableId) {
            setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFlagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so case
        // n always refers to the field read for row n. Slots 0 to 14 hold Boolean fields and slot
        // 15 holds the String field. Returning true tells the library a rebind is needed; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeObservable1((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeObservable2((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeObservable3((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeObservable4((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeObservable5((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeObservable6((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeObservable7((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeObservable8((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeObservable9((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onChangeObservable10((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeObservable11((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeObservable12((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onChangeObservable13((ObservableField<Boolean>) object, fieldId);
            case 14 :
                return onChangeObservable14((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onChangeObservable15((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << slot only for field id 0, the id a plain ObservableField sends
     * when its whole value is set. Any other field id is ignored and returns false. For slot 0 the
     * bit is 0x1, which executeBindings tests through mask 0x30001.
     */
    private boolean onChangeObservable0(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable1(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable2(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a set on the field registered as slot 3 (getGcCheckinout) arrives here and sets
     * 0x8. The next pass then recomputes and rewrites only the block with mask 0x30008.
     */
    private boolean onChangeObservable3(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable4(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable5(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable6(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable7(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable8(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable9(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400. Slots above 7 follow the same doubling: slot n gives 1 << n, so slot 14
     * gives 0x4000.
     */
    private boolean onChangeObservable10(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable11(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable12(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable13(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable14(ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the String field shown in titleText2. Its bit 0x8000 reruns only the text block,
     * so no row colours change.
     */
    private boolean onChangeObservable15(ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model first, then sets 0x10000 under the lock. That bit is in every block mask,
     * so the next pass re-reads all sixteen fields from the new model and moves each registration
     * onto them. notifyPropertyChanged(10) tells listeners on this binding that variable 10
     * changed. A null model is accepted, and every row then shows its off state.
     */
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFlagsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Works in two phases. The first phase visits each row whose own bit or one of the two
     * full-refresh bits is set: it re-registers the field, reads its value, and picks colours and
     * a drawable. The second phase writes those values to the views, testing the same masks.
     * Because each write block repeats its compute block's mask, the zero defaults declared below
     * never reach a view.
     */
    @Override
    protected void executeBindings() {
        // A local copy shadows the field. Copying and clearing under the lock means a change that
        // arrives during this pass sets fresh bits in the field, which leads to another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            this.dirtyFlags1 = 0;
            this.dirtyFlags2 = 0;
        }

        // Reads the model once so every block in this pass works against the same instance. It may
        // be null.
        GcFlagsViewModel ViewModel = this.viewModel;
        // These defaults are used only inside blocks whose masks matched, and the write phase
        // checks the same masks before using them.
        String CoronaUpdateTextGet = null;
        int arrowIconRes = 0;
        int layoutItem01Background = 0;
        int titleItem01TextColor = 0;
        int titleTextColor = 0;
        int shareIconRes = 0;
        int layoutItem02Background = 0;
        int titleItem02TextColor = 0;
        int nameTextColor = 0;
        int favoriteIconRes = 0;
        int layoutItem03Background = 0;
        int titleItem03TextColor = 0;
        int codeTextColor = 0;
        int infoIconRes = 0;
        int layoutItem04Background = 0;
        int titleItem04TextColor = 0;
        int noteTextColor = 0;
        int alertIconRes = 0;
        int layoutItem05Background = 0;
        int titleItem05TextColor = 0;
        int detailTextColor = 0;
        int starIconRes = 0;
        int layoutItem07Background = 0;
        int titleItem07TextColor = 0;
        int labelTextColor = 0;
        int hintIconRes = 0;
        int layoutItem08Background = 0;
        int titleItem08TextColor = 0;
        int valueTextColor = 0;
        int leftIconRes = 0;
        int layoutItem09Background = 0;
        int titleItem09TextColor = 0;
        int countTextColor = 0;
        int checkIconRes = 0;
        int layoutItem10Background = 0;
        int titleItem10TextColor = 0;
        int subtitleTextColor = 0;
        int lockIconRes = 0;
        int layoutItem11Background = 0;
        int titleItem11TextColor = 0;
        int priceTextColor = 0;
        int item12IconRes = 0;
        int layoutItem12Background = 0;
        int titleItem12TextColor = 0;
        int dateTextColor = 0;
        int menuIconRes = 0;
        int layoutItem13Background = 0;
        int titleItem13TextColor = 0;
        int timeTextColor = 0;
        int closeIconRes = 0;
        int layoutItem14Background = 0;
        int titleItem14TextColor = 0;
        int placeTextColor = 0;
        int badgeIconRes = 0;
        int layoutItem15Background = 0;
        int titleItem15TextColor = 0;
        int footerTextColor = 0;
        int rightIconRes = 0;
        int layoutItem16Background = 0;
        int titleItem16TextColor = 0;
        int statusTextColor = 0;

        // bits above 0x20000 only record which branch was taken and are not read afterwards
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Mask 0x30001 is row bit 0x1 plus 0x10000 and 0x20000. After invalidateAll the
            // snapshot 0x20000 matches it. A lone change in slot 4 gives 0x10, which does not.
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<Boolean> CustomerBag = null;
                if (ViewModel != null) {
                    // read viewModel.getCustomerBag()
                    CustomerBag = ViewModel.getCustomerBag();
                }
                // Points slot 0 at the field just read. This replaces any listener on an earlier
                // field and clears the slot when the field is null. Without this step, later sets
                // on the field would never reach onFieldChange.
                updateRegistration(0, CustomerBag);
                // safeUnbox turns a null Boolean into false. A missing model, a null field or an
                // unset value therefore all produce the off styling.
                boolean ViewModelCustomerBagGet = ViewDataBinding.safeUnbox(CustomerBag != null ? CustomerBag.get() : null);

                if ((dirtyFlags & 0x30001L) != 0) {
                    if(ViewModelCustomerBagGet) {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
                }

                // When true, the row gets a gdoWhite background, textColorPrimary text and
                // crn_icn_12_df. When false, it gets corona_item_off_background,
                // corona_item_off_text_color and crn_icn_12_off. getColorFromResource resolves
                // each colour id through the view passed to it. Every other Boolean row makes the
                // same choice with its own drawable pair.
                if(ViewModelCustomerBagGet) {
                    layoutItem12Background = ViewDataBinding.getColorFromResource(layoutItem12, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    titleItem12TextColor = ViewDataBinding.getColorFromResource(titleItem12, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    item12IconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_12_df;
                    dateTextColor = ViewDataBinding.getColorFromResource(dateText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    layoutItem12Background = ViewDataBinding.getColorFromResource(layoutItem12, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    titleItem12TextColor = ViewDataBinding.getColorFromResource(titleItem12, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    item12IconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_12_off;
                    dateTextColor = ViewDataBinding.getColorFromResource(dateText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // Slot 1, getGcDisinfection. It prepares infoIcon, layoutItem04, titleItem04 and
            // noteText using the crn_icn_04 drawables.
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<Boolean> GcDisinfection = null;
                if (ViewModel != null) {
                    // read viewModel.getGcDisinfection()
                    GcDisinfection = ViewModel.getGcDisinfection();
                }
                updateRegistration(1, GcDisinfection);
                boolean ViewModelGcDisinfectionGet = ViewDataBinding.safeUnbox(GcDisinfection != null ? GcDisinfection.get() : null);

                if ((dirtyFlags & 0x30002L) != 0) {
                    if(ViewModelGcDisinfectionGet) {
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags |= Long.MIN_VALUE;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }

                if(ViewModelGcDisinfectionGet) {
                    infoIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_04_df;
                    noteTextColor = ViewDataBinding.getColorFromResource(noteText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    layoutItem04Background = ViewDataBinding.getColorFromResource(layoutItem04, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    titleItem04TextColor = ViewDataBinding.getColorFromResource(titleItem04, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    infoIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_04_off;
                    noteTextColor = ViewDataBinding.getColorFromResource(noteText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    layoutItem04Background = ViewDataBinding.getColorFromResource(layoutItem04, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    titleItem04TextColor = ViewDataBinding.getColorFromResource(titleItem04, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // Slot 2, getGcBath. It prepares hintIcon, layoutItem08, titleItem08 and valueText
            // using the crn_icn_08 drawables.
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<Boolean> GcBath = null;
                if (ViewModel != null) {
                    // read viewModel.getGcBath()
                    GcBath = ViewModel.getGcBath();
                }
                updateRegistration(2, GcBath);
                boolean ViewModelGcBathGet = ViewDataBinding.safeUnbox(GcBath != null ? GcBath.get() : null);

                if ((dirtyFlags & 0x30004L) != 0) {
                    if(ViewModelGcBathGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                if(ViewModelGcBathGet) {
                    hintIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_08_df;
                    titleItem08TextColor = ViewDataBinding.getColorFromResource(titleItem08, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    layoutItem08Background = ViewDataBinding.getColorFromResource(layoutItem08, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    valueTextColor = ViewDataBinding.getColorFromResource(valueText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    hintIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_08_off;
                    titleItem08TextColor = ViewDataBinding.getColorFromResource(titleItem08, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    layoutItem08Background = ViewDataBinding.getColorFromResource(layoutItem08, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    valueTextColor = ViewDataBinding.getColorFromResource(valueText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // Slot 3, getGcCheckinout. It prepares leftIcon, layoutItem09, titleItem09 and
            // countText using the crn_icn_09 drawables.
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableField<Boolean> GcCheckinout = null;
                if (ViewModel != null) {
                    // read viewModel.getGcCheckinout()
                    GcCheckinout = ViewModel.getGcCheckinout();
                }
                updateRegistration(3, GcCheckinout);
                boolean ViewModelGcCheckinoutGet = ViewDataBinding.safeUnbox(GcCheckinout != null ? GcCheckinout.get() : null);

                if ((dirtyFlags & 0x30008L) != 0) {
                    if(ViewModelGcCheckinoutGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                if(ViewModelGcCheckinoutGet) {
                    layoutItem09Background = ViewDataBinding.getColorFromResource(layoutItem09, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    countTextColor = ViewDataBinding.getColorFromResource(countText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    leftIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_09_df;
                    titleItem09TextColor = ViewDataBinding.getColorFromResource(titleItem09, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    layoutItem09Background = ViewDataBinding.getColorFromResource(layoutItem09, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    countTextColor = ViewDataBinding.getColorFromResource(countText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    leftIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_09_off;
                    titleItem09TextColor = ViewDataBinding.getColorFromResource(titleItem09, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // Slot 4, getGcMeal. It prepares starIcon, layoutItem07, titleItem07 and labelText
            // using the crn_icn_07 drawables.
            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<Boolean> GcMeal = null;
                if (ViewModel != null) {
                    // read viewModel.getGcMeal()
                    GcMeal = ViewModel.getGcMeal();
                }
                updateRegistration(4, GcMeal);
                boolean ViewModelGcMealGet = ViewDataBinding.safeUnbox(GcMeal != null ? GcMeal.get() : null);

                if ((dirtyFlags & 0x30010L) != 0) {
                    if(ViewModelGcMealGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                if(ViewModelGcMealGet) {
                    labelTextColor = ViewDataBinding.getColorFromResource(labelText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    layoutItem07Background = ViewDataBinding.getColorFromResource(layoutItem07, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    starIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_07_df;
                    titleItem07TextColor = ViewDataBinding.getColorFromResource(titleItem07, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    labelTextColor = ViewDataBinding.getColorFromResource(labelText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    layoutItem07Background = ViewDataBinding.getColorFromResource(layoutItem07, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    starIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_07_off;
                    titleItem07TextColor = ViewDataBinding.getColorFromResource(titleItem07, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // Slot 5, getGcVentilation. It prepares favoriteIcon, layoutItem03, titleItem03 and
            // codeText using the crn_icn_03 drawables.
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<Boolean> GcVentilation = null;
                if (ViewModel != null) {
                    // read viewModel.getGcVentilation()
                    GcVentilation = ViewModel.getGcVentilation();
                }
                updateRegistration(5, GcVentilation);
                boolean ViewModelGcVentilationGet = ViewDataBinding.safeUnbox(GcVentilation != null ? GcVentilation.get() : null);

                if ((dirtyFlags & 0x30020L) != 0) {
                    if(ViewModelGcVentilationGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                if(ViewModelGcVentilationGet) {
                    favoriteIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_03_df;
                    codeTextColor = ViewDataBinding.getColorFromResource(codeText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    titleItem03TextColor = ViewDataBinding.getColorFromResource(titleItem03, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    layoutItem03Background = ViewDataBinding.getColorFromResource(layoutItem03, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                }
                else {
                    favoriteIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_03_off;
                    codeTextColor = ViewDataBinding.getColorFromResource(codeText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    titleItem03TextColor = ViewDataBinding.getColorFromResource(titleItem03, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    layoutItem03Background = ViewDataBinding.getColorFromResource(layoutItem03, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                }
            }
            // Slot 6, getCustomerMask. It prepares rightIcon, layoutItem16, titleItem16 and
            // statusText using the crn_icn_16 drawables.
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<Boolean> CustomerMask = null;
                if (ViewModel != null) {
                    // read viewModel.getCustomerMask()
                    CustomerMask = ViewModel.getCustomerMask();
                }
                updateRegistration(6, CustomerMask);
                boolean ViewModelCustomerMaskGet = ViewDataBinding.safeUnbox(CustomerMask != null ? CustomerMask.get() : null);

                if ((dirtyFlags & 0x30040L) != 0) {
                    if(ViewModelCustomerMaskGet) {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }

                if(ViewModelCustomerMaskGet) {
                    rightIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_16_df;
                    layoutItem16Background = ViewDataBinding.getColorFromResource(layoutItem16, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    titleItem16TextColor = ViewDataBinding.getColorFromResource(titleItem16, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    statusTextColor = ViewDataBinding.getColorFromResource(statusText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    rightIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_16_off;
                    layoutItem16Background = ViewDataBinding.getColorFromResource(layoutItem16, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    titleItem16TextColor = ViewDataBinding.getColorFromResource(titleItem16, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    statusTextColor = ViewDataBinding.getColorFromResource(statusText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // Slot 7, getGcTemp. It prepares shareIcon, layoutItem02, titleItem02 and nameText
            // using the crn_icn_02 drawables, going straight from the unboxed value to the styling
            // choice.
            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<Boolean> GcTemp = null;
                if (ViewModel != null) {
                    // read viewModel.getGcTemp()
                    GcTemp = ViewModel.getGcTemp();
                }
                updateRegistration(7, GcTemp);
                boolean ViewModelGcTempGet = ViewDataBinding.safeUnbox(GcTemp != null ? GcTemp.get() : null);

                if(ViewModelGcTempGet) {
                    nameTextColor = ViewDataBinding.getColorFromResource(nameText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    titleItem02TextColor = ViewDataBinding.getColorFromResource(titleItem02, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    shareIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_02_df;
                    layoutItem02Background = ViewDataBinding.getColorFromResource(layoutItem02, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                }
                else {
                    nameTextColor = ViewDataBinding.getColorFromResource(nameText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    titleItem02TextColor = ViewDataBinding.getColorFromResource(titleItem02, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    shareIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_02_off;
                    layoutItem02Background = ViewDataBinding.getColorFromResource(layoutItem02, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                }
            }
            // Slot 8, getCustomerOnegrip. It prepares closeIcon, layoutItem14, titleItem14 and
            // placeText using the crn_icn_14 drawables.
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableField<Boolean> CustomerOnegrip = null;
                if (ViewModel != null) {
                    // read viewModel.getCustomerOnegrip()
                    CustomerOnegrip = ViewModel.getCustomerOnegrip();
                }
                updateRegistration(8, CustomerOnegrip);
                boolean ViewModelCustomerOnegripGet = ViewDataBinding.safeUnbox(CustomerOnegrip != null ? CustomerOnegrip.get() : null);

                if ((dirtyFlags & 0x30100L) != 0) {
                    if(ViewModelCustomerOnegripGet) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                }

                if(ViewModelCustomerOnegripGet) {
                    titleItem14TextColor = ViewDataBinding.getColorFromResource(titleItem14, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    layoutItem14Background = ViewDataBinding.getColorFromResource(layoutItem14, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    closeIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_14_df;
                    placeTextColor = ViewDataBinding.getColorFromResource(placeText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    titleItem14TextColor = ViewDataBinding.getColorFromResource(titleItem14, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    layoutItem14Background = ViewDataBinding.getColorFromResource(layoutItem14, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    closeIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_14_off;
                    placeTextColor = ViewDataBinding.getColorFromResource(placeText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // Slot 9, getGcSplash. It prepares alertIcon, layoutItem05, titleItem05 and detailText
            // using the crn_icn_05 drawables, going straight to the styling choice like the slot 7
            // block.
            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableField<Boolean> GcSplash = null;
                if (ViewModel != null) {
                    // read viewModel.getGcSplash()
                    GcSplash = ViewModel.getGcSplash();
                }
                updateRegistration(9, GcSplash);
                boolean ViewModelGcSplashGet = ViewDataBinding.safeUnbox(GcSplash != null ? GcSplash.get() : null);

                if(ViewModelGcSplashGet) {
                    detailTextColor = ViewDataBinding.getColorFromResource(detailText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    titleItem05TextColor = ViewDataBinding.getColorFromResource(titleItem05, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    layoutItem05Background = ViewDataBinding.getColorFromResource(layoutItem05, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    alertIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_05_df;
                }
                else {
                    detailTextColor = ViewDataBinding.getColorFromResource(detailText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    titleItem05TextColor = ViewDataBinding.getColorFromResource(titleItem05, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    layoutItem05Background = ViewDataBinding.getColorFromResource(layoutItem05, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    alertIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_05_off;
                }
            }
            // Slot 10, getCustomerBunker. It prepares menuIcon, layoutItem13, titleItem13 and
            // timeText using the crn_icn_13 drawables.
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<Boolean> CustomerBunker = null;
                if (ViewModel != null) {
                    // read viewModel.getCustomerBunker()
                    CustomerBunker = ViewModel.getCustomerBunker();
                }
                updateRegistration(10, CustomerBunker);
                boolean ViewModelCustomerBunkerGet = ViewDataBinding.safeUnbox(CustomerBunker != null ? CustomerBunker.get() : null);

                if ((dirtyFlags & 0x30400L) != 0) {
                    if(ViewModelCustomerBunkerGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                if(ViewModelCustomerBunkerGet) {
                    layoutItem13Background = ViewDataBinding.getColorFromResource(layoutItem13, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    menuIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_13_df;
                    timeTextColor = ViewDataBinding.getColorFromResource(timeText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    titleItem13TextColor = ViewDataBinding.getColorFromResource(titleItem13, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    layoutItem13Background = ViewDataBinding.getColorFromResource(layoutItem13, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    menuIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_13_off;
                    timeTextColor = ViewDataBinding.getColorFromResource(timeText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    titleItem13TextColor = ViewDataBinding.getColorFromResource(titleItem13, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // Slot 11, getCustomerAlcohol. It prepares lockIcon, layoutItem11, titleItem11 and
            // priceText using the crn_icn_11 drawables.
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<Boolean> CustomerAlcohol = null;
                if (ViewModel != null) {
                    // read viewModel.getCustomerAlcohol()
                    CustomerAlcohol = ViewModel.getCustomerAlcohol();
                }
                updateRegistration(11, CustomerAlcohol);
                boolean ViewModelCustomerAlcoholGet = ViewDataBinding.safeUnbox(CustomerAlcohol != null ? CustomerAlcohol.get() : null);

                if ((dirtyFlags & 0x30800L) != 0) {
                    if(ViewModelCustomerAlcoholGet) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                }

                if(ViewModelCustomerAlcoholGet) {
                    priceTextColor = ViewDataBinding.getColorFromResource(priceText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    layoutItem11Background = ViewDataBinding.getColorFromResource(layoutItem11, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    titleItem11TextColor = ViewDataBinding.getColorFromResource(titleItem11, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    lockIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_11_df;
                }
                else {
                    priceTextColor = ViewDataBinding.getColorFromResource(priceText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    layoutItem11Background = ViewDataBinding.getColorFromResource(layoutItem11, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    titleItem11TextColor = ViewDataBinding.getColorFromResource(titleItem11, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    lockIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_11_off;
                }
            }
            // Slot 12, getGcMask. It prepares arrowIcon, layoutItem01, titleItem01 and titleText
            // using the crn_icn_01 drawables.
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<Boolean> GcMask = null;
                if (ViewModel != null) {
                    // read viewModel.getGcMask()
                    GcMask = ViewModel.getGcMask();
                }
                updateRegistration(12, GcMask);
                boolean ViewModelGcMaskGet = ViewDataBinding.safeUnbox(GcMask != null ? GcMask.get() : null);

                if ((dirtyFlags & 0x31000L) != 0) {
                    if(ViewModelGcMaskGet) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }

                if(ViewModelGcMaskGet) {
                    titleItem01TextColor = ViewDataBinding.getColorFromResource(titleItem01, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    arrowIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_01_df;
                    titleTextColor = ViewDataBinding.getColorFromResource(titleText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    layoutItem01Background = ViewDataBinding.getColorFromResource(layoutItem01, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                }
                else {
                    titleItem01TextColor = ViewDataBinding.getColorFromResource(titleItem01, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    arrowIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_01_off;
                    titleTextColor = ViewDataBinding.getColorFromResource(titleText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    layoutItem01Background = ViewDataBinding.getColorFromResource(layoutItem01, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                }
            }
            // Slot 13, getGcAlc. It prepares badgeIcon, layoutItem15, titleItem15 and footerText
            // using the crn_icn_15 drawables.
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<Boolean> GcAlc = null;
                if (ViewModel != null) {
                    // read viewModel.getGcAlc()
                    GcAlc = ViewModel.getGcAlc();
                }
                updateRegistration(13, GcAlc);
                boolean ViewModelGcAlcGet = ViewDataBinding.safeUnbox(GcAlc != null ? GcAlc.get() : null);

                if ((dirtyFlags & 0x32000L) != 0) {
                    if(ViewModelGcAlcGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                if(ViewModelGcAlcGet) {
                    layoutItem15Background = ViewDataBinding.getColorFromResource(layoutItem15, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    titleItem15TextColor = ViewDataBinding.getColorFromResource(titleItem15, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    badgeIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_15_df;
                    footerTextColor = ViewDataBinding.getColorFromResource(footerText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    layoutItem15Background = ViewDataBinding.getColorFromResource(layoutItem15, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    titleItem15TextColor = ViewDataBinding.getColorFromResource(titleItem15, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    badgeIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_15_off;
                    footerTextColor = ViewDataBinding.getColorFromResource(footerText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                // The local named Item10Enabled holds getCustomerTemp, registered as slot 14. Its
                // state styles checkIcon, layoutItem10, titleItem10 and subtitleText using the
                // crn_icn_10 drawables.
                ObservableField<Boolean> Item10Enabled = null;
                if (ViewModel != null) {
                    // read viewModel.getCustomerTemp()
                    Item10Enabled = ViewModel.getCustomerTemp();
                }
                updateRegistration(14, Item10Enabled);
                boolean ViewModelItem10EnabledGet = ViewDataBinding.safeUnbox(Item10Enabled != null ? Item10Enabled.get() : null);

                if ((dirtyFlags & 0x34000L) != 0) {
                    if(ViewModelItem10EnabledGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                if(ViewModelItem10EnabledGet) {
                    layoutItem10Background = ViewDataBinding.getColorFromResource(layoutItem10, jp.co.fennevo.reserve.yoyaku.R.color.gdoWhite);
                    titleItem10TextColor = ViewDataBinding.getColorFromResource(titleItem10, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                    checkIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_10_df;
                    subtitleTextColor = ViewDataBinding.getColorFromResource(subtitleText, jp.co.fennevo.reserve.yoyaku.R.color.textColorPrimary);
                }
                else {
                    layoutItem10Background = ViewDataBinding.getColorFromResource(layoutItem10, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_background);
                    titleItem10TextColor = ViewDataBinding.getColorFromResource(titleItem10, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                    checkIconRes = jp.co.fennevo.reserve.yoyaku.R.drawable.crn_icn_10_off;
                    subtitleTextColor = ViewDataBinding.getColorFromResource(subtitleText, jp.co.fennevo.reserve.yoyaku.R.color.corona_item_off_text_color);
                }
            }
            // The text row has no on/off styling. The value is read only when the field exists;
            // otherwise CoronaUpdateTextGet stays null and that null is what the write phase
            // passes on.
            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableField<String> CoronaUpdateText = null;
                if (ViewModel != null) {
                    // read viewModel.getCoronaUpdateText()
                    CoronaUpdateText = ViewModel.getCoronaUpdateText();
                }
                // Registering the String field in slot 15 is what lets a later set on it arrive at
                // onChangeObservable15 and set 0x8000.
                updateRegistration(15, CoronaUpdateText);

                if (CoronaUpdateText != null) {
                    // read viewModel.getCoronaUpdateText().get()
                    CoronaUpdateTextGet = CoronaUpdateText.get();
                }
            }
        }

        // The write phase. A snapshot of 0x1000 alone reaches only this block: it changes
        // arrowIcon, the background of layoutItem01, titleItem01 and titleText, and every other
        // row keeps its current look.
        if ((dirtyFlags & 0x31000L) != 0) {
            ImageViewKtKt.setImageResId(this.arrowIcon, arrowIconRes);
            // convertColorToDrawable wraps the resolved colour int in a ColorDrawable so it can be
            // used as the row's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem01, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem01Background));
            this.titleItem01.setTextColor(titleItem01TextColor);
            this.titleText.setTextColor(titleTextColor);
        }
        // Writes slot 14's result. The bit is 0x4000, or either full-refresh bit.
        if ((dirtyFlags & 0x34000L) != 0) {
            ImageViewKtKt.setImageResId(this.checkIcon, checkIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem10, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem10Background));
            this.titleItem10.setTextColor(titleItem10TextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            ImageViewKtKt.setImageResId(this.lockIcon, lockIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem11, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem11Background));
            this.titleItem11.setTextColor(titleItem11TextColor);
            this.priceText.setTextColor(priceTextColor);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // helpIcon receives the drawable chosen in the slot 0 block, so its image follows
            // getCustomerBag.
            ImageViewKtKt.setImageResId(this.helpIcon, item12IconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem12, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem12Background));
            this.titleItem12.setTextColor(titleItem12TextColor);
            this.dateText.setTextColor(dateTextColor);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            ImageViewKtKt.setImageResId(this.menuIcon, menuIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem13, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem13Background));
            this.titleItem13.setTextColor(titleItem13TextColor);
            this.timeText.setTextColor(timeTextColor);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            ImageViewKtKt.setImageResId(this.closeIcon, closeIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem14, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem14Background));
            this.titleItem14.setTextColor(titleItem14TextColor);
            this.placeText.setTextColor(placeTextColor);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            ImageViewKtKt.setImageResId(this.shareIcon, shareIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem02, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem02Background));
            this.titleItem02.setTextColor(titleItem02TextColor);
            this.nameText.setTextColor(nameTextColor);
        }
        // Writes slot 5's result. The statements set the title colour before the background, but
        // the values do not depend on each other, so the order has no effect.
        if ((dirtyFlags & 0x30020L) != 0) {
            ImageViewKtKt.setImageResId(this.favoriteIcon, favoriteIconRes);
            this.titleItem03.setTextColor(titleItem03TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem03, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem03Background));
            this.codeText.setTextColor(codeTextColor);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            ImageViewKtKt.setImageResId(this.infoIcon, infoIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem04, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem04Background));
            this.titleItem04.setTextColor(titleItem04TextColor);
            this.noteText.setTextColor(noteTextColor);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            ImageViewKtKt.setImageResId(this.alertIcon, alertIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem05, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem05Background));
            this.titleItem05.setTextColor(titleItem05TextColor);
            this.detailText.setTextColor(detailTextColor);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            ImageViewKtKt.setImageResId(this.starIcon, starIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem07, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem07Background));
            this.titleItem07.setTextColor(titleItem07TextColor);
            this.labelText.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            ImageViewKtKt.setImageResId(this.hintIcon, hintIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem08, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem08Background));
            this.titleItem08.setTextColor(titleItem08TextColor);
            this.valueText.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            ImageViewKtKt.setImageResId(this.leftIcon, leftIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem09, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem09Background));
            this.titleItem09.setTextColor(titleItem09TextColor);
            this.countText.setTextColor(countTextColor);
        }
        // Writes slot 6's result, which is driven by getCustomerMask.
        if ((dirtyFlags & 0x30040L) != 0) {
            ImageViewKtKt.setImageResId(this.rightIcon, rightIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem16, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem16Background));
            this.titleItem16.setTextColor(titleItem16TextColor);
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            ImageViewKtKt.setImageResId(this.badgeIcon, badgeIconRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutItem15, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutItem15Background));
            this.titleItem15.setTextColor(titleItem15TextColor);
            this.footerText.setTextColor(footerTextColor);
        }
        // Runs only when bit 0x8000 or a full-refresh bit was set. The text is written as read,
        // including null when the model or its field is missing.
        if ((dirtyFlags & 0x38000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, CoronaUpdateTextGet);
        }
    }
}
