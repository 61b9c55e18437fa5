/*
 * Binds a SearchMapItem and a Context to the views it inherits from ProductDetailBinding plus five
 * views it holds itself. The public constructor maps the root's views into a 38-slot array, casts
 * each slot to its type and then invalidates, so the first pass writes every view. The setters and
 * invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings takes those bits
 * and splits the work: values needing only the view model are read and written under mask 0x5, and
 * icons and price texts that also need the context are read and written under mask 0x7.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.SearchMapItem;

public class CourseItemBinding4 extends ProductDetailBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id take slots 26 to 37 of the bindings array; slots 0 to 25 come
     * from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutCourseInfo, 26);
        sViewsWithIds.put(R.id.btnClose, 27);
        sViewsWithIds.put(R.id.sortContainer, 28);
        sViewsWithIds.put(R.id.tvDrivingInfo, 29);
        sViewsWithIds.put(R.id.layoutCourseLowPrice, 30);
        sViewsWithIds.put(R.id.layoutPlanInfo, 31);
        sViewsWithIds.put(R.id.btnAddToPlanCompare, 32);
        sViewsWithIds.put(R.id.planArea, 33);
        sViewsWithIds.put(R.id.planImageContainer, 34);
        sViewsWithIds.put(R.id.priceContainer, 35);
        sViewsWithIds.put(R.id.remnantContainer, 36);
        sViewsWithIds.put(R.id.btnSearchResultsMorePlan, 37);
    }
    // views
    @NonNull
    private final LinearLayout courseInfoLayout;
    @NonNull
    private final View dividerView;
    /**
     * Shares the time-frame visibility with dividerView, so the two always show or hide together.
     */
    @NonNull
    private final ImageView planImageView;
    @NonNull
    private final LinearLayout planInfoLayout;
    @NonNull
    private final LinearLayout sortLayout;

    /**
     * mapBindings needs a slot count above every index used; the highest is 37, hence 38.
     */
    public CourseItemBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private CourseItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can simply return false. The casts must follow the superclass
        // constructor's parameter order exactly; putting a slot in the wrong position either
        // throws ClassCastException or wires a value into the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[32]
            , (ImageView) bindings[27]
            , (Button) bindings[37]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (RatingBar) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[31]
            , (ConstraintLayout) bindings[33]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        // The tags were only needed so mapBindings could place each view in its slot; clearing
        // them leaves the views' tags free.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.reviewCountText.setTag(null);
        this.ratingBar.setTag(null);
        this.photoImage1.setTag(null);
        this.photoImage2.setTag(null);
        this.photoImage3.setTag(null);
        this.photoImage4.setTag(null);
        this.photoImage5.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.courseText.setTag(null);
        this.holesText.setTag(null);
        // Slot 0 is the layout's root element, which this class keeps as its own field.
        this.courseInfoLayout = (LinearLayout) bindings[0];
        this.courseInfoLayout.setTag(null);
        this.dividerView = (View) bindings[23];
        this.dividerView.setTag(null);
        this.planImageView = (ImageView) bindings[25];
        this.planImageView.setTag(null);
        this.sortLayout = (LinearLayout) bindings[5];
        this.sortLayout.setTag(null);
        this.planInfoLayout = (LinearLayout) bindings[8];
        this.planInfoLayout.setTag(null);
        this.detailText1.setTag(null);
        this.detailText2.setTag(null);
        this.detailText3.setTag(null);
        this.detailText4.setTag(null);
        this.detailText6.setTag(null);
        this.detailText7.setTag(null);
        this.detailText8.setTag(null);
        this.detailText9.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        setRootTag(root);
        // Flag 2 (0x4) hits both masks in executeBindings, so the first pass writes every view. If
        // no view model is set, the views get the defaults: null text, rating 0, disabled, and
        // visibility 0 (VISIBLE).
        invalidateAll();
    }

    /**
     * Assigning instead of OR-ing drops any pending bits, which costs nothing because 0x4 alone
     * already reaches every group of views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a bit set by a setter on another thread is
        // seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the numeric variable id: 4 is the view model and 1 is the context. Any other
     * id returns false so the caller knows the variable is not used here. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((SearchMapItem) variable);
        }
        else if (1 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets flag 1 (0x2), which matches only mask 0x7, so a change of context alone refreshes just
     * the context-based icons and texts. requestRebind schedules the pass rather than running it
     * at once, so several setter calls can share one executeBindings.
     */
    @Override
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Flag 0 (0x1) is in both 0x5 and 0x7, so a new view model refreshes every bound view.
     */
    @Override
    public void setViewModel(@Nullable SearchMapItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Copying and clearing the flags under the lock means a setter that runs during the pass sets
     * fresh bits for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what reach the views whenever viewModel is null.
        int viewModelLowPriceWeekdayVisibility = 0;
        int viewModelLowPriceHolidayVisibility = 0;
        int viewModelCountVisibility = 0;
        int viewModelAnnotationVisibility = 0;
        java.lang.String viewModelPlanName = null;
        java.lang.String viewModelCourseRatingText = null;
        java.lang.String viewModelAnnotationText = null;
        java.lang.String viewModelCourseAccessText = null;
        java.lang.String viewModelCourseName = null;
        float viewModelCourseRating = 0f;
        Drawable viewModelTwoSomeIcon = null;
        SearchMapItem viewModel = this.viewModel;
        boolean viewModelIsStartFrom08 = false;
        boolean viewModelIsStartFrom09 = false;
        Drawable viewModelCartIcon = null;
        Drawable viewModelRoundIcon = null;
        Drawable viewModelCaddieIcon = null;
        Drawable viewModelLunchIcon = null;
        java.lang.String viewModelTimeFrameText = null;
        java.lang.String viewModelExcludeTaxPriceText = null;
        java.lang.String viewModelTaxIncludePriceText = null;
        java.lang.String viewModelWeekdayPriceText = null;
        java.lang.String viewModelHolidayPriceText = null;
        java.lang.String viewModelHolidayTaxIncludePriceText = null;
        java.lang.String viewModelWeekdayTaxIncludePriceText = null;
        boolean viewModelIsStartFrom07 = false;
        Context context = this.context;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after only setContext, dirtyFlags is 0x2. Then 0x2 & 0x7 = 2, so the
            // context group is read, while 0x2 & 0x5 = 0, so this block and the matching writes
            // below are skipped and those views keep their values.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lowPriceWeekdayVisibility
                        viewModelLowPriceWeekdayVisibility = viewModel.getLowPriceWeekdayVisibility();
                        // read viewModel.lowPriceHolidayVisibility
                        viewModelLowPriceHolidayVisibility = viewModel.getLowPriceHolidayVisibility();
                        // read viewModel.timeFrameVisibility
                        viewModelCountVisibility = viewModel.getTimeFrameVisibility();
                        // read viewModel.annotationVisibility
                        viewModelAnnotationVisibility = viewModel.getAnnotationVisibility();
                        // read viewModel.planName
                        viewModelPlanName = viewModel.getPlanName();
                        // read viewModel.courseRatingText
                        viewModelCourseRatingText = viewModel.getCourseRatingText();
                        // read viewModel.annotationText
                        viewModelAnnotationText = viewModel.getAnnotationText();
                        // read viewModel.courseAccessText
                        viewModelCourseAccessText = viewModel.getCourseAccessText();
                        // read viewModel.courseName
                        viewModelCourseName = viewModel.getCourseName();
                        // read viewModel.courseRating
                        viewModelCourseRating = viewModel.getCourseRating();
                        // read viewModel.startFrom08
                        viewModelIsStartFrom08 = viewModel.isStartFrom08();
                        // read viewModel.startFrom09
                        viewModelIsStartFrom09 = viewModel.isStartFrom09();
                        // read viewModel.startFrom07
                        viewModelIsStartFrom07 = viewModel.isStartFrom07();
                    }
            }
            // these depend on both viewModel and context

                    if (viewModel != null) {
                        // read viewModel.twoSomeIcon(context)
                        viewModelTwoSomeIcon = viewModel.getTwoSomeIcon(context);
                        // read viewModel.cartIcon(context)
                        viewModelCartIcon = viewModel.getCartIcon(context);
                        // read viewModel.roundIcon(context)
                        viewModelRoundIcon = viewModel.getRoundIcon(context);
                        // read viewModel.caddieIcon(context)
                        viewModelCaddieIcon = viewModel.getCaddieIcon(context);
                        // read viewModel.lunchIcon(context)
                        viewModelLunchIcon = viewModel.getLunchIcon(context);
                        // read viewModel.timeFrameText(context)
                        viewModelTimeFrameText = viewModel.getTimeFrameText(context);
                        // read viewModel.excludeTaxPriceText(context)
                        viewModelExcludeTaxPriceText = viewModel.getExcludeTaxPriceText(context);
                        // read viewModel.taxIncludePriceText(context)
                        viewModelTaxIncludePriceText = viewModel.getTaxIncludePriceText(context);
                        // read viewModel.weekdayPriceText(context)
                        viewModelWeekdayPriceText = viewModel.getWeekdayPriceText(context);
                        // read viewModel.holidayPriceText(context)
                        viewModelHolidayPriceText = viewModel.getHolidayPriceText(context);
                        // read viewModel.holidayTaxIncludePriceText(context)
                        viewModelHolidayTaxIncludePriceText = viewModel.getHolidayTaxIncludePriceText(context);
                        // read viewModel.weekdayTaxIncludePriceText(context)
                        viewModelWeekdayTaxIncludePriceText = viewModel.getWeekdayTaxIncludePriceText(context);
                    }
        }
        // Uses the same mask as the reads above, so a view is written only when its value was read
        // in this pass; otherwise it would be overwritten with the null or 0 defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelCourseAccessText);
            TextViewBindingAdapter.setText(this.priceText, viewModelCourseName);
            TextViewBindingAdapter.setText(this.reviewCountText, viewModelCourseRatingText);
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelCourseRating);
            // The three start-time booleans (07, 08, 09) each enable or disable one text view
            // rather than hiding it.
            this.addressText.setEnabled(viewModelIsStartFrom07);
            this.courseText.setEnabled(viewModelIsStartFrom08);
            this.holesText.setEnabled(viewModelIsStartFrom09);
            this.dividerView.setVisibility(viewModelCountVisibility);
            this.planImageView.setVisibility(viewModelCountVisibility);
            // The holiday low-price visibility drives sortLayout, and the weekday one drives
            // planInfoLayout.
            this.sortLayout.setVisibility(viewModelLowPriceHolidayVisibility);
            this.planInfoLayout.setVisibility(viewModelLowPriceWeekdayVisibility);
            TextViewBindingAdapter.setText(this.detailText1, viewModelAnnotationText);
            this.detailText1.setVisibility(viewModelAnnotationVisibility);
            TextViewBindingAdapter.setText(this.detailText3, viewModelPlanName);
        }
        // Any flag rebinds the icons and price texts, because every value here is read with both
        // the view model and the context.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.photoImage1, viewModelTwoSomeIcon);
            ImageViewBindingAdapter.setImageDrawable(this.photoImage2, viewModelCartIcon);
            ImageViewBindingAdapter.setImageDrawable(this.photoImage3, viewModelRoundIcon);
            ImageViewBindingAdapter.setImageDrawable(this.photoImage4, viewModelCaddieIcon);
            ImageViewBindingAdapter.setImageDrawable(this.photoImage5, viewModelLunchIcon);
            TextViewBindingAdapter.setText(this.nameText, viewModelTimeFrameText);
            TextViewBindingAdapter.setText(this.detailText2, viewModelExcludeTaxPriceText);
            TextViewBindingAdapter.setText(this.detailText6, viewModelTaxIncludePriceText);
            TextViewBindingAdapter.setText(this.detailText7, viewModelWeekdayPriceText);
            TextViewBindingAdapter.setText(this.detailText8, viewModelHolidayPriceText);
            TextViewBindingAdapter.setText(this.detailText9, viewModelHolidayTaxIncludePriceText);
            TextViewBindingAdapter.setText(this.detailText4, viewModelWeekdayTaxIncludePriceText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): context
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
