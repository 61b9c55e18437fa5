/*
 * Binds an IcItem view model to a row made of a RelativeLayout root, a title TextView and a
 * CheckBox. The view model's name field drives the title text, and its selected field drives the
 * check state. Setting the view model, or a change in either observable field, sets a bit in
 * mDirtyFlags and leads to a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose bits are set.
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
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.IcItem;

public class CheckItemBinding extends CheckableItemBinding3 {

    // Generated

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the title field, 0x2 the checked field, 0x4 the view model and 0x8 a full
     * invalidation. The all-ones start value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CheckItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CheckItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // mapBindings was asked for 3 views: slot 0 is the RelativeLayout root, slot 1 the title
        // and slot 2 the CheckBox.
        super(bindingComponent, view, 3, (TextView) bindings[1],
                (RelativeLayout) bindings[0]
                , (CheckBox) bindings[2]
        );
        this.mTitle.setTag(null);
        this.mRoot.setTag(null);
        this.mCheckBox.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings fills both views, even before any
        // view model is set.
        this.invalidateAll();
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
            // 0x8 falls inside both masks in executeBindings (0xd and 0xe), so both the title and
            // the CheckBox are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title field, 1 the
        // checked field and 2 the view model. Only fieldId 0 marks anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeChecked((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangePresenter((IcItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(ObservableField<Boolean> Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(IcItem Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 10 is the only variable id this layout accepts; any other id returns false, so the
            // caller sees it was not handled.
            case 10 :
                setViewModel((IcItem) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable IcItem ViewModel) {
        // Slot 2 listens to the view model itself, so its notifications reach onChangePresenter
        // and set 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> Title = null;
        String Title$getValue = null;
        boolean bool$Checked = false;
        ObservableField<Boolean> Checked = null;
        Boolean   Checked$getValue = null;
        IcItem PresenterName = null;

        PresenterName = mViewModel;
        // 0xd is 0x1|0x4|0x8, so the title is reread after a title change, a new view model or a
        // full invalidation. For example, a checked change alone gives 0x2 & 0xd = 0 and skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (PresenterName != null) {
                    Title = PresenterName.getNameLiveData();
                }
                // Moves the slot 0 listener to the current name field, so a field from a replaced
                // view model no longer triggers onChangeTitle. With a null view model, null is
                // registered.
                updateRegistration(0, Title);



                if (Title != null) {
                    // read Presenter.Title.getValue()
                    Title$getValue = Title.get();
                }
        }
        // 0xe is 0x2|0x4|0x8, so a title-only change (0x1 & 0xe = 0) leaves the CheckBox
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {


                if (PresenterName != null) {
                    Checked = PresenterName.getSelectedLiveData();
                }
                updateRegistration(1, Checked);



                if (Checked != null) {
                    // read Presenter.Checked.getValue()
                    Checked$getValue = Checked.get();
                }


                // Checked$getValue is still null when the view model or its selected field is
                // null. This call turns the Boolean into the primitive that setChecked takes.
                bool$Checked = PrimitiveConversionsKt.booleanOrFalse(Checked$getValue);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mTitle, Title$getValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mCheckBox, bool$Checked);
        }
    }

    // End Generated
}
