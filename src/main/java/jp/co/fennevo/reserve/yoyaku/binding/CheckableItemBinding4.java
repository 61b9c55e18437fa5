/*
 * Abstract data-binding base for a layout with a CheckedTextView inside a RelativeLayout; its
 * constructor hands the binding component, root and observed-field count to ViewDataBinding and
 * keeps both views in public final fields.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding4 extends ViewDataBinding {
  @NonNull
  public final CheckedTextView checkableText;

  @NonNull
  public final RelativeLayout itemLayout;

  protected CheckableItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView checkableText, RelativeLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkableText = checkableText;
    this.itemLayout = itemLayout;
  }
}
