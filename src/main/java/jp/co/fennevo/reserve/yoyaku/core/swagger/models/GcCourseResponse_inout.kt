/*
 * Serializable in/out details: type, hole count, par and layout array, each nullable, defaulting
 * to null.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import java.io.Serializable

data class GcCourseResponse_inout (


    val type: Int? = null,


    /*
    ホール数
     */
    val holeCount: Int? = null,


    /*
    規定打数
     */
    val parCount: Int? = null,


    val layout: Array<GcCourseResponse_inout_layout>? = null


    ): Serializable{}
