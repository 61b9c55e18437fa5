/*
 * Holds a star-rating filter value; isDefaultValues is true only when stars still equals 0f.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

//プレーヤー評価の構造体
data class PlayerStars(
    //星の数
    var stars: Float = STARS

) {
    /**
     * 初期値かどうか
     */
    fun isDefaultValues(): Boolean {
        return stars.equals(STARS)
    }

    companion object {
        private const val STARS = 0f
    }
}
