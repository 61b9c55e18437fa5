/*
 * Abstract binding for the place selection screen, with an autocomplete course name field and a
 * root layout reference, plus a CourseSearchViewModel that subclasses set and getViewModel
 * returns. Callers create it through the static inflate methods, which inflate
 * R.layout.fragment_select_place and cast the result; the three-argument form supplies
 * DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class SelectPlaceBinding extends androidx.databinding.ViewDataBinding {
    protected jp.co.fennevo.reserve.yoyaku.presentation.selectplace.CourseSearchViewModel mViewModel;
    @NonNull
    public final android.widget.AutoCompleteTextView courseNameAutoComp;
    /**
     * Holds the view passed as the container argument, not a separate root layout view.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    
    protected SelectPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView accessType, ImageView btnCallCenterPlaceSearch, RelativeLayout container, RecyclerView courseRecyclerView, NestedScrollView scrollView, Button searchButton, LinearLayout searchContainer, RelativeLayout searchLayout, RelativeLayout searchLinearLayout, AutoCompleteTextView courseNameAutoComp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseNameAutoComp = courseNameAutoComp;
        this.rootLayout = container;
    }
    
    public abstract void setViewModel(jp.co.fennevo.reserve.yoyaku.presentation.selectplace.CourseSearchViewModel viewModel);

    /**
     * Returns mViewModel, which is null until something assigns it.
     */
    public jp.co.fennevo.reserve.yoyaku.presentation.selectplace.CourseSearchViewModel getViewModel() {
        return mViewModel;
    }
    
    @NonNull
    public static SelectPlaceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static SelectPlaceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SelectPlaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_place, root, attachToRoot, component);
    }
}
