/*
 * Holds winter closure data: a flag plus start and end months, all nullable.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcBasicResponse_basic_winterClose (


    /*
    冬季休業フラグ
     */
    val flag: Int? = null,


    /*
    冬期クローズ開始月
     */
    val startMonth: String? = null,


    /*
    冬期クローズ終了月
     */
    val endMonth: String? = null


    ) {}
