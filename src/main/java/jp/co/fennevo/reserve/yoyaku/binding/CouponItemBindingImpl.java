/*
 * Implements the coupon item binding with no included layouts and no observed fields. The public
 * constructor maps three views: the CardView root, the container and the detail text. The private
 * constructor passes slots 1 and 2 to the superclass. Its dirty mask only ever holds the
 * full-rebind bit, which invalidateAll sets and executeBindings clears.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponItem;

public class CouponItemBindingImpl extends CouponItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the casts in the private constructor: 1 is the ConstraintLayout, 2
    // the TextView, and slot 0 is the CardView root.
    viewsWithIds.put(R.id.couponContainer, 1);
    viewsWithIds.put(R.id.tvDetail, 2);
  }
  @NonNull
  private final CardView mboundView0;

  // Bit 1: full rebind requested.
  private long dirtyFlags = -1L;

  public CouponItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots: the root plus the two id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private CouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 0, so no observable source is registered for this binding.
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Sets the mask to 0x2 so the first frame performs a full bind.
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is accepted here; other ids return false.
    if (4 == variableId) {
      setViewModel((CouponItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CouponItem ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every notification reports that nothing changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the mask is the whole bind step, which leaves hasPendingBindings false until the
      // next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
