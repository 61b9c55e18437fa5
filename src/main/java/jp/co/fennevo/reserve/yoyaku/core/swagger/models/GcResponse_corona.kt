package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * ゴルフ場のコロナ対策情報
 *
 * @param dispFlag 画面表示内容切り替え
 * @param gcMask コロナマスク変更有無値
 * @param gcTemp コロナ温度変更有無値
 * @param gcVentilation コロナ換気変更有無値
 * @param gcDisinfection コロナ消毒変更有無値
 * @param gcSplash コロナ飛沫変更有無値
 * @param gcStarttime コロナスタート時間変更有無値
 * @param gcMeal コロナ食事変更有無値
 * @param gcBath コロナ浴場変更有無値
 * @param gcCheckinout コロナチェックイン・アウト変更有無値
 * @param customerTemp コロナお客様検温値
 * @param customerAlcohol コロナお客様消毒値
 * @param customerBag コロナお客様バッグ値
 * @param customerBunker コロナお客様バンカー値
 * @param customerOnegrip コロナお客様グリップ値
 * @param updDate 最終更新日
 * @param gcAlc アルコール設置有無値
 * @param customerMask コロナお客様マスク値
 */
data class GcResponse_corona (
    val dispFlag: Int? = 0,
    val gcMask: Int? = 0,
    val gcTemp: Int? = 0,
    val gcVentilation: Int? = 0,
    val gcDisinfection: Int? = 0,
    val gcSplash: Int? = 0,
    val gcStarttime: Int? = 0,
    val gcMeal: Int? = 0,
    val gcBath: Int? = 0,
    val gcCheckinout: Int? = 0,
    val customerTemp: Int? = 0,
    val customerAlcohol: Int? = 0,
    val customerBag: Int? = 0,
    val customerBunker: Int? = 0,
    val customerOnegrip: Int? = 0,
    val updDate: String? = "2020-08-01",
    val gcAlc: Int? = 0,
    val customerMask: Int? = 1
    ) {

}
