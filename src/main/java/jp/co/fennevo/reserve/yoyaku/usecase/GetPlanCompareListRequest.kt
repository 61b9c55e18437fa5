package jp.co.fennevo.reserve.yoyaku.usecase

import org.threeten.bp.LocalDate

/**
 * Filters for [GetPlanCompareUseCase]. Every field is optional and defaults to null, which means
 * no filtering on it.
 *
 * @property searchDate only plans compared for this play date
 * @property ids only plans with one of these ids
 * @property deleted only plans whose temporary-delete flag equals this value (false: the plans
 * still in the comparison, as the search and calendar screens want them)
 */
class GetPlanCompareListRequest(
    val searchDate: LocalDate? = null,
    val ids: List<String>? = null,
    val deleted: Boolean? = null
)
