/*
 * Abstract data-binding base for one score cell: a root linear layout, an under-bar frame, a
 * hole-number button and a value label. Each is held as a final public field and set once by the
 * constructor.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScoreCellBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout cellUnderBar;

    @NonNull
    public final Button holeNumButton;

    @NonNull
    public final TextView valueLabel;

    /**
     * Arguments are stored by position, so a subclass must pass them in exactly this order: root,
     * under bar, button, label.
     */
    protected ScoreCellBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, FrameLayout cellUnderBar, Button holeNumButton, TextView valueLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cellUnderBar = cellUnderBar;
        this.holeNumButton = holeNumButton;
        this.valueLabel = valueLabel;
    }

}
