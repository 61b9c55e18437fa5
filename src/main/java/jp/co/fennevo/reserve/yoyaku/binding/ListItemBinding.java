/*
 * Abstract binding for a checkable row tied to a HighwayItem. It exposes the label, the row layout
 * and the CheckBox, and leaves setViewModel and the binding logic to the subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.highway.HighwayItem;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CheckBox checkBox;

  protected HighwayItem viewModel;

  /**
   * The order here is label, layout, checkbox, which differs from ItemCheckBinding's checkbox,
   * label, layout, so a subclass must follow this signature and not the other one.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, RelativeLayout itemLayout, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.itemLayout = itemLayout;
    this.checkBox = checkBox;
  }

  public abstract void setViewModel(HighwayItem viewModel);

}
