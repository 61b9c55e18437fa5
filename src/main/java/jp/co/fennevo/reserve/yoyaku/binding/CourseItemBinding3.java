/*
 * Binds a recycleritem_course row to a CourseItem. The constructor takes thirteen tagged views and
 * passes slots 1 to 12 to ItemSummaryBinding. setItem stores the item and marks it dirty. The
 * rebind pass then copies the course name, prefecture and total rating into the title, tag and
 * rating views. Each value is read once with get() and no observer is registered, so a later
 * change inside the item appears only after setItem or invalidateAll is called again. The other
 * nine superclass views are held but never written here.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem;

/**
 * The binding class of recycleritem_course: the concrete ItemSummaryBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class CourseItemBinding3 extends ItemSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Reads -1 until the constructor's invalidateAll sets it to 0x2. Any nonzero value makes
     * hasPendingBindings true.
     */
    private long dirtyFlags = -1L;

    public CourseItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; 1 to 11 are the views tagged binding_1 to binding_11 in the
        // superclass's parameter order (card, info, title, reviews, check, price, rating, frame,
        // left image, right image, tag); 12 is the selection card shown while editing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CourseItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (CheckBox) bindings[5]
            , (TextView) bindings[6]
            , (RatingBar) bindings[7]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[12]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings treats 0x2 and 0x1 alike, redrawing from mItem in both cases, so a
            // full invalidation needs no separate path.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the id the callers pass for this layout's only variable.
        if (10 == variableId) {
            setItem((CourseItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable CourseItem item) {
        this.mItem = item;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from being overwritten by a later setItem.
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before mItem is read, so a setItem that arrives during the pass
            // sets 0x1 again and hasPendingBindings reports it.
            this.dirtyFlags = 0L;
        }
        // With a null item the three views keep whatever they last showed, because nothing clears
        // them.
        if (mItem != null) {
            titleText.setText(mItem.getCourseNameData().get());
            tagText.setText(mItem.getPrefectureData().get());
            Float rate = mItem.getRateTotalData().get();
            // A null total becomes 0f instead of being unboxed. Passing null straight to setRating
            // would throw a NullPointerException during unboxing.
            ratingBar.setRating(rate == null ? 0f : rate);
        }
    }

    static {
        sIncludes = null;
        // Both are null, so all thirteen slots come from binding tags alone.
        sViewsWithIds = null;
    }
}
