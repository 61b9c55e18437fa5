/*
 * One recommendation entry; isNew is the only field that can be reassigned.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.recommend

data class RecommendItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val link: String,
    var isNew: Boolean,
    val type: BannerType,
    val availableDate: String?,
    val campaignId: String?
)
