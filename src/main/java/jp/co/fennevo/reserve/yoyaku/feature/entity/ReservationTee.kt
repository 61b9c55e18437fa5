/*
 * Holds one reservation's course, play time, price strings and player list, every field nullable
 * and mutable.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

/**
 * Every property defaults to null, so a no-argument call creates an empty instance for setting
 * later.
 */
class ReservationTee (
    var rsvSubId: String? = null,
    var courseName: String? = null,
    var inOut: String? = null,
    var playTime: String? = null,
    var pri4B: String? = null,
    var pri3B: String? = null,
    var pri2S: String? = null,
    var sp4PriceTax: String? = null,
    var sp3PriceTax: String? = null,
    var sp2PriceTax: String? = null,
    var pri3Bsabun: String? = null,
    var pri2Ssabun: String? = null,
    var usetaxPrice: String? = null,
    var expensesPrice: String? = null,
    var player: List<ReservationPlayer>? = null
)
