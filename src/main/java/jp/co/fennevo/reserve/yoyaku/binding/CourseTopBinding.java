/*
 * Base binding for the course-top screen. It exposes the action button, declares setPresenter for
 * a GcInfoViewModel2, and inflates R.layout.fragment_course_top into whatever binding subclass the
 * library maps to that layout.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2;

public abstract class CourseTopBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    protected GcInfoViewModel2 viewModel;

    protected CourseTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager pager
        , TabLayout tabLayout
        , Button actionButton
        , LinearLayout headerInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setPresenter(GcInfoViewModel2 presenter);
    @NonNull
    public static CourseTopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CourseTopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for the layout is not a
        // CourseTopBinding.
        return ((CourseTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_top, root, attachToRoot, component));
    }
}
