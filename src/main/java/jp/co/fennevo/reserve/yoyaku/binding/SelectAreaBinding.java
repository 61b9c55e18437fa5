/*
 * Base binding for the area selection screen, inflated from fragment_select_area by the static
 * inflate methods. The concrete subclass passes the layout's views by position and implements
 * setViewModel for an AreaSelectViewModel, with the protected mViewModel field available to it. Of
 * those views, the location TextView and the AutoCompleteTextView search box are exposed as public
 * fields.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.area.AreaSelectViewModel;

public abstract class SelectAreaBinding extends ViewDataBinding {

    // variables
    protected AreaSelectViewModel mViewModel;

    @NonNull
    public final TextView mLocation;
    @NonNull
    public final AutoCompleteTextView mSearch;

    /**
     * Positional: the first view becomes mLocation and the last one, search, becomes mSearch, so
     * reordering the layout's views means changing this signature.
     */
    protected SelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLocation, Button tvTitle, RelativeLayout
            layoutContainer, RecyclerView listHistory, NestedScrollView scrollView,
            RecyclerView listCountry, Button btnCancel, LinearLayout containerAlert, TextView header,
                                AutoCompleteTextView search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLocation = btnLocation;
        this.mSearch = search;
    }

    /**
     * Default-component entry point; it delegates to the four-argument form.
     */
    @NonNull
    public static SelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates fragment_select_area and returns its binding. The cast only holds
     * because that layout is bound to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static SelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (SelectAreaBinding) inflateInternal(inflater, R.layout.fragment_select_area, root,
                attachToRoot, _bindingComponent);
    }

    public abstract void setViewModel(@Nullable AreaSelectViewModel viewModel);
}
