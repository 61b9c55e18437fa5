/*
 * Abstract binding for the course screen layout, with a course view model field and a submit
 * button reference. Callers create it through the static inflate methods, which inflate
 * R.layout.fragment_course_layout via ViewDataBinding.inflateInternal and cast the result to this
 * type; subclasses implement setCourse to attach the view model.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class CourseLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so that subclasses can store the view model given to setCourse; nothing in this
     * class assigns it.
     */
    protected jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseViewModel mCourse;
    @NonNull
    public final android.widget.Button submitButton;
    
    protected CourseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutFooter, ConstraintLayout layoutLoading, RecyclerView recyclerviewCourse, LinearLayout rootView, Button submitButton, TextView textEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }
    
    public abstract void setCourse(jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseViewModel course);
    
    @NonNull
    public static CourseLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static CourseLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CourseLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_layout, root, attachToRoot, component);
    }
}
