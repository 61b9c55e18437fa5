/*
 * Pairs an optional Int identifier with optional nested basic details.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcBasicResponse(

    val gcId: Int? = null,

    val basic: GcBasicResponse_basic? = null
)
