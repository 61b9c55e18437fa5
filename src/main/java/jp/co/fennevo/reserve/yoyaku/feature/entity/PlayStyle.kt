/*
 * Holds a set of play-style filter flags, each a mutable Boolean defaulting to a false constant
 * from the companion object, plus a nullable valuePlan. isDefaultValues reports whether every flag
 * still matches those defaults.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class PlayStyle(

    /**ツーサム指定の有無*/
    var twosome: Boolean = TWOSOME,
    /**割増なしツーサム指定の有無*/
    var twosomeNoPremium: Boolean = TWOSOME_NO_PREMIUM,
    /**昼食付き指定の有無*/
    var withLunch: Boolean = WITH_LUNCH,
    /**セルフ指定の有無*/
    var self: Boolean = SELF,
    /**キャディ付き指定の有無*/
    var caddie: Boolean = CADDIE,
    /**カート乗車指定の有無*/
    var cart: Boolean = CART,
    /**徒歩指定の有無*/
    var walk: Boolean = WALK,
    /**宿泊指定の有無*/
    var stay: Boolean = STAY,
    /**ハーフプレー指定の有無*/
    var halfPlay: Boolean = HALF_PLAY,
    /**1.5ラウンド指定の有無*/
    var onePointFiveRound: Boolean = ONE_POINT_FIVE_ROUND,
    /**オープンコンペ指定の有無*/
    var openCompe: Boolean = OPEN_COMPE,
    /**スルー指定の有無*/
    var throughPlay: Boolean = THROUGH_PLAY,
    /**参加者指定の有無*/
    var participant: Boolean = PARTICIPANT,
    /**2名以上指定の有無*/
    var twoOrMore: Boolean = TWO_OR_MORE,
    /**バリュープラン指定（null可）*/
    var valuePlan: Boolean? = VALUE_PLAN

) {

    /**
     * 全項目が初期値かどうか
     */
    fun isDefaultValues(): Boolean {
        // True only when all fifteen fields are false; a null valuePlan counts as non-default,
        // because null == false evaluates to false.
        return twosome == false &&
                twosomeNoPremium == false &&
                withLunch == false &&
                self == false &&
                caddie == false &&
                cart == false &&
                walk == false &&
                stay == false &&
                halfPlay == false &&
                onePointFiveRound == false &&
                openCompe == false &&
                throughPlay == false &&
                participant == false &&
                twoOrMore == false &&
                valuePlan == false
    }

    /**
     * Defaults for the constructor parameters; every one is false, so comparing each field to
     * false in isDefaultValues matches comparing it to its constant.
     */
    companion object {
        const val TWOSOME = false
        const val TWOSOME_NO_PREMIUM = false
        const val WITH_LUNCH = false
        const val SELF = false
        const val CADDIE = false
        const val CART = false
        const val WALK = false
        const val STAY = false
        const val HALF_PLAY = false
        const val ONE_POINT_FIVE_ROUND = false
        const val OPEN_COMPE = false
        const val THROUGH_PLAY = false
        const val PARTICIPANT = false
        const val TWO_OR_MORE = false
        /**
         * VALUE_PLAN is non-null, so a default-constructed instance has valuePlan false rather
         * than null.
         */
        const val VALUE_PLAN = false
    }
}
