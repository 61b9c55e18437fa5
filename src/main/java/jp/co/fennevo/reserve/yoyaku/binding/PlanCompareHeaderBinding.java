/*
 * Declares the binding for the plan comparison header item, exposing two buttons, a container and
 * a title text. Its static methods bind a view that already exists rather than inflating one. Both
 * end in ViewDataBinding.bind with R.layout.recycleritem_plan_compare_header.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class PlanCompareHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  protected PlanCompareHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * Takes no inflater: it binds root as given using the default component, so root must already
   * contain the header layout's views.
   */
  public static PlanCompareHeaderBinding inflate(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanCompareHeaderBinding bind(@NonNull View root, Object component) {
    // The cast relies on the library returning the binding class it maps to this layout id.
    return (PlanCompareHeaderBinding) ViewDataBinding.bind(component, root, R.layout.recycleritem_plan_compare_header);
  }
}
