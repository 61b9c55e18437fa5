package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * 概要APIデータオブジェクト
 *
 * @param gcId ゴルフ場ID
 * @param summary 概要部
 */
data class GcSummaryResponse (
    val gcId: Int? = null,
    val summary: GcSummaryResponse_summary? = null
    ) {

}
