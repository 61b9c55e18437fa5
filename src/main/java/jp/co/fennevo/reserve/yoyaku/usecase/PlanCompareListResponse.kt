package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare

/**
 * totalCount is stored apart from planCompares and is not derived from planCompares.size here:
 * it counts every stored plan that is not flagged deleted, whatever the request filtered.
 */
class PlanCompareListResponse(
    val totalCount: Int,
    val planCompares: List<PlanCompare>
)
