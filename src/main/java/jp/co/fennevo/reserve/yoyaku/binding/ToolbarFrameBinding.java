/*
 * Base binding for a layout with an app bar, a frame container and a toolbar; the three views are
 * accepted but not stored, so subclasses keep their own references and implement setViewModel for
 * a PlaceholderDetailViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderDetailViewModel;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
  protected ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PlaceholderDetailViewModel viewModel);
}
