/*
 * Base binding for the just-before-reserve search screen, inflated from
 * fragment_just_before_reserve_layout. The static inflate methods hand off to inflateInternal,
 * which builds the concrete subclass and returns it cast to this type. That subclass passes the
 * view references to the constructor by position and implements setViewModel for a
 * JustBeforeReserveSearchViewModel. Callers reach the screen through the final fields, some of
 * which are nested bindings of included layouts rather than raw views.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel;

public abstract class JustBeforeReserveBinding extends ViewDataBinding {

    /**
     * This is an included layout's binding, taken from the btBar argument; mButtonItem, mFooter
     * and mList follow the same pattern.
     */
    @NonNull
    public final ImageWebViewBinding mButtonBar;
    @NonNull
    public final RelativeLayout mPanel;
    @NonNull
    public final FloatingActionButton mFab;
    @NonNull
    public final ButtonItemBinding mButtonItem;
    @NonNull
    public final NoNetworkBinding mFooter;
    @NonNull
    public final View mDivider;
    @NonNull
    public final RecyclerView mRecycler;
    @NonNull
    public final TextView mEmptyText;
    @NonNull
    public final RelativeLayout mEmptyLayout;
    @NonNull
    public final ItemFooterBinding mList;

    protected JustBeforeReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageButton btn, RelativeLayout root, ImageWebViewBinding btBar,
                                       RelativeLayout container, FloatingActionButton fab,
                                       ToggleButton toggleButton,
                                       ButtonItemBinding mButtonItem,
                                       NoNetworkBinding mFooter, View mDivider,
                                       RecyclerView mRecycler, TextView emptyText,
                                       RelativeLayout rlEmpty,
                                       ItemFooterBinding mList) {
        // The arguments are positional, so a subclass must pass views in exactly this order. For
        // example, container becomes mPanel and rlEmpty becomes mEmptyLayout.
        super(_bindingComponent, _root, _localFieldCount);
        this.mButtonBar = btBar;
        this.mPanel = container;
        this.mFab = fab;
        this.mButtonItem = mButtonItem;
        this.mFooter = mFooter;
        this.mDivider = mDivider;
        this.mRecycler = mRecycler;
        this.mEmptyText = emptyText;
        this.mEmptyLayout = rlEmpty;
        this.mList = mList;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true, the inflated view is added
     * to root.
     */
    @NonNull
    public static JustBeforeReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component and inflates through inflateInternal. The cast holds
     * only because that layout is bound to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static JustBeforeReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (JustBeforeReserveBinding) inflateInternal(inflater,
                R.layout.fragment_just_before_reserve_layout, root, attachToRoot,
                _bindingComponent);
    }

    public abstract void setViewModel(@Nullable JustBeforeReserveSearchViewModel viewModel);
}
