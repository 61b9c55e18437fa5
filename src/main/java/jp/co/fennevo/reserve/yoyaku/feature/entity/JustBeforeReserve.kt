/*
 * Holds one course and its list of plans in mutable var properties.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

/**
 * Every property has a default, so an argument-free call yields nulls everywhere except
 * price_hidden_flag, which is 0.
 */
data class JustBeforeReserve(
    var course_id:String? = null,
    var course_name:String? = null,
    var prefecture: String? = null,
    var course_prefecture: String? = null,
    var course_highway:String? = null,
    var course_ic_nearby:String? = null,
    var course_ic_nearby_distance:String? = null,
    var access_info:String? = null,
    var course_rate_total:String? = null,
    var price_hidden_flag: Int = 0,
    var gdo_point_flag:String? = null,
    var coupon_flag:String? = null,
    var state:String? = null,
    var plans:List<JustBeforeReservePlanInCourse>? = null,
)
