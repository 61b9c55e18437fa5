/*
 * Pairs a list of integer item numbers with RecommendBanner details and four string fields.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class GetRecommendBannerResApi(
    val serv: String,
    val visit: String,
    val area: String,
    val req: String,
    val items: List<Int>,
    val details: List<RecommendBanner>
)
