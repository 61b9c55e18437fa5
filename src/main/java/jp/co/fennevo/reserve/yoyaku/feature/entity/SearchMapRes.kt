/*
 * Wraps the list of course results returned by a map search.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class SearchMapRes(val courses : List<SearchMapCourseInfo>)
