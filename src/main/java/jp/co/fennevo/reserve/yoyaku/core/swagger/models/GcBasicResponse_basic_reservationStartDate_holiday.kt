package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** Model object [GcBasicResponse_basic_reservationStartDate_holiday]. */
data class GcBasicResponse_basic_reservationStartDate_holiday(
    val type: kotlin.Int? = null,
    val value: kotlin.Int? = null,
)
