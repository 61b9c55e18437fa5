/*
 * Concrete binding for the deleted plan-comparison list item. The public constructor maps the
 * inflated hierarchy into seven view slots, with the root card in slot 0 and the rest found by id.
 * The private constructor hands those views to the abstract base in its parameter order.
 * setVariable accepts only variable id 4 and setViewModel keeps nothing, so executeBindings has no
 * expressions to apply and only clears the dirty bits.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewData;

public class RecyclerItemPlanCompareDeletedBindingImpl extends RecyclerItemPlanCompareDeletedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 2 is set by invalidateAll; the initial -1 marks all bits until the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.planCompareDeletedContainer, 1);
    sViewsWithIds.put(R.id.textPlanDelete, 2);
    sViewsWithIds.put(R.id.textUndoDelete, 3);
    sViewsWithIds.put(R.id.centerView, 4);
    sViewsWithIds.put(R.id.textPlanName, 5);
    sViewsWithIds.put(R.id.textCourseName, 6);
  }

  public RecyclerItemPlanCompareDeletedBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RecyclerItemPlanCompareDeletedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View)bindings[4], (ConstraintLayout)bindings[1], (CardView)bindings[0], (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[3]);
    // The root card's plain tag is set to the string deleted instead of being cleared. setRootTag
    // stores the binding under the library's dataBinding tag key, so getTag() on the card still
    // returns that string.
    this.container.setTag("deleted");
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
    if(4 == variableId) {
      setViewModel((PlanCompareViewData)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PlanCompareViewData viewModel) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
