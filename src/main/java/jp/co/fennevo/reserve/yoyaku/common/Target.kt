/*
 * Pairs each navigation target with a string key; most keys are prefixed with the app package
 * name, a few are bare strings, and NONE carries an empty string.
 */
package jp.co.fennevo.reserve.yoyaku.common

// トップの特選メニューから飛ぶViewの識別で使用
enum class Target(val key: String) {
    ONEP("jp.co.fennevo.reserve.yoyaku.KEY_ONEP"),

    // コース・プラン一覧
    COURCE("jp.co.fennevo.reserve.yoyaku.KEY_COURCE"),

    // コンペ・集団予約一覧
    COMPE("jp.co.fennevo.reserve.yoyaku.KEY_COMPE"),

    // 激アツプラン一覧
    HOTPRICE("jp.co.fennevo.reserve.yoyaku.KEY_HOTPRICE"),
    /**
     * DEEPLINK and CALENDAR_DEEPLINK carry different key strings, so they are distinct targets.
     */
    DEEPLINK("jp.co.fennevo.reserve.yoyaku.DEEP_LINK"),
    NONE(""),

    // その他
    TEMP("TEMP"),

    // 予約カレンダー画面(マイページから遷移時のキー)
    PLAN_VIEW_CALENDAR("KEY_RESERVATION_CALENDAR"),

    // 予約カレンダー、直前プランから遷移時のキー
    JUSTBEFORE("jp.co.fennevo.reserve.yoyaku.KEY_JUSTBEFORE"),

    // クーポンから遷移時のキー
    COUPON("jp.co.fennevo.reserve.yoyaku.KEY_COUPON"),

    // カレンダーの赤枠表示
    CALENDAR_ACTIVE("jp.co.fennevo.reserve.yoyaku.KEY_ACTIVE"),

    // カレンダーDeeplink
    CALENDAR_DEEPLINK("CALENDAR_DEEPLINK")
}
