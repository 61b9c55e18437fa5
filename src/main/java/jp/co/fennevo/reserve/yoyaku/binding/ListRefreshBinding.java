/*
 * Declares a binding type for a pull-to-refresh list screen. It exposes the included header and
 * empty-state bindings and the SwipeRefreshLayout; the content view and list view are passed to
 * the constructor but not kept.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {
    @NonNull
    public final ButtonItemBinding headerBinding;
    @NonNull
    public final NoNetworkBinding emptyBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonItemBinding headerBinding
        , NoNetworkBinding emptyBinding
        , View contentView
        , ListView listView
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.emptyBinding = emptyBinding;
        this.swipeRefresh = swipeRefresh;
    }
}
