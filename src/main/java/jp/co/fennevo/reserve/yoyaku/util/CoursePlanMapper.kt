/*
 * Narrows a list of plans to at most one per style and turns each remaining plan into a
 * JustBeforePlanItem. The first pass drops any plan whose aggregation_id matches a plan already
 * kept. It keeps the first plan seen for each style_id and swaps in a later plan of that style
 * only when its price is lower. The second pass copies the fields across, using empty strings or
 * an empty list wherever a value is null.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeReservePlanInCourse
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforePlanItem

object CoursePlanMapper {
    /**
     * スタイルごとに1つのプランに絞り、JustBeforePlanItem に変換する
     */
    fun toPlanItems(
        plans: List<JustBeforeReservePlanInCourse>,
        priceHidden: Int,
        singleDateSearch: Boolean,
        context: Context,
    ): ArrayList<JustBeforePlanItem> {
        val filteredPlans = ArrayList<JustBeforeReservePlanInCourse>()
        plans.forEach { plan ->
            if (filteredPlans.firstOrNull { it.aggregation_id == plan.aggregation_id } == null) {
                val stylePlan = filteredPlans.firstOrNull { it.style_id == plan.style_id }
                if (stylePlan == null) {
                    filteredPlans.add(plan)
                } else {
                    val index = filteredPlans.indexOf(stylePlan)
                    // A null or empty price counts as 0, so it beats any positive kept price;
                    // toInt throws on non-numeric text. Example: kept 8000 and new 6500 means the
                    // new plan replaces it; a new 8000 keeps the first plan, because the test is a
                    // strict less-than.
                    val planPrice = plan.price.takeIf { !it.isNullOrEmpty() } ?: "0"
                    val stylePrice =
                        stylePlan.price.takeIf { !it.isNullOrEmpty() } ?: "0"
                    if (planPrice.toInt() < stylePrice.toInt()) {
                        // Replacing in place keeps each style at the position of its first plan,
                        // so the output follows the order in which styles first appear.
                        filteredPlans[index] = plan
                    }
                }
            }
        }
        val planItemList = ArrayList<JustBeforePlanItem>()
        // Null fields become empty strings, and courseName is always empty.
        filteredPlans.forEach {
            planItemList.add(
                JustBeforePlanItem(
                    aggregationId = it.aggregation_id ?: "",
                    styleId = it.style_id ?: "",
                    context = context,
                    playstyleSpecialGdo = it.playstyle_special_gdo ?: "",
                    planShortName = it.plan_short_name ?: "",
                    planName = it.plan_name ?: "",
                    price = it.price ?: "",
                    excludeTaxPrice = it.exclude_tax_price ?: "",
                    annotation = it.annotation ?: "",
                    lunch = it.lunch ?: "",
                    cart = it.cart ?: "",
                    playstyleSpecial2some = it.playstyle_number_2somespecial ?: "",
                    playstyleNumber2some = it.playstyle_number_2some ?: "",
                    caddie = it.caddie ?: "",
                    roundType = it.round_num ?: "",
                    startCount = it.start_count,
                    courseName = "",
                    reservation_calendar = it.reservation_calendar ?: arrayListOf(),
                    priceHidden = priceHidden,
                    singleDateSearch = singleDateSearch
                )
            )
        }
        return planItemList
    }
}
