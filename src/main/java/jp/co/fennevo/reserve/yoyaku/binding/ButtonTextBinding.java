/*
 * Abstract data-binding base for a layout with one button and one message text. A subclass passes
 * both views into the constructor, which keeps them as final public fields for callers to reach
 * directly.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageText;

    /**
     * The views are stored in argument order, so a subclass must pass the button first and the
     * text view second.
     */
    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

}
