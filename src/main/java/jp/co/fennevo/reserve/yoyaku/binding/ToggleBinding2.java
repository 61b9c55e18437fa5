/*
 * Base binding for a single ToggleButton row, exposed as mToggle, which is the only view the
 * constructor takes. A concrete subclass implements setViewModel for a SearchViewModel and can use
 * the protected mViewModel field.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class ToggleBinding2 extends ViewDataBinding {

    // variables
    protected SearchViewModel mViewModel;

    @NonNull
    public final ToggleButton mToggle;

    protected ToggleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ToggleButton toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mToggle = toggle;
    }

    public abstract void setViewModel(@Nullable SearchViewModel SearchItem);
}
