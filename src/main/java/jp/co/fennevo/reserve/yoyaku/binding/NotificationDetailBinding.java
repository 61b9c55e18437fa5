/*
 * Binds fragment_notification_detail to a NotificationViewModel and, unlike the other bindings in
 * this package, keeps the views live. During the pass, executeBindings registers the view model's
 * title and date values in observable slots 0 and 1. It then copies them into the title and
 * subtitle views. A later change to either value reaches onFieldChange, which sets bit 0x4 and
 * returns true, and that return triggers another rebind. setViewModel stores the model and sets
 * bit 0x1. The next pass then moves both registrations onto the new model's values.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel;

/**
 * The binding class of fragment_notification_detail: the concrete FragmentNotificationDetailBinding
 * that DataBinderMapperImpl builds for that layout.
 */
public class NotificationDetailBinding extends FragmentNotificationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView3;

    private long dirtyFlags = -1L;

    public NotificationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 4 are the views tagged binding_1 to binding_4: divider, title, subtitle, body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding may register, matching slots 0 and 1
        // used by updateRegistration.
        super(bindingComponent, root, 2
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is also the superclass's subtitle view. This field is the reference through which
        // executeBindings writes the date.
        this.mboundView3 = (TextView) bindings[3];
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full invalidation. The pass treats it like 0x1 and 0x4, rereading
            // both values.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the id the callers pass for this layout's only variable.
        if (10 == variableId) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        // Stored before the flag is set, so the next pass registers and reads the new model's
        // values.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's title, 1 its date: a change rebinds both.
        synchronized (this) {
            // 0x4 marks a change in an observed value. Returning true tells the base class to
            // request a rebind, and that rebind rereads both values.
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before reading means a change reported during the pass sets 0x4 again and
            // triggers one more rebind.
            this.dirtyFlags = 0L;
        }
        if (mViewModel != null) {
            // Registration happens before the values are read, so any change after this point
            // arrives through onFieldChange. Passing a different model's value replaces the
            // listener held in the same slot.
            updateRegistration(0, mViewModel.getTitleLiveData());
            updateRegistration(1, mViewModel.getDateLiveData());
            // Reads each value once through get(). With a null view model, both texts keep what
            // they last showed.
            titleText.setText(mViewModel.getTitleLiveData().get());
            mboundView3.setText(mViewModel.getDateLiveData().get());
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
