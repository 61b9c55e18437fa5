/*
 * Abstract data-binding base for a recommendation banner item with banner and icon images, title
 * and subtitle texts, and a container. bind attaches a binding to an already inflated
 * recycleritem_recommend_banner view, going through bindInternal with the default component.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class RecommendBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout bannerContainer;

    @NonNull
    public final TextView subtitleText;

    /**
     * The public bannerContainer field is assigned from the bannerContainer2 argument; the other
     * fields come from the parameters of the same name.
     */
    protected RecommendBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bannerContainer, ImageView bannerImage, ImageView iconImage, TextView titleText, RelativeLayout bannerContainer2, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bannerContainer = bannerContainer2;
        this.subtitleText = subtitleText;
    }

    public static RecommendBannerBinding bind(@NonNull View root) {
        // Supplies DataBindingUtil's default component so callers only pass the root view.
        return bindInternal(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendBannerBinding bindInternal(@NonNull View root, Object component) {
        // Looks up the binding for this layout and root; the cast throws ClassCastException if the
        // result is not a RecommendBannerBinding.
        return (RecommendBannerBinding) ViewDataBinding.bind(component, root, R.layout.recycleritem_recommend_banner);
    }

}
