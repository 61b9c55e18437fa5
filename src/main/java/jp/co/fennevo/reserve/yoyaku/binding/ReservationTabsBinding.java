/*
 * Declares typed fields for a reservation screen with a tab bar, a header holding title, subtitle
 * and extra text, and a bar of three buttons. It also holds a DebugTestViewModel data variable.
 * The class is abstract and has no inflate method, so a subclass must implement setViewModel and
 * pass every view into the constructor.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.DebugTestViewModel;

public abstract class ReservationTabsBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView headerText;
    /**
     * Written by the subclass's setViewModel and null until then, so readers must check it before
     * use.
     */
    @Nullable
    protected DebugTestViewModel viewModel;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button tertiaryButton;
    // Bindable setter for data variable

    abstract public void setViewModel(@Nullable DebugTestViewModel viewModel);

    /**
     * Views are matched by parameter position. Several fields take shorter names than their
     * parameters: buttonBarPrimaryButton is stored as primaryButton, headerTitleText as titleText
     * and headerSubtitleText as subtitleText. When tracing a view back to the layout, search by
     * the parameter name.
     */
    protected ReservationTabsBinding(Object bindingComponent, View root, int localFieldCount
                                    , AppBarLayout appBar
                                    , Button buttonBarPrimaryButton
                                    , TextView headerTitleText
                                    , TextView headerSubtitleText
                                    , LinearLayout buttonBar
                                    , Button buttonBarSecondaryButton
                                    , Button buttonBarTertiaryButton
                                    , ImageView logoImage
                                    , TabLayout tabLayout
                                    , TextView termsText
                                    , TextView facilityMapText
                                    , TextView cancelPolicyText
                                    , TextView headerText
                                    , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = buttonBarPrimaryButton;

        this.titleText = headerTitleText;
        this.subtitleText = headerSubtitleText;
        this.buttonBar = buttonBar;
        this.secondaryButton = buttonBarSecondaryButton;
        this.tertiaryButton = buttonBarTertiaryButton;
        this.tabLayout = tabLayout;
        this.headerText = headerText;
    }
}
