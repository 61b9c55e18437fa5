/*
 * Implements the coupon date binding. The public constructor maps the inflated tree into a
 * four-slot array using the static include and id tables, and the private constructor hands those
 * slots to the superclass and registers the two included bindings as children. A long bit mask
 * records what is stale: invalidateAll sets the full-rebind bit and cascades to the children,
 * onFieldChange sets one bit per source, and executeBindings clears the mask and runs the
 * children. hasPendingBindings stays true while this mask or either child is dirty.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponDetailViewModel;

public class CouponDateBindingImpl extends CouponDateBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // Sized 4 to match the view count given to mapBindings; slot 0 is the root, whose two includes
    // land in slots 1 and 2 with the listed layout ids.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, new String[]{"view_common_no_login", "view_common_my_page_no_network"}, new int[]{1, 2}, new int[]{R.layout.view_common_no_login, R.layout.view_common_my_page_no_network});
    viewsWithIds = new SparseIntArray();
    // The coupon list is located by id and placed in slot 3, which the private constructor casts
    // to RecyclerView.
    viewsWithIds.put(R.id.couponList, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // Bits 0-2: included layouts and view model changed; bit 3: full rebind requested.
  private long dirtyFlags = -1L;

  public CouponDateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns four entries indexed as the static tables describe.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private CouponDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 3 covers the three observed sources in onFieldChange, namely the two
    // includes and the view model; slot order matters, with 3 the list and 1 and 2 the includes.
    super(bindingComponent, root, 3, (RecyclerView) bindings[3], (ButtonItemBinding) bindings[1], (NoNetworkBinding) bindings[2]);
    // Registering the includes as contained bindings makes this binding their parent, so
    // executeBindings can drive them in the same pass.
    setContainedBinding(this.viewCommonNoLogin);
    setContainedBinding(this.viewCommonMyPageNoNetwork);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag used to find the root during mapping, so it is not mistaken for a mapping tag
    // later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first bind after construction is a full one.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The own mask is read under the same lock the change handlers write with; the children are
    // checked outside it because each guards its own state.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work counts as pending here too, so callers see the whole tree's state.
    if (viewCommonNoLogin.hasPendingBindings()) {
      return true;
    }
    if (viewCommonMyPageNoNetwork.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: a full rebind covers the per-source bits 0x1, 0x2 and 0x4, so for
      // example a pending 0x5 simply becomes 0x8.
      dirtyFlags = 0x8L;
    }
    // Children are invalidated as well, or a full rebind would leave their views showing old
    // values.
    viewCommonNoLogin.invalidateAll();
    viewCommonMyPageNoNetwork.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 10 is the only one taken; any other id returns false, so a caller can tell the
    // variable was not applied.
    if (10 == variableId) {
      setViewModel((CouponDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CouponDetailViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the bit order: 0 and 1 are the includes and 2 is the view model; any
    // other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewCommonNoLogin((ButtonItemBinding) object, fieldId);
      case 1 :
        return onChangeViewCommonMyPageNoNetwork((NoNetworkBinding) object, fieldId);
      case 2 :
        return onChangeViewModel((CouponDetailViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewCommonNoLogin(ButtonItemBinding ViewCommonNoLogin, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the mask unchanged
    // and returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewCommonMyPageNoNetwork(NoNetworkBinding ViewCommonMyPageNoNetwork, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 0x2 marks the no-network include as changed.
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(CouponDetailViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 0x4 marks the view model as changed.
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The mask is cleared before the children run, so a change arriving during their execution
      // sets a fresh bit instead of being lost.
      this.dirtyFlags = 0;
    }
    // Runs each child's pending bindings now rather than waiting for its own frame callback.
    executeBindingsOn(this.viewCommonNoLogin);
    executeBindingsOn(this.viewCommonMyPageNoNetwork);
  }
}
