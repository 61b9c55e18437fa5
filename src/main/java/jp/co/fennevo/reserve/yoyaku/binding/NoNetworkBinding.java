/*
 * Declares the abstract binding for a layout with an image view, a text view and a button; only
 * the button is kept, as the public actionButton field.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoNetworkBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    protected NoNetworkBinding(Object obj, View view, int i, ImageView imageView, TextView textView, Button button) {
        super(obj, view, i);
        this.actionButton = button;
    }
}
