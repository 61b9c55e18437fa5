package jp.co.fennevo.reserve.yoyaku.common

/**
 * 曜日タイプ
 */
enum class WeekdayTypeCode(val code: String) {
    // 平日
    Weekday("1181"),

    // 土日祝休日
    Holiday("1180"),

    // 該当コードなし
    Error("")
}
