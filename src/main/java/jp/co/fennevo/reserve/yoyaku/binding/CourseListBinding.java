/*
 * Binds a course screen with a ConstraintLayout root, keeping the submit button's text and enabled
 * state in step with a CourseViewModel. setCourse registers the model as observable slot 2, and
 * executeBindings then reads its buttonText and buttonEnabled fields, registers them as slots 0
 * and 1, and writes their values to submitButton. Change callbacks OR one bit per slot into
 * mDirtyFlags (0x1 for buttonText, 0x2 for buttonEnabled, 0x4 for the model), and 0x8 marks a full
 * invalidation. executeBindings takes and clears these bits under the lock, then updates only the
 * views whose sources could have changed.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseViewModel;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;

public class CourseListBinding extends CourseLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots of the mapped array; slot 1, the submit button, has no id entry, and
        // the constructor clears its tag after mapping.
        sViewsWithIds.put(R.id.course_layout, 2);
        sViewsWithIds.put(R.id.testLabel, 3);
        sViewsWithIds.put(R.id.layoutList, 4);
        sViewsWithIds.put(R.id.planButtonFromLayoutContainer, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // status vars
    private long mDirtyFlags = -1L;

    public CourseListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CourseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register: the two model fields
        // and the model itself.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (LinearLayout) bindings[5]
                , (Button) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the bit above the three change bits, and it passes both the 0xd and the 0xe
            // tests in executeBindings, so a full invalidate redraws the text and the enabled
            // state.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for buttonText, 1 for
        // buttonEnabled and 2 for the model.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEnabledFlag((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((CourseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit; other property ids return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableField<Boolean> enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CourseViewModel viewModel, int fieldId) {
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
        boolean variableSet = true;
            // 10 is the variable id of the bound view model
            if (10 == variableId) {
                setCourse((CourseViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCourse(CourseViewModel Course) {
        // Registering first moves the change listener from any previous model to this one, or
        // drops it when Course is null.
        updateRegistration(2, Course);
        this.mCourse = Course;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told that variable 10 changed, and then a rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseViewModel course = this.mCourse;
        ObservableField<Boolean> enabledFlag;
        ObservableField<String> buttonText;
        String titleText = null;
        boolean booleanOrFalse = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1, so the text is re-read after a full invalidate, a new model
            // or a buttonText change. For example, dirtyFlags 0x2 gives 0x2 & 0xd = 0, and the
            // text read and setText are both skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (course != null) {
                    // read course.buttonText
                    buttonText = course.getButtonText();
                }
                else {
                    buttonText = null;
                }
                // Re-registering slot 0 points the listener at the current buttonText field, or
                // removes it when the model or the field is null.
                updateRegistration(0, buttonText);

                if (buttonText != null) {
                    // read course.buttonText.get()
                    titleText = buttonText.get();
                }
            }
            // 0xe is 0x8, 0x4 and 0x2, the matching test for the enabled state.
            if ((dirtyFlags & 0xeL) != 0) {
                if (course != null) {
                    // read course.buttonEnabled
                    enabledFlag = course.getButtonEnabled();
                }
                else {
                    enabledFlag = null;
                }
                updateRegistration(1, enabledFlag);

                // read PrimitiveConversionsKt.booleanOrFalse(course.buttonEnabled.get())
                booleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(
                        enabledFlag != null ? enabledFlag.get() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The view writes reuse the read masks, so each property of the button is touched only
            // when its source may have changed.
            this.submitButton.setEnabled(booleanOrFalse);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // titleText stays null when the model or buttonText is null, and that null is what the
            // button receives.
            TextViewBindingAdapter.setText(this.submitButton, titleText);
        }
    }
}
