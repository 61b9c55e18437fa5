package jp.co.fennevo.reserve.yoyaku.common

/**
 * 検索タイプ
 */
enum class SearchType {
    // 通常検索
    NORMAL,

    // 空き情報も含む
    INCLUDE_EMPTY
}
