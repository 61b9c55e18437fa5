/*
 * Abstract binding for the highway selection fragment layout, which takes a HighwayViewModel.
 * Callers obtain the concrete subclass through the static inflate methods, which inflate
 * R.layout.fragment_select_highway and cast the result.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.highway.HighwayViewModel;

public abstract class FragmentSelectHighwayBinding extends ViewDataBinding {

    protected FragmentSelectHighwayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable HighwayViewModel ViewModel);

    @NonNull
    public static FragmentSelectHighwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil.getDefaultComponent(), so binding adapters resolve through
        // the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelectHighwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding registered for this layout id; the cast succeeds
        // only while that layout maps to a subclass of this type.
        return (FragmentSelectHighwayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_highway, root, attachToRoot, component);
    }

}
