/*
 * Abstract binding for a row with a CheckBox and its label inside a RelativeLayout. It declares no
 * view model, so it only exposes the three views.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * The subclass passes the views in the order checkbox, label, layout, and all three fields are
   * declared non-null.
   */
  protected ItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView labelText, RelativeLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.itemLayout = itemLayout;
  }
}
