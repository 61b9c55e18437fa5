package jp.co.fennevo.reserve.yoyaku.usecase

import org.threeten.bp.LocalDate

/**
 * All fields are optional and default to null.
 */
class GetPlanCompareListRequest(
    val area: LocalDate? = null,
    val names: MutableList<String>? = null,
    val onlyAvailable: Boolean? = null
)
