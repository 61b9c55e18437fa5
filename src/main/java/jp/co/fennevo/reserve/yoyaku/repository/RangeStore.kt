/*
 * Holds per-Target date ranges in a plain map that lasts only as long as the InMemoryRangeStore
 * instance. Callers put, remove or clear entries. getRange returns a stored range first; otherwise
 * it returns the computed per-target default or an open range with both ends null.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.Range
import org.threeten.bp.LocalDate

interface RangeStore {

    fun getDefaultRange(target: Target): Range

    fun getRange(target: Target, fallbackToDefault: Boolean): Range

    fun removeRange(target: Target)

    fun putRange(target: Target, range: Range)

    fun clearRanges()

    class InMemoryRangeStore : RangeStore {
        private var rangesByTarget = mutableMapOf<Target, Range>()

        override fun removeRange(target: Target) {
            if (rangesByTarget.containsKey(target)) {
                rangesByTarget.remove(target)
            }
        }

        override fun getDefaultRange(target: Target): Range {
            // The when has no else, so every Target constant must appear in a branch; these
            // default starts are tomorrow, worked out from LocalDate.now() at call time.
            return when (target) {
                Target.ONEP, Target.COURCE, Target.HOTPRICE, Target.NONE, Target.TEMP, Target.DEEPLINK, Target.CALENDAR_DEEPLINK, Target.COUPON, Target.CALENDAR_ACTIVE, Target.PLAN_VIEW_CALENDAR -> {
                    val start = LocalDate.now().plusDays(1)
                    Range(start, null, DayOfWeek.ALL)
                }

                // Here the end comes from ReserveCalendar.getTwoWeeksLater applied to the start, while
                // the first group leaves the end null.
                Target.JUSTBEFORE -> {
                    val from = LocalDate.now().plusDays(1)
                    val to = ReserveCalendar.getInstance().getTwoWeeksLater(from)
                    Range(from, to, DayOfWeek.ALL)
                }

                Target.COMPE -> {
                    val nextMonth = LocalDate.now().plusMonths(2)

                    // Subtracting dayOfMonth - 1 moves to the first day of the month two months
                    // ahead, so day 17 minus 16 gives day 1. The end is 30 days later: the last
                    // day of a 31-day month, or a day in the following month otherwise.
                    val start = nextMonth.minusDays(nextMonth.dayOfMonth - 1L)
                    val end = start.plusDays(30)

                    Range(start, end, DayOfWeek.ALL)
                }
            }
        }

        override fun putRange(target: Target, range: Range) {
            rangesByTarget[target] = range
        }

        override fun getRange(target: Target, fallbackToDefault: Boolean): Range {
            return if (rangesByTarget.containsKey(target)) {
                rangesByTarget[target]!!
            } else if (fallbackToDefault) {
                getDefaultRange(target)
            } else {
                // With no stored range and no fallback, the result has null start and end with
                // DayOfWeek.ALL.
                Range(null, null, DayOfWeek.ALL)
            }
        }

        override fun clearRanges() {
            rangesByTarget.clear()
        }
    }


}
