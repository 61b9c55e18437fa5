package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** Model object [GcBasicResponse_basic_reservationStartDate_saturday]. */
data class GcBasicResponse_basic_reservationStartDate_saturday(
    val type: kotlin.Int? = null,
    val value: kotlin.Int? = null,
)
