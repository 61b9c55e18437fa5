/*
 * Declares the abstract binding for the fragment_select_numofgroup layout. It exposes two toggle
 * buttons, a value text and an action button, and carries a SelectNumOfGroupViewModel that
 * subclasses set. The static inflate methods build the binding for that layout through the data
 * binding library.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel;

public abstract class RangeFilterBindingBase extends ViewDataBinding {

    @NonNull
    public final ToggleButton toggleAll;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ToggleButton toggleSecond;

    protected SelectNumOfGroupViewModel viewModel;

    protected RangeFilterBindingBase(Object obj, View view, int i, ToggleButton toggleButton, RangeBar rangeBar, TextView textView, Button button, ToggleButton toggleButton2) {
        super(obj, view, i);
        this.toggleAll = toggleButton;
        this.valueText = textView;
        this.actionButton = button;
        this.toggleSecond = toggleButton2;
    }

    public abstract void setViewModel(SelectNumOfGroupViewModel viewModel);

    @NonNull
    public static RangeFilterBindingBase inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RangeFilterBindingBase inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The library picks the binding class from the layout id, so the cast holds only while
        // that layout's generated binding extends this class.
        return (RangeFilterBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_select_numofgroup, viewGroup, z, obj);
    }
}
