/*
 * Abstract binding base for an item with a text and an image; the constructor forwards only the
 * component, root and field count to ViewDataBinding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageItemBinding extends ViewDataBinding {

    protected TextImageItemBinding(Object bindingComponent, View root, int localFieldCount, TextView text, ImageView image) {
        super(bindingComponent, root, localFieldCount);
    }
}
