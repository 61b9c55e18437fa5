/*
 * Names the two sources a search list can show: history or saved.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search3

enum class SearchSource {
    SEARCH_HISTORY,
    SEARCH_SAVED
}
