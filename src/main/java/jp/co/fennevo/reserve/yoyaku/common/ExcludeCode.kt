/*
 * Pairs each constant with a string code; all ten codes are distinct, and HalfPlay and OpenCompe
 * use codes other than the same-named PlayStyleCode constants.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class ExcludeCode(val code: String) {
    HalfPlay(code = "3910"),
    ThroughPlay(code="5406"),
    EMThrough(code = "5367"),
    PMThrough(code="5368"),
    CompePlan(code="3913"),
    OpenCompe(code = "5366"),
    FourSomeOnly(code = "5397"),
    JuniorPLan(code = "5409"),
    NightGame(code = "50201"),
    OnepReservation(code = "65393")
}
