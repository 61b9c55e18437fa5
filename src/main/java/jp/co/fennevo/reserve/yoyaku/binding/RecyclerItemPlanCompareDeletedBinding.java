/*
 * Abstract binding base for a plan-comparison list item in its deleted state, exposing the card,
 * course name, plan name and undo text views. The other views are passed to the constructor but
 * not stored. The static bind methods attach a binding to an existing view inflated from
 * recycleritem_plan_compare_deleted.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewData;

public abstract class RecyclerItemPlanCompareDeletedBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textPlanName;

  @NonNull
  public final TextView textUndoDelete;

  protected RecyclerItemPlanCompareDeletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View centerView, ConstraintLayout deletedContainer, CardView container,
      TextView textCourseName, TextView textPlanDelete, TextView textPlanName,
      TextView textUndoDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textCourseName = textCourseName;
    this.textPlanName = textPlanName;
    this.textUndoDelete = textUndoDelete;
  }

  public abstract void setViewModel(@Nullable PlanCompareViewData viewModel);

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless the app has set one.
   */
  public static RecyclerItemPlanCompareDeletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemPlanCompareDeletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id through the library mapper, and
    // the result is cast to this abstract type.
    return (RecyclerItemPlanCompareDeletedBinding)ViewDataBinding.bind(component, view, R.layout.recycleritem_plan_compare_deleted);
  }
}
