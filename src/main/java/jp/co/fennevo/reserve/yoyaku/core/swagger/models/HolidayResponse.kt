/*
 * Holds a set of holiday dates, defaulting to an empty array.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import org.threeten.bp.LocalDate

data class HolidayResponse(
    val holiday: Array<LocalDate> = arrayOf()
)
