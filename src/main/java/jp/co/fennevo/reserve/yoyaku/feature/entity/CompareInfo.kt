/*
 * Maps the JSON keys gc_id, plan_id and play_date to required string properties through Moshi.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.squareup.moshi.Json

data class CompareInfo(
    @Json(name = "gc_id") val gcId: String,
    @Json(name = "plan_id") val planId: String,
    @Json(name = "play_date") val playDate: String
)
