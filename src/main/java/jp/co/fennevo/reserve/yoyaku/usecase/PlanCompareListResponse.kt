package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare

/**
 * count is stored apart from data and is not derived from data.size here.
 */
class PlanCompareListResponse(
    val count: Int,
    val data: List<PlanCompare>
)
