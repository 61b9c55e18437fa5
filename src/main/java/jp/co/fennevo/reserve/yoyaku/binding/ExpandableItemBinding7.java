/*
 * Abstract data-binding base for an expandable row with a header, an expand icon and an
 * ExpandableLayout. It declares the GcEtcViewModel contract through setViewModel and keeps
 * mViewModel protected, so a concrete subclass can store the value it binds.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcEtcViewModel;

public abstract class ExpandableItemBinding7 extends ViewDataBinding {
    @Nullable
    protected GcEtcViewModel mViewModel;

    protected ExpandableItemBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView expandIcon
        , ExpandableLayout expandableLayout
        , RelativeLayout headerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable GcEtcViewModel ViewModel);
}
