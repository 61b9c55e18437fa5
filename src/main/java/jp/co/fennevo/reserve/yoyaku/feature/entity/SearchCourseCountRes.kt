/*
 * Holds two required integers, numFound and start, with no result list.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class SearchCourseCountRes(
    val numFound: Int,
    val start: Int
)
