/*
 * Middle layer that pairs a status string with the root result holding the course list.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class CourseGuideResponseEntity (
    /** 成否 */
    val status: String? = null,
    val response: CourseGuideResponseRootEntity? = null
)
