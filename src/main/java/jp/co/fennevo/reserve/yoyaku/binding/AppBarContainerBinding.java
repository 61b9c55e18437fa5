/*
 * Abstract data-binding base for a layout with an app bar, a toolbar and a container; subclasses
 * such as SelectHighwayBinding supply the view-model setter.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarContainerBinding extends androidx.databinding.ViewDataBinding {
    
    protected AppBarContainerBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, FrameLayout container, Toolbar toolbarSelectHighway) {
        super(bindingComponent, root, localFieldCount);
    }
    
    /**
     * Subclasses take the HighwayIcSelectViewModel here; this base class keeps no field for it.
     */
    public abstract void setViewModel(jp.co.fennevo.reserve.yoyaku.presentation.course.HighwayIcSelectViewModel viewModel);
}
