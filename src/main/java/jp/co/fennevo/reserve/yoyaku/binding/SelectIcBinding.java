/*
 * Abstract data-binding base for the IC selection screen, exposing its RecyclerView and a
 * protected SelectIcViewModel. The static inflate methods build fragment_select_ic through
 * ViewDataBinding.inflateInternal. The three-argument form supplies DataBindingUtil's default
 * component.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.SelectIcViewModel;

public abstract class SelectIcBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView selectIcList;

    /**
     * Bound model; it is null until setViewModel in a subclass such as SelectIcListBindingImpl
     * assigns it.
     */
    protected SelectIcViewModel viewModel;

    protected SelectIcBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView selectIcList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectIcList = selectIcList;
    }

    @NonNull
    public static SelectIcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectIcBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding created for fragment_select_ic is a SelectIcBinding;
        // otherwise it throws ClassCastException.
        return (SelectIcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_ic, root, attachToRoot, component);
    }

    public abstract void setViewModel(SelectIcViewModel viewModel);
}
