/*
 * Binds one SearchResultsPlanItem to a plan list row. The public constructor collects the layout's
 * views into an array, and the private one hands most of them to the superclass and keeps three
 * for itself. A new model or a full invalidation sets a bit in mDirtyFlags and asks for a rebind.
 * When executeBindings runs, it takes and clears the flags under the object lock, reads every
 * model property in one pass and pushes texts and visibilities into the views. No observable
 * fields are tracked, so only a new model or invalidateAll refreshes the row.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem;

public class PlanItemBinding2 extends PlayerProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots 13 to 29 in the bindings array
     * so mapBindings can find them by id; slots 0 to 12 are the views picked up through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
/**
 * Bit 0x1 marks a new profile model and bit 0x2 a full invalidation, and executeBindings acts on
 * either through the mask 0x3. Starting at -1 makes hasPendingBindings report true even before the
 * constructor's invalidateAll runs.
 */
private long mDirtyFlags = -1L;
    @NonNull
    private final View dividerView;
@NonNull
private final ImageView planImage;
@NonNull
private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.planArea, 14);
        sViewsWithIds.put(R.id.guideLineBtnPlanCompare, 15);
        sViewsWithIds.put(R.id.btnAddToPlanCompare, 16);
        sViewsWithIds.put(R.id.planImageContainer, 17);
        sViewsWithIds.put(R.id.image_with_lunch, 18);
        sViewsWithIds.put(R.id.image_cart_type, 19);
        sViewsWithIds.put(R.id.image_2some, 20);
        sViewsWithIds.put(R.id.image_with_caddy, 21);
        sViewsWithIds.put(R.id.image_round_type, 22);
        sViewsWithIds.put(R.id.price, 23);
        sViewsWithIds.put(R.id.layout_plan_price, 24);
        sViewsWithIds.put(R.id.label_plan_price, 25);
        sViewsWithIds.put(R.id.remnantContainer, 26);
        sViewsWithIds.put(R.id.itemTime7, 27);
        sViewsWithIds.put(R.id.itemTime8, 28);
        sViewsWithIds.put(R.id.itemTime9, 29);
    }

    public PlanItemBinding2(DataBindingComponent bindingComponent,@NonNull  View view) {
// 30 is the size of the bindings array, one slot for each index from 0 to 29 used below.
this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
    }
    private PlanItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The 0 is the number of observable fields this binding listens to. Each cast must match the view
// type at its index, or construction fails with a ClassCastException.
super(bindingComponent, root, 0
, (ImageView) bindings[16]
, (View) bindings[13]
, (View) bindings[15]
, (ImageView) bindings[20]
, (ImageView) bindings[19]
, (ImageView) bindings[22]
, (ImageView) bindings[21]
, (ImageView) bindings[18]
, (TextView) bindings[11]
, (TextView) bindings[27]
, (TextView) bindings[28]
, (TextView) bindings[29]
, (ConstraintLayout) bindings[1]
, (TextView) bindings[25]
, (ConstraintLayout) bindings[24]
, (LinearLayout) bindings[14]
, (LinearLayout) bindings[17]
, (LinearLayout) bindings[23]
, (LinearLayout) bindings[26]
, (TextView) bindings[9]
, (TextView) bindings[4]
, (TextView) bindings[3]
, (TextView) bindings[7]
, (TextView) bindings[6]
, (TextView) bindings[5]
, (TextView) bindings[2]
, (TextView) bindings[8]
);
// The views at indices 0 to 12 carried binding tags that mapBindings used to find them; clearing
// the tags once the references are held leaves each view's tag free.
this.headerLayout.setTag(null);
this.nameText.setTag(null);
this.rootLayout = (RelativeLayout) bindings[0];
this.rootLayout.setTag(null);
this.statValue1.setTag(null);
this.statValue2.setTag(null);
this.statValue3.setTag(null);
this.statValue4.setTag(null);
this.statValue5.setTag(null);
this.statValue6.setTag(null);
this.statValue7.setTag(null);
this.dividerView = (View) bindings[10];
this.dividerView.setTag(null);
this.planImage = (ImageView) bindings[12];
this.planImage.setTag(null);
this.bioText.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
invalidateAll();
    }

    @Override
    public void invalidateAll() {
synchronized(this) {
                // Assigning instead of OR-ing folds any pending 0x1 into the single full-refresh
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
synchronized(this) {
// Any non-zero value, including the initial -1, means executeBindings still has work to do.
if (mDirtyFlags != 0) {
return true;
}
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 6 is the only variable this layout accepts. Any other id returns false so the
            // caller knows it was not applied, and a value of the wrong type fails at the cast.
            if (6 == variableId) {
                setProfileModel((SearchResultsPlanItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setProfileModel(SearchResultsPlanItem ProfileModel) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit sees
        // the new model. notifyPropertyChanged(6) tells listeners on this binding that the
        // variable changed.
        this.profileModel = ProfileModel;
synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
// No observable fields are registered, so there is no field change to handle and the result is
// always false.
switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives during the
        // bind sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultsPlanItem profileModel = this.profileModel;
        String statValue4Text = null;
        int dividerVisibility = 0;
        int statValue1Visibility = 0;
        boolean statValue7Visible = false;
        boolean statValue3Visible = false;
        String headerText = null;
        String statValue1Text = null;
        String reservationCountText = null;
        String statValue5Text = null;
        String statValue6Text = null;
        String bioTextValue = null;
        int statValue7Visibility = 0;
        int statValue3Visibility = 0;
        int reservationCountVisibility = 0;
        int nameTextVisibility = 0;

        // Every bound value depends on the model, so bit 0x1 and bit 0x2 each lead to the same
        // full read. With a null model all strings stay null, the count stays 0 and every
        // visibility int stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            int reservationCount = 0;
            if (profileModel != null) {
                statValue4Text = profileModel.getUnitPrice();
                statValue1Visibility = profileModel.getAnnotationVisibility();
                dividerVisibility = profileModel.getStartCountVisibility();
                statValue7Visible = profileModel.isPlaystyleNumber2some();
                statValue3Visible = profileModel.isPlaystyleSpecial2some();
                statValue5Text = profileModel.getPlanTitle();
                reservationCount = profileModel.getDayOrjRsvNumber();
                bioTextValue = profileModel.getTotalPrice();
                headerText = profileModel.getStartCountText();
                statValue1Text = profileModel.getAnnotationText();
                statValue6Text = profileModel.getPersonGoText();
            }
            boolean hasReservations = reservationCount > 0;
            // The label is formatted even when the count is 0, but statValue2 is hidden in that
            // case. For example, a count of 3 makes hasReservations true and gives VISIBLE, while
            // a count of 0 gives GONE.
            reservationCountText = statValue2.getResources().getString(R.string.plan_day_orj_rsv_number_label, Integer.valueOf(reservationCount));

        if ((dirtyFlags & 0x3L) != 0) {
            if(statValue7Visible) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(statValue3Visible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(hasReservations) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
            // A false flag collapses its view with GONE rather than INVISIBLE, so the view takes
            // no space in the row.
            statValue7Visibility = statValue7Visible ? View.VISIBLE : View.GONE;
            statValue3Visibility = statValue3Visible ? View.VISIBLE : View.GONE;
            reservationCountVisibility = hasReservations ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the name is shown when either flag is set
            boolean nameVisible = statValue7Visible || statValue3Visible;
            if ((dirtyFlags & 0x3L) != 0) {
                if(nameVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            nameTextVisibility = nameVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, headerText);
            // nameText receives headerText, but it is headerLayout whose visibility follows
            // nameTextVisibility. For example, statValue7Visible false with statValue3Visible true
            // still gives VISIBLE.
            this.headerLayout.setVisibility(nameTextVisibility);
            // dividerView and planImage share the start-count visibility from the model, so they
            // show or hide together.
            this.dividerView.setVisibility(dividerVisibility);
            this.planImage.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.statValue1, statValue1Text);
            this.statValue1.setVisibility(statValue1Visibility);
            TextViewBindingAdapter.setText(this.statValue2, reservationCountText);
            this.statValue2.setVisibility(reservationCountVisibility);
            this.statValue3.setVisibility(statValue3Visibility);
            TextViewBindingAdapter.setText(this.statValue4, statValue4Text);
            TextViewBindingAdapter.setText(this.statValue5, statValue5Text);
            TextViewBindingAdapter.setText(this.statValue6, statValue6Text);
            this.statValue7.setVisibility(statValue7Visibility);
            TextViewBindingAdapter.setText(this.bioText, bioTextValue);
        }
}
    }
