/*
 * Abstract data-binding base for an expandable item layout whose concrete subclass must implement
 * setViewModel. It keeps the bound CancelInfoViewModel in a protected field and passes the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.CancelInfoViewModel;

public abstract class ExpandableItemBinding5 extends ViewDataBinding {
  protected CancelInfoViewModel viewModel;

  protected ExpandableItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, ExpandableLayout expandableLayout, RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CancelInfoViewModel viewModel);
}
