/*
 * Holds one recommended banner as immutable values; every field is a non-null String except the
 * Boolean pushFlag, so callers must supply each value.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class RecommendBanner(
    val item: String,
    val cat: String,
    val title: String,
    val spText: String,
    val pattern: String,
    val availableDate: String,
    val sprice: String,
    val page: String,
    val img: String,
    val device: String,
    val areaName: String,
    val mainImage: String,
    val subImage: String,
    val altText: String,
    val priority: String,
    val pushFlag: Boolean,
    val icon: String
)
