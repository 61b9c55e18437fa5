/*
 * Pairs each of the four constants with its own distinct string code.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class FacilitiesCode(val code: String) {
    PracticeArea(code = "5399"),
    HotSpring(code="5402"),
    ClubBus(code = "5400"),
    PointCoupon(code="5404")
}
