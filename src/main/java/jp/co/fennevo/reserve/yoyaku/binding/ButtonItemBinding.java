/*
 * Abstract binding that holds the views of a button item layout (an image, a button and two text
 * views), each passed in once by the constructor and exposed as a final field.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ButtonItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView buttonImageView;
    @NonNull
    public final android.widget.Button button2;
    @NonNull
    public final android.widget.TextView buttonTitle;
    @NonNull
    public final android.widget.TextView textView10;
    
    /**
     * The super call hands the binding component, root view and local field count to
     * ViewDataBinding before the view references are stored; the fields are final, so they are set
     * only here.
     */
    protected ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonImageView, Button button2, TextView buttonTitle, TextView textView10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonImageView = buttonImageView;
        this.button2 = button2;
        this.buttonTitle = buttonTitle;
        this.textView10 = textView10;
    }
}
