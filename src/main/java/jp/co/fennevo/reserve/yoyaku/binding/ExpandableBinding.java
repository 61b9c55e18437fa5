/*
 * Abstract binding base for an expandable section whose GcNoticeViewModel is set by subclasses;
 * its constructor passes only component, root and field count upward and keeps none of the three
 * views it receives.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcNoticeViewModel;

public abstract class ExpandableBinding extends ViewDataBinding {

    protected GcNoticeViewModel viewModel;

    protected ExpandableBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageArrow, ExpandableLayout expendableLayout, RelativeLayout layoutHeader) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(GcNoticeViewModel viewModel);
}
