/*
 * Fills the text and visibility of a plan row from a JustBeforePlanItem. It uses the many row
 * views held by FragmentDetailBinding plus a root layout, a divider and an icon kept here. Nothing
 * is observed: there are zero observable slots and onFieldChange always returns false. The views
 * therefore change only when setViewModel or invalidateAll sets a bit and executeBindings runs;
 * later changes inside the item show only after it is set again.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforePlanItem;

public class PlanItemBinding4 extends FragmentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 22 of the bindings array are the views found by ID, and slots 0 to 8 are tagged
     * views, giving the array size 23.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.planArea, 10);
        sViewsWithIds.put(R.id.planImageContainer, 11);
        sViewsWithIds.put(R.id.image_with_lunch, 12);
        sViewsWithIds.put(R.id.image_cart_type, 13);
        sViewsWithIds.put(R.id.image_2some, 14);
        sViewsWithIds.put(R.id.image_with_caddy, 15);
        sViewsWithIds.put(R.id.image_round_type, 16);
        sViewsWithIds.put(R.id.price, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.remnantContainer, 19);
        sViewsWithIds.put(R.id.itemTime7, 20);
        sViewsWithIds.put(R.id.itemTime8, 21);
        sViewsWithIds.put(R.id.itemTime9, 22);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    // views
    @NonNull
    private final View dividerView;
    @NonNull
    private final ImageView iconImageView;

    // systemwide variables
    private long mDirtyFlags = -1L;

    public PlanItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PlanItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable slots and the ID-found views, plus several tagged TextViews, into
        // the superclass. The superclass stores them in its own fields, among them the label
        // fields whose tags are cleared below.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.labelOne.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 6 and 8 are tagged views used only by this class, so they are kept in its own
        // fields.
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        this.iconImageView = (android.widget.ImageView) bindings[8];
        this.iconImageView.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);
        setRootTag(root);
        invalidateAll();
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
     * Two flag bits exist: 0x1 for a new item and 0x2 for a full rebind. The start value -1 also
     * keeps hasPendingBindings true until the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always false because nothing is registered, so a notification never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only variable id 6, the id setViewModel passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((JustBeforePlanItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JustBeforePlanItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock so that a setViewModel during this pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JustBeforePlanItem ViewModel = this.mViewModel;
        // ViewModel.planNameText
        java.lang.String viewModelPlanNameText = null;
        // ViewModel.priceText
        java.lang.String viewModelPriceText = null;
        // ViewModel.priceTEXT
        java.lang.String viewModelPriceTEXT = null;
        // ViewModel.playstyleSpecialGdo
        boolean viewModelPlaystyleSpecialGdo = false;
        // ViewModel.startCountVisibility
        int viewModelStartCountVisibility = 0;
        // ViewModel.startCountText
        java.lang.String viewModelStartCountText = null;
        // ViewModel.iconImageVisibility
        int viewModelIconImageVisibility = 0;
        // ViewModel.planName
        java.lang.String viewModelPlanName = null;
        // ViewModel.annotationVisibility
        int viewModelAnnotationVisibility = 0;
        // ViewModel.annotationText
        java.lang.String viewModelAnnotationText = null;



        // 0x3 matches both bits, so any pass with a bit set re-reads every getter. With a null
        // item the strings stay null, the int visibilities stay 0, which is View.VISIBLE, and the
        // boolean stays false.
        if ((dirtyFlags & 0x3L) != 0) {


            if (ViewModel != null) {
                // read ViewModel.priceText
                viewModelPriceText = ViewModel.getExcludeTaxPriceText();
                // read ViewModel.priceTEXT
                viewModelPriceTEXT = ViewModel.getTaxIncludePriceText();
                // read ViewModel.annotationVisibility
                viewModelAnnotationVisibility = ViewModel.getAnnotationVisibility();
                // read ViewModel.startCountVisibility
                viewModelStartCountVisibility = ViewModel.getStartCountVisibility();
                // read ViewModel.startCountText
                viewModelStartCountText = ViewModel.getStartCountText();
                // read ViewModel.annotationText
                viewModelAnnotationText = ViewModel.getFormattedAnnotation();
                // read ViewModel.planName
                viewModelPlanName = ViewModel.getDisplayPlanName();
                // read ViewModel.playstyleSpecialGdo
                viewModelPlaystyleSpecialGdo = ViewModel.isPlaystyleSpecialGdo();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelPlaystyleSpecialGdo) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read ViewModel.playstyleSpecialGdo ? View.VISIBLE : View.GONE
            viewModelIconImageVisibility = ((viewModelPlaystyleSpecialGdo) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts: labelOne shows the start count, labelFive the formatted annotation (with its
            // visibility from getAnnotationVisibility), labelSix the price without tax, labelEight
            // the price with tax, and labelNine the display plan name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, viewModelStartCountText);
            // The divider and the icon share one visibility, both taken from
            // getStartCountVisibility.
            this.dividerView.setVisibility(viewModelStartCountVisibility);
            this.iconImageView.setVisibility(viewModelStartCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, viewModelAnnotationText);
            this.labelFive.setVisibility(viewModelAnnotationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSix, viewModelPriceText);
            // labelSeven follows isPlaystyleSpecialGdo: true gives View.VISIBLE, while false or no
            // item gives View.GONE.
            this.labelSeven.setVisibility(viewModelIconImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEight, viewModelPriceTEXT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNine, viewModelPlanName);
        }
    }
}
