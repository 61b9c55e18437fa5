/*
 * Fills one plan comparison card from a PlanCompareViewData with texts, a rating bar and the
 * visibility of several views. mapBindings gathers 36 views: slots 0 to 11 carry binding
 * expressions and slots 12 to 35 are reached by id only. Most go to the parent's constructor, and
 * slot 10 is kept here. setViewModel or setVariable stores the data and sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings reads every getter once and applies the results
 * when either bit is set. No observable field is watched, so edits to the data object show only
 * after setViewModel is called again.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewData;

public class PlanItemBinding3 extends PlanCompareItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id-only view's resource id to its slot, so mapBindings can place those views
        // at slots 12 to 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planCompareContainer, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.courseContainer, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.btnDeleteItem, 14);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.flagContainer, 15);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.barrierGcNameEnd, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.sortContainer, 17);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.divider, 18);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planArea, 19);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planImageContainer, 20);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.imageWithLunch, 21);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.imageCartType, 22);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.image2some, 23);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.imageWithCaddy, 24);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.imageRoundType, 25);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.priceContainer, 26);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.textExcludeTaxPrice, 27);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.textPrice, 28);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.textNoPremium, 29);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.textPriceDetail, 30);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.remnantContainer, 31);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.itemTime7, 32);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.itemTime8, 33);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.itemTime9, 34);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.itemRemnantCount, 35);
    }

    /**
     * Starts at -1 so the binding counts as pending until invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final View planContainer;

    public PlanItemBinding3(
            DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private PlanItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 tells the parent that no observable is tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (Barrier) bindings[16]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[13]
                , (View) bindings[18]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (RatingBar) bindings[4]
                , (ImageView) bindings[23]
                , (ImageView) bindings[22]
                , (ImageView) bindings[25]
                , (ImageView) bindings[24]
                , (ImageView) bindings[21]
                , (TextView) bindings[35]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (CardView) bindings[0]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[31]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[8]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
        );
        // Clearing the tags on the bound views removes the markers mapBindings used to locate
        // them.
        this.mTitle.setTag(null);
        this.mPrice.setTag(null);
        this.mSubtitle.setTag(null);
        this.mIcon2.setTag(null);
        this.mLabel1.setTag(null);
        this.mLabel2.setTag(null);
        this.mRating.setTag(null);
        // Slot 10 is kept only in this class, not passed to the parent. Its visibility follows
        // getTimeFrameVisibility.
        this.planContainer = (View) bindings[10];
        this.planContainer.setTag(null);
        // Unlike the other bound views, the card keeps a tag after mapping: the string "plan".
        this.mCard.setTag("plan");
        this.mText5.setTag(null);
        this.mText6.setTag(null);
        this.mText9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false so the caller knows this binding has
        // no such variable.
        if (4 == variableId) {
            setViewModel((PlanCompareViewData) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is ever registered.
        return false;
    }

    @Override
    public void setViewModel(PlanCompareViewData viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable accepts, so listeners on this binding hear about the
        // new view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelMRating = null;
        String viewModelMText5 = null;
        float viewModelMRatingRating = 0f;
        int viewModelAdapterPositionHeaderVisibility = 0;
        String viewModelMText9 = null;
        String viewModelMText = null;
        String viewModelMText6 = null;
        int viewModelEnd16 = 0;
        String viewModelMSubtitle = null;
        int viewModelShow = 0;
        int viewModelMSubtitleVisibility = 0;
        int viewModelClickable = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock keeps a setViewModel that
            // arrives mid-bind as new work for the next pass.
            mDirtyFlags = 0;
        }
            PlanCompareViewData viewModel = mViewModel;

        // The local names do not follow the getters, for example viewModelMRating holds
        // getRatingText. Trace each view by its getter.
        if ((dirtyFlags & 0x3L) != 0) {
                // If viewModel is null every local keeps its default: texts null, rating 0 and
                // visibilities 0, which equals View.VISIBLE, so all conditional views show with
                // empty text and an empty bar.
                if (viewModel != null) {
                    viewModelMText = viewModel.getPlanName();
                    viewModelAdapterPositionHeaderVisibility = viewModel.getPlanNameVisibility();
                    viewModelMText9 = viewModel.getDescription();
                    viewModelEnd16 = viewModel.getTimeFrameVisibility();
                    viewModelMRating = viewModel.getRatingText();
                    viewModelMText5 = viewModel.getInfoText();
                    viewModelShow = viewModel.getPointVisibility();
                    viewModelClickable = viewModel.getPlaceVisibility();
                    viewModelMSubtitleVisibility = viewModel.getCouponVisibility();
                    viewModelMRatingRating = viewModel.getRating();
                    viewModelMText6 = viewModel.getDetailHtml();
                    viewModelMSubtitle = viewModel.getFormattedPlace();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mTitle takes its text from getPlanName and its visibility from
            // getPlanNameVisibility; for mPrice and mSubtitle only visibility is bound, from
            // getCouponVisibility and getPointVisibility.
            TextViewBindingAdapter.setText(this.mTitle, viewModelMText);
            this.mTitle.setVisibility(viewModelAdapterPositionHeaderVisibility);
            this.mPrice.setVisibility(viewModelMSubtitleVisibility);
            this.mSubtitle.setVisibility(viewModelShow);
            // getTimeFrameVisibility drives both mIcon2 and planContainer, so the two always show and
            // hide together.
            this.mIcon2.setVisibility(viewModelEnd16);
            // mLabel1 shows getDescription, mLabel2 shows getRatingText and mRating shows the
            // float from getRating, so the bar and its text come from two separate getters.
            TextViewBindingAdapter.setText(this.mLabel1, viewModelMText9);
            TextViewBindingAdapter.setText(this.mLabel2, viewModelMRating);
            RatingBarBindingAdapter.setRating(this.mRating, viewModelMRatingRating);
            this.planContainer.setVisibility(viewModelEnd16);
            // mText5 shows getInfoText.
            TextViewBindingAdapter.setText(this.mText5, viewModelMText5);
            // mText6 takes its text from getFormattedPlace and its visibility from getPlaceVisibility.
            // mText9 takes getDetailHtml.
            TextViewBindingAdapter.setText(this.mText6, viewModelMSubtitle);
            this.mText6.setVisibility(viewModelClickable);
            TextViewBindingAdapter.setText(this.mText9, viewModelMText6);
        }
    }
}
