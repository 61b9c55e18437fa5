/*
 * Carries recommendation items; the list defaults to empty when none is given.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class RecommendationSmall(
    val list: List<RecommendationContentsItem> = listOf()
)
