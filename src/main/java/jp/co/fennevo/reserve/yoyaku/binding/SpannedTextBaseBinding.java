/*
 * Declares the abstract binding for a LinearLayout holding one text view, driven by a
 * SearchViewModel that subclasses set through setViewModel and keep in viewModel.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

public abstract class SpannedTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView contentText;
    protected SearchViewModel viewModel;

    public abstract void setViewModel(SearchViewModel searchViewModel);

    /**
     * container receives the LinearLayout argument and contentText the TextView.
     */
    protected SpannedTextBaseBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.container = linearLayout;
        this.contentText = textView;
    }
}
