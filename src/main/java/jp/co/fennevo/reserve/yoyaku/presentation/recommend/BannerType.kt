/*
 * Kinds of banner that a recommendation item carries in its type.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.recommend

enum class BannerType {
    PUSH_BANNER,
    MAIN_BANNER,
    SUB_BANNER,
    PLAYING_TIME_BANNER,
    MORE_FUN_BANNER,
    EVENT_BANNER,
    OTHER_BANNER
}
