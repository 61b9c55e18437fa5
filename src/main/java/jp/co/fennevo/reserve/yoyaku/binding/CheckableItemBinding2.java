/*
 * Binds a list row to a HighwayItem: the label text follows the item's name observable and the
 * check box follows its selected observable. setViewModel, or a change in either observable, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits under the
 * object lock, re-reads and re-registers only the observables whose masks are hit, and writes the
 * matching views.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.highway.HighwayItem;

public class CheckableItemBinding2 extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views の設定
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 各ビットが未反映の変更を示すダーティフラグ
    private long mDirtyFlags = -1L;

    public CheckableItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // No ID map is given, so all three views are found by their tags: slot 0 is the row
        // layout, 1 the label and 2 the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 3,
                (TextView) bindings[1],
                (RelativeLayout) bindings[0],
                (CheckBox) bindings[2]);
        this.labelText.setTag(null);
        this.itemLayout.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass fills both views.
        invalidateAll();
    }

    /**
     * 全バインディングを無効化し、再バインドを要求します
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so assigning it alone forces both views to be re-read.
            this.mDirtyFlags = 8L;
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
     * 監視中のオブザーバブルが変更されたときに呼ばれ、対応するダーティフラグを立てます。
     *
     * @param localFieldId The field index
     * @param object       The observed object to check
     * @param fieldId      The field BR ID of the field associated with the variable.
     * @return true if the dependency matched, false if not.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with getNameObservable, slot 1 with getSelectedObservable and slot
        // 2 with the item itself; the method names follow the slots, not the getters.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((HighwayItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> title, int fieldId) {
        // ObservableField reports a set with field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(HighwayItem viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        // 10 is the view model's variable id; any other id returns false.
        if (10 == variableId) {
            setViewModel((HighwayItem) variable);
        }
        else {
            set = false;
        }
        return set;
    }

    @Override
    public void setViewModel(@Nullable HighwayItem viewModel) {
        // Moves slot 2 to the new item, unregistering the previous one, so whole-item
        // notifications reach onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * データバインドプロセスを実行します。binding expressionの変更により
     * 出力された各フィールドの値を評価します。
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitleGet = null;
        boolean viewModelEnabledGetBoolean = false;
        // Snapshot-and-clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HighwayItem viewModel = this.viewModel;
        Boolean viewModelEnabledGet = null;
        ObservableField<Boolean> viewModelEnabled;
        ObservableField<String> viewModelTitle;
        // 0xd is 8|4|1 and drives the label; 0xe is 8|4|2 and drives the check box. Example: a
        // selection change gives dirtyFlags 2, so only the check box is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                viewModelTitle = null;
                if (viewModel != null) viewModelTitle = viewModel.getNameObservable();
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                viewModelEnabled = null;
                if (viewModel != null) viewModelEnabled = viewModel.getSelectedObservable();
                updateRegistration(1, viewModelEnabled);
                if (viewModelEnabled != null) viewModelEnabledGet = viewModelEnabled.get();
                // Converts the possibly null Boolean to the primitive that setChecked takes.
                viewModelEnabledGetBoolean = PrimitiveConversionsKt.booleanOrFalse(viewModelEnabledGet);
            }
        }
        // Same masks as the reads above, so only views whose value was fetched in this pass are
        // written.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelEnabledGetBoolean);
        }
    }

}
