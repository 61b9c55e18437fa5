/*
 * Abstract binding for a suggestion row that shows a title and a detail text, with a SuggestItem
 * as its variable. setViewModel is left to the subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.place.SuggestItem;

public abstract class ItemTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  protected SuggestItem viewModel;

  /**
   * titleText and detailText share a type, so swapping them in the subclass's call would still
   * compile and show the texts in the wrong places.
   */
  protected ItemTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, TextView titleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.detailText = detailText;
  }

  public abstract void setViewModel(SuggestItem viewModel);

}
