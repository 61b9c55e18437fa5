/*
 * Abstract binding base exposing one Button from its layout; the constructor forwards component,
 * root and field count and stores the button.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    protected SingleButtonBinding(Object bindingComponent, View root, int localFieldCount,
            Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
