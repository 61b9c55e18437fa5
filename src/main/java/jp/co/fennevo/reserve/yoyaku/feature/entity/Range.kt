/*
 * Date range with a day of week, whose numOfDays counts days inclusively and returns fixed values
 * when an end is unset.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

data class Range(
    var from: LocalDate?,
    var to: LocalDate?,
    var dayOfWeek: DayOfWeek,
) {
    /**
     * fromが未設定の場合は0、toが未設定の場合は1を返す。
     */
    fun numOfDays(): Long {
        return if (this.from == null) {
            0
        } else if (this.to == null) {
            1
        } else {
            // Both dates are taken at midnight, so the difference is whole days, and adding one
            // counts both ends: dates two days apart give 2 + 1 = 3.
            Duration.between(this.from!!.atStartOfDay(), this.to!!.atStartOfDay()).toDays() + 1
        }
    }
}
