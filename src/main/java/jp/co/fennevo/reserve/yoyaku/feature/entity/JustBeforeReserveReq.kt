/*
 * Mutable request parameters; page defaults to -1 and sort to an enum constant's name.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.common.JustBeforeSort

data class JustBeforeReserveReq(
    var page: Int = -1,
    var sort: String = JustBeforeSort.new_arrival_desc.name,
    var from: String,
    var to: String
)
