/*
 * Declares the binding for the fragment_notification layout, with no public view fields and an
 * abstract setViewModel for subclasses. Static inflate methods create it from
 * R.layout.fragment_notification, and the shorter one uses the library's default binding
 * component.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel;

public abstract class NotificationBinding extends ViewDataBinding {

  /**
   * The list and empty-state views arrive in layout order but are not stored here.
   */
  protected NotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView NotificationList,
      View includedNotificationEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(NotificationViewModel viewModel);

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed straight to inflation; the returned binding is the type the library
    // maps to this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }
}
