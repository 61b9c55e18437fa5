/*
 * Declares the binding for the fragment_select_detail layout of the search flow. It exposes a
 * switch, two containers, two buttons and four nested bindings for included layouts, plus a
 * protected SearchViewModel slot. Static inflate methods create it from
 * R.layout.fragment_select_detail, and the three-argument form uses the library's default
 * component.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class SelectDetailBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final RangeFilterBinding2 includedHeader;

  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RelativeLayout secondContainer;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final LinearTextBinding2 firstIncluded;

  @NonNull
  public final LinearTextBinding2 secondIncluded;

  @NonNull
  public final ControlBarBinding thirdIncluded;

  protected SearchViewModel viewModel;

  /**
   * Sixteen positional arguments in layout order. Nine are stored; the back image, foot container,
   * btnExecute, scroll view, btnChange and the two selected-count texts are not.
   */
  protected SelectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Switch switchNotify, LinearLayout footContainer,
      RangeFilterBinding2 includedHeader, RelativeLayout detailContainer, Button btnBack,
      RelativeLayout secondContainer, Button btnExecute, NestedScrollView detailScrollView,
      Button btnChange, Button btnOk, TextView selectedCount, TextView selectedCourse,
      LinearTextBinding2 firstIncluded, LinearTextBinding2 secondIncluded,
      ControlBarBinding thirdIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchNotify = switchNotify;
    this.includedHeader = includedHeader;
    this.detailContainer = detailContainer;
    // firstButton is the btnBack argument and thirdButton is btnOk; btnExecute and btnChange are
    // not kept.
    this.firstButton = btnBack;
    this.secondContainer = secondContainer;
    this.thirdButton = btnOk;
    // The three included bindings are stored as given, so their own views are reached through
    // these fields.
    this.firstIncluded = firstIncluded;
    this.secondIncluded = secondIncluded;
    this.thirdIncluded = thirdIncluded;
  }

  public abstract void setViewModel(SearchViewModel viewModel);

  @NonNull
  public static SelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed straight to inflation; the returned binding is the type the library
    // maps to this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_detail, root, attachToRoot, component);
  }
}
