/*
 * Pairs a golf club ID with an optional array of courses.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcCourseResponse (


    /*
    GOLF倶楽部ID
     */
    val gcId: Int? = null,


    val course: Array<GcCourseResponse_course>? = null


    ) {}
