package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import calendar.date.model.SearchDate

/**
 * Defaults to an empty array. The data class equals compares arrays by reference, so two responses
 * holding the same dates are not equal.
 */
data class HolidayResponse(
    val holiday: Array<SearchDate> = arrayOf()
)
