/*
 * Declares the abstract binding for the recycleritem_recommend_item layout, exposing two image
 * views, a title, a subtitle and an item layout. The bind methods attach it to a view already
 * inflated from that layout.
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

public abstract class RecommendItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Two RelativeLayouts arrive here; the first becomes itemLayout.
     */
    protected RecommendItemBinding2(Object obj, View view, int i, ImageView imageView, TextView textView, RelativeLayout relativeLayout, ImageView imageView2, RelativeLayout relativeLayout2, TextView textView2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleText = textView;
        this.itemLayout = relativeLayout;
        this.iconView = imageView2;
        this.subtitleText = textView2;
    }

    public static RecommendItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendItemBinding2 bind(@NonNull View view, Object obj) {
        // The layout id selects which binding class is built for the view, so the view must come
        // from recycleritem_recommend_item for this lookup and cast to succeed.
        return (RecommendItemBinding2) ViewDataBinding.bind(obj, view, R.layout.recycleritem_recommend_item);
    }
}
