/*
 * Outermost course guide wrapper; each nested level is nullable and defaults to null.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class CourseGuideResponse (
    val response: CourseGuideResponseEntity? = null
)
