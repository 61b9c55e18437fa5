/*
 * Binds a SearchResultsPlanItem to a search-result plan row, writing its formatted prices,
 * annotation, start-count and title text into TextViews and setting the visibility of several
 * views. No observable fields are registered, so the row only refreshes when setViewModel or
 * invalidateAll marks mDirtyFlags and requests a rebind. executeBindings then snapshots and clears
 * the flags under the lock and, if either bit is set, reads every value from the view model and
 * applies them all in one pass. Most views are found through tags or ids and handed to the
 * CourseDetailBinding constructor; this class keeps only the root, planBackground and planImage
 * itself.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem;

public class PlanItemBinding extends CourseDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids here take fixed slots 9 to 24 of the array from mapBindings; the constructor reads
        // slots 0 to 8 as tagged views.
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.divider, 9);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planArea, 10);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.guideLineBtnPlanCompare, 11);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.btnAddToPlanCompare, 12);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planImageContainer, 13);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.image_with_lunch, 14);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.image_cart_type, 15);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.image_2some, 16);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.image_with_caddy, 17);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.image_round_type, 18);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.price, 19);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.recyclerView, 20);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.remnantContainer, 21);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.itemTime7, 22);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.itemTime8, 23);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.itemTime9, 24);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View planBackground;
    @NonNull
    private final ImageView planImage;
    // bits of pending changes to the variable; -1 until the first binding
    private long mDirtyFlags = -1;

    public PlanItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 25 sizes the array for slots 0 to 24.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, includes, viewsWithIds));
    }

    private PlanItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the local observable count: this binding watches no ObservableField, which is
        // why onFieldChange always returns false.
        super(bindingComponent, view, 0,
            (ImageView) bindings[12],
            (View) bindings[9],
            (View) bindings[11],
            (ImageView) bindings[16],
            (ImageView) bindings[15],
            (ImageView) bindings[18],
            (ImageView) bindings[17],
            (ImageView) bindings[14],
            (TextView) bindings[7],
            (TextView) bindings[22],
            (TextView) bindings[23],
            (TextView) bindings[24],
            (LinearLayout) bindings[10],
            (LinearLayout) bindings[13],
            (LinearLayout) bindings[19],
            (RecyclerView) bindings[20],
            (LinearLayout) bindings[21],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[1],
            (TextView) bindings[5],
            (TextView) bindings[2]);
        // textFirst, textNinth, textFifth, textEighth, textSeventh and textTenth are inherited
        // fields, not declared in this class; their tags are cleared here along with those of the
        // views this class holds.
        textFirst.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        planBackground = (View) bindings[6];
        planBackground.setTag(null);
        planImage = (ImageView) bindings[8];
        planImage.setTag(null);
        textNinth.setTag(null);
        textFifth.setTag(null);
        textEighth.setTag(null);
        textSeventh.setTag(null);
        textTenth.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 2, so the first pass binds every view even with no view
        // model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation and bit 1 a new view model; executeBindings treats
            // either the same way through mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false. Because no observables are registered, changes inside the
        // view model do not reach this binding; they need a new setViewModel or invalidateAll
        // call.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; other ids return false and change nothing.
        if (6 == variableId) {
            setViewModel((SearchResultsPlanItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchResultsPlanItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // After storing the model, this notifies listeners of property 6 and schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean playstyleSpecialGdo = false;
        int planTitleVisibility = 0;
        String totalPriceFormatted = null;
        String pricePerPersonFormatted = null;
        String planLabel = null;
        String planTitle = null;
        String planImageUrl = null;
        int planImageVisibility = 0;
        int remnantVisibility = 0;
        SearchResultsPlanItem viewModel = this.viewModel;

        // Mask 3 matches both bits, so any pending change re-reads all values; there is no
        // per-field dirty tracking.
        if ((dirtyFlags & 3L) != 0L) {

            // With a null view model every value keeps its default: null text, visibility 0
            // (View.VISIBLE) for planBackground, planImage and textNinth, and playstyleSpecialGdo
            // false.
            if (viewModel != null) {
                // read viewModel.totalPriceFormatted
                totalPriceFormatted = viewModel.formatPlanPrice();
                // read viewModel.pricePerPersonFormatted
                pricePerPersonFormatted = viewModel.getTaxIncludedPrice();
                // read viewModel.planImageVisibility
                planImageVisibility = viewModel.getAnnotationVisibility();
                // read viewModel.remnantVisibility
                remnantVisibility = viewModel.getStartCountVisibility();
                // read viewModel.planImageUrl
                planImageUrl = viewModel.getStartCountText();
                // read viewModel.planLabel
                planLabel = viewModel.getAnnotationText();
                // read viewModel.planTitle
                planTitle = viewModel.getPlanTitle();
                // read viewModel.playstyleSpecialGdo
                playstyleSpecialGdo = viewModel.isPlaystyleSpecialGdo();
            }
            if ((dirtyFlags & 3L) != 0) {
                if (playstyleSpecialGdo) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // read playstyleSpecialGdo ? View.VISIBLE : View.GONE
            planTitleVisibility = ((playstyleSpecialGdo) ? (View.VISIBLE) : (View.GONE));
        }
        // textEighth is shown only when playstyleSpecialGdo is true. Its visibility comes from
        // planTitleVisibility, which never touches textTenth.
        if ((dirtyFlags & 3L) != 0) {

            // All eight view updates run together whenever mask 3 matches, even when a value has
            // not changed since the last pass.
            TextViewBindingAdapter.setText(this.textFirst, planImageUrl);
            // planBackground and planImage both follow remnantVisibility, while textNinth
            // follows planImageVisibility.
            this.planBackground.setVisibility(remnantVisibility);
            this.planImage.setVisibility(remnantVisibility);
            TextViewBindingAdapter.setText(this.textNinth, planLabel);
            this.textNinth.setVisibility(planImageVisibility);
            TextViewBindingAdapter.setText(this.textFifth, totalPriceFormatted);
            this.textEighth.setVisibility(planTitleVisibility);
            TextViewBindingAdapter.setText(this.textSeventh, pricePerPersonFormatted);
            TextViewBindingAdapter.setText(this.textTenth, planTitle);
        }
    }
}
