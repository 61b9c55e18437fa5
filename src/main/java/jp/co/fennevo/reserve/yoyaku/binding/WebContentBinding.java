/*
 * Abstract binding base exposing the views of a web content screen: a container RelativeLayout, a
 * logo ImageView, a BaseWebView, a FrameLayout and a ProgressBar. It holds no view model; the
 * constructor forwards component, root and field count and stores each view in its matching final
 * field.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.customview.BaseWebView;

public abstract class WebContentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final BaseWebView webView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ProgressBar progressBar;

    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout layoutContainer, ImageView imageLogo, BaseWebView webView,
            FrameLayout frameContainer, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.imageLogo = imageLogo;
        this.webView = webView;
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
    }
}
