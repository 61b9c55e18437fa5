/*
 * Declares the typed view references and view model field for a form layout bound to a
 * GcAnalysisViewModel. A concrete subclass locates the views, passes them to the constructor and
 * implements setViewModel. Callers reach the title, subtitle and description text views through
 * the public fields.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcAnalysisViewModel;

public abstract class ReserveFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Protected so that only this class and its subclasses assign it; null until a subclass's
     * setViewModel stores one.
     */
    protected GcAnalysisViewModel viewModel;

    /**
     * Keeps titleText, subtitleText and descriptionText as final fields; localFieldCount goes to
     * ViewDataBinding as the number of observable slots the subclass may register.
     */
    protected ReserveFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgVC, ExpandableLayout layoutAccordion, ImageView imgOpen, TextView titleText, TextView subtitleText, TextView descriptionText, SegmentedGroup layoutSex, RadioButton radioMale, RadioButton radioTeamMale, RadioButton radioFemale, RadioButton radioTeamFemale, RelativeLayout layoutOther, View bankingSpace, LinearLayout layoutChangeNumber, View spaceBankingTransfer, View spaceBorderNumPublic, ImageView imgErrorName, TextView tvErrorName, TextView tvNamePublic, View separator1, View separator2, View separator3, View separator4, View separator5, View spaceBorderAddressInfo, View separator6, ImageView imgPhone, TextView tvTextPhone, TextView tvErrorPh1, ImageView imgError1, TextView tvError1, TextView tvPostcodePublic, TextView tvCityPublic, TextView tvTown, TextView tvNumPublic, TextView tvbanchi, TextView tvseparator, TextView tvMailNumPublic) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Subclasses implement this to attach a GcAnalysisViewModel to the form.
     */
    public abstract void setViewModel(GcAnalysisViewModel viewModel);

}
