/*
 * Read-only record of one reservation date's vacancy strings, all nullable and defaulting to null.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class VacanciesInfo(
    val reservation_date: String? = null,
    val start_from_07: String? = null,
    val start_from_08: String? = null,
    val start_from_09: String? = null,
    val vacancies: String? = null
)
