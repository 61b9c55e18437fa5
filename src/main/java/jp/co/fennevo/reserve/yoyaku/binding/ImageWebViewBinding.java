/*
 * Base binding for a layout holding an image and a web view; only the ImageView is kept as a
 * public field, and the BaseWebView argument is passed without being stored.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.customview.BaseWebView;

public abstract class ImageWebViewBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView imageView;
    
    protected ImageWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , BaseWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
