/*
 * Implements the notification binding. The public constructor maps three views: the RelativeLayout
 * root, the empty view and the list. The private constructor passes the list and the empty view to
 * the superclass. One observable source, the view model, is tracked. onFieldChange sets bit 0x1 on
 * a whole-object change, invalidateAll sets 0x2 and requests a rebind, and executeBindings clears
 * the mask.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel;

public class NotificationBindingImpl extends NotificationBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Slot 1 holds the empty view and slot 2 the list; the casts in the private constructor rely
    // on these numbers.
    viewsWithIds.put(R.id.included_notification_empty_view, 1);
    viewsWithIds.put(R.id.NotificationList, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  // Bit 0: view model changed; bit 1: full rebind requested.
  private long dirtyFlags = -1L;

  public NotificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots: the root plus the two id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private NotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 1 matches the single case handled in onFieldChange.
      super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.view.View) bindings[1]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag used to find the root during mapping.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marks everything dirty so the first frame performs a full bind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns instead of ORing, so a pending 0x1 is replaced by 0x2.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 10 selects the view model; any value that is not a NotificationViewModel makes the cast
    // throw ClassCastException.
    if (10 == variableId) {
      setViewModel((NotificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(NotificationViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the view model; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((NotificationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(NotificationViewModel ViewModel, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true; other field ids leave the mask unchanged and
    // return false.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the mask is the whole bind step, so hasPendingBindings turns false.
      this.dirtyFlags = 0;
    }
  }
}
