package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.listener.ClickHandler;
import jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel;

/**
 * Acts as the click callback. Each ClickHandler reports back through _internalCallbackOnClick with
 * the source id it was created with.
 */
public class ButtonBarBindingImpl extends FooterButtonsBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ButtonBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 array slots, 0..4. sViewsWithIds is null, so every bound view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model, 1 for its titleText field.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Source ids 1 and 2 choose the branch in _internalCallbackOnClick. button1 calls
        // onOkClicked and button2 calls closeDialog. Each handler is created once here.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. Only this flag also reattaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NotificationViewModel Variable) {
        // Watches the model in slot 0, so a change to the whole object raises flag 0x1.
        updateRegistration(0, Variable);
        this.viewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Slot 0 is the model and slot 1 is the field returned by getTitleText. These must match the
     * updateRegistration calls.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NotificationViewModel) object, fieldId);
            case 1 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. Changes to individual properties are ignored.
     */
    private boolean onChangeViewModel(NotificationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelMessageTextGet = null;
        jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;

        // The title comes from getTitleText and the message from getMessageText.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelLabel = viewModel.getTitleText();
                }
                // Re-registered on each pass so a replaced model's old field stops triggering
                // rebinds.
                updateRegistration(1, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.titleText.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
                if (viewModel != null) {
                    // read viewModel.messageText.get()
                    viewModelMessageTextGet = viewModel.getMessageText().get();
                }
        }
        // Listeners are set only on a full rebind. They read the model at click time, so swapping
        // the model does not need them reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLabelGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageTextGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 confirms and id 2 closes. An unknown id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a view model the click is silently dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOkClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): null
    flag mapping end*/
}
