package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** Model object [GcBasicResponse_basic_rule]. */
data class GcBasicResponse_basic_rule(
    val clubHouse: kotlin.String? = null,
    val round: kotlin.String? = null,
    val shoeSoftspike: kotlin.Int? = null,
    val shoeMetalspike: kotlin.Int? = null,
    val shoeSpikeless: kotlin.Int? = null,
)
