/*
 * Immutable pair of optional strings nested inside GcResponse; both default to null.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcResponse_access (
    val stateName:String? = null,
    val road:String? = null
)
