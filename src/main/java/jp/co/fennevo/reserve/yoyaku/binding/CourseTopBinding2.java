/*
 * Binds a RelativeLayout holding a tab layout, a view pager, a plan-button container and one
 * action button to a GcInfoViewModel2. It keeps the button's text and enabled state in step with
 * two observable fields of that model. Setting the model or a field change sets bits in dirtyFlags
 * and requests a rebind. executeBindings then reads and clears the flags under the lock,
 * re-registers the observed fields and updates only the button properties whose bits were set; bit
 * 0x8 from invalidateAll forces both paths.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2;

public class CourseTopBinding2 extends CourseTopBinding {

    // 0x1: plan text, 0x2: plan availability, 0x4: view model, 0x8: full rebind
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array filled by mapBindings; slots 0 and 1 are
        // not listed here and hold the root layout and the action button, whose tags the
        // constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.courseTopTabLayout, 2);
        sViewsWithIds.put(R.id.courseTopPager, 3);
        sViewsWithIds.put(R.id.planButtonContainer, 4);
    }

    public CourseTopBinding2(DataBindingComponent component, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4 as cast in the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private CourseTopBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the number of observable fields watched, matching local field ids 0 (plan text) and
        // 1 (plan availability) in onFieldChange.
        super(component, root, 2
                , (ViewPager) bindings[3]
                , (TabLayout) bindings[2]
                , (Button) bindings[1]
                , (LinearLayout) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass shows the model's current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone satisfies every mask checked in
                // executeBindings (0xf, 0xd, 0xe), so earlier bits add nothing.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the view model variable
        if (10 == variableId) {
            setPresenter((GcInfoViewModel2) variable);
        }
        else {
            // Any other id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(GcInfoViewModel2 presenter) {
        this.viewModel = presenter;
        synchronized(this) {
            // 0x4 matches both the 0xd and 0xe masks, so a new model refreshes text and enabled
            // state and re-registers both fields.
            dirtyFlags |= 0x4L;
        }
        // 10 is the same variable id handled in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the plan
        // text field, 1 for the availability field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 signals that the whole observable value changed; any other id is ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitle = null;
        boolean viewModelEnabled = false;
        Boolean viewModelEnabledValue = null;
        ObservableField<String> viewModelTitleObservableString = null;
        GcInfoViewModel2 viewModel;
        ObservableField<Boolean> viewModelEnabledObservableBoolean = null;

        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // 0xf covers every bit, so nothing is read when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: full rebind, new model or plan-text change. Example: an
            // availability-only change gives flags 0x2, which fails this mask and passes 0xe.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlanText()
                        viewModelTitleObservableString = viewModel.getPlanText();
                    }
                    // Runs even when the model is null, so slot 0 stops observing a field from an
                    // earlier model before any new field is watched.
                    updateRegistration(0, viewModelTitleObservableString);


                    if (viewModelTitleObservableString != null) {
                        // read viewModel.getPlanText().get()
                        viewModelTitle = viewModelTitleObservableString.get();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2: full rebind, new model or availability change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlanAvailable()
                        viewModelEnabledObservableBoolean = viewModel.getPlanAvailable();
                    }
                    updateRegistration(1, viewModelEnabledObservableBoolean);


                    if (viewModelEnabledObservableBoolean != null) {
                        // read viewModel.getPlanAvailable().get()
                        viewModelEnabledValue = viewModelEnabledObservableBoolean.get();
                    }
                // viewModelEnabledValue stays null when the model or field is missing; the
                // conversion helper decides the primitive the button receives in that case.
                viewModelEnabled = PrimitiveConversionsKt.booleanOrFalse(viewModelEnabledValue);
            }
        }
        // View writes use the same masks as the reads, so a text-only change leaves the enabled
        // state untouched and vice versa.
        if ((dirtyFlags & 0xeL) != 0) {

            this.actionButton.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelTitle is still null when there is no model or field, and that null is what
            // the text setter receives.
            TextViewBindingAdapter.setText(this.actionButton, viewModelTitle);
        }
    }
}
