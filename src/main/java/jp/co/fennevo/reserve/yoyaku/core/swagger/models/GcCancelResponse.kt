/*
 * Pairs a golf club ID with optional cancellation details.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcCancelResponse (


    /*
    GOLF倶楽部ID
     */
    val gcId: Int? = null,


    val cancel: GcCancelResponse_cancel? = null


    ) {}
