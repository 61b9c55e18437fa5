/*
 * Abstract binding for a layout with an app bar, toolbar and container in a RelativeLayout root;
 * only rootLayout is exposed, and subclasses take a PlaceholderViewModel through setHandler.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarRelativeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    
    protected ToolbarRelativeBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, FrameLayout container, Toolbar toolbar, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
    
    /**
     * Subclasses receive the handler here; this class keeps no field for it.
     */
    public abstract void setHandler(jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderViewModel handler);
}
