/*
 * Shows two texts from a SearchViewModel's travelTimeHelper (a DistanceFilter): centerPoint goes
 * into titleText and distanceText goes into dateText. Three observer slots are used: 0 for
 * distanceText, 1 for centerPoint and 2 for the view model. A change notice arrives through
 * onFieldChange, which sets the matching dirty bit. executeBindings then reads the helper again,
 * re-registers the current observable fields and writes only the text whose bits are set.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.DistanceFilter;

public class TravelTimeSettingBinding extends ControlBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 9 are found by id; slots 0 to 2 (the container, titleText and dateText) come from
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutTravelTimeTitle, 3);
        sViewsWithIds.put(R.id.textPlayTravelTime, 4);
        sViewsWithIds.put(R.id.btnShowTravelTimeHelp, 5);
        sViewsWithIds.put(R.id.layoutCenterPoint, 6);
        sViewsWithIds.put(R.id.btnClear, 7);
        sViewsWithIds.put(R.id.travelTimeContainer, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public TravelTimeSettingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot used is 9, so mapBindings needs 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TravelTimeSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2, so every updateRegistration
        // index in this class must stay below 3.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[5]
            , (View) bindings[9]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            );
        // These three views were located by tag, so their tags are cleared once they are in place.
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is in both 0xd and 0xe, so a full invalidation rewrites both texts.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only variable here; any other id returns false so the caller knows it is
        // not used.
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each cast matches the object
        // registered in that slot. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTravelTimeText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCenterText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of all properties
    private boolean onChangeViewModel(SearchViewModel viewModel, int fieldId) {
        // Flag 2 (0x4) falls in both 0xd and 0xe, so a full change on the view model refreshes
        // both texts.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterText(ObservableField<String> observable, int fieldId) {
        // ObservableField.set reports fieldId 0, so each new center point sets flag 1 (0x2), which
        // touches only titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelTimeText(ObservableField<String> observable, int fieldId) {
        // A new distance text sets flag 0 (0x1), which is in 0xd only, so only dateText is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // Registering first moves the observer from the previous view model to the new one, and a
        // null value just removes it. Without this, changes on the old object would keep
        // triggering rebinds.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits that are set during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelTravelTimeHelperCenterPoint = null;
        SearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelTravelTimeHelperDistanceTextJavaLangObjectNull = null;
        DistanceFilter viewModelTravelTimeHelper = null;
        ObservableField<String> viewModelTravelTimeHelperDistanceText = null;
        java.lang.String viewModelTravelTimeHelperCenterPointJavaLangObjectNull = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // The helper is read on any flag because both branches below start from it; a null
                // view model or helper leaves both texts null.
                if (viewModel != null) {
                    // read viewModel.travelTimeHelper
                    viewModelTravelTimeHelper = viewModel.getTravelTimeHelper();
                }


                // 0xd is the union of distanceText (0x1), viewModel (0x4) and invalidateAll (0x8).
                // Example: after only centerPoint changes, the flags are 0x2, and 0x2 & 0xd = 0,
                // so this branch and dateText are skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.travelTimeHelper.distanceText
                    viewModelTravelTimeHelperDistanceText = ((viewModelTravelTimeHelper) != null) ? viewModelTravelTimeHelper.getDistanceText() : null;
                    // Re-registering slot 0 on each pass follows the helper's current field, so a
                    // replaced field stops driving rebinds and a null field simply unregisters.
                    updateRegistration(0, viewModelTravelTimeHelperDistanceText);


                    if (viewModelTravelTimeHelperDistanceText != null) {
                        // read viewModel.travelTimeHelper.distanceText.get()
                        viewModelTravelTimeHelperDistanceTextJavaLangObjectNull = viewModelTravelTimeHelperDistanceText.get();
                    }
                }
                // 0xe is the union of centerPoint (0x2), viewModel (0x4) and invalidateAll (0x8);
                // with flags 0x2 this branch runs, since 0x2 & 0xe = 2.
                if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.travelTimeHelper.centerPoint
                    viewModelTravelTimeHelperCenterPoint = ((viewModelTravelTimeHelper) != null) ? viewModelTravelTimeHelper.getCenterPoint() : null;
                    updateRegistration(1, viewModelTravelTimeHelperCenterPoint);


                    if (viewModelTravelTimeHelperCenterPoint != null) {
                        // read viewModel.travelTimeHelper.centerPoint.get()
                        viewModelTravelTimeHelperCenterPointJavaLangObjectNull = viewModelTravelTimeHelperCenterPoint.get();
                    }
                }
        }
        // Writes use the same masks as the reads above, so a text is set only when its value was
        // read in this pass; otherwise it would be overwritten with null.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTravelTimeHelperCenterPointJavaLangObjectNull);
        }
        // A null from distanceText.get(), or a missing helper, reaches setText as null.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelTravelTimeHelperDistanceTextJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.travelTimeHelper.distanceText
        flag 1 (0x2L): viewModel.travelTimeHelper.centerPoint
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
