/*
 * Carries a status code, total count and reservation list; both counts default to zero.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class ReserveResApi(
    var statusCode: Int = 0,
    var totalCount: Int = 0,
    var reservation: List<ReservationInfo>? = null
)
