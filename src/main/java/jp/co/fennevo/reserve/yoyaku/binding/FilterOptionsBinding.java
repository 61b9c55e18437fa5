/*
 * Holds typed references to the views of a filter layout, six DeselectableRadioButton views and
 * five ToggleButton views, plus a SearchViewModel. A concrete subclass passes the views it located
 * to the constructor and implements setViewModel, the one abstract member callers use to attach
 * data.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.customview.DeselectableRadioButton;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class FilterOptionsBinding extends ViewDataBinding {

    @NonNull
    public final DeselectableRadioButton radioBtn1;

    @NonNull
    public final DeselectableRadioButton radioBtn2;

    @NonNull
    public final DeselectableRadioButton radioBtn3;

    @NonNull
    public final DeselectableRadioButton radioBtn4;

    @NonNull
    public final DeselectableRadioButton radioBtn5;

    @NonNull
    public final DeselectableRadioButton radioBtn6;

    @NonNull
    public final ToggleButton filterBtn1;

    @NonNull
    public final ToggleButton filterBtn2;

    @NonNull
    public final ToggleButton filterBtn3;

    @NonNull
    public final ToggleButton filterBtn4;

    @NonNull
    public final ToggleButton filterBtn5;

    /**
     * Protected so that only this class and its subclasses assign it; it stays null until a
     * subclass's setViewModel stores a value.
     */
    protected SearchViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register; each view argument is stored in the final field of the same name.
     */
    protected FilterOptionsBinding(Object bindingComponent, View root, int localFieldCount, DeselectableRadioButton radioBtn1, DeselectableRadioButton radioBtn2, DeselectableRadioButton radioBtn3, DeselectableRadioButton radioBtn4, DeselectableRadioButton radioBtn5, DeselectableRadioButton radioBtn6, ToggleButton filterBtn1, ToggleButton filterBtn2, ToggleButton filterBtn3, ToggleButton filterBtn4, ToggleButton filterBtn5) {
        super(bindingComponent, root, localFieldCount);
        this.radioBtn1 = radioBtn1;
        this.radioBtn2 = radioBtn2;
        this.radioBtn3 = radioBtn3;
        this.radioBtn4 = radioBtn4;
        this.radioBtn5 = radioBtn5;
        this.radioBtn6 = radioBtn6;
        this.filterBtn1 = filterBtn1;
        this.filterBtn2 = filterBtn2;
        this.filterBtn3 = filterBtn3;
        this.filterBtn4 = filterBtn4;
        this.filterBtn5 = filterBtn5;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

}
