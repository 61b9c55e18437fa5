/*
 * Abstract binding for the fragment_base_reservation layout that exposes its no-login include, its
 * no-network include and its swipe-refresh container. The static inflate methods create the
 * concrete subclass through ViewDataBinding.inflateInternal.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class ReservationListBinding2 extends ViewDataBinding {

    @NonNull
    public final ButtonItemBinding noLoginView;
    @NonNull
    public final NoNetworkBinding noNetworkView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected ReservationListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ButtonItemBinding loadingView
            , NoNetworkBinding emptyView
            , View emptyBackground
            , ListView list
            , SwipeRefreshLayout refreshLayout) {
        // Of the views passed in, three become fields: loadingView as noLoginView, emptyView as
        // noNetworkView and refreshLayout as swipeRefresh.
        super(_bindingComponent, _root, _localFieldCount);
        this.noLoginView = loadingView;
        this.noNetworkView = emptyView;
        this.swipeRefresh = refreshLayout;
    }

    @NonNull
    public static ReservationListBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReservationListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout resource must yield a binding of this
        // class, or a ClassCastException is thrown.
        return (ReservationListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_reservation, root, attachToRoot, component);
    }
}
