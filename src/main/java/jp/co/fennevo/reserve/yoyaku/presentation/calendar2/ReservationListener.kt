/*
 * Declares the compare-icon callbacks: bindPlanViews calls onConfirm for a plan already compared
 * and onCancel otherwise.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.calendar2

import jp.co.fennevo.reserve.yoyaku.presentation.search.PlanView
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem

interface ReservationListener {
    fun onConfirm(plan: SearchResultsPlanItem, planView: PlanView)
    fun onCancel(plan: SearchResultsPlanItem, planView: PlanView)
}
