/*
 * Mutable holder of two nullable strings; equality compares references, not values.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

class ReservationAccess(
    var stateName: String? = null,
    var road: String? = null
)
