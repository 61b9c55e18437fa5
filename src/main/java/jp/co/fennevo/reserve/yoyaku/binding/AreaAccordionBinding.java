package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

/**
 * Binding for a layout with no variables or expressions. It only locates the name text, the
 * accordion check box and the root layout.
 */
public class AreaAccordionBinding extends ItemCheckBinding {

    // Includes の設定
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views の設定
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the bindings array: 1 is the name text and 2 the check box, with
        // slot 0 the root. The count of 3 passed to mapBindings must stay one above the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_name, 1);
        sViewsWithIds.put(R.id.accordionButton, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll runs, so hasPendingBindings is true
     * from the start.
     */
    private long mDirtyFlags = -1L;

    public AreaAccordionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AreaAccordionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (CheckBox) bindings[2],
            (TextView) bindings[1],
            (RelativeLayout) bindings[0]
        );
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 全バインディングを無効化し、再バインドを要求します
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses.
            this.mDirtyFlags = 1L;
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
        // バインド変数を持たないため、どの ID でも true を返す
        boolean set = true;
        return set;
    }

    /**
     * ダーティフラグをクリアします（このレイアウトにバインド式はありません）。
     */
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
