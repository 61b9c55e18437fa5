/*
 * Binds the expandable summary block of the course detail screen to a SummaryViewModel variable.
 * The id table places the title row, arrow, expandable body and SplitWordView in slots 1 to 4. The
 * private constructor passes them to the superclass in its own parameter order. dirtyFlags bit 0x1
 * marks a view model change and bit 0x2 marks invalidateAll. The pass clears both and sets no view
 * property, so the body's contents and expansion come from other code.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.SplitWordView;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.SummaryViewModel;

/**
 * The binding class of view_course_detail_summary: the concrete ExpandableSplitWordBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class ViewCourseDetailSummaryBinding extends ExpandableSplitWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ViewCourseDetailSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 4 are found by id: title row, arrow, expandable body, split-word view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewCourseDetailSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is arrow (slot 2), body (slot 3), split-word view (slot 4), then title row
        // (slot 1). A slot paired with the wrong type fails its cast at inflation.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ExpandableLayout) bindings[3]
            , (SplitWordView) bindings[4]
            , (RelativeLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings matched.
        this.mboundView0.setTag(null);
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
            // Assignment rather than OR, so only the invalidate bit remains pending.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the id the callers pass for this layout's only variable.
        if (10 == variableId) {
            // Another type throws ClassCastException; null clears the view model.
            setViewModel((SummaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SummaryViewModel viewModel) {
        // This superclass field is named viewModel, not mViewModel. It is stored before the flag
        // is set.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps the invalidate bit. For example, 0x2 becomes 0x3 and the next pass clears
            // it to 0.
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
            // Resetting the flags is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots here must match the indexes the private constructor reads.
        sViewsWithIds.put(R.id.summaryTitle, 1);
        sViewsWithIds.put(R.id.summaryAccordion, 2);
        sViewsWithIds.put(R.id.summaryExpandableLayout, 3);
        sViewsWithIds.put(R.id.summarySplitWordView, 4);
    }
}
