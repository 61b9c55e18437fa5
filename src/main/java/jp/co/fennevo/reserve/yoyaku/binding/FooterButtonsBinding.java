/*
 * Holds the two buttons and two text views of a layout, along with the NotificationViewModel it
 * displays, and leaves setViewModel and all binding logic to a subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel;

public abstract class FooterButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  protected NotificationViewModel viewModel;

  /**
   * The subclass finds the views, passes them in, and chooses the local field count that goes on
   * to ViewDataBinding.
   */
  protected FooterButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(NotificationViewModel viewModel);

}
