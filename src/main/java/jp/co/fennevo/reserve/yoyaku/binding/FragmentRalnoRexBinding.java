/*
 * Declares the binding base for the fragment_plan_view_calendar layout, which holds a
 * date-selection calendar with a month title, a week header row, a selected-date label, a header
 * and two nested bindings. The constructor receives twenty-three views and keeps eight of them.
 * The static inflate methods build the concrete subclass from the layout id, and that subclass
 * stores a PlanCompareViewModel in the protected field.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.VerticalOnlyScrollView;

import ralnorex.DateSelectionCalendarViewFlipper;

public abstract class FragmentRalnoRexBinding extends ViewDataBinding {
    /**
     * Written only by a subclass's setViewModel; null until then.
     */
    @Nullable
    protected PlanCompareViewModel viewModel;
    @NonNull
    public final View rootView;
    @NonNull
    public final VerticalOnlyScrollView scrollView;
    @NonNull
    public final SingleButtonBinding calendarBinding;
    @NonNull
    public final TextView monthTitle;
    @NonNull
    public final LinearLayout weekLayout;
    @NonNull
    public final TextView selectedDateLabel;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ItemFooterBinding planInfoBinding;

    /**
     * Only eight parameters are kept. rootView receives the view passed as actionDay, and the
     * calendar flipper, navigation buttons, toolbar and constraint layouts are dropped after
     * construction. Because the arguments are matched by position, the subclass must follow this
     * order.
     */
    protected FragmentRalnoRexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionDay
        , LinearLayout adjCalendarHeaderWeek
        , VerticalOnlyScrollView scrollView
        , ConstraintLayout action
        , DateSelectionCalendarViewFlipper calendarGridView
        , ViewFlipper flipper
        , SingleButtonBinding calendarBinding
        , ImageButton leftButton
        , ImageButton rightButton
        , ConstraintLayout footerView
        , TextView monthTitle
        , ImageButton previousLink
        , LinearLayout weekLayout
        , LinearLayout actionWeek
        , ConstraintLayout constraintLayout
        , TextView selectedDateLabel
        , LinearLayout buttonNext
        , TextView tvPlanDate
        , RelativeLayout headerLayout
        , ImageButton nextButton
        , ConstraintLayout constraintLayout2
        , Toolbar toolbar
        , ItemFooterBinding planInfoBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = actionDay;
        this.scrollView = scrollView;
        this.calendarBinding = calendarBinding;
        this.monthTitle = monthTitle;
        this.weekLayout = weekLayout;
        this.selectedDateLabel = selectedDateLabel;
        this.headerLayout = headerLayout;
        this.planInfoBinding = planInfoBinding;
    }

        public abstract void setViewModel(@Nullable PlanCompareViewModel viewModel);
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static FragmentRalnoRexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.fragment_plan_view_calendar and casts the result, which throws
     * ClassCastException if that layout's binding is of another class.
     */
    @Deprecated
    @NonNull
    public static FragmentRalnoRexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentRalnoRexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_view_calendar, root, attachToRoot, bindingComponent);
    }
}
