/*
 * Brings a stored search's play date range up to date for reuse. With no range stored it takes the
 * target's default. A start of today or later is kept, and a past start becomes today while the
 * end still lies ahead. A range that has wholly passed becomes open at both ends, and a missing
 * day of week becomes ALL.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.feature.entity.Range
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.repository.RangeStore
import org.threeten.bp.LocalDate

/**
 * Works out the play date range to search with when a stored search (history or saved search) is
 * applied again. The stored range may lie in the past, so it is moved forward the same way
 * [PlaydateRangeUseCase.findPlaydate] moves a stored range.
 */
class ResolvePlayDateRangeUseCase(
    private val rangeStore: RangeStore
) {

    /**
     * @param selectDetail the stored search conditions
     * @return the range to store for [SelectDetail.target]
     */
    @Suppress("USELESS_ELVIS")
    fun resolvePlayDateRange(selectDetail: SelectDetail): Range {
        val target = selectDetail.target
        // A stored search read back from JSON may lack the range (or its day of week).
        val stored = selectDetail.playDateRange ?: return rangeStore.getDefaultRange(target)
        val dayOfWeek: DayOfWeek = stored.dayOfWeek ?: DayOfWeek.ALL
        val from = stored.from
        val to = stored.to
        val today = LocalDate.now()

        if (from != null) {
            if (!from.isBefore(today)) {
                return Range(from, to, dayOfWeek)
            }
            // from is past: keep the part of the range that is still ahead, if any.
            if (to == null || to.isBefore(today)) {
                return Range(null, null, dayOfWeek)
            }
            // Example with today the 10th and a start on the 5th: an end on the 10th gives (10th,
            // open), and an end on the 12th gives (10th, 12th).
            return if (to.isEqual(today)) Range(today, null, dayOfWeek) else Range(today, to, dayOfWeek)
        }
        if (to != null && !to.isBefore(today)) {
            // A lone end that is not past becomes the start.
            return Range(to, null, dayOfWeek)
        }
        // No start and no end, or only a past end: the range is open at both ends.
        return Range(null, null, dayOfWeek)
    }
}
