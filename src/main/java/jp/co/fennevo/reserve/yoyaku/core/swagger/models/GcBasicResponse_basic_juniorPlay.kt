package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** Model object [GcBasicResponse_basic_juniorPlay]. */
data class GcBasicResponse_basic_juniorPlay(
    val flag: kotlin.Int? = null,
    val applicationCondition: kotlin.String? = null,
    val fee: kotlin.Int? = null,
    val withParentsFlag: kotlin.Int? = null,
)
