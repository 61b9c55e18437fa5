/*
 * Declares the binding for a search-condition history screen with an app bar, toolbar, container
 * and tab layout. Only the TabLayout is public, and setViewModel taking a ContextScreenL is left
 * to a subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenL;

public abstract class SearchConditionHistoryBinding2 extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  protected SearchConditionHistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout container, Toolbar searchConditionHistoryToolbar,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The other three views are taken for their position in the argument list only.
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(ContextScreenL viewModel);
}
