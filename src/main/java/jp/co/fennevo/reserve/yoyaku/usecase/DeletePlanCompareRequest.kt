/*
 * Holds the delete criteria for DeletePlanCompareUseCase, which uses searchDate before id.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import org.threeten.bp.LocalDate

class DeletePlanCompareRequest(
  val searchDate: LocalDate? = null,
  val id: String? = null
)
