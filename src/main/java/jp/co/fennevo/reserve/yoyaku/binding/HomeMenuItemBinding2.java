/*
 * Binds a home menu row and exposes five of its ten views (the menu list, its nested scroll host,
 * the title, the row layout and the badge) as public fields. Callers get an instance from inflate,
 * which inflates the menu row layout through ViewDataBinding.inflateInternal and casts the result
 * to this type.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.common.NestedScrollableHost;

public abstract class HomeMenuItemBinding2 extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView menuList;
    
    @NonNull
    public final NestedScrollableHost menuHost;
    
    @NonNull
    public final TextView menuTitle;
    
    @NonNull
    public final RelativeLayout menuLayout;
    
    @NonNull
    public final TextView menuBadge;
    
    /**
     * The divider, image, image layout, text layout and image badge are taken but not stored, so
     * callers cannot reach them through this binding.
     */
    protected HomeMenuItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View menuDivider
        , RecyclerView menuList
        , NestedScrollableHost menuHost
        , ImageView menuImage
        , TextView menuTitle
        , RelativeLayout menuLayout
        , RelativeLayout menuImageLayout
        , LinearLayout menuTextLayout
        , TextView menuBadge
        , ImageView menuImageBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuList = menuList;
        this.menuHost = menuHost;
        this.menuTitle = menuTitle;
        this.menuLayout = menuLayout;
        this.menuBadge = menuBadge;
    }
    
    @NonNull
    public static HomeMenuItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static HomeMenuItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If the layout inflates to a binding of another type, the cast throws ClassCastException.
        return (HomeMenuItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.recycleritem_home_menu, root, attachToRoot, component);
    }
}
