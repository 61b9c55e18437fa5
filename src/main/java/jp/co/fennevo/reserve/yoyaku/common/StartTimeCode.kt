package jp.co.fennevo.reserve.yoyaku.common

/**
 * 予約可能時間コード
 */
enum class StartTimeCode(val code: String, val valName: String) {
    // 〜5時台
    EarlyMorning("4640", "〜5時台"),

    // 6時台
    SixOclock("4621", "6時台"),

    // 7時台
    SevenOclock("4622", "7時台"),

    // 8時台
    EightOclock("4623", "8時台"),

    // 9時台
    NineOclock("4624", "9時台"),

    // 10時台
    TenOclock("4625", "10時台"),

    // 11時台
    ElevenOclock("4626", "11時台"),

    // 12時台〜
    Afternoon("4627", "12時台〜"),
}
