/*
 * Holds typed references to the views of a home-menu list item layout. These are the title and
 * subtitle texts, an action button, a RecyclerView inside a NestedScrollableHost, left and right
 * layouts, a spacer and a divider. Instances come from inflate, which passes the layout resource
 * to the data binding library. The constructor only stores views, and the class declares no data
 * variables.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.presentation.common.NestedScrollableHost;

public abstract class HomeMenuItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final View dividerView;

    /**
     * Views are matched to fields by parameter position, not by name, so a subclass must pass them
     * in exactly this order or they land in the wrong fields.
     */
    protected HomeMenuItemBinding(Object bindingComponent, View root, int localFieldCount
                                 , Button actionButton
                                 , View view2
                                 , RecyclerView recyclerView
                                 , NestedScrollableHost scrollHost
                                 , ImageView imageView2
                                 , View dividerView
                                 , TextView titleText
                                 , LinearLayout leftLayout
                                 , RelativeLayout relativeLayout
                                 , LinearLayout rightLayout
                                 , TextView subtitleText
                                 , Space spacer
                                 , ImageView imageView3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.scrollHost = scrollHost;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.subtitleText = subtitleText;
        this.spacer = spacer;
    }

    @NonNull
    public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates recycleritem_home_menu_2. Root may be null, and attachToRoot decides whether
        // the new view is added to it.
        return ViewDataBinding.inflateInternal(inflater, jp.co.fennevo.reserve.yoyaku.R.layout.recycleritem_home_menu_2, root, attachToRoot, bindingComponent);
    }
}
