/*
 * Abstract binding for the coupon list fragment layout, holding the RecyclerView, a separator view
 * and two bindings for included layouts. Its static inflate methods create the concrete subclass
 * from R.layout.fragment_coupon_list. After inflating, a caller passes a CouponListViewModel
 * through setViewModel.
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
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.CouponListViewModel;

public abstract class FragmentCouponListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , View separator
        , ButtonItemBinding headerLayout
        , NoNetworkBinding noNetworkBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stores the located view and the included-layout bindings. Because all four fields are
        // final, each must be assigned here, including those declared lower in the class.
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.headerLayout = headerLayout;
        this.noNetworkBinding = noNetworkBinding;
    }
    public abstract void setViewModel(@Nullable CouponListViewModel ViewModel);

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so binding adapters come from the
        // app-wide default component; attachToRoot behaves as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding registered for this layout id, and the cast holds
        // only while that layout maps to a subclass of this type.
        return (FragmentCouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
    }

    @NonNull
    public final View separator;

    @NonNull
    public final ButtonItemBinding headerLayout;

    @NonNull
    public final NoNetworkBinding noNetworkBinding;

}
