/*
 * Pairs one course's data with its plan list; the search-result adapter flips isAdded to hold the
 * row's expanded state.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve

import java.util.ArrayList

import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeReserve

data class JustBeforeReserveItem(
    val courseInfo: JustBeforeReserve, var plans: ArrayList<JustBeforePlanItem>,
    var isAdded: Boolean = false
)
