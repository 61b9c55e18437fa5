/*
 * Base binding for a layout with one BaseWebView; the constructor forwards only the component,
 * root and field count and keeps no reference to the web view.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.customview.BaseWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {
    
    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , BaseWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
