/*
 * Declares a binding for a layout holding one TextView. The view is not stored, so it is reached
 * only through the root.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

  protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
