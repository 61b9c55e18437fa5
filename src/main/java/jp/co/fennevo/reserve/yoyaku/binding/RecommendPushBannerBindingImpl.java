/*
 * Binds the push-banner list item's views to its superclass fields. The static table maps five
 * view ids to slots 1 to 5 of the array that mapBindings fills. The private constructor then casts
 * each slot to the type the superclass expects. With no variable and no observable, dirtyFlags has
 * one job: invalidateAll sets it, and executeBindings clears it without writing to any view.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

/**
 * The binding class of recycleritem_recommend_push_banner: the concrete RecommendPushBannerBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class RecommendPushBannerBindingImpl extends RecommendPushBannerBinding {

    /**
     * Null because the layout has no include, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a view id to its slot in the bindings array. Views listed here are found by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings. This holds even before the constructor's invalidateAll narrows the
     * value to 0x1.
     */
    private long dirtyFlags = -1L;

    /**
     * The count of 6 must be one more than the highest slot in sViewsWithIds. A view added to the
     * table needs a larger count too.
     */
    public RecommendPushBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; 1 to 5 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecommendPushBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in its own parameter order: 0, 4, 5, 3, 1, 2. If a slot and a
        // type are paired wrongly, the cast fails with ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root, now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Done last, so the first pass runs with every view already in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is only read or written under this lock, because requestRebind and
        // executeBindings may run on different threads.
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
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it, so several invalidations before the
        // next pass cost one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view property is set here.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Runs once, before any constructor, so the table is complete when mapBindings first reads
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMessage, 1);
        sViewsWithIds.put(R.id.textPush, 2);
        sViewsWithIds.put(R.id.labelMessage, 3);
        sViewsWithIds.put(R.id.arrowNext, 4);
        sViewsWithIds.put(R.id.iconCloseButton, 5);
    }
}
