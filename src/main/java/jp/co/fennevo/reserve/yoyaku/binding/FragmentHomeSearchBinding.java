/*
 * The binding for the home search screen. It exposes the logo, a ViewPager2 with its TabLayout,
 * and the scroll view, and it takes a SearchPresenter through setViewModel. The two static inflate
 * methods build the binding from the fragment_home_search layout. The shorter one supplies the
 * default binding component, and the longer one hands the work to ViewDataBinding.inflateInternal.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter;

public abstract class FragmentHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NestedScrollView scrollView;

  protected FragmentHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ViewPager2 pager, TabLayout tabLayout, LinearLayout rootLayout,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.scrollView = scrollView;
  }

  /**
   * A subclass must implement this to store the presenter and schedule the bind that pushes its
   * values into the views.
   */
  public abstract void setViewModel(SearchPresenter viewModel);

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so most
   * callers need only the inflater, an optional parent and the attach flag.
   */
  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent has LayoutInflater's meaning: when true and container is non-null, the inflated
   * root is added to container; the container also supplies layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeSearchBinding>inflateInternal(inflater, R.layout.fragment_home_search, container, attachToParent, component);
  }
}
