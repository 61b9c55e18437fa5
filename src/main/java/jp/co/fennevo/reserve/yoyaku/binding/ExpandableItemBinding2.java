/*
 * Abstract base for a binding over an expandable item with an indicator image, an ExpandableLayout
 * and three buttons. Its subclass implements setViewModel and may keep the GcInfoViewModel in
 * mViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel;

public abstract class ExpandableItemBinding2 extends ViewDataBinding {
    protected GcInfoViewModel mViewModel;

    protected ExpandableItemBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView indicator, ExpandableLayout expander, RelativeLayout layout, Button parking, Button dinner, Button yoyaku) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(GcInfoViewModel viewModel);
}
