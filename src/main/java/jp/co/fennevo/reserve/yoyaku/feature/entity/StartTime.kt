/*
 * Holds eight mutable start-time flags whose defaults come from the companion constants, all of
 * which are false.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class StartTime(
    var is5ish: Boolean = IS_5_ISH,
    var is6ish: Boolean = IS_6_ISH,
    var is7ish: Boolean = IS_7_ISH,
    var is8ish: Boolean = IS_8_ISH,
    var is9ish: Boolean = IS_9_ISH,
    var is10ish: Boolean = IS_10_ISH,
    var is11ish: Boolean = IS_11_ISH,
    var is12ish: Boolean = IS_12_ISH
) {

    /**
     * Returns true only when every flag still equals its false default, so setting just is9ish to
     * true makes it return false.
     */
    fun isDefaultValues(): Boolean {
        return !is5ish && !is6ish && !is7ish && !is8ish && !is9ish && !is10ish && !is11ish && !is12ish
    }

    /**
     * The constructor defaults read these constants.
     */
    companion object {
        const val IS_5_ISH = false
        const val IS_6_ISH = false
        const val IS_7_ISH = false
        const val IS_8_ISH = false
        const val IS_9_ISH = false
        const val IS_10_ISH = false
        const val IS_11_ISH = false
        const val IS_12_ISH = false
    }
}
