/*
 * Holds a selected play-date range, both ends nullable, with a weekday filter, and counts the days
 * it spans.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * プレー日選択情報用データ
 *
 */
data class SelectPlaydate(
    var from: LocalDate?,

    var to: LocalDate?,

    var dayOfWeek: DayOfWeek = DayOfWeek.ALL
) {
    /**
     * 選択期間の日数（両端を含む）。未選択は0、片方のみ選択は1。
     */
    fun during(): Long {
        // Copying the mutable properties to locals lets the null checks below smart-cast them.
        val from = this.from
        val to = this.to
        return when {
            from != null && to != null -> {
                // From March 1 to March 3, between gives 2, plus 1 is 3 days.
                ChronoUnit.DAYS.between(from, to) + 1
            }

            from == null && to == null -> {
                0
            }

            else -> 1
        }
    }
}
