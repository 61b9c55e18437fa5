/*
 * Abstract data-binding base for a search control bar tied to a SearchViewModel. It exposes
 * previous and next image buttons, a container layout, a title text and a date text as final
 * public fields. The protected viewModel field has no setter here other than the abstract
 * setViewModel, which a concrete subclass implements.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class ControlBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    /**
     * Holds the bound SearchViewModel for subclasses; it is null until a subclass assigns it.
     */
    protected SearchViewModel viewModel;

    /**
     * Of the views passed in, prevButton, nextButton, containerLayout, titleText and dateText
     * become public fields. They are matched by parameter position, so argument order matters.
     */
    protected ControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton prevButton, ImageButton nextButton, View control_bar_v, LinearLayout seach_controller_top, RelativeLayout seach_controller_bottom, RelativeLayout containerLayout, TextView titleText, TextView infoText, TextView dateText, LinearLayout progressWrapperLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    /**
     * Abstract; each concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(SearchViewModel searchViewModel);
}
