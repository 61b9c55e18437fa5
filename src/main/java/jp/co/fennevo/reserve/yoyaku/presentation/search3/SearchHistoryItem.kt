/*
 * Pairs a history entry's numeric id with its saved search conditions.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search3

import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class SearchHistoryItem(
    val id: Int,
    val selectDetail: SelectDetail
)
