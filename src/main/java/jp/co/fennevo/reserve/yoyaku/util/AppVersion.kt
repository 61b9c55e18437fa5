package jp.co.fennevo.reserve.yoyaku.util

/**
 * アプリバージョンデータモデルクラス
 */
data class AppVersion(
    val major: String,
    val minor: String,
    val revision: String
)
