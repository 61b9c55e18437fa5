package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/** Model object [GcBasicResponse_basic_reservationStartDate]. */
data class GcBasicResponse_basic_reservationStartDate(
    val workday: GcBasicResponse_basic_reservationStartDate_workday? = null,
    val saturday: GcBasicResponse_basic_reservationStartDate_saturday? = null,
    val holiday: GcBasicResponse_basic_reservationStartDate_holiday? = null,
)
