/*
 * Wraps a single nullable VacanciesInfo in the calendar field, which is null by default.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class VacancyCalendar(
    val calendar: VacanciesInfo? = null
)
