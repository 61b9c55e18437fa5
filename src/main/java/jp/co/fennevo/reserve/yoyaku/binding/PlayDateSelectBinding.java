/*
 * Declares a binding type for the play-date screen. It exposes the calendar picker, a segmented
 * group with two deselectable radio buttons, and a confirm button. It declares setPresenter for a
 * PlayDatePresenter, and its inflate methods create the binding for
 * R.layout.fragment_select_playdate.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.savvi.rangedatepicker.CalendarPickerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.calendar.PlayDatePresenter;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.DeselectableRadioButton;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.SegmentedDeselectableGroup;

public abstract class PlayDateSelectBinding extends ViewDataBinding {
    @NonNull
    public final CalendarPickerView calendar;
    @NonNull
    public final SegmentedDeselectableGroup segmentGroup;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final DeselectableRadioButton dateTypeRadio1;
    @NonNull
    public final DeselectableRadioButton dateTypeRadio2;

    protected PlayDatePresenter viewModel;

    protected PlayDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CalendarPickerView calendar
        , SegmentedDeselectableGroup segmentGroup
        , Button confirmButton
        , DeselectableRadioButton dateTypeRadio1
        , DeselectableRadioButton dateTypeRadio2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.segmentGroup = segmentGroup;
        this.confirmButton = confirmButton;
        this.dateTypeRadio1 = dateTypeRadio1;
        this.dateTypeRadio2 = dateTypeRadio2;
    }

    public abstract void setPresenter(PlayDatePresenter viewModel);

    @NonNull
    public static PlayDateSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayDateSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout's binding is not a
        // PlayDateSelectBinding.
        return ((PlayDateSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_playdate, root, attachToRoot, component));
    }
}
