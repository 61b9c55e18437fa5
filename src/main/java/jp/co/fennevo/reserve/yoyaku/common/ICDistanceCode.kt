/*
 * Each constant holds two strings: valName, the number in its own name, and a separate code that
 * does not follow from that number.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class ICDistanceCode(val valName: String, val code: String) {

    km5(valName = "5", code = "1888"),
    km10(valName = "10", code = "1889"),
    km15(valName = "15", code = "2816"),
    km20(valName = "20", code = "40001"),
    km25(valName = "25", code = "40002"),
    km30(valName = "30", code = "40003")
}
