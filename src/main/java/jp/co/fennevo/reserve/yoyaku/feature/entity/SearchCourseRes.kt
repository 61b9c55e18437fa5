/*
 * Pairs numFound and start with a non-null list of the nested GcSearchResultResponse.CourseInfo
 * type.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse

data class SearchCourseRes(
    val numFound: Int,
    val start: Int,
    val docs: List<GcSearchResultResponse.CourseInfo>
)
