/*
 * Abstract data binding for a button panel layout that keeps its confirm button in a final field.
 * The constructor passes the binding component, root view and variable count straight to
 * ViewDataBinding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    @NonNull
    public final Button okButton;

    protected ButtonPanelBinding(Object varDataBinding, View root, int varCount, ImageView imageView, TextView textView, Button button) {
        super(varDataBinding, root, varCount);
        this.okButton = button;
    }
}
