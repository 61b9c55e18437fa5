/*
 * Base binding for an expandable row whose data is a BasicInfoViewModel. The constructor receives
 * the icon, the expanding layout, the row root and the title in that order, and exposes the title
 * TextView as mTitle. Binding the model is left to a concrete subclass through setViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.BasicInfoViewModel;

public abstract class ExpandableItemBinding4 extends ViewDataBinding {

    // variables
    protected BasicInfoViewModel mViewModel;

    @NonNull
    public final TextView mTitle;

    protected ExpandableItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView btnIcon, ExpandableLayout layout, RelativeLayout
                                             root, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable BasicInfoViewModel BasicInfo);
}
