/*
 * Bundles a course id, style id and search date into one read-only request value.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import org.threeten.bp.LocalDate

class GetPlanCompareInfoRequest(courseId: String, styleId: String, searchDate: LocalDate) {
    val courseId: String = courseId
    val styleId: String = styleId
    val searchDate: LocalDate =  searchDate
}
