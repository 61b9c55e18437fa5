package jp.co.fennevo.reserve.yoyaku.feature.entity

/**
 * 料金選択情報用データ
 *
 */
data class SelectPrice(
    /**
     * 料金選択情報
     */
    var price: Price,
    var playStyle: PlayStyle
)
