package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek

import k.a.a.d_2
import k.a.a.f_2

data class Range(
    var from: f_2?,
    var to: f_2?,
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
            // The !! calls are needed because var properties cannot be smart-cast after the null
            // checks above.
            d_2.b(this.from!!.R(), this.to!!.R()).l() + 1
        }
    }
}
