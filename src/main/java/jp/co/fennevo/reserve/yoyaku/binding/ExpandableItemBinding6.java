/*
 * Declares the binding for an expandable item layout. It exposes fifteen ImageView fields and
 * fifteen TextView fields, plus a protected GcFlagsViewModel slot for subclasses. The constructor
 * takes the arrow image, the ExpandableLayout and the header RelativeLayout first, then the icons
 * and texts in a fixed order. Only those last thirty views are kept as fields. Data reaches the
 * views through the abstract setViewModel, whose implementation decides how the stored model is
 * used.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFlagsViewModel;

public abstract class ExpandableItemBinding6 extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * Protected so a subclass's setter can hold the current model; nothing in this class assigns it,
   * so it stays null until a subclass does.
   */
  protected GcFlagsViewModel viewModel;

  /**
   * Purely positional: the icons share one type and the texts another, so a swapped argument still
   * compiles but puts the wrong view behind a field.
   */
  protected ExpandableItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ExpandableLayout expandableLayout,
      RelativeLayout layoutExpandHeader,
      ImageView arrowIcon, ImageView checkIcon, ImageView lockIcon, ImageView helpIcon,
      ImageView menuIcon, ImageView closeIcon, ImageView shareIcon, ImageView favoriteIcon,
      ImageView infoIcon, ImageView alertIcon, ImageView starIcon, ImageView hintIcon,
      ImageView leftIcon, ImageView rightIcon, ImageView badgeIcon,
      TextView titleText, TextView subtitleText, TextView priceText, TextView dateText,
      TextView timeText, TextView placeText, TextView nameText, TextView codeText,
      TextView noteText, TextView detailText, TextView labelText, TextView valueText,
      TextView countText, TextView statusText, TextView footerText) {
    // _localFieldCount tells the base class how many observable sources the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each icon field takes the parameter of the same name; arrow, expandableLayout and
    // layoutExpandHeader get no field.
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.lockIcon = lockIcon;
    this.helpIcon = helpIcon;
    this.menuIcon = menuIcon;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.infoIcon = infoIcon;
    this.alertIcon = alertIcon;
    this.starIcon = starIcon;
    this.hintIcon = hintIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.badgeIcon = badgeIcon;
    // Text fields follow the same rule, one per same-named parameter, in declaration order.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.placeText = placeText;
    this.nameText = nameText;
    this.codeText = codeText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.countText = countText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  /**
   * Abstract, so the effect of setting a model, including any rebind, is left to the concrete
   * subclass.
   */
  public abstract void setViewModel(GcFlagsViewModel viewModel);
}
