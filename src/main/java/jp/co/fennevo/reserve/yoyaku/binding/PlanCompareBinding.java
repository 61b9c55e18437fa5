/*
 * Abstract data-binding base for the plan comparison screen: a RecyclerView, an empty-state view
 * and the binding of an included no-network layout. The static inflate methods build
 * fragment_plan_compare through ViewDataBinding.inflateInternal and return the concrete subclass
 * it creates. The three-argument form forwards to the four-argument form with DataBindingUtil's
 * default component.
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
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewModel;

public abstract class PlanCompareBinding extends ViewDataBinding {

    /**
     * Binding of the included no-network layout, exposed so callers can reach its views and state.
     */
    @NonNull
    public final NoNetworkBinding noNetworkInclude;

    @NonNull
    public final View courseListEmpty;

    @NonNull
    public final RecyclerView planCompareList;

    protected PlanCompareBinding(Object _bindingComponent, View _root, int _localFieldCount, NoNetworkBinding noNetworkInclude, View courseListEmpty, RecyclerView planCompareList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noNetworkInclude = noNetworkInclude;
        this.courseListEmpty = courseListEmpty;
        this.planCompareList = planCompareList;
    }

    /**
     * Uses the default binding component so callers need not supply one.
     */
    @NonNull
    public static PlanCompareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlanCompareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while the binding created for fragment_plan_compare is a
        // PlanCompareBinding; otherwise it throws ClassCastException.
        return (PlanCompareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_compare, root, attachToRoot, component);
    }

    public abstract void setViewModel(PlanCompareViewModel viewModel);

}
