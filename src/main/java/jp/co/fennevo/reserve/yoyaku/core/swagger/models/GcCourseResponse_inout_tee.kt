/*
 * Single tee entry with a numeric type, a name and a yardage, all nullable.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import java.io.Serializable

data class GcCourseResponse_inout_tee (

    val type: Int? = null,
    val name: String?= null,
    val yard: Int?= null

): Serializable
