/*
 * Enumerates sort orders whose names combine a field with asc or desc.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class SearchSort {
    course_booking_results_desc,
    price_asc,
    course_rate_total_desc,
    course_ic_nearby_distance_asc
}
