/*
 * Abstract data-binding base for a rating row made of a RatingBar and a TextView, both kept in
 * public final fields. The concrete subclass must implement setViewModel, and the protected
 * viewModel field holds the bound SearchViewModel for it.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class RatingItemBinding2 extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  protected SearchViewModel viewModel;

  protected RatingItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
