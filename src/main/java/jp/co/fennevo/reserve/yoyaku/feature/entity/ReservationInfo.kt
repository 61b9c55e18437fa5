/*
 * Holds one reservation's values in a mutable data class; every property has a default, so an
 * empty instance can be built and filled in later.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

/**
 * equals and hashCode cover all 27 properties, but access is compared by reference; changing any
 * var changes the hash of an instance already stored in a hash-based collection.
 */
data class ReservationInfo(
    var rsvId: String? = null,
    var rsvOnepSeq: Int? = null,
    var statusType: Int = 0,
    var reserveType: Int = 0,
    var playDate: String? = null,
    var playTime: String? = null,
    var courseName: String? = null,
    var detailUrl: String? = null,
    var changeUrl: String? = null,
    var gcId: String? = null,
    var gcName: String? = null,
    var picture: List<String>? = null,
    var reviewTotal: Float = 0.0f,
    var access: ReservationAccess? = null,
    var ojtFlag: Boolean? = false,
    var userName1: String? = null,
    var userName2: String? = null,
    var userNameKana1: String? = null,
    var userNameKana2: String? = null,
    var resultUrl: String? = null,
    var gcAddress: String? = null,
    var gcTel: String? = null,
    var playStyleName: String? = null,
    var style: String? = null,
    var cart: String? = null,
    var lunch: String? = null,
    var tee: List<ReservationTee>?= null
)
