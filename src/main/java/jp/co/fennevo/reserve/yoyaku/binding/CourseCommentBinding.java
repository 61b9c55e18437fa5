/*
 * Abstract binding that exposes the WebView of the fragment_course_comment layout. The static
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal and cast the
 * result, so the layout's binding class has to extend this type.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class CourseCommentBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final android.webkit.WebView webView;

    protected CourseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.webView = webView;
    }

    @NonNull
    public static CourseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to whatever default component DataBindingUtil holds, which may be null.
        return CourseCommentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for the layout is not a
        // CourseCommentBinding.
        return (CourseCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_comment, root, attachToRoot, component);
    }
}
