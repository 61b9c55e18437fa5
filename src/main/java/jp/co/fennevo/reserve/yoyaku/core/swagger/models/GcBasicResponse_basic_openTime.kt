package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** Model object [GcBasicResponse_basic_openTime]. */
data class GcBasicResponse_basic_openTime(
    val normal: kotlin.String? = null,
    val summer: kotlin.String? = null,
    val winter: kotlin.String? = null,
)
