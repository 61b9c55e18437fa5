/*
 * Base binding for a range filter with min and max texts, a RangeBar and its LinearLayout
 * container, each stored as a final field. A subclass implements setViewModel for a
 * SearchViewModel and may keep it in mViewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class RangeFilterBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView minText;
    @NonNull
    public final TextView maxText;
    @NonNull
    public final RangeBar rangeBar;
    @NonNull
    public final LinearLayout rangeContainer;
    protected SearchViewModel mViewModel;

    protected RangeFilterBinding2(Object bindingComponent, View root, int localFieldCount, TextView minText, TextView maxText, RangeBar rangeBar, LinearLayout rangeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.minText = minText;
        this.maxText = maxText;
        this.rangeBar = rangeBar;
        this.rangeContainer = rangeContainer;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
