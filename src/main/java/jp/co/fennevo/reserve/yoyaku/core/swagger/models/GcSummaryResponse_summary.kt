package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * 概要部
 *
 * @param hole 基本情報部ホールデータオブジェクト
 * @param courseTypeName 基本情報部コース種別・コース名
 * @param courseRate 基本情報部コースレート。文字列値配列。
 * @param roundStyle 基本情報部ラウンド形態
 * @param night 基本情報部ナイター
 * @param cart 基本情報部カート
 * @param restRoom 基本情報部休憩室
 * @param designerName 基本情報部設計者名称。文字列型
 */
data class GcSummaryResponse_summary (
    val hole: GcSummaryResponse_summary_hole? = null,
    val courseTypeName: String? = null,
    val courseRate: Array<String>? = null,
    val roundStyle: GcSummaryResponse_summary_roundStyle? = null,
    val night: GcSummaryResponse_summary_night? = null,
    val cart: GcSummaryResponse_summary_cart? = null,
    val restRoom: GcSummaryResponse_summary_restRoom? = null,
    val designerName: String? = null
    ) {

}
