/*
 * Abstract binding for R.layout.fragment_search_results, with a SearchResultViewModel as its
 * variable. The subclass locates the views and child bindings and passes them in, and this class
 * only stores them as public final fields. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates that layout and returns its binding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultViewModel;

/**
 * Abstract binding for fragment_search_results. filterBinding, loadingLayout and footerBinding are
 * child bindings of included layouts, each holding its own views.
 */
public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageWebViewBinding filterBinding;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final CheckBox selectAllBox;

  @NonNull
  public final SingleButtonBinding loadingLayout;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ItemFooterBinding footerBinding;

  /**
   * The constructor takes fourteen views and bindings after the field count, several of the same
   * type: three LinearLayouts, two RelativeLayouts and two plain Views. A mismatched order would
   * therefore still compile and put a view in the wrong field.
   */
  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RelativeLayout headerLayout, ImageWebViewBinding filterBinding,
      RelativeLayout bottomLayout, View emptyView, LinearLayout sortLayout,
      LinearLayout filterLayout, CheckBox selectAllBox, SingleButtonBinding loadingLayout,
      View emptyLayout, RecyclerView resultList, TextView countText, LinearLayout emptyContainer,
      ItemFooterBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.filterBinding = filterBinding;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.sortLayout = sortLayout;
    this.filterLayout = filterLayout;
    this.selectAllBox = selectAllBox;
    this.loadingLayout = loadingLayout;
    this.emptyLayout = emptyLayout;
    this.resultList = resultList;
    this.countText = countText;
    this.emptyContainer = emptyContainer;
    this.footerBinding = footerBinding;
  }

  public abstract void setViewModel(SearchResultViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated tree is
   * added to root.
   */
  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload whose component, typed as Object, is handed on to inflateInternal together
   * with the layout id.
   */
  @Deprecated
  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchResultsBinding>inflateInternal(inflater, R.layout.fragment_search_results, root, attachToRoot, component);
  }

}
