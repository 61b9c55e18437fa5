/*
 * Declares the abstract binding for a layout driven by a GcFeatureViewModel. Subclasses implement
 * setViewModel and keep the current model in the protected viewModel field; the course detail
 * binding hands it the feature section's model.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFeatureViewModel;

public abstract class CompareBinding extends ViewDataBinding {
    protected GcFeatureViewModel viewModel;

    protected CompareBinding(Object obj, View view, int i, ImageView imageView, ExpandableLayout expandableLayout, RelativeLayout relativeLayout) {
        super(obj, view, i);
    }

    public abstract void setViewModel(GcFeatureViewModel gcFeatureViewModel);
}
