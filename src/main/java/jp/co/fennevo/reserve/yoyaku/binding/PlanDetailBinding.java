/*
 * Abstract holder of typed references to the views of a plan detail screen: buttons, text views,
 * images and linear layouts. It has no view model, variables or binding logic of its own. The
 * constructor passes component, root and observable count to ViewDataBinding and stores the views
 * so subclasses and callers can use them directly.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PlanDetailBinding extends ViewDataBinding {

    /**
     * Every field is final and assigned once in the constructor; the NonNull marks tell callers to
     * expect a view, though nothing here checks the arguments.
     */
    @NonNull
    public final Button buttonPrimary;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final Button buttonSecondary;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final ImageView imageCourse;
    @NonNull
    public final ImageView imageMap;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textPlayers;
    @NonNull
    public final LinearLayout layoutOptions;
    @NonNull
    public final TextView textNote;
    @NonNull
    public final TextView textCaddy;
    @NonNull
    public final TextView textCart;
    @NonNull
    public final TextView textMeal;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final TextView textRule;
    @NonNull
    public final TextView textHole;
    @NonNull
    public final TextView textWeather;
    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final LinearLayout layoutFooter;
    @NonNull
    public final Button buttonEdit;
    @NonNull
    public final Button buttonShare;
    @NonNull
    public final LinearLayout layoutExtras;
    @NonNull
    public final Button buttonHelp;

    /**
     * Arguments match by position and many share a type (seven Buttons, thirteen TextViews), so
     * reordering them at a call site compiles yet wires the wrong views; layoutBottom,
     * cardSummary, layoutMain, layoutSub, layoutRoot and textSummary are received but not stored.
     */
    protected PlanDetailBinding(Object bindingComponent, View root, int localFieldCount,
            Button buttonPrimary, TextView textTitle, Button buttonSecondary,
            LinearLayout layoutHeader, TextView textDate, TextView textTime, LinearLayout layoutBottom,
            CardView cardSummary, ImageView imageCourse, ImageView imageMap, LinearLayout layoutMain,
            LinearLayout layoutSub, TextView textPrice, TextView textPlayers, RelativeLayout layoutRoot,
            LinearLayout layoutOptions, TextView textNote, TextView textCaddy, TextView textCart,
            TextView textMeal, TextView textSummary, Button buttonCancel, TextView textRule,
            TextView textHole, TextView textWeather, Button buttonConfirm, LinearLayout layoutFooter,
            Button buttonEdit, Button buttonShare, LinearLayout layoutExtras, Button buttonHelp) {
        // The superclass call must come before any field assignment; localFieldCount is the number
        // of observables the concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.textTitle = textTitle;
        this.buttonSecondary = buttonSecondary;
        this.layoutHeader = layoutHeader;
        this.textDate = textDate;
        this.textTime = textTime;
        this.imageCourse = imageCourse;
        this.imageMap = imageMap;
        this.textPrice = textPrice;
        this.textPlayers = textPlayers;
        this.layoutOptions = layoutOptions;
        this.textNote = textNote;
        this.textCaddy = textCaddy;
        this.textCart = textCart;
        this.textMeal = textMeal;
        this.buttonCancel = buttonCancel;
        this.textRule = textRule;
        this.textHole = textHole;
        this.textWeather = textWeather;
        this.buttonConfirm = buttonConfirm;
        this.layoutFooter = layoutFooter;
        this.buttonEdit = buttonEdit;
        this.buttonShare = buttonShare;
        this.layoutExtras = layoutExtras;
        this.buttonHelp = buttonHelp;
    }
}
