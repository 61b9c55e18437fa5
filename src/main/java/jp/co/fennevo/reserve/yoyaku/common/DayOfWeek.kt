/*
 * Pairs each of the three constants with a string code, read through code.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class DayOfWeek(val code: String) {
    WEEKDAY_ONLY(code ="1181"),
    WEEKEND_ONLY(code ="1180"),
    ALL(code ="")
}
