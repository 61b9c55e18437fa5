/*
 * Abstract binding that passes its component, root view and field count to ViewDataBinding and
 * exposes no view fields.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding3 extends ViewDataBinding {

    protected WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , WebView gdpWebView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
