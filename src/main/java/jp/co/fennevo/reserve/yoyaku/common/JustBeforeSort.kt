/*
 * Four plain constants whose lower-case names are exactly what name returns.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class JustBeforeSort {
    new_arrival_desc,
    price_asc,
    course_rate_total_desc,
    course_ic_nearby_distance_asc
}
