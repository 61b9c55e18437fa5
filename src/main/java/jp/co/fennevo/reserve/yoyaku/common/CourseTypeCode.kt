/*
 * Pairs each constant with a string code; no two of the codes repeat.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class CourseTypeCode(val code: String) {
    Hill(code="1866"),
    Forest(code ="1868"),
    Mountain(code ="1867"),
    SeaSide(code ="1869"),
    Rivers(code="1870"),
    Other(code="1871")
}
