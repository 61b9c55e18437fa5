/*
 * An abstract footer binding for a list, built from a divider line, footer text, a container and a
 * load-more button, with the binding work left to a subclass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Footer binding in which container and loadMoreButton are exposed as fields.
 */
public abstract class ListFooterBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.Button loadMoreButton;

    /**
     * A subclass passes all four views in this order; the count sizes ViewDataBinding's table of
     * observed fields.
     */
    protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View lineView
        , android.widget.TextView footerText
        , android.widget.LinearLayout container
        , android.widget.Button loadMoreButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadMoreButton = loadMoreButton;
    }

}
