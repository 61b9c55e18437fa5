/*
 * Immutable request parameters for fetching recommendation banners, as a Kotlin data class.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class GetRecommendBannerReqApi(
    val visit: String,
    val user: String,
    val itemNumber: Int,
    val pushFlag: Boolean,
    val areaName: String
)
