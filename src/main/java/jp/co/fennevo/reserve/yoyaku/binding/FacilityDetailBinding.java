/*
 * Binds thirty ObservableField<String> values of an ExpandableWordViewModel to thirty TextViews
 * under a LinearLayout root, and hides most of those views when their value is exactly the empty
 * string. Setting the view model through setVariable or setViewModel, or a change in any observed
 * field reported through onFieldChange, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes a snapshot of the flags, clears them, re-reads each dirty field, and
 * writes text and visibility only to the views whose bits were set. Bits 30 and 31 are part of
 * every mask, so a new view model or invalidateAll refreshes every view at once. Each read or
 * write of the flag words happens while synchronized on the binding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.BR;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.ExpandableWordViewModel;

public class FacilityDetailBinding extends ExpandableWordBinding {

    /**
     * Passed as null to mapBindings, which then has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of seven views that carry no bound expression to slots 31 to 37 of the
     * bindings array. The constructor casts those slots and passes them to the superclass, so
     * these indexes and the casts there must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 31 is cast to RelativeLayout and is the last view argument to the superclass
        // constructor.
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.facilityTitle, 31);
        // Slot 32 is cast to ImageView and is the second view argument to the superclass
        // constructor.
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.facilityAccordion, 32);
        // Slot 33 is cast to ExpandableLayout and is the fourth view argument to the superclass
        // constructor.
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.facilityExpandableLayout, 33);
        // Slots 34 to 37 are all cast to SplitWordView; in the superclass call their order is 37,
        // 35, 34, 36, not ascending.
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.facilityPracticeSplitWordView, 34);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.facilityBathSplitWordView, 35);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.facilityRestaurantSplitWordView, 36);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.facilityAccommodationSplitWordView, 37);
    }
    // views
    @NonNull
    private final TextView textView1;
    /**
     * Shows slot 25, the getRestaurantMorning text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView10;
    /**
     * Shows slot 26, the getRestaurantLunch text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView11;
    /**
     * Shows slot 7, the getRestaurantLastOrder text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView12;
    /**
     * Shows slot 12, the getRestaurantFourSeats text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView13;
    /**
     * Shows slot 17, the getRestaurantSpeciality text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView14;
    /**
     * Shows slot 15, the getCompetition text. Its visibility is never set here, so it stays as the
     * layout left it.
     */
    @NonNull
    private final TextView textView15;
    /**
     * Shows slot 28, the getCompetitionPlayers text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView16;
    /**
     * Shows slot 24, the getCompetitionFee text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView17;
    /**
     * Shows slot 10, the getCompetitionCount text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView18;
    /**
     * Shows slot 13, the getAccommodation text. Its visibility is never set here.
     */
    @NonNull
    private final TextView textView19;
    /**
     * Shows slot 2, the getPracticeSpace text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView2;
    /**
     * Shows slot 23, the getAccommodationType text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView20;
    /**
     * Shows slot 16, the getAccommodationSingle text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView21;
    /**
     * Shows slot 3, the getAccommodationDouble text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView22;
    /**
     * Shows slot 8, the getAccommodationTwin text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView23;
    /**
     * Shows slot 1, the getAccommodationEtc text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView24;
    /**
     * Shows slot 22, the getAccommodationSmoking text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView25;
    /**
     * Shows slot 27, the getAccommodationNoSmoking text; it is GONE when that text is exactly
     * empty.
     */
    @NonNull
    private final TextView textView26;
    /**
     * Shows slot 4, the getAccommodationCheckIn text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView27;
    /**
     * Shows slot 18, the getAccommodationCheckOut text; it is GONE when that text is exactly
     * empty.
     */
    @NonNull
    private final TextView textView28;
    /**
     * Shows slot 29, the getAccommodationCancel text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView29;
    /**
     * Shows slot 14, the getPracticeDistance text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView3;
    /**
     * Shows slot 19, the getAccommodationBath text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView30;
    /**
     * Shows slot 11, the getPracticeBallFee text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView4;
    /**
     * Shows slot 5, the getPracticeBallType text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView5;
    /**
     * Shows slot 9, the getPracticeOnGrass text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView6;
    /**
     * Shows slot 21, the getBathType text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView7;
    /**
     * Shows slot 20, the getRestaurantType text. Its visibility is never set here.
     */
    @NonNull
    private final TextView textView8;
    /**
     * Shows slot 6, the getRestaurantSales text; it is GONE when that text is exactly empty.
     */
    @NonNull
    private final TextView textView9;
    /**
     * Taken from index 0 of the bindings array, the root of the inflated layout; no value is ever
     * bound to it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    // dirty flags: bits 0-29 are the view model's observable fields, bit 30 the view model, bit 31 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Resolves 38 view slots from the inflated tree. Slot 0 is the root, slots 1 to 30 are the
     * bound TextViews, and slots 31 to 37 are placed by sViewsWithIds. The array then goes to the
     * private constructor, which splits it up.
     */
    public FacilityDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Array index N always lands in the field whose name ends in N, so textView12 comes from index
     * 12. Indexes 0 to 30 stay in this class; 31 to 37 go to the superclass.
     */
    private FacilityDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 30 passed here matches the observable slots 0 to 29 that updateRegistration and
        // onFieldChange use. Adding a slot means raising this count, adding a bit, and extending
        // every mask.
        super(bindingComponent, view, 30
                , (jp.co.fennevo.reserve.yoyaku.presentation.customview.SplitWordView) bindings[37]
                , (android.widget.ImageView) bindings[32]
                , (jp.co.fennevo.reserve.yoyaku.presentation.customview.SplitWordView) bindings[35]
                , (com.github.chuross.library.ExpandableLayout) bindings[33]
                , (jp.co.fennevo.reserve.yoyaku.presentation.customview.SplitWordView) bindings[34]
                , (jp.co.fennevo.reserve.yoyaku.presentation.customview.SplitWordView) bindings[36]
                , (android.widget.RelativeLayout) bindings[31]
                );
        // Each bound view's tag is cleared right after the view is taken from the array, so the
        // root and all thirty TextViews end with a null tag before setRootTag ties the root to
        // this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[10];
        this.textView10.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[11];
        this.textView11.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[12];
        this.textView12.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[13];
        this.textView13.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[14];
        this.textView14.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[15];
        this.textView15.setTag(null);
        this.textView16 = (android.widget.TextView) bindings[16];
        this.textView16.setTag(null);
        this.textView17 = (android.widget.TextView) bindings[17];
        this.textView17.setTag(null);
        this.textView18 = (android.widget.TextView) bindings[18];
        this.textView18.setTag(null);
        this.textView19 = (android.widget.TextView) bindings[19];
        this.textView19.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[20];
        this.textView20.setTag(null);
        this.textView21 = (android.widget.TextView) bindings[21];
        this.textView21.setTag(null);
        this.textView22 = (android.widget.TextView) bindings[22];
        this.textView22.setTag(null);
        this.textView23 = (android.widget.TextView) bindings[23];
        this.textView23.setTag(null);
        this.textView24 = (android.widget.TextView) bindings[24];
        this.textView24.setTag(null);
        this.textView25 = (android.widget.TextView) bindings[25];
        this.textView25.setTag(null);
        this.textView26 = (android.widget.TextView) bindings[26];
        this.textView26.setTag(null);
        this.textView27 = (android.widget.TextView) bindings[27];
        this.textView27.setTag(null);
        this.textView28 = (android.widget.TextView) bindings[28];
        this.textView28.setTag(null);
        this.textView29 = (android.widget.TextView) bindings[29];
        this.textView29.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView30 = (android.widget.TextView) bindings[30];
        this.textView30.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[7];
        this.textView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.textView9 = (android.widget.TextView) bindings[9];
        this.textView9.setTag(null);
        // Runs after every view field is assigned, so the binding is attached to the root only
        // once it is fully built.
        setRootTag(view);
        // Marks everything dirty so the first pass writes to all thirty views even before a view
        // model is set. With no model, each text becomes null and each hideable view is made
        // VISIBLE.
        invalidateAll();
    }

    /**
     * Sets only bit 31. Every mask in executeBindings includes bit 31, so this one bit is enough
     * to recompute and rewrite all thirty slots. The second word is cleared because
     * executeBindings tests no bit in it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Only schedules a pass; the values are not written here. The bit set above is what
        // executeBindings will find.
        requestRebind();
    }

    /**
     * Reports true while either flag word is non-zero. For example, both words are non-zero after
     * invalidateAll, and both are zero once executeBindings has taken its snapshot, unless a
     * change has landed since.
     */
    @Override
    public boolean hasPendingBindings() {
        // Both words are read under the same lock that the handlers and executeBindings use, so
        // they are never read halfway through an update.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts a variable by its id. Only one id is handled; any other id changes nothing and
     * returns false, telling the caller the variable is not part of this layout. A value of the
     * wrong type for the handled id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.ExpandableWordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 30, notifies listeners of property 10, and then asks for a
     * rebind. Because bit 30 is in every mask, the next pass re-reads all thirty fields from the
     * new model and re-registers them under slots 0 to 29. A null model gives null text and
     * visible views.
     */
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.ExpandableWordViewModel ViewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once, so a
        // single pass works with one model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORed in rather than assigned, so dirty bits already set for individual slots are
            // kept until the next pass.
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot number that executeBindings gave to updateRegistration: slot N goes
     * to the handler that sets bit 1 << N. The case list must stay aligned with those registration
     * calls. An unknown slot returns false and sets nothing. The unchecked casts match what is
     * registered, since every slot is filled from an ObservableField<String>.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelOtherWord1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelOtherWord2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelOtherWord3((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelOtherWord4((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelOtherWord5((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelOtherWord6((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelWearWord7((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelWearWord8((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelToolStandard((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelToolNoUse((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelWearRent((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelWearNoUse((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelOtherRoomModify((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelOtherDormitory((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelOtherHotel((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelOtherCarryLuggageDelivery((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelOtherNominatedTeacher((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelOtherGroupRate((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelOtherRepresentativeParticipant((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeViewModelOtherSupportsCash((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeViewModelOtherMembersOnly((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeViewModelFacility6((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeViewModelFacility7((ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeViewModelFacility2((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeViewModelFacility4((ObservableField<String>) object, fieldId);
            case 26 :
                return onChangeViewModelFacility5((ObservableField<String>) object, fieldId);
            case 27 :
                return onChangeViewModelOtherFreeCarryOut((ObservableField<String>) object, fieldId);
            case 28 :
                return onChangeViewModelOtherJapaneseBreakfast((ObservableField<String>) object, fieldId);
            case 29 :
                return onChangeViewModelOtherMedicalStaff((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 reacts only to BR._all, the whole-object notice an ObservableField sends when its
     * value is set. It then sets bit 0x1, which both the getPracticeType read and the textView1
     * step test. Any other field id returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelToolName(ObservableField<String> ViewModelToolName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2 on a BR._all notice. That bit drives the getAccommodationEtc read and
     * the textView24 update.
     */
    private boolean onChangeViewModelOtherWord1(ObservableField<String> ViewModelOtherWord1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4 on a BR._all notice. That bit drives the getPracticeSpace read and the
     * textView2 update.
     */
    private boolean onChangeViewModelOtherWord2(ObservableField<String> ViewModelOtherWord2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8 on a BR._all notice. That bit drives the getAccommodationDouble read and
     * the textView22 update.
     */
    private boolean onChangeViewModelOtherWord3(ObservableField<String> ViewModelOtherWord3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10 on a BR._all notice. That bit drives the getAccommodationCheckIn read
     * and the textView27 update.
     */
    private boolean onChangeViewModelOtherWord4(ObservableField<String> ViewModelOtherWord4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20 on a BR._all notice. That bit drives the getPracticeBallType read and
     * the textView5 update.
     */
    private boolean onChangeViewModelOtherWord5(ObservableField<String> ViewModelOtherWord5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40 on a BR._all notice. That bit drives the getRestaurantSales read and
     * the textView9 update.
     */
    private boolean onChangeViewModelOtherWord6(ObservableField<String> ViewModelOtherWord6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80 on a BR._all notice. That bit drives the getRestaurantLastOrder read
     * and the textView12 update.
     */
    private boolean onChangeViewModelWearWord7(ObservableField<String> ViewModelWearWord7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100 on a BR._all notice. That bit drives the getAccommodationTwin read and
     * the textView23 update.
     */
    private boolean onChangeViewModelWearWord8(ObservableField<String> ViewModelWearWord8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200 on a BR._all notice. That bit drives the getPracticeOnGrass read and
     * the textView6 update.
     */
    private boolean onChangeViewModelToolStandard(ObservableField<String> ViewModelToolStandard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400 on a BR._all notice. That bit drives the getCompetitionCount read and
     * the textView18 update.
     */
    private boolean onChangeViewModelToolNoUse(ObservableField<String> ViewModelToolNoUse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800 on a BR._all notice. That bit drives the getPracticeBallFee read and
     * the textView4 update.
     */
    private boolean onChangeViewModelWearRent(ObservableField<String> ViewModelWearRent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000 on a BR._all notice. That bit drives the getRestaurantFourSeats read
     * and the textView13 update.
     */
    private boolean onChangeViewModelWearNoUse(ObservableField<String> ViewModelWearNoUse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000 on a BR._all notice. That bit drives the getAccommodation read and
     * the text-only textView19 update.
     */
    private boolean onChangeViewModelOtherRoomModify(ObservableField<String> ViewModelOtherRoomModify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000 on a BR._all notice. That bit drives the getPracticeDistance read
     * and the textView3 update.
     */
    private boolean onChangeViewModelOtherDormitory(ObservableField<String> ViewModelOtherDormitory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000 on a BR._all notice. That bit drives the getCompetition read and the
     * text-only textView15 update.
     */
    private boolean onChangeViewModelOtherHotel(ObservableField<String> ViewModelOtherHotel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000 on a BR._all notice. That bit drives the getAccommodationSingle
     * read and the textView21 update.
     */
    private boolean onChangeViewModelOtherCarryLuggageDelivery(ObservableField<String> ViewModelOtherCarryLuggageDelivery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets bit 0x20000 on a BR._all notice. That bit drives the getRestaurantSpeciality
     * read and the textView14 update.
     */
    private boolean onChangeViewModelOtherNominatedTeacher(ObservableField<String> ViewModelOtherNominatedTeacher, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets bit 0x40000 on a BR._all notice. That bit drives the getAccommodationCheckOut
     * read and the textView28 update.
     */
    private boolean onChangeViewModelOtherGroupRate(ObservableField<String> ViewModelOtherGroupRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 sets bit 0x80000 on a BR._all notice. That bit drives the getAccommodationBath read
     * and the textView30 update.
     */
    private boolean onChangeViewModelOtherRepresentativeParticipant(ObservableField<String> ViewModelOtherRepresentativeParticipant, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets bit 0x100000 on a BR._all notice. That bit drives the getRestaurantType read
     * and the text-only textView8 update.
     */
    private boolean onChangeViewModelOtherSupportsCash(ObservableField<String> ViewModelOtherSupportsCash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets bit 0x200000 on a BR._all notice. That bit drives the getBathType read and the
     * textView7 update.
     */
    private boolean onChangeViewModelOtherMembersOnly(ObservableField<String> ViewModelOtherMembersOnly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 sets bit 0x400000 on a BR._all notice. That bit drives the getAccommodationSmoking
     * read and the textView25 update.
     */
    private boolean onChangeViewModelFacility6(ObservableField<String> ViewModelFacility6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 sets bit 0x800000 on a BR._all notice. That bit drives the getAccommodationType read
     * and the textView20 update.
     */
    private boolean onChangeViewModelFacility7(ObservableField<String> ViewModelFacility7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 sets bit 0x1000000 on a BR._all notice. That bit drives the getCompetitionFee read
     * and the textView17 update.
     */
    private boolean onChangeViewModelFacility2(ObservableField<String> ViewModelFacility2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 sets bit 0x2000000 on a BR._all notice. That bit drives the getRestaurantMorning
     * read and the textView10 update.
     */
    private boolean onChangeViewModelFacility4(ObservableField<String> ViewModelFacility4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 sets bit 0x4000000 on a BR._all notice. That bit drives the getRestaurantLunch read
     * and the textView11 update.
     */
    private boolean onChangeViewModelFacility5(ObservableField<String> ViewModelFacility5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 sets bit 0x8000000 on a BR._all notice. That bit drives the
     * getAccommodationNoSmoking read and the textView26 update.
     */
    private boolean onChangeViewModelOtherFreeCarryOut(ObservableField<String> ViewModelOtherFreeCarryOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 sets bit 0x10000000 on a BR._all notice. That bit drives the getCompetitionPlayers
     * read and the textView16 update.
     */
    private boolean onChangeViewModelOtherJapaneseBreakfast(ObservableField<String> ViewModelOtherJapaneseBreakfast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 sets bit 0x20000000, the highest field bit, just below bit 30 used by setViewModel.
     * It drives the getAccommodationCancel read and the textView29 update.
     */
    private boolean onChangeViewModelOtherMedicalStaff(ObservableField<String> ViewModelOtherMedicalStaff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it recomputes the text and, for most slots, the visibility of
     * every slot whose own bit or bit 30 or 31 is set in the snapshot. Then it writes those values
     * to the matching views using the same masks. Views whose mask misses the snapshot are not
     * touched and keep what they last showed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and both words are cleared under one lock. A change that lands
        // while the views are being written therefore sets fresh bits and asks for another pass,
        // rather than being wiped out by a clear that comes later.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // Read once, so every slot in this pass uses the same model even if setViewModel runs
        // meanwhile.
        ExpandableWordViewModel viewModel = this.viewModel;
        // These defaults are what a view gets when the model or its field is null: null text and
        // 0, which equals View.VISIBLE. For slots that are skipped, the defaults are never used,
        // because the apply step below is skipped with them.
        String viewModelToolNameAsString = null;
        String viewModelOtherWord1AsString = null;
        int viewModelOtherWord1Visibility = 0;
        String viewModelOtherWord2AsString = null;
        int viewModelOtherWord2Visibility = 0;
        String viewModelOtherWord3AsString = null;
        int viewModelOtherWord3Visibility = 0;
        String viewModelOtherWord4AsString = null;
        int viewModelOtherWord4Visibility = 0;
        String viewModelOtherWord5AsString = null;
        int viewModelOtherWord5Visibility = 0;
        String viewModelOtherWord6AsString = null;
        int viewModelOtherWord6Visibility = 0;
        String viewModelWearWord7AsString = null;
        int viewModelWearWord7Visibility = 0;
        String viewModelWearWord8AsString = null;
        int viewModelWearWord8Visibility = 0;
        String viewModelToolStandardAsString = null;
        int viewModelToolStandardVisibility = 0;
        String viewModelToolNoUseAsString = null;
        int viewModelToolNoUseVisibility = 0;
        String viewModelWearRentAsString = null;
        int viewModelWearRentVisibility = 0;
        String viewModelWearNoUseAsString = null;
        int viewModelWearNoUseVisibility = 0;
        String viewModelOtherRoomModifyAsString = null;
        String viewModelOtherDormitoryAsString = null;
        int viewModelOtherDormitoryVisibility = 0;
        String viewModelOtherHotelAsString = null;
        String viewModelOtherCarryLuggageDeliveryAsString = null;
        int viewModelOtherCarryLuggageDeliveryVisibility = 0;
        String viewModelOtherNominatedTeacherAsString = null;
        int viewModelOtherNominatedTeacherVisibility = 0;
        String viewModelOtherGroupRateAsString = null;
        int viewModelOtherGroupRateVisibility = 0;
        String viewModelOtherRepresentativeParticipantAsString = null;
        int viewModelOtherRepresentativeParticipantVisibility = 0;
        String viewModelOtherSupportsCashAsString = null;
        String viewModelOtherMembersOnlyAsString = null;
        int viewModelOtherMembersOnlyVisibility = 0;
        String viewModelFacility6AsString = null;
        int viewModelFacility6Visibility = 0;
        String viewModelFacility7AsString = null;
        int viewModelFacility7Visibility = 0;
        String viewModelFacility2AsString = null;
        int viewModelFacility2Visibility = 0;
        String viewModelFacility4AsString = null;
        int viewModelFacility4Visibility = 0;
        String viewModelFacility5AsString = null;
        int viewModelFacility5Visibility = 0;
        String viewModelOtherFreeCarryOutAsString = null;
        int viewModelOtherFreeCarryOutVisibility = 0;
        String viewModelOtherJapaneseBreakfastAsString = null;
        int viewModelOtherJapaneseBreakfastVisibility = 0;
        String viewModelOtherMedicalStaffAsString = null;
        int viewModelOtherMedicalStaffVisibility = 0;

        // True when any of bits 0 to 31 is set. When none is set, no field is read, and every
        // apply step below is skipped as well, since each of their masks lies within these bits.
        if ((dirtyFlags & 0xffffffffL) != 0) {


            // Mask 0xc0000001 is bit 0 plus bits 30 and 31. After setViewModel the snapshot holds
            // 0x40000000, and 0x40000000 & 0xc0000001 is non-zero, so this block runs. After only
            // a slot 5 change the snapshot is 0x20, and this block is skipped.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                    ObservableField<String> viewModelToolName = null;
                    if (viewModel != null) {
                        // read viewModel.toolName
                        viewModelToolName = viewModel.getPracticeType();
                    }
                    // Ties slot 0 to this field so that its later changes come back through
                    // onFieldChange case 0. Null is passed when there is no model. This must
                    // happen on every run of the block so the tie follows a replaced model.
                    updateRegistration(0, viewModelToolName);


                    if (viewModelToolName != null) {
                        // read viewModel.toolName.get()
                        viewModelToolNameAsString = viewModelToolName.get();
                    }
            }
            // Slot 1 reads getAccommodationEtc for textView24. Unlike most slots, it derives
            // visibility without also ORing an extra constant into the snapshot.
            if ((dirtyFlags & 0xc0000002L) != 0) {
                    ObservableField<String> viewModelOtherWord1 = null;
                    if (viewModel != null) {
                        // read viewModel.otherWord1
                        viewModelOtherWord1 = viewModel.getAccommodationEtc();
                    }
                    updateRegistration(1, viewModelOtherWord1);


                    if (viewModelOtherWord1 != null) {
                        // read viewModel.otherWord1.get()
                        viewModelOtherWord1AsString = viewModelOtherWord1.get();
                    }
                    // Visibility is GONE only for an exact empty string. "" gives GONE, while null
                    // and " " (a single space) both give VISIBLE, because null fails the first
                    // test and " " is not equal to "".
                    boolean viewModelOtherWord1Empty = viewModelOtherWord1AsString != null && viewModelOtherWord1AsString.equals("");
                    viewModelOtherWord1Visibility = viewModelOtherWord1Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 2 reads getPracticeSpace for textView2, using mask 0xc0000004.
            if ((dirtyFlags & 0xc0000004L) != 0) {
                    ObservableField<String> viewModelOtherWord2 = null;
                    if (viewModel != null) {
                        // read viewModel.otherWord2
                        viewModelOtherWord2 = viewModel.getPracticeSpace();
                    }
                    updateRegistration(2, viewModelOtherWord2);


                    if (viewModelOtherWord2 != null) {
                        // read viewModel.otherWord2.get()
                        viewModelOtherWord2AsString = viewModelOtherWord2.get();
                    }
                    boolean viewModelOtherWord2Empty = viewModelOtherWord2AsString != null && viewModelOtherWord2AsString.equals("");
                    if ((dirtyFlags & 0xc0000004L) != 0) {
                        // Only the local snapshot changes here, so mDirtyFlags stays cleared. The
                        // constant that is ORed in depends on the result of the empty test.
                        dirtyFlags |= viewModelOtherWord2Empty ? 576460752303423488L : 288230376151711744L;
                    }
                    viewModelOtherWord2Visibility = viewModelOtherWord2Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 3 reads getAccommodationDouble for textView22, using mask 0xc0000008.
            if ((dirtyFlags & 0xc0000008L) != 0) {
                    ObservableField<String> viewModelOtherWord3 = null;
                    if (viewModel != null) {
                        // read viewModel.otherWord3
                        viewModelOtherWord3 = viewModel.getAccommodationDouble();
                    }
                    updateRegistration(3, viewModelOtherWord3);


                    if (viewModelOtherWord3 != null) {
                        // read viewModel.otherWord3.get()
                        viewModelOtherWord3AsString = viewModelOtherWord3.get();
                    }
                    boolean viewModelOtherWord3Empty = viewModelOtherWord3AsString != null && viewModelOtherWord3AsString.equals("");
                    if ((dirtyFlags & 0xc0000008L) != 0) {
                        // Changes only the local snapshot, choosing its constant from the empty
                        // test, just as the slot 2 block does.
                        dirtyFlags |= viewModelOtherWord3Empty ? 36028797018963968L : 18014398509481984L;
                    }
                    viewModelOtherWord3Visibility = viewModelOtherWord3Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 4 reads getAccommodationCheckIn for textView27, using mask 0xc0000010.
            if ((dirtyFlags & 0xc0000010L) != 0) {
                    ObservableField<String> viewModelOtherWord4 = null;
                    if (viewModel != null) {
                        // read viewModel.otherWord4
                        viewModelOtherWord4 = viewModel.getAccommodationCheckIn();
                    }
                    updateRegistration(4, viewModelOtherWord4);


                    if (viewModelOtherWord4 != null) {
                        // read viewModel.otherWord4.get()
                        viewModelOtherWord4AsString = viewModelOtherWord4.get();
                    }
                    boolean viewModelOtherWord4Empty = viewModelOtherWord4AsString != null && viewModelOtherWord4AsString.equals("");
                    if ((dirtyFlags & 0xc0000010L) != 0) {
                        dirtyFlags |= viewModelOtherWord4Empty ? 137438953472L : 68719476736L;
                    }
                    viewModelOtherWord4Visibility = viewModelOtherWord4Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 5 reads getPracticeBallType for textView5, using mask 0xc0000020.
            if ((dirtyFlags & 0xc0000020L) != 0) {
                    ObservableField<String> viewModelOtherWord5 = null;
                    if (viewModel != null) {
                        // read viewModel.otherWord5
                        viewModelOtherWord5 = viewModel.getPracticeBallType();
                    }
                    updateRegistration(5, viewModelOtherWord5);


                    if (viewModelOtherWord5 != null) {
                        // read viewModel.otherWord5.get()
                        viewModelOtherWord5AsString = viewModelOtherWord5.get();
                    }
                    boolean viewModelOtherWord5Empty = viewModelOtherWord5AsString != null && viewModelOtherWord5AsString.equals("");
                    if ((dirtyFlags & 0xc0000020L) != 0) {
                        // Long.MIN_VALUE sets only the sign bit of the local copy. The masks
                        // tested later keep just the low 32 bits, so the non-zero checks are
                        // unaffected.
                        dirtyFlags |= viewModelOtherWord5Empty ? Long.MIN_VALUE : 4611686018427387904L;
                    }
                    viewModelOtherWord5Visibility = viewModelOtherWord5Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 6 reads getRestaurantSales for textView9, using mask 0xc0000040.
            if ((dirtyFlags & 0xc0000040L) != 0) {
                    ObservableField<String> viewModelOtherWord6 = null;
                    if (viewModel != null) {
                        // read viewModel.otherWord6
                        viewModelOtherWord6 = viewModel.getRestaurantSales();
                    }
                    updateRegistration(6, viewModelOtherWord6);


                    if (viewModelOtherWord6 != null) {
                        // read viewModel.otherWord6.get()
                        viewModelOtherWord6AsString = viewModelOtherWord6.get();
                    }
                    boolean viewModelOtherWord6Empty = viewModelOtherWord6AsString != null && viewModelOtherWord6AsString.equals("");
                    if ((dirtyFlags & 0xc0000040L) != 0) {
                        dirtyFlags |= viewModelOtherWord6Empty ? 2305843009213693952L : 1152921504606846976L;
                    }
                    viewModelOtherWord6Visibility = viewModelOtherWord6Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 7 reads getRestaurantLastOrder for textView12, using mask 0xc0000080.
            if ((dirtyFlags & 0xc0000080L) != 0) {
                    ObservableField<String> viewModelWearWord7 = null;
                    if (viewModel != null) {
                        // read viewModel.wearWord7
                        viewModelWearWord7 = viewModel.getRestaurantLastOrder();
                    }
                    updateRegistration(7, viewModelWearWord7);


                    if (viewModelWearWord7 != null) {
                        // read viewModel.wearWord7.get()
                        viewModelWearWord7AsString = viewModelWearWord7.get();
                    }
                    boolean viewModelWearWord7Empty = viewModelWearWord7AsString != null && viewModelWearWord7AsString.equals("");
                    if ((dirtyFlags & 0xc0000080L) != 0) {
                        dirtyFlags |= viewModelWearWord7Empty ? 34359738368L : 17179869184L;
                    }
                    viewModelWearWord7Visibility = viewModelWearWord7Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 8 reads getAccommodationTwin for textView23, using mask 0xc0000100.
            if ((dirtyFlags & 0xc0000100L) != 0) {
                    ObservableField<String> viewModelWearWord8 = null;
                    if (viewModel != null) {
                        // read viewModel.wearWord8
                        viewModelWearWord8 = viewModel.getAccommodationTwin();
                    }
                    updateRegistration(8, viewModelWearWord8);


                    if (viewModelWearWord8 != null) {
                        // read viewModel.wearWord8.get()
                        viewModelWearWord8AsString = viewModelWearWord8.get();
                    }
                    boolean viewModelWearWord8Empty = viewModelWearWord8AsString != null && viewModelWearWord8AsString.equals("");
                    if ((dirtyFlags & 0xc0000100L) != 0) {
                        dirtyFlags |= viewModelWearWord8Empty ? 35184372088832L : 17592186044416L;
                    }
                    viewModelWearWord8Visibility = viewModelWearWord8Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 9 reads getPracticeOnGrass for textView6, using mask 0xc0000200.
            if ((dirtyFlags & 0xc0000200L) != 0) {
                    ObservableField<String> viewModelToolStandard = null;
                    if (viewModel != null) {
                        // read viewModel.toolStandard
                        viewModelToolStandard = viewModel.getPracticeOnGrass();
                    }
                    updateRegistration(9, viewModelToolStandard);


                    if (viewModelToolStandard != null) {
                        // read viewModel.toolStandard.get()
                        viewModelToolStandardAsString = viewModelToolStandard.get();
                    }
                    boolean viewModelToolStandardEmpty = viewModelToolStandardAsString != null && viewModelToolStandardAsString.equals("");
                    if ((dirtyFlags & 0xc0000200L) != 0) {
                        dirtyFlags |= viewModelToolStandardEmpty ? 140737488355328L : 70368744177664L;
                    }
                    viewModelToolStandardVisibility = viewModelToolStandardEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 10 reads getCompetitionCount for textView18, using mask 0xc0000400.
            if ((dirtyFlags & 0xc0000400L) != 0) {
                    ObservableField<String> viewModelToolNoUse = null;
                    if (viewModel != null) {
                        // read viewModel.toolNoUse
                        viewModelToolNoUse = viewModel.getCompetitionCount();
                    }
                    updateRegistration(10, viewModelToolNoUse);


                    if (viewModelToolNoUse != null) {
                        // read viewModel.toolNoUse.get()
                        viewModelToolNoUseAsString = viewModelToolNoUse.get();
                    }
                    boolean viewModelToolNoUseEmpty = viewModelToolNoUseAsString != null && viewModelToolNoUseAsString.equals("");
                    if ((dirtyFlags & 0xc0000400L) != 0) {
                        dirtyFlags |= viewModelToolNoUseEmpty ? 8796093022208L : 4398046511104L;
                    }
                    viewModelToolNoUseVisibility = viewModelToolNoUseEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 11 reads getPracticeBallFee for textView4 and derives visibility without ORing
            // any extra constant.
            if ((dirtyFlags & 0xc0000800L) != 0) {
                    ObservableField<String> viewModelWearRent = null;
                    if (viewModel != null) {
                        // read viewModel.wearRent
                        viewModelWearRent = viewModel.getPracticeBallFee();
                    }
                    updateRegistration(11, viewModelWearRent);


                    if (viewModelWearRent != null) {
                        // read viewModel.wearRent.get()
                        viewModelWearRentAsString = viewModelWearRent.get();
                    }
                    boolean viewModelWearRentEmpty = viewModelWearRentAsString != null && viewModelWearRentAsString.equals("");
                    viewModelWearRentVisibility = viewModelWearRentEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 12 reads getRestaurantFourSeats for textView13, using mask 0xc0001000.
            if ((dirtyFlags & 0xc0001000L) != 0) {
                    ObservableField<String> viewModelWearNoUse = null;
                    if (viewModel != null) {
                        // read viewModel.wearNoUse
                        viewModelWearNoUse = viewModel.getRestaurantFourSeats();
                    }
                    updateRegistration(12, viewModelWearNoUse);


                    if (viewModelWearNoUse != null) {
                        // read viewModel.wearNoUse.get()
                        viewModelWearNoUseAsString = viewModelWearNoUse.get();
                    }
                    boolean viewModelWearNoUseEmpty = viewModelWearNoUseAsString != null && viewModelWearNoUseAsString.equals("");
                    if ((dirtyFlags & 0xc0001000L) != 0) {
                        dirtyFlags |= viewModelWearNoUseEmpty ? 549755813888L : 274877906944L;
                    }
                    viewModelWearNoUseVisibility = viewModelWearNoUseEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 13 reads getAccommodation for textView19. It computes no visibility, so an
            // empty value leaves the view in place with blank text.
            if ((dirtyFlags & 0xc0002000L) != 0) {
                    ObservableField<String> viewModelOtherRoomModify = null;
                    if (viewModel != null) {
                        // read viewModel.otherRoomModify
                        viewModelOtherRoomModify = viewModel.getAccommodation();
                    }
                    updateRegistration(13, viewModelOtherRoomModify);


                    if (viewModelOtherRoomModify != null) {
                        // read viewModel.otherRoomModify.get()
                        viewModelOtherRoomModifyAsString = viewModelOtherRoomModify.get();
                    }
            }
            // Slot 14 reads getPracticeDistance for textView3 and derives visibility without ORing
            // any extra constant.
            if ((dirtyFlags & 0xc0004000L) != 0) {
                    ObservableField<String> viewModelOtherDormitory = null;
                    if (viewModel != null) {
                        // read viewModel.otherDormitory
                        viewModelOtherDormitory = viewModel.getPracticeDistance();
                    }
                    updateRegistration(14, viewModelOtherDormitory);


                    if (viewModelOtherDormitory != null) {
                        // read viewModel.otherDormitory.get()
                        viewModelOtherDormitoryAsString = viewModelOtherDormitory.get();
                    }
                    boolean viewModelOtherDormitoryEmpty = viewModelOtherDormitoryAsString != null && viewModelOtherDormitoryAsString.equals("");
                    viewModelOtherDormitoryVisibility = viewModelOtherDormitoryEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 15 reads getCompetition for textView15 and, like slot 13, derives text only.
            if ((dirtyFlags & 0xc0008000L) != 0) {
                    ObservableField<String> viewModelOtherHotel = null;
                    if (viewModel != null) {
                        // read viewModel.otherHotel
                        viewModelOtherHotel = viewModel.getCompetition();
                    }
                    updateRegistration(15, viewModelOtherHotel);


                    if (viewModelOtherHotel != null) {
                        // read viewModel.otherHotel.get()
                        viewModelOtherHotelAsString = viewModelOtherHotel.get();
                    }
            }
            // Slot 16 reads getAccommodationSingle for textView21, using mask 0xc0010000.
            if ((dirtyFlags & 0xc0010000L) != 0) {
                    ObservableField<String> viewModelOtherCarryLuggageDelivery = null;
                    if (viewModel != null) {
                        // read viewModel.otherCarryLuggageDelivery
                        viewModelOtherCarryLuggageDelivery = viewModel.getAccommodationSingle();
                    }
                    updateRegistration(16, viewModelOtherCarryLuggageDelivery);


                    if (viewModelOtherCarryLuggageDelivery != null) {
                        // read viewModel.otherCarryLuggageDelivery.get()
                        viewModelOtherCarryLuggageDeliveryAsString = viewModelOtherCarryLuggageDelivery.get();
                    }
                    boolean viewModelOtherCarryLuggageDeliveryEmpty = viewModelOtherCarryLuggageDeliveryAsString != null && viewModelOtherCarryLuggageDeliveryAsString.equals("");
                    if ((dirtyFlags & 0xc0010000L) != 0) {
                        dirtyFlags |= viewModelOtherCarryLuggageDeliveryEmpty ? 9007199254740992L : 4503599627370496L;
                    }
                    viewModelOtherCarryLuggageDeliveryVisibility = viewModelOtherCarryLuggageDeliveryEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 17 reads getRestaurantSpeciality for textView14 and derives visibility without
            // ORing any extra constant.
            if ((dirtyFlags & 0xc0020000L) != 0) {
                    ObservableField<String> viewModelOtherNominatedTeacher = null;
                    if (viewModel != null) {
                        // read viewModel.otherNominatedTeacher
                        viewModelOtherNominatedTeacher = viewModel.getRestaurantSpeciality();
                    }
                    updateRegistration(17, viewModelOtherNominatedTeacher);


                    if (viewModelOtherNominatedTeacher != null) {
                        // read viewModel.otherNominatedTeacher.get()
                        viewModelOtherNominatedTeacherAsString = viewModelOtherNominatedTeacher.get();
                    }
                    boolean viewModelOtherNominatedTeacherEmpty = viewModelOtherNominatedTeacherAsString != null && viewModelOtherNominatedTeacherAsString.equals("");
                    viewModelOtherNominatedTeacherVisibility = viewModelOtherNominatedTeacherEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 18 reads getAccommodationCheckOut for textView28, using mask 0xc0040000.
            if ((dirtyFlags & 0xc0040000L) != 0) {
                    ObservableField<String> viewModelOtherGroupRate = null;
                    if (viewModel != null) {
                        // read viewModel.otherGroupRate
                        viewModelOtherGroupRate = viewModel.getAccommodationCheckOut();
                    }
                    updateRegistration(18, viewModelOtherGroupRate);


                    if (viewModelOtherGroupRate != null) {
                        // read viewModel.otherGroupRate.get()
                        viewModelOtherGroupRateAsString = viewModelOtherGroupRate.get();
                    }
                    boolean viewModelOtherGroupRateEmpty = viewModelOtherGroupRateAsString != null && viewModelOtherGroupRateAsString.equals("");
                    if ((dirtyFlags & 0xc0040000L) != 0) {
                        dirtyFlags |= viewModelOtherGroupRateEmpty ? 562949953421312L : 281474976710656L;
                    }
                    viewModelOtherGroupRateVisibility = viewModelOtherGroupRateEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 19 reads getAccommodationBath for textView30, using mask 0xc0080000.
            if ((dirtyFlags & 0xc0080000L) != 0) {
                    ObservableField<String> viewModelOtherRepresentativeParticipant = null;
                    if (viewModel != null) {
                        // read viewModel.otherRepresentativeParticipant
                        viewModelOtherRepresentativeParticipant = viewModel.getAccommodationBath();
                    }
                    updateRegistration(19, viewModelOtherRepresentativeParticipant);


                    if (viewModelOtherRepresentativeParticipant != null) {
                        // read viewModel.otherRepresentativeParticipant.get()
                        viewModelOtherRepresentativeParticipantAsString = viewModelOtherRepresentativeParticipant.get();
                    }
                    boolean viewModelOtherRepresentativeParticipantEmpty = viewModelOtherRepresentativeParticipantAsString != null && viewModelOtherRepresentativeParticipantAsString.equals("");
                    if ((dirtyFlags & 0xc0080000L) != 0) {
                        dirtyFlags |= viewModelOtherRepresentativeParticipantEmpty ? 144115188075855872L : 72057594037927936L;
                    }
                    viewModelOtherRepresentativeParticipantVisibility = viewModelOtherRepresentativeParticipantEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 20 reads getRestaurantType for textView8 and derives text only, with no
            // visibility.
            if ((dirtyFlags & 0xc0100000L) != 0) {
                    ObservableField<String> viewModelOtherSupportsCash = null;
                    if (viewModel != null) {
                        // read viewModel.otherSupportsCash
                        viewModelOtherSupportsCash = viewModel.getRestaurantType();
                    }
                    updateRegistration(20, viewModelOtherSupportsCash);


                    if (viewModelOtherSupportsCash != null) {
                        // read viewModel.otherSupportsCash.get()
                        viewModelOtherSupportsCashAsString = viewModelOtherSupportsCash.get();
                    }
            }
            // Slot 21 reads getBathType for textView7 and derives visibility without ORing any
            // extra constant.
            if ((dirtyFlags & 0xc0200000L) != 0) {
                    ObservableField<String> viewModelOtherMembersOnly = null;
                    if (viewModel != null) {
                        // read viewModel.otherMembersOnly
                        viewModelOtherMembersOnly = viewModel.getBathType();
                    }
                    updateRegistration(21, viewModelOtherMembersOnly);


                    if (viewModelOtherMembersOnly != null) {
                        // read viewModel.otherMembersOnly.get()
                        viewModelOtherMembersOnlyAsString = viewModelOtherMembersOnly.get();
                    }
                    boolean viewModelOtherMembersOnlyEmpty = viewModelOtherMembersOnlyAsString != null && viewModelOtherMembersOnlyAsString.equals("");
                    viewModelOtherMembersOnlyVisibility = viewModelOtherMembersOnlyEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 22 reads getAccommodationSmoking for textView25, using mask 0xc0400000.
            if ((dirtyFlags & 0xc0400000L) != 0) {
                    ObservableField<String> viewModelFacility6 = null;
                    if (viewModel != null) {
                        // read viewModel.facility6
                        viewModelFacility6 = viewModel.getAccommodationSmoking();
                    }
                    updateRegistration(22, viewModelFacility6);


                    if (viewModelFacility6 != null) {
                        // read viewModel.facility6.get()
                        viewModelFacility6AsString = viewModelFacility6.get();
                    }
                    boolean viewModelFacility6Empty = viewModelFacility6AsString != null && viewModelFacility6AsString.equals("");
                    if ((dirtyFlags & 0xc0400000L) != 0) {
                        dirtyFlags |= viewModelFacility6Empty ? 2251799813685248L : 1125899906842624L;
                    }
                    viewModelFacility6Visibility = viewModelFacility6Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 23 reads getAccommodationType for textView20 and derives visibility without
            // ORing any extra constant.
            if ((dirtyFlags & 0xc0800000L) != 0) {
                    ObservableField<String> viewModelFacility7 = null;
                    if (viewModel != null) {
                        // read viewModel.facility7
                        viewModelFacility7 = viewModel.getAccommodationType();
                    }
                    updateRegistration(23, viewModelFacility7);


                    if (viewModelFacility7 != null) {
                        // read viewModel.facility7.get()
                        viewModelFacility7AsString = viewModelFacility7.get();
                    }
                    boolean viewModelFacility7Empty = viewModelFacility7AsString != null && viewModelFacility7AsString.equals("");
                    viewModelFacility7Visibility = viewModelFacility7Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 24 reads getCompetitionFee for textView17. From this slot upward, the field bit
            // falls in the top hex digit of the mask, so 0xc1000000 is bit 24 plus bits 30 and 31.
            if ((dirtyFlags & 0xc1000000L) != 0) {
                    ObservableField<String> viewModelFacility2 = null;
                    if (viewModel != null) {
                        // read viewModel.facility2
                        viewModelFacility2 = viewModel.getCompetitionFee();
                    }
                    updateRegistration(24, viewModelFacility2);


                    if (viewModelFacility2 != null) {
                        // read viewModel.facility2.get()
                        viewModelFacility2AsString = viewModelFacility2.get();
                    }
                    boolean viewModelFacility2Empty = viewModelFacility2AsString != null && viewModelFacility2AsString.equals("");
                    viewModelFacility2Visibility = viewModelFacility2Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 25 reads getRestaurantMorning for textView10, using mask 0xc2000000.
            if ((dirtyFlags & 0xc2000000L) != 0) {
                    ObservableField<String> viewModelFacility4 = null;
                    if (viewModel != null) {
                        // read viewModel.facility4
                        viewModelFacility4 = viewModel.getRestaurantMorning();
                    }
                    updateRegistration(25, viewModelFacility4);


                    if (viewModelFacility4 != null) {
                        // read viewModel.facility4.get()
                        viewModelFacility4AsString = viewModelFacility4.get();
                    }
                    boolean viewModelFacility4Empty = viewModelFacility4AsString != null && viewModelFacility4AsString.equals("");
                    viewModelFacility4Visibility = viewModelFacility4Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 26 reads getRestaurantLunch for textView11, using mask 0xc4000000.
            if ((dirtyFlags & 0xc4000000L) != 0) {
                    ObservableField<String> viewModelFacility5 = null;
                    if (viewModel != null) {
                        // read viewModel.facility5
                        viewModelFacility5 = viewModel.getRestaurantLunch();
                    }
                    updateRegistration(26, viewModelFacility5);


                    if (viewModelFacility5 != null) {
                        // read viewModel.facility5.get()
                        viewModelFacility5AsString = viewModelFacility5.get();
                    }
                    boolean viewModelFacility5Empty = viewModelFacility5AsString != null && viewModelFacility5AsString.equals("");
                    viewModelFacility5Visibility = viewModelFacility5Empty ? View.GONE : View.VISIBLE;
            }
            // Slot 27 reads getAccommodationNoSmoking for textView26, using mask 0xc8000000.
            if ((dirtyFlags & 0xc8000000L) != 0) {
                    ObservableField<String> viewModelOtherFreeCarryOut = null;
                    if (viewModel != null) {
                        // read viewModel.otherFreeCarryOut
                        viewModelOtherFreeCarryOut = viewModel.getAccommodationNoSmoking();
                    }
                    updateRegistration(27, viewModelOtherFreeCarryOut);


                    if (viewModelOtherFreeCarryOut != null) {
                        // read viewModel.otherFreeCarryOut.get()
                        viewModelOtherFreeCarryOutAsString = viewModelOtherFreeCarryOut.get();
                    }
                    boolean viewModelOtherFreeCarryOutEmpty = viewModelOtherFreeCarryOutAsString != null && viewModelOtherFreeCarryOutAsString.equals("");
                    if ((dirtyFlags & 0xc8000000L) != 0) {
                        dirtyFlags |= viewModelOtherFreeCarryOutEmpty ? 2199023255552L : 1099511627776L;
                    }
                    viewModelOtherFreeCarryOutVisibility = viewModelOtherFreeCarryOutEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 28 reads getCompetitionPlayers for textView16. Its mask, 0xd0000000, is
            // 0x10000000 ORed with 0xc0000000.
            if ((dirtyFlags & 0xd0000000L) != 0) {
                    ObservableField<String> viewModelOtherJapaneseBreakfast = null;
                    if (viewModel != null) {
                        // read viewModel.otherJapaneseBreakfast
                        viewModelOtherJapaneseBreakfast = viewModel.getCompetitionPlayers();
                    }
                    updateRegistration(28, viewModelOtherJapaneseBreakfast);


                    if (viewModelOtherJapaneseBreakfast != null) {
                        // read viewModel.otherJapaneseBreakfast.get()
                        viewModelOtherJapaneseBreakfastAsString = viewModelOtherJapaneseBreakfast.get();
                    }
                    boolean viewModelOtherJapaneseBreakfastEmpty = viewModelOtherJapaneseBreakfastAsString != null && viewModelOtherJapaneseBreakfastAsString.equals("");
                    if ((dirtyFlags & 0xd0000000L) != 0) {
                        dirtyFlags |= viewModelOtherJapaneseBreakfastEmpty ? 8589934592L : 4294967296L;
                    }
                    viewModelOtherJapaneseBreakfastVisibility = viewModelOtherJapaneseBreakfastEmpty ? View.GONE : View.VISIBLE;
            }
            // Slot 29 reads getAccommodationCancel for textView29. Its mask, 0xe0000000, is
            // 0x20000000 ORed with 0xc0000000.
            if ((dirtyFlags & 0xe0000000L) != 0) {
                    ObservableField<String> viewModelOtherMedicalStaff = null;
                    if (viewModel != null) {
                        // read viewModel.otherMedicalStaff
                        viewModelOtherMedicalStaff = viewModel.getAccommodationCancel();
                    }
                    updateRegistration(29, viewModelOtherMedicalStaff);


                    if (viewModelOtherMedicalStaff != null) {
                        // read viewModel.otherMedicalStaff.get()
                        viewModelOtherMedicalStaffAsString = viewModelOtherMedicalStaff.get();
                    }
                    boolean viewModelOtherMedicalStaffEmpty = viewModelOtherMedicalStaffAsString != null && viewModelOtherMedicalStaffAsString.equals("");
                    viewModelOtherMedicalStaffVisibility = viewModelOtherMedicalStaffEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Each apply step repeats the mask of its read block, so a view is written only with
        // values computed in this same pass. textView1 gets text only and is never hidden.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, viewModelToolNameAsString);
        }
        // Visibility is set before text, and both come from slot 25; with no model the view shows
        // as VISIBLE with null text.
        if ((dirtyFlags & 0xc2000000L) != 0) {
            this.textView10.setVisibility(viewModelFacility4Visibility);
            TextViewBindingAdapter.setText(this.textView10, viewModelFacility4AsString);
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {
            this.textView11.setVisibility(viewModelFacility5Visibility);
            TextViewBindingAdapter.setText(this.textView11, viewModelFacility5AsString);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
            this.textView12.setVisibility(viewModelWearWord7Visibility);
            TextViewBindingAdapter.setText(this.textView12, viewModelWearWord7AsString);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            this.textView13.setVisibility(viewModelWearNoUseVisibility);
            TextViewBindingAdapter.setText(this.textView13, viewModelWearNoUseAsString);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
            this.textView14.setVisibility(viewModelOtherNominatedTeacherVisibility);
            TextViewBindingAdapter.setText(this.textView14, viewModelOtherNominatedTeacherAsString);
        }
        // textView15 gets text only, so an empty getCompetition value leaves it visible and blank.
        if ((dirtyFlags & 0xc0008000L) != 0) {
            TextViewBindingAdapter.setText(this.textView15, viewModelOtherHotelAsString);
        }
        // Uses mask 0xd0000000, so this step follows slot 28 and any view model or invalidate-all
        // change.
        if ((dirtyFlags & 0xd0000000L) != 0) {
            this.textView16.setVisibility(viewModelOtherJapaneseBreakfastVisibility);
            TextViewBindingAdapter.setText(this.textView16, viewModelOtherJapaneseBreakfastAsString);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {
            this.textView17.setVisibility(viewModelFacility2Visibility);
            TextViewBindingAdapter.setText(this.textView17, viewModelFacility2AsString);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            this.textView18.setVisibility(viewModelToolNoUseVisibility);
            TextViewBindingAdapter.setText(this.textView18, viewModelToolNoUseAsString);
        }
        // textView19 gets text only, from slot 13.
        if ((dirtyFlags & 0xc0002000L) != 0) {
            TextViewBindingAdapter.setText(this.textView19, viewModelOtherRoomModifyAsString);
        }
        // The order of these steps follows the view names, not the slot numbers; each step is
        // independent, so reordering them changes nothing.
        if ((dirtyFlags & 0xc0000004L) != 0) {
            this.textView2.setVisibility(viewModelOtherWord2Visibility);
            TextViewBindingAdapter.setText(this.textView2, viewModelOtherWord2AsString);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            this.textView20.setVisibility(viewModelFacility7Visibility);
            TextViewBindingAdapter.setText(this.textView20, viewModelFacility7AsString);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
            this.textView21.setVisibility(viewModelOtherCarryLuggageDeliveryVisibility);
            TextViewBindingAdapter.setText(this.textView21, viewModelOtherCarryLuggageDeliveryAsString);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
            this.textView22.setVisibility(viewModelOtherWord3Visibility);
            TextViewBindingAdapter.setText(this.textView22, viewModelOtherWord3AsString);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            this.textView23.setVisibility(viewModelWearWord8Visibility);
            TextViewBindingAdapter.setText(this.textView23, viewModelWearWord8AsString);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            this.textView24.setVisibility(viewModelOtherWord1Visibility);
            TextViewBindingAdapter.setText(this.textView24, viewModelOtherWord1AsString);
        }
        if ((dirtyFlags & 0xc0400000L) != 0) {
            this.textView25.setVisibility(viewModelFacility6Visibility);
            TextViewBindingAdapter.setText(this.textView25, viewModelFacility6AsString);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {
            this.textView26.setVisibility(viewModelOtherFreeCarryOutVisibility);
            TextViewBindingAdapter.setText(this.textView26, viewModelOtherFreeCarryOutAsString);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            this.textView27.setVisibility(viewModelOtherWord4Visibility);
            TextViewBindingAdapter.setText(this.textView27, viewModelOtherWord4AsString);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
            this.textView28.setVisibility(viewModelOtherGroupRateVisibility);
            TextViewBindingAdapter.setText(this.textView28, viewModelOtherGroupRateAsString);
        }
        // Uses mask 0xe0000000, so this step follows slot 29 and any view model or invalidate-all
        // change.
        if ((dirtyFlags & 0xe0000000L) != 0) {
            this.textView29.setVisibility(viewModelOtherMedicalStaffVisibility);
            TextViewBindingAdapter.setText(this.textView29, viewModelOtherMedicalStaffAsString);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {
            this.textView3.setVisibility(viewModelOtherDormitoryVisibility);
            TextViewBindingAdapter.setText(this.textView3, viewModelOtherDormitoryAsString);
        }
        if ((dirtyFlags & 0xc0080000L) != 0) {
            this.textView30.setVisibility(viewModelOtherRepresentativeParticipantVisibility);
            TextViewBindingAdapter.setText(this.textView30, viewModelOtherRepresentativeParticipantAsString);
        }
        // textView4 has its visibility set even though slot 11 ORs no extra constant; both values
        // come straight from the locals computed above.
        if ((dirtyFlags & 0xc0000800L) != 0) {
            this.textView4.setVisibility(viewModelWearRentVisibility);
            TextViewBindingAdapter.setText(this.textView4, viewModelWearRentAsString);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            this.textView5.setVisibility(viewModelOtherWord5Visibility);
            TextViewBindingAdapter.setText(this.textView5, viewModelOtherWord5AsString);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            this.textView6.setVisibility(viewModelToolStandardVisibility);
            TextViewBindingAdapter.setText(this.textView6, viewModelToolStandardAsString);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            this.textView7.setVisibility(viewModelOtherMembersOnlyVisibility);
            TextViewBindingAdapter.setText(this.textView7, viewModelOtherMembersOnlyAsString);
        }
        // textView8 gets text only, from slot 20, and is never hidden.
        if ((dirtyFlags & 0xc0100000L) != 0) {
            TextViewBindingAdapter.setText(this.textView8, viewModelOtherSupportsCashAsString);
        }
        // The last step, for slot 6. A pass that ends here has written every view whose mask
        // matched the snapshot taken at the start.
        if ((dirtyFlags & 0xc0000040L) != 0) {
            this.textView9.setVisibility(viewModelOtherWord6Visibility);
            TextViewBindingAdapter.setText(this.textView9, viewModelOtherWord6AsString);
        }
    }
    // second word of the dirty flags
    private  long mDirtyFlags_1 = -1L;
}
