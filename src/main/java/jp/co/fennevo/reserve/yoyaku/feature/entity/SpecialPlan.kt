/*
 * Holds seven special-plan checkbox flags, each defaulting to unchecked, and reports whether all
 * still hold their defaults.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

/**
 * スペシャルプラン選択情報用データ
 */
data class SpecialPlan(
    var discount: Boolean = DISCOUNT,

    var hospitality: Boolean = HOSPITALITY,

    var dreamCampaign: Boolean = DREAM,

    var soloReserve: Boolean = SOLO,

    var openCompe: Boolean = OPEN_COMPE,

    var nighterPlay: Boolean = NIGHTER,

    var juniorPlan: Boolean = JUNIOR
) {
    /**
     * The constructor defaults and isDefaultValues share these constants, so changing one keeps
     * both consistent.
     */
    companion object {
        /** チェック:true / 未チェック:false */
        private const val DISCOUNT = false
        private const val HOSPITALITY = false
        private const val DREAM = false
        private const val SOLO = false
        private const val OPEN_COMPE = false
        private const val NIGHTER = false
        private const val JUNIOR = false
    }

    /**
     * A fresh SpecialPlan() gives true; setting juniorPlan = true gives false.
     */
    fun isDefaultValues(): Boolean {
        return discount == DISCOUNT && hospitality == HOSPITALITY && dreamCampaign == DREAM &&
            soloReserve == SOLO && openCompe == OPEN_COMPE && nighterPlay == NIGHTER && juniorPlan == JUNIOR
    }
}
