/*
 * Binding for a reservation list screen: a SwipeRefreshLayout root, an inner RelativeLayout that
 * includes a no-network layout and a no-login layout, an empty-list view and a ListView. The two
 * included layouts get their own child bindings, registered as observed fields 0 and 1. They are
 * linked with setContainedBinding, so their rebind requests go through this binding. Invalidation,
 * pending checks and binding passes all cascade from this binding to both children.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.fennevo.reserve.yoyaku.R;

public class ReservationListBinding3 extends ReservationListBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bit 1 marks a no-network child change, bit 2 a no-login child change and bit 4 a full
   * invalidation.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 1, the RelativeLayout, includes two layouts whose roots fill slots 3 and 4 of the
    // six-slot bindings array; the array positions passed to super follow this numbering.
    sIncludes.setIncludes(1, new String[] {"view_common_my_page_no_network", "view_common_no_login"}, new int[] {3, 4}, new int[] {R.layout.view_common_my_page_no_network, R.layout.view_common_no_login});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.included_view_courselist_empty, 2);
    sViewsWithIds.put(R.id.listViewReservation, 5);
  }

  public ReservationListBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ReservationListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (ButtonItemBinding)bindings[4], (NoNetworkBinding)bindings[3], (View)bindings[2], (ListView)bindings[5], (SwipeRefreshLayout)bindings[0]);
    setContainedBinding(this.noLoginView);
    setContainedBinding(this.noNetworkView);
    this.rootLayout = (RelativeLayout)bindings[1];
    this.rootLayout.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L;
    }
    // The children are invalidated too, so after this call each child also reports pending
    // bindings.
    noNetworkView.invalidateAll();
    noLoginView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    if(noNetworkView.hasPendingBindings()) {
      return true;
    }
    if(noLoginView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeNoNetworkBinding((NoNetworkBinding)object, fieldId);
      case 1 :
        return onChangeNoLoginBinding((ButtonItemBinding)object, fieldId);
    }
    return false;
  }

  private boolean onChangeNoNetworkBinding(NoNetworkBinding NoNetworkBinding, int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNoLoginBinding(ButtonItemBinding ButtonItemBinding, int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // Running the child bindings here applies their pending changes in the same pass instead of
    // waiting for a separate rebind of their own.
    ViewDataBinding.executeBindingsOn(noNetworkView);
    ViewDataBinding.executeBindingsOn(noLoginView);
  }
}
