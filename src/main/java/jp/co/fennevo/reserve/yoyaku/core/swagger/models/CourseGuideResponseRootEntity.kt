/*
 * Root result holding a count, a start value and an array of course records.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class CourseGuideResponseRootEntity (
    /** コース情報の合計数 */
    val numFound: Int? = null,
    val start: Int? = null,
    val docs: Array<CourseGuideResponseDetailEntity>? = null
)
