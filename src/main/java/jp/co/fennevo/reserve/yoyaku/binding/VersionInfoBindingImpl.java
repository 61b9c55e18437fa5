package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.listener.ClickHandler;
import jp.co.fennevo.reserve.yoyaku.presentation.course.DebugTestViewModel;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;

public class VersionInfoBindingImpl extends ReservationTabsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private final View.OnClickListener loadClickListener;

    @Nullable
    private final View.OnClickListener menuClickListener;

    @Nullable
    private final View.OnClickListener retryClickListener;

    private long dirtyFlags = -1L;

    public VersionInfoBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 15 slots: the root at 0, the tagged views with expressions or listeners at 1 to 7, and
        // the id-only views at 8 to 14 from sViewsWithIds.
        this(component, root, mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }

    private VersionInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4. Views reach the superclass by array index,
        // so each index here must match the layout's tag numbering and the static id table.
        super(component, root, 5, (AppBarLayout) bindings[8], (Button) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[4], (Button) bindings[5], (Button) bindings[7], (ImageView) bindings[10], (TabLayout) bindings[14], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[1], (Toolbar) bindings[9]);
        // Tags are cleared on each view that mapBindings found by its binding tag, and the root is
        // cleared below.
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.buttonBar.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // The second ClickHandler argument is the source id handed back to onItemClick.
        // executeBindings attaches id 2 to primaryButton, id 1 to secondaryButton and id 3 to
        // tertiaryButton.
        this.menuClickListener = new ClickHandler(this, 3);
        this.loadClickListener = new ClickHandler(this, 1);
        this.retryClickListener = new ClickHandler(this, 2);
        // Starts the first pass with bit 0x20 set, so listeners are attached and every model value
        // is read once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because it lies inside every mask executeBindings checks (0x31,
            // 0x32, 0x34, 0x38 and 0x3F). A full invalidation therefore refreshes every view and
            // reattaches the listeners.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each slot has its own
        // handler, so only the changed observable's bit is raised. A true result tells the base
        // class to schedule a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return this.onNameChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onDescriptionChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onPriceChanged((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return this.onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            }
            case 4: {
                return this.onViewModelChanged((DebugTestViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Handles slot 0, which executeBindings registers to the version text field. fieldId 0 means
     * all properties changed, and bit 0x1 makes the next pass refresh subtitleText only.
     */
    private boolean onNameChanged(ObservableField<String> observableString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> observableString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, the menu title field; bit 0x4 refreshes headerText.
     */
    private boolean onPriceChanged(ObservableField<String> observableString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3, the visible flag; bit 0x8 recomputes the button bar's visibility.
     */
    private boolean onVisibleChanged(ObservableField<Boolean> observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4, the model itself. Bit 0x10 sits in every per-view mask, so a model-wide
     * notification re-reads all four fields.
     */
    private boolean onViewModelChanged(DebugTestViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the only one this binding accepts; any other id is rejected with
        // false.
        if (10 == variableId) {
            this.setViewModel((DebugTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DebugTestViewModel viewModel) {
        // Registering at slot 4 before storing the model means only the current model's property
        // notifications reach onViewModelChanged.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        // Tells observers of this binding that variable 10 changed, then requestRebind schedules
        // executeBindings to apply the 0x10 bit.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        boolean viewModelJavaLangObjectNull = false;
        DebugTestViewModel viewModel = null;
        switch (sourceId) {
            // Id 1 comes from secondaryButton's listener.
            case 1: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerCrash();
                    break;
                }
                break;
            }
            // Id 2 comes from primaryButton's listener.
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendAppsFlyerTest();
                    break;
                }
                break;
            }
            // Id 3 comes from tertiaryButton's listener.
            case 3: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendFirebaseTest();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelMenuTitleIfViewModelNullTypeStr = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelCopyrightTextIfViewModelNullTypeStr = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelVersionTextIfViewModelNullTypeStr = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetIfViewModelNull0ViewVISIBLEViewGONE = 0;
        ObservableField<String> androidxDatabindingViewDataBindingSafeUnboxViewModelVersionTextIfViewModelNull = null;
        // Taking a snapshot and resetting under the lock means a change arriving while views
        // update sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DebugTestViewModel viewModel = this.viewModel;
        // 0x3F covers bits 0x1 through 0x20; if any of them is set, at least one model value has
        // to be read.
        if ((dirtyFlags & 0x3FL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // Worked case: if only the version field changed, dirtyFlags is 0x1. 0x1 & 0x31 is
                // nonzero while the 0x32, 0x34, 0x38 and 0x20 checks all give zero, so only this
                // read and the subtitleText update run.
                androidxDatabindingViewDataBindingSafeUnboxViewModelVersionTextIfViewModelNull = viewModel != null ? viewModel.getVersionText() : null;
                // Registering again on each pass moves the slot 0 listener to whatever field the
                // model now returns, including none when the model is null.
                updateRegistration(0, androidxDatabindingViewDataBindingSafeUnboxViewModelVersionTextIfViewModelNull);
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelVersionTextIfViewModelNull != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVersionTextIfViewModelNullTypeStr = androidxDatabindingViewDataBindingSafeUnboxViewModelVersionTextIfViewModelNull.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField<String> viewModelCopyrightText = viewModel != null ? viewModel.getCopyrightText() : null;
                updateRegistration(1, viewModelCopyrightText);
                if (viewModelCopyrightText != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCopyrightTextIfViewModelNullTypeStr = viewModelCopyrightText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                // Slot 2 follows the same pattern for the menu title.
                ObservableField<String> viewModelMenuTitle = viewModel != null ? viewModel.getMenuTitle() : null;
                updateRegistration(2, viewModelMenuTitle);
                if (viewModelMenuTitle != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMenuTitleIfViewModelNullTypeStr = viewModelMenuTitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField<Boolean> viewModelVisibleGetJavaLangObjectNull2 = viewModel != null ? viewModel.getVisible() : null;
                updateRegistration(3, viewModelVisibleGetJavaLangObjectNull2);
                // A null model or null field passes null to booleanOrFalse, and its boolean result
                // chooses between VISIBLE and GONE below.
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetJavaLangObjectNull = PrimitiveConversionsKt.booleanOrFalse(viewModelVisibleGetJavaLangObjectNull2 != null ? viewModelVisibleGetJavaLangObjectNull2.get() : null);
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetJavaLangObjectNull) {
                        // 0x80 and 0x40 go only into the local copy and record which branch was
                        // taken; the stored flags stay cleared.
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // true gives View.VISIBLE; false gives View.GONE, so the hidden bar takes no
                // layout space.
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetIfViewModelNull0ViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetJavaLangObjectNull ? View.VISIBLE : View.GONE);
            }
        }
        // Listeners do not depend on the model, so they are attached only on a full invalidation,
        // which the constructor always triggers.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.primaryButton.setOnClickListener(this.retryClickListener);
            this.secondaryButton.setOnClickListener(this.loadClickListener);
            this.tertiaryButton.setOnClickListener(this.menuClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelCopyrightTextIfViewModelNullTypeStr);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // subtitleText shows the version string from slot 0.
            TextViewBindingAdapter.setText(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelVersionTextIfViewModelNullTypeStr);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // buttonBar visibility follows the visible flag from slot 3.
            this.buttonBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetIfViewModelNull0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // headerText shows the menu-title string from slot 2.
            TextViewBindingAdapter.setText(this.headerText, androidxDatabindingViewDataBindingSafeUnboxViewModelMenuTitleIfViewModelNullTypeStr);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill indices 8 to 14 for views that have ids but no binding expressions, and
        // the constructor passes them to the superclass by index.
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.versionInfoToolbar, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.textView1, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
    }
}
