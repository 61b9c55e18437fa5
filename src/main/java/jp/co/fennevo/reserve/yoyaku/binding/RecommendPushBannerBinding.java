/*
 * Binding for a recommendation push banner list item: an arrow, a close icon, a label, a message
 * layout and push text. Unlike the inflate-based bindings in this package, it attaches to an
 * already inflated view through the static bind methods, which map that view against
 * R.layout.recycleritem_recommend_push_banner.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecommendPushBannerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowNext;
    @NonNull
    public final android.widget.ImageView iconCloseButton;
    @NonNull
    public final android.widget.TextView labelMessage;
    @NonNull
    public final android.widget.RelativeLayout layoutMessage;
    @NonNull
    public final android.widget.TextView textPush;
    
    protected RecommendPushBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView arrowNext, ImageView iconCloseButton, TextView labelMessage, RelativeLayout layoutMessage, TextView textPush) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowNext = arrowNext;
        this.iconCloseButton = iconCloseButton;
        this.labelMessage = labelMessage;
        this.layoutMessage = layoutMessage;
        this.textPush = textPush;
    }
    
    /**
     * Uses the default component from DataBindingUtil, so callers pass only the item view.
     */
    public static RecommendPushBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static RecommendPushBannerBinding bind(@NonNull View view, Object component) {
        return (RecommendPushBannerBinding) ViewDataBinding.bind(component, view,
                jp.co.fennevo.reserve.yoyaku.R.layout.recycleritem_recommend_push_banner);
    }
}
