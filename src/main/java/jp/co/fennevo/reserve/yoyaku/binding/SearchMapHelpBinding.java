package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

/**
 * Binding for fragment_search_map_help. Only closeButton is exposed as a field.
 */
public abstract class SearchMapHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  protected SearchMapHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, View group, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static SearchMapHelpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Delegates to the overload below with the default component from DataBindingUtil.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMapHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // The component is typed as Object and passed through unchanged.
    return ViewDataBinding.<SearchMapHelpBinding>inflateInternal(inflater, R.layout.fragment_search_map_help, container, attachToParent, component);
  }
}
