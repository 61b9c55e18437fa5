/*
 * Binds a coupon card layout to a CouponItem and drives only the visibility of four text views
 * from it. The public constructor maps the inflated hierarchy into a 13-slot view array. The
 * private constructor passes those views to SummaryBinding and schedules a first rebind.
 * setViewModel and invalidateAll set bits in the shared dirtyFlags word under the object lock and
 * request a rebind. executeBindings later takes and clears those bits and copies the item's
 * visibility values onto the views.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.CouponItem;

public class CouponBinding extends SummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final CardView couponCard;

  /**
   * Pending-change bits: 1 means a new view model was set and 2 means everything must be rebound.
   * The initial -1 marks all bits until the constructor's invalidateAll replaces it.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a layout id to its slot in the bindings array. Slot 0 is the root card and
    // slots 1 to 4 are the data-bound text views, which gives 13 slots in all.
    sViewsWithIds.put(R.id.couponContainer, 5);
    sViewsWithIds.put(R.id.tvCouponAmount, 6);
    sViewsWithIds.put(R.id.space, 7);
    sViewsWithIds.put(R.id.llCouponFlagContainer, 8);
    sViewsWithIds.put(R.id.tvCouponName, 9);
    sViewsWithIds.put(R.id.space2, 10);
    sViewsWithIds.put(R.id.tvDetail, 11);
    sViewsWithIds.put(R.id.btnFindGC, 12);
  }

  public CouponBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[1], (Button)bindings[12], (ConstraintLayout)bindings[5], (TextView)bindings[2], (LinearLayout)bindings[8], (TextView)bindings[3], (Space)bindings[7], (Space)bindings[10], (TextView)bindings[6], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[4]);
    // Clearing the tags of the bound views and the root card removes the layout markers that
    // mapBindings used to locate them.
    this.titleText.setTag(null);
    this.labelText.setTag(null);
    this.couponCard = (CardView)bindings[0];
    this.couponCard.setTag(null);
    this.valueOneText.setTag(null);
    this.valueFiveText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 4 is accepted; any other id returns false, so the caller knows it was not
    // set here.
    if(4 == variableId) {
      setViewModel((CouponItem)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CouponItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int viewModelApplyVisibility = 0;
    int viewModelDeviceVisibility = 0;
    int viewModelRsvChangeVisibility = 0;
    int viewModelRemainingVisibility = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CouponItem viewModel = this.viewModel;

    // Either bit 1 or bit 2 triggers the reads. With a null view model the four values stay 0,
    // which is View.VISIBLE, so all four views are shown.
    if ((dirtyFlags & 3L) != 0) {



        if (viewModel != null) {
          // read viewModel.getApplyVisibility()
          viewModelApplyVisibility = viewModel.getApplyVisibility();
          // read viewModel.getDeviceVisibility()
          viewModelDeviceVisibility = viewModel.getDeviceVisibility();
          // read viewModel.getRemainingVisibility()
          viewModelRemainingVisibility = viewModel.getRemainingVisibility();
          // read viewModel.getRsvChangeVisibility()
          viewModelRsvChangeVisibility = viewModel.getRsvChangeVisibility();
        }
    }
    if ((dirtyFlags & 3L) != 0) {

      this.titleText.setVisibility(viewModelDeviceVisibility);
      this.labelText.setVisibility(viewModelApplyVisibility);
      this.valueOneText.setVisibility(viewModelRsvChangeVisibility);
      this.valueFiveText.setVisibility(viewModelRemainingVisibility);
    }
  }
}
