/*
 * Immutable per-hole layout record whose fields all default to null, so any of them may be absent.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import java.io.Serializable

/**
 * Java serialization of this class also requires each element type in the tee array to be
 * Serializable.
 */
data class GcCourseResponse_inout_layout (

    val holeId: Int? = null,
    val parCount: Int?= null,
    val handicap: Int?= null,
    val drivingFlag: Int?= null,
    val nearpinFlag: Int?= null,
    val masaImage: String?= null,
    val masaDescription: String?= null,
    val tee: Array<GcCourseResponse_inout_tee>?= null

): Serializable
