/*
 * Holds a price-range filter defaulting to 0 through 99999; isDefaultValues is true only when both
 * bounds still equal those defaults.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

//価格帯の構造体
data class Price(
    var minPrice: Int = MIN_PRICE,
    var maxPrice: Int = MAX_PRICE
) {
    /**
     * 初期値かどうか
     */
    fun isDefaultValues(): Boolean {
        return minPrice == MIN_PRICE &&
                maxPrice == MAX_PRICE
    }

    companion object {
        const val MIN_PRICE = 0
        const val MAX_PRICE = 99999
    }
}
