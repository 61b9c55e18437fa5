/*
 * Wraps one miscellaneous-info record together with its gcId; both default to null.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcEtcResponse (


        val gcId: Int? = null,
        val etc: GcEtcResponse_etc? = null

)
