/*
 * Gives typed access to the ViewPager and TabLayout of the reservation information fragment
 * layout. Callers create it through inflate, and it declares no data variables.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class ReservationInformationBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Both views are taken by position, pager first and tabs second, so a subclass passing them
     * swapped would fail only at use.
     */
    protected ReservationInformationBinding(Object bindingComponent, View root, int localFieldCount
                                           , ViewPager viewPager
                                           , TabLayout tabLayout
    ) {
        super(bindingComponent, root, localFieldCount);

        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ReservationInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReservationInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_reservation_information. With attachToRoot false, the root, if any, is
        // not given the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reservation_information, root, attachToRoot, bindingComponent);
    }

}
