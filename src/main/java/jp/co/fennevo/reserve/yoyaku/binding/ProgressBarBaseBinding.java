/*
 * Abstract binding base for a layout holding a ProgressBar; the constructor forwards only the
 * component, root and field count to ViewDataBinding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBaseBinding extends ViewDataBinding {

    protected ProgressBarBaseBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
    }
}
