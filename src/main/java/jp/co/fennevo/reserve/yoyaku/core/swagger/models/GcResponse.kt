/*
 * Immutable record whose fields all default to null, nesting GcResponse_access and
 * GcResponse_corona values.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcResponse (
    val gcId:Int? = null,
    val gcName:String? = null,
    val picture:Array<String>? = null,
    val pointFlag:Int? = null,
    val couponFlag:Int? = null,
    val reviewTotal:Double? = null,
    val catchCopy:String? = null,
    val conditionDetail:String? = null,
    val access: GcResponse_access? = null,
    val bunnerImg:String? = null,
    val transferUrl:String? = null,
    val corona: GcResponse_corona? = null
)
