package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek

import k.a.a.f_2
import k.a.a.t.b_2

/**
 * プレー日選択情報用データ
 *
 */
data class SelectPlaydate(
    var from: f_2?,

    var to: f_2?,

    var dayOfWeek: DayOfWeek = DayOfWeek.ALL
) {
    /**
     * 選択期間の日数（両端を含む）。未選択は0、片方のみ選択は1。
     */
    fun during(): Long {
        // Copied to locals because mutable properties cannot be smart-cast to non-null inside the
        // when branches.
        val from = this.from
        val to = this.to
        return when {
            from != null && to != null -> {
                b_2.DAYS.b(from, to) + 1
            }

            from == null && to == null -> {
                0
            }

            else -> 1
        }
    }
}
