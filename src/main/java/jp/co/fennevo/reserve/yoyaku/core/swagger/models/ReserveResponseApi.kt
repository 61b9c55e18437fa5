/*
 * Reservation API payload: a status, a count and optional entries.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class ReserveResponseApi(
        val statusCode: Int,          // 1:保留中、2：予約確定、9：キャンセル
        val totalCount: Int,          // 現在予約件数
        val Reservation: Array<ReservationResponseInfo>? = null
)
