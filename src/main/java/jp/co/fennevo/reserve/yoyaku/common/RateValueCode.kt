/*
 * Holds rating thresholds, each paired with a fixed string code.
 */
package jp.co.fennevo.reserve.yoyaku.common

/**
 * 評価点
 */
enum class RateValueCode(val code: String) {
    ThreeLater("1902"),
    ThreeHalfLater("1901"),
    FourLater("1900"),
    FourHalfLater("1899"),
}
