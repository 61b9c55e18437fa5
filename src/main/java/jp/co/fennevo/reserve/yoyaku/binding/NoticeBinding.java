/*
 * Binds a GcNoticeViewModel to a notice view: the announcement field sets the text and visibility
 * of noticeTitle, and the notice field does the same for noticeBody. Setting the view model,
 * invalidating, or a change in either observed ObservableField sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the text
 * views whose bits are set. The flags are read and written under the object's lock. The header,
 * accordion image and expandable layout are found by id and passed to the ExpandableBinding
 * constructor.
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

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcNoticeViewModel;

public class NoticeBinding extends ExpandableBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids in this map take fixed slots 3 to 5 of the array that mapBindings returns; the
        // constructor reads slots 0 to 2 as the root and the two text views.
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.noticeTitle, 3);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.noticeAccordion, 4);
        viewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.noticeExpandableLayout, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView noticeBody;
    @NonNull
    private final TextView noticeTitle;
    // bits of pending changes to observables and variables; -1 until the first binding
    private long mDirtyFlags = -1;

    public NoticeBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 6 sizes the array for slots 0 to 5, one more than the highest slot used.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private NoticeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the count of local observable slots, matching ids 0 (title) and 1 (body) used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, view, 2,
            (ImageView) bindings[4],
            (ExpandableLayout) bindings[5],
            (RelativeLayout) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        noticeBody = (TextView) bindings[1];
        noticeBody.setTag(null);
        noticeTitle = (TextView) bindings[2];
        noticeTitle.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the initial -1 with bit 8, so the first executeBindings fills
        // both text views even before a view model is set.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 1. Only fieldId 0 marks the body dirty (bit 2) and
     * reports the change as handled; any other id is ignored and returns false.
     */
    private boolean onChangeNoticeBody(ObservableField<String> NoticeBody, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeNoticeBody, but for slot 0, setting bit 1 for the title.
     */
    private boolean onChangeNoticeTitle(ObservableField<String> NoticeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
            // This assigns rather than ORs, because bit 8 alone already selects both the title
            // path (mask 13) and the body path (mask 14), so older bits add nothing.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoticeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeNoticeBody((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (10 == variableId) {
            setViewModel((GcNoticeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GcNoticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model re-reads and re-registers both
            // fields.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change flagged while the views are being
            // updated stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int noticeTitleVisibility = 0;
        int noticeBodyVisibility = 0;
        ObservableField<String> NoticeBody = null;
        ObservableField<String> NoticeTitle = null;
        boolean NoticeTitle_empty = false;
        boolean NoticeBody_empty = false;
        String NoticeBody_get = null;
        String NoticeTitle_get = null;
        GcNoticeViewModel viewModel = this.viewModel;

        // Bits are 1 for a title field change, 2 for a body field change, 4 for a new view model
        // and 8 for full invalidation; mask 13 = 1|4|8 drives the title, 14 = 2|4|8 drives the
        // body, and 15 is any of them.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    NoticeTitle = viewModel.getAnnouncement();
                }
                // Registers the current field, or null, in slot 0, so later changes to it come
                // back through onFieldChange case 0.
                updateRegistration(0, NoticeTitle);
                if (NoticeTitle != null) {
                    NoticeTitle_get = NoticeTitle.get();
                }
                if (NoticeTitle_get != null) {
                    // Only an exact empty string hides the title. A null view model, null field or
                    // null value leaves NoticeTitle_empty false, so the title stays visible with
                    // null text. For example, "" gives visibility 8 (View.GONE) and "Closed" gives
                    // 0 (View.VISIBLE).
                    NoticeTitle_empty = NoticeTitle_get.equals("");
                }
                if ((dirtyFlags & 13L) != 0) {
                    if (NoticeTitle_empty) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                noticeTitleVisibility = (NoticeTitle_empty) ? 8 : 0;
            }
            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    // The body follows the same rules as the title, through slot 1 and bit 2.
                    NoticeBody = viewModel.getNotice();
                }
                updateRegistration(1, NoticeBody);
                if (NoticeBody != null) {
                    NoticeBody_get = NoticeBody.get();
                }
                if (NoticeBody_get != null) {
                    NoticeBody_empty = NoticeBody_get.equals("");
                }
                if ((dirtyFlags & 14L) != 0) {
                    if (NoticeBody_empty) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                noticeBodyVisibility = (NoticeBody_empty) ? 8 : 0;
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            // A title-only change (dirty value 1) fails mask 14, so the body view is left as it
            // was.
            TextViewBindingAdapter.setText(this.noticeBody, NoticeBody_get);
            this.noticeBody.setVisibility(noticeBodyVisibility);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.noticeTitle, NoticeTitle_get);
            this.noticeTitle.setVisibility(noticeTitleVisibility);
        }
    }
}
