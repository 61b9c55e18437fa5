/*
 * Binds a RentalViewModel to a section of seven text views, each fed by one
 * ObservableField<String> from the model. executeBindings registers this binding on each field
 * under local ids 0 to 6, so a later set on a field calls onFieldChange. That sets the field's own
 * bit in mDirtyFlags and lets the next pass refresh only the view tied to it. A new model (bit
 * 0x80) or invalidateAll (bit 0x100) instead refreshes all seven views. Five of the views also
 * hide themselves when their text is the empty string.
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

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.RentalViewModel;

public class RentalSectionBinding extends ExpandableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have ids but no binding expression, at slots 8 to 10; they go to the
     * superclass as the ImageView, ExpandableLayout and RelativeLayout it expects.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Bits 0x1 to 0x40 belong to the observable fields with local ids 0 to 6, 0x80 to a new view
     * model and 0x100 to a full invalidation. The starting value -1 keeps hasPendingBindings true
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rentalTitle, 8);
        sViewsWithIds.put(R.id.rentalAccordion, 9);
        sViewsWithIds.put(R.id.rentalExpandableLayout, 10);
    }

    public RentalSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10: the root, the seven text views and the three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RentalSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 reserves seven local field slots, matching the ids 0 to 6 passed to updateRegistration
        // in executeBindings.
        super(bindingComponent, root, 7
            , (ImageView) bindings[9]
            , (ExpandableLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            );
        // Each bound view is stored, and its binding tag is cleared once the reference is held.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Starts the first full bind; bit 0x100 lies inside every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing collapses any pending field bits into the one bit
                // that every view block checks.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the only variable accepted; any other id returns false and leaves the model
        // unchanged.
        if (10 == variableId) {
            setViewModel((RentalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RentalViewModel ViewModel) {
        // itemModel is updated before bit 0x80 is set, so the rebind reads the new model and
        // registers each local id against that model's fields.
        this.itemModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot 0 holds
        // clubDriverText, 1 shoeFeeText, 2 clubIronText, 3 clubFlagText, 4 clubFeeText, 5
        // shoeFlagText and 6 clubPutterText, whatever the handler names say. Returning true tells
        // the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeNote((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePrice((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCaption((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDetail((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeTitle(ObservableField<String> TitleObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, shoeFeeText, sets bit 0x2, which mask 0x182 turns into a refresh of mboundView7.
     */
    private boolean onChangeSubtitle(ObservableField<String> SubtitleObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, clubIronText, sets bit 0x4, which mask 0x184 turns into a refresh of mboundView4.
     */
    private boolean onChangeNote(ObservableField<String> NoteObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, clubFlagText, sets bit 0x8, which mask 0x188 turns into a refresh of mboundView1.
     */
    private boolean onChangePrice(ObservableField<String> PriceObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, clubFeeText, sets bit 0x10, which mask 0x190 turns into a refresh of mboundView2.
     */
    private boolean onChangeCaption(ObservableField<String> CaptionObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, shoeFlagText, sets bit 0x20, which mask 0x1a0 turns into a refresh of mboundView6.
     */
    private boolean onChangeDetail(ObservableField<String> DetailObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, clubPutterText, sets bit 0x40, which mask 0x1c0 turns into a refresh of mboundView5.
     */
    private boolean onChangeLabel(ObservableField<String> LabelObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a field set while the views are being
        // updated sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentalViewModel viewModel = itemModel;
        String clubDriverTextGet = null;
        int clubDriverVisibility = 0;
        String shoeFeeTextGet = null;
        int shoeFeeVisibility = 0;
        String clubIronTextGet = null;
        int clubIronVisibility = 0;
        String clubFlagTextGet = null;
        String clubFeeTextGet = null;
        int clubFeeVisibility = 0;
        String shoeFlagTextGet = null;
        String clubPutterTextGet = null;
        int clubPutterVisibility = 0;

        // 0x1ff is the union of all nine input bits. Each inner mask is one field bit plus 0x180.
        // For example, a change to clubIronText alone gives dirtyFlags 0x4, which enters only the
        // 0x184 block and leaves the other six views untouched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> viewModelClubDriverText = null;
                if (viewModel != null) {
                    // read viewModel.clubDriverText
                    viewModelClubDriverText = viewModel.getClubDriverText();
                }
                // Registering before reading makes this binding listen to the field it is about to
                // display, so a later set on that field reaches onFieldChange with local id 0.
                updateRegistration(0, viewModelClubDriverText);

                if (viewModelClubDriverText != null) {
                    // read viewModel.clubDriverText.get()
                    clubDriverTextGet = viewModelClubDriverText.get();
                }

                // read viewModel.clubDriverText.get().empty
                boolean clubDriverTextEmpty = clubDriverTextGet != null ? clubDriverTextGet.equals("") : false;
                if ((dirtyFlags & 0x181L) != 0) {
                    if(clubDriverTextEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Only the empty string hides the view. A null text counts as not empty, so it
                // leaves mboundView3 VISIBLE with no text, and any non-empty string also gives
                // VISIBLE.
                clubDriverVisibility = clubDriverTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> viewModelShoeFeeText = null;
                if (viewModel != null) {
                    // read viewModel.shoeFeeText
                    viewModelShoeFeeText = viewModel.getShoeFeeText();
                }
                // Slot 1 is registered to shoeFeeText here, which is what ties onChangeSubtitle's
                // bit 0x2 to this block.
                updateRegistration(1, viewModelShoeFeeText);

                if (viewModelShoeFeeText != null) {
                    // read viewModel.shoeFeeText.get()
                    shoeFeeTextGet = viewModelShoeFeeText.get();
                }

                // read viewModel.shoeFeeText.get().empty
                boolean shoeFeeTextEmpty = shoeFeeTextGet != null ? shoeFeeTextGet.equals("") : false;
                if ((dirtyFlags & 0x182L) != 0) {
                    if(shoeFeeTextEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                shoeFeeVisibility = shoeFeeTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> viewModelClubIronText = null;
                if (viewModel != null) {
                    // read viewModel.clubIronText
                    viewModelClubIronText = viewModel.getClubIronText();
                }
                // Slot 2 is registered to clubIronText, so onChangeNote's bit 0x4 drives this
                // block.
                updateRegistration(2, viewModelClubIronText);

                if (viewModelClubIronText != null) {
                    // read viewModel.clubIronText.get()
                    clubIronTextGet = viewModelClubIronText.get();
                }

                // read viewModel.clubIronText.get().empty
                boolean clubIronTextEmpty = clubIronTextGet != null ? clubIronTextGet.equals("") : false;
                if ((dirtyFlags & 0x184L) != 0) {
                    if(clubIronTextEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                clubIronVisibility = clubIronTextEmpty ? View.GONE : View.VISIBLE;
            }
            // clubFlagText has no emptiness check; mboundView1 only receives the text and keeps
            // whatever visibility it already has.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> viewModelClubFlagText = null;
                if (viewModel != null) {
                    // read viewModel.clubFlagText
                    viewModelClubFlagText = viewModel.getClubFlagText();
                }
                // Slot 3 is registered to clubFlagText, so onChangePrice's bit 0x8 drives this
                // block.
                updateRegistration(3, viewModelClubFlagText);

                if (viewModelClubFlagText != null) {
                    // read viewModel.clubFlagText.get()
                    clubFlagTextGet = viewModelClubFlagText.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> viewModelClubFeeText = null;
                if (viewModel != null) {
                    // read viewModel.clubFeeText
                    viewModelClubFeeText = viewModel.getClubFeeText();
                }
                // Slot 4 is registered to clubFeeText, so onChangeCaption's bit 0x10 drives this
                // block.
                updateRegistration(4, viewModelClubFeeText);

                if (viewModelClubFeeText != null) {
                    // read viewModel.clubFeeText.get()
                    clubFeeTextGet = viewModelClubFeeText.get();
                }

                // read viewModel.clubFeeText.get().empty
                boolean clubFeeTextEmpty = (clubFeeTextGet) != null ? clubFeeTextGet.equals("") : false;
                if ((dirtyFlags & 0x190L) != 0) {
                    if(clubFeeTextEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                clubFeeVisibility = clubFeeTextEmpty ? View.GONE : View.VISIBLE;
            }
            // Like clubFlagText, shoeFlagText is only copied as text into mboundView6, with no
            // visibility rule.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelShoeFlagText = null;
                if (viewModel != null) {
                    // read viewModel.shoeFlagText
                    viewModelShoeFlagText = viewModel.getShoeFlagText();
                }
                updateRegistration(5, viewModelShoeFlagText);

                if (viewModelShoeFlagText != null) {
                    // read viewModel.shoeFlagText.get()
                    shoeFlagTextGet = viewModelShoeFlagText.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelClubPutterText = null;
                if (viewModel != null) {
                    // read viewModel.clubPutterText
                    viewModelClubPutterText = viewModel.getClubPutterText();
                }
                // Slot 6 is registered to clubPutterText, so onChangeLabel's bit 0x40 drives this
                // block.
                updateRegistration(6, viewModelClubPutterText);

                if (viewModelClubPutterText != null) {
                    // read viewModel.clubPutterText.get()
                    clubPutterTextGet = viewModelClubPutterText.get();
                }

                // read viewModel.clubPutterText.get().empty
                boolean clubPutterTextEmpty = (clubPutterTextGet) != null ? clubPutterTextGet.equals("") : false;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if(clubPutterTextEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                clubPutterVisibility = clubPutterTextEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Each view is written only when its own mask matches. With a null model every text
        // becomes null, and the five views with an emptiness check turn VISIBLE.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, clubFlagTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView2.setVisibility(clubFeeVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, clubFeeTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView3.setVisibility(clubDriverVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, clubDriverTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView4.setVisibility(clubIronVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, clubIronTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView5.setVisibility(clubPutterVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, clubPutterTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, shoeFlagTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView7.setVisibility(shoeFeeVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, shoeFeeTextGet);
        }
    }
}
