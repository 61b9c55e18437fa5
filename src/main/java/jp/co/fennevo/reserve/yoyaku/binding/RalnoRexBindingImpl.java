/*
 * Binds a plan comparison screen to a PlanCompareViewModel, its one variable: the root
 * ConstraintLayout, a header and a footer that each host an included layout, and a calendar area.
 * setViewModel registers the model so its changes reach onFieldChange, and executeBindings reads
 * two observable strings from it into monthTitle and selectedDateLabel. Each source of change owns
 * one bit of mDirtyFlags. Change handlers set bits, and executeBindings takes and clears them
 * under the lock, then updates only the views whose bits are set. The two included bindings are
 * invalidated, polled and executed together with this one.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;

public class RalnoRexBindingImpl extends FragmentRalnoRexBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container in slot 2 hosts the included view_search_condition layout, whose binding
        // lands in slot 7. The container in slot 3 hosts view_common_no_network, whose binding
        // lands in slot 8. The constructor casts those two slots to included binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(2, 
            new String[] {"view_search_condition"},
            new int[] {7},
            new int[] {jp.co.fennevo.reserve.yoyaku.R.layout.view_search_condition});
        sIncludes.setIncludes(3, 
            new String[] {"view_common_no_network"},
            new int[] {8},
            new int[] {jp.co.fennevo.reserve.yoyaku.R.layout.view_common_no_network});
        // Views found by id get fixed slots in the 26-slot array, and the cast list in the
        // constructor indexes the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.btnPlanCompareNav, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.toolbar, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.calendar_scroll_view, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.searchParentLayout, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.calendar_area, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.horizontalCalendar, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.monthSelectView, 14);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.monthSelectButtonLeft, 15);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.monthSelectButtonRight, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.horizontalCalendarViewFlipper, 17);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planDataListLayout, 18);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planDateSelectView, 19);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.prevButton, 20);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.nextButton, 21);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planContainer, 22);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planEmptyContainer, 23);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.planEmptyText, 24);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.empty_layout, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout2;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RalnoRexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RalnoRexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (jp.co.fennevo.reserve.yoyaku.presentation.customview.VerticalOnlyScrollView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (ralnorex.DateSelectionCalendarViewFlipper) bindings[13]
            , (android.widget.ViewFlipper) bindings[17]
            , (jp.co.fennevo.reserve.yoyaku.binding.SingleButtonBinding) bindings[8]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (jp.co.fennevo.reserve.yoyaku.binding.ItemFooterBinding) bindings[7]
            );
        // Marks an included binding as a child of this one; below, it is invalidated, polled and
        // executed alongside this binding.
        setContainedBinding(this.calendarBinding);
        this.headerLayout2 = (android.widget.LinearLayout) bindings[2];
        this.headerLayout2.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthTitle.setTag(null);
        this.selectedDateLabel.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.planInfoBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set, but every mask in executeBindings includes 0x20, so both
                // text views are rewritten.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own flags, so a full invalidation has to be passed down to
        // them explicitly.
        planInfoBinding.invalidateAll();
        calendarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // runs them too.
        if (planInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (calendarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 10 is taken; any other id returns false so the caller knows it was
            // not set.
            if (10 == variableId) {
                setViewModel((jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel ViewModel) {
        // Registering under local id 4 moves the listener from any previous model to this one, so
        // its notifications arrive at onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 10 changed, then schedules the pass that
        // reads the new model.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetwork((jp.co.fennevo.reserve.yoyaku.binding.ItemFooterBinding) object, fieldId);
            case 1 :
                return onChangeFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSearchCondition((jp.co.fennevo.reserve.yoyaku.binding.SingleButtonBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetwork(jp.co.fennevo.reserve.yoyaku.binding.ItemFooterBinding NoNetwork, int fieldId) {
        // Only fieldId 0, the whole-object notification that ObservableField.set sends, marks a
        // bit. Other property ids return false and cause no rebind; the handlers below follow the
        // same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstText(androidx.databinding.ObservableField<java.lang.String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondText(androidx.databinding.ObservableField<java.lang.String> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchCondition(jp.co.fennevo.reserve.yoyaku.binding.SingleButtonBinding SearchCondition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPlanComparevmFirstTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPlanComparevmFirstText = null;
        java.lang.String modelPlanComparevmSecondTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPlanComparevmSecondText = null;
        jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel viewModel = this.viewModel;

        // 0x36 covers the invalidate, model and both text bits; with none of them set, the model
        // is not read at all.
        if ((dirtyFlags & 0x36L) != 0) {
                // 0x32 is invalidate, model or first text. Example: a change to the day-of-week
                // field sets 0x2, so this block runs but the 0x34 block does not, and only
                // selectedDateLabel is rewritten.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getFirstText()
                            modelPlanComparevmFirstText = viewModel.getDayOfWeekText();
                        }
                        // Points local id 1 at whatever field the model returns now, so a replaced
                        // field is observed instead of the old one. With a null model the field is
                        // null, the registration is dropped and the label gets null text.
                        updateRegistration(1, modelPlanComparevmFirstText);


                        if (modelPlanComparevmFirstText != null) {
                            // read viewModel.getFirstText().get()
                            modelPlanComparevmFirstTextGet = modelPlanComparevmFirstText.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSecondText()
                            modelPlanComparevmSecondText = viewModel.getMonthTitle();
                        }
                        // Same handling as local id 1, for the month title field.
                        updateRegistration(2, modelPlanComparevmSecondText);


                        if (modelPlanComparevmSecondText != null) {
                            // read viewModel.getSecondText().get()
                            modelPlanComparevmSecondTextGet = modelPlanComparevmSecondText.get();
                        }
                }
        }
        // Views are written after all values are read, outside the lock, using the same masks as
        // the read blocks.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthTitle, modelPlanComparevmSecondTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedDateLabel, modelPlanComparevmFirstTextGet);
        }
        // Included bindings run after this binding's own views on every pass, whether or not any
        // of their flags are set here.
        executeBindingsOn(planInfoBinding);
        executeBindingsOn(calendarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planInfoBinding
        flag 1 (0x2L): viewModel.firstText
        flag 2 (0x4L): viewModel.secondText
        flag 3 (0x8L): calendarBinding
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
