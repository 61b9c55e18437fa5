/*
 * Abstract binding for R.layout.fragment_home_search_condition that exposes twelve of the views it
 * receives as public final fields and holds a SearchPresenter as its variable. The concrete
 * subclass supplies setViewModel and the binding logic. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates that layout and returns the binding for its
 * root.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.common.NestedScrollableHost;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter;

public abstract class HomeSearchConditionBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView conditionTitle;

  @NonNull
  public final TextView conditionCount;

  @NonNull
  public final ImageView conditionIcon;

  @NonNull
  public final RecyclerView conditionList;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager2 pager;

  protected SearchPresenter viewModel;

  /**
   * The argument order must match the subclass's call exactly. Several parameters share a type,
   * such as the three plain Views, the two ConstraintLayouts and the three Buttons, so a swap
   * would still compile and bind the wrong view.
   */
  protected HomeSearchConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, TextView conditionTitle, View container2, TextView conditionCount,
      ImageView conditionIcon, RecyclerView conditionList, View divider, ConstraintLayout container,
      Button resetButton, Button searchButton, TabLayout tabs, Space spacer,
      ConstraintLayout footer, LinearLayout tabContainer, View tabUnderline, TextView bubbleIcon,
      ViewPager2 pager, NestedScrollableHost viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.conditionTitle = conditionTitle;
    this.conditionCount = conditionCount;
    this.conditionIcon = conditionIcon;
    this.conditionList = conditionList;
    this.divider = divider;
    this.container = container;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
    this.footer = footer;
    this.tabContainer = tabContainer;
    this.pager = pager;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. attachToRoot has its
   * LayoutInflater meaning: when true, the inflated tree is added to root.
   */
  @NonNull
  public static HomeSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as an Object. The type argument to
   * inflateInternal fixes the result type to this binding.
   */
  @Deprecated
  @NonNull
  public static HomeSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeSearchConditionBinding>inflateInternal(inflater, R.layout.fragment_home_search_condition, root, attachToRoot, component);
  }

  public abstract void setViewModel(SearchPresenter viewModel);

}
