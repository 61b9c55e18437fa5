package jp.co.fennevo.reserve.yoyaku.usecase

import k.a.a.f_2

/**
 * searchDate wins over id when both are set; with neither, nothing is deleted.
 */
class DeletePlanCompareRequest(
  val searchDate: f_2? = null,
  val id: String? = null
)
