package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import java.io.Serializable

/*
コース
 */
data class GcCourseResponse_course (


    /*
    コースID
     */
    val courseId: Int? = null,


    /*
    コース名
     */
    val courseName: String? = null,


    /*
    インアウト
     */
    val inout: GcCourseResponse_inout? = null


     ): Serializable{}
