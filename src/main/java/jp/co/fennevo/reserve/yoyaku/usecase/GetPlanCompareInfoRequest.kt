package jp.co.fennevo.reserve.yoyaku.usecase

import k.a.a.f_2

/**
 * Holds the course, style and search date as read-only values. Nothing here checks them.
 */
class GetPlanCompareInfoRequest(courseId: String, styleId: String, searchDate: f_2) {
    val courseId: String = courseId
    val styleId: String = styleId
    val searchDate: f_2 =  searchDate
}
