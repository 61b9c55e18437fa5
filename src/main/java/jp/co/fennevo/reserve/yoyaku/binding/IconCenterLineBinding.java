/*
 * Binds a suggestion row's two texts to a SuggestItem: titleText receives its address and
 * detailText its name, while the icon and center line are only looked up by ID and passed to
 * ItemTextBinding2. Nothing is observed, so the texts change only after setViewModel or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind that executeBindings applies.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.place.SuggestItem;

public class IconCenterLineBinding extends ItemTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views の設定
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.centerLine, 4);
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidate; executeBindings tests both
     * together with mask 3.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public IconCenterLineBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: slot 0 is the root, slots 1–2 are the texts found by their tags, and slots
        // 3–4 are the icon and center line from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IconCenterLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has nothing to match.
        super(bindingComponent, root, 0,
                (View) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 全バインディングを無効化し、再バインドを要求します
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings treats either bit the same.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * 未反映の変更があるかどうかを返します
     *
     * @return true if there are pending updates
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }

    }

    /**
     * 監視中のオブザーバブルはないため、常に false を返します。
     *
     * @param localFieldId The field index
     * @param object       The observed object to check
     * @param fieldId      The field BR ID of the field associated with the variable.
     * @return true if the dependency matched, false if not.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        // 4 is this layout's view model id; other ids return false.
        if (4 == variableId) {
            setViewModel((SuggestItem) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public void setViewModel(@Nullable SuggestItem viewModel) {
        // No updateRegistration here, so edits inside the same SuggestItem are not seen until
        // setViewModel or invalidateAll runs again.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * データバインドプロセスを実行します。binding expressionの変更により
     * 出力された各フィールドの値を評価します。
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, as in the other bindings.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SuggestItem viewModel = this.viewModel;
        // finally set expression variables to bindings fields
        String viewModelAddress = null;
        String viewModelName = null;
        // With a null item both strings stay null. Example: setViewModel(item) gives dirtyFlags 1,
        // 1 & 3 is nonzero, and the address and name are read.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            viewModelAddress = viewModel.getAddress();
            viewModelName = viewModel.getName();
        }
        // Runs even for a null item, so both texts are cleared rather than left showing the
        // previous row's values.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelAddress);
            TextViewBindingAdapter.setText(this.detailText, viewModelName);
        }
    }
}
