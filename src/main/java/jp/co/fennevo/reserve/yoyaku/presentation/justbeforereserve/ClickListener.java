/*
 * Captures a view holder, a plan click listener, an index, a reserve item and a plan at
 * construction. On each click it forwards all five, plus the clicked View, to the static
 * CourseViewHolder.handlePlanClick.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final SearchResultAdapter.CourseViewHolder holder;
    public final SearchResultAdapter.PlanClickListener listener;
    /**
     * The index is final and fixed at construction, so a row that moves needs a new listener
     * before a different index is forwarded.
     */
    public final int index;
    public final JustBeforeReserveItem item;
    public final JustBeforePlanItem plan;

    public ClickListener(SearchResultAdapter.CourseViewHolder holder, SearchResultAdapter.PlanClickListener listener, int index, JustBeforeReserveItem item, JustBeforePlanItem plan) {
        this.holder = holder;
        this.listener = listener;
        this.index = index;
        this.item = item;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter.CourseViewHolder.handlePlanClick(this.holder, this.listener, this.index, this.item, this.plan, view);
    }
}
