/*
 * Abstract binding for the fragment_select_center_point layout that gives callers the title text,
 * the result list and the search input. It also holds a PlaceSearchUseCase, which subclasses
 * supply through setViewModel. Instances come from the static inflate methods through
 * ViewDataBinding.inflateInternal.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.place.PlaceSearchUseCase;

public abstract class SelectCenterPointBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView centerList;
    @NonNull
    public final EditText searchInput;
    /**
     * This class never assigns this field, so it stays null unless a subclass sets it.
     */
    protected PlaceSearchUseCase viewModel;

    protected SelectCenterPointBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , LinearLayout contentLayout
            , RecyclerView centerList
            , EditText searchInput) {
        // contentLayout is accepted, but only the title, the list and the input become fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.centerList = centerList;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(@Nullable PlaceSearchUseCase ViewModel);

    @NonNull
    public static SelectCenterPointBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectCenterPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires fragment_select_center_point to yield a binding of this class, or a
        // ClassCastException is thrown.
        return (SelectCenterPointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_center_point, root, attachToRoot, component);
    }
}
