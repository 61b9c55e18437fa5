/*
 * Declares the binding for a seek bar settings layout. It exposes one TextView and two SeekBars,
 * with a protected SearchViewModel slot and an abstract setter for subclasses.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class SeekBarSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final SeekBar firstSeekBar;

  @NonNull
  public final SeekBar secondSeekBar;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass stores a model.
   */
  protected SearchViewModel viewModel;

  protected SeekBarSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView seekBarText, SeekBar classLeftResetBtn, SeekBar maxResetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are renamed on storage: seekBarText becomes valueText, classLeftResetBtn firstSeekBar
    // and maxResetBtn secondSeekBar, so match by position, not by name.
    this.valueText = seekBarText;
    this.firstSeekBar = classLeftResetBtn;
    this.secondSeekBar = maxResetBtn;
  }

  public abstract void setViewModel(SearchViewModel viewModel);
}
