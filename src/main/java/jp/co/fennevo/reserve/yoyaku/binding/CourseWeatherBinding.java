/*
 * Gives typed access to the single WebView in the course-weather fragment layout. Callers get an
 * instance from inflate, which hands the layout resource to the data binding library and returns a
 * concrete binding.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class CourseWeatherBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected CourseWeatherBinding(Object bindingComponent, View root, int localFieldCount
                                  , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
    @NonNull
    public static CourseWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers that need no custom component can leave
        // it out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CourseWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Root may be null; attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_weather, root, attachToRoot, bindingComponent);
    }
}
