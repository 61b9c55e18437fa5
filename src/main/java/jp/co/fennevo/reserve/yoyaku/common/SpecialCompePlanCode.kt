package jp.co.fennevo.reserve.yoyaku.common

/**
 * スペシャルコンペプランコード
 */
enum class SpecialCompePlanCode(val code: String) {
    // 早期ご予約
    EarlyReserve("5370"),

    // 直前予約
    JustBefore("5364"),

    // ランチプラン
    Lunch("1864"),

    // 2サム割増なし
    TwoSomeNotExtraWage("5999"),

    // コンペ全般
    AllCompetition("5337"),

    // 社内・運動会・パーティー向け
    Party("50260"),

    // 団体様やグループでのご予約に便利！
    ReserveManyGroup("5359"),

    // 【今だけ】期間限定・特別割引
    Discount("5519"),

    // 夢キャンペーン
    DreamCampaign("50308"),

    // ナイター
    NighterPlay("50200"),

    // ジュニアプラン
    JuniorPlan("5365")
}
