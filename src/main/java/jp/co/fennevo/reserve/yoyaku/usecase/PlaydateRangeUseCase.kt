package jp.co.fennevo.reserve.yoyaku.usecase

import java.util.Date

import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import jp.co.fennevo.reserve.yoyaku.util.toLocalDate
import jp.co.fennevo.reserve.yoyaku.util.toDate
import jp.co.fennevo.reserve.yoyaku.repository.RangeStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.Range
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPlaydate

import org.threeten.bp.LocalDate

/**
 * Reads and stores the play date range of each [Target]
 */
class PlaydateRangeUseCase
    constructor(
        private val playdateRangeRepository: RangeStore
    ) {

    /*
     * Check whether a date lies outside the selectable date range
     *
     * @param target [Target]
     * @param from date from
     * @param to date to
     *
     * return boolean true if blocked
     */
    private fun isBlockedBy(target: Target, from: LocalDate?, to: LocalDate?): Boolean {
        val reserveCalendar = ReserveCalendar()
        val (rangeFrom, tempTo) = reserveCalendar.getDateRange(target)
        // JUSTBEFORE uses the calendar's upper bound as is. Every other target uses tempTo.minusDays(1).
        val rangeTo: LocalDate = when (target) {
            Target.JUSTBEFORE -> tempTo
            else -> tempTo.minusDays(1)
        }
        // A null end never blocks. A non-null end blocks when isBefore against rangeFrom or isAfter against
        // rangeTo holds, so either end alone is enough.
        return ((from != null) && ((from.isBefore(rangeFrom) || from.isAfter(rangeTo))))
                || ((to != null) && ((to.isBefore(rangeFrom) || to.isAfter(rangeTo))))
    }

    /**
     * Clear all set date range
     */
    fun clearAll() {
        playdateRangeRepository.clearRanges()
    }

    /**
     * Clear the date range of the target
     */
    fun clearTarget(target: Target) {
        playdateRangeRepository.removeRange(target)
    }

    /**
     * Find [Range] when screen first starts up,
     * adjusted so that it does not start before today
     *
     * @param target [Target]
     * @return [SelectPlaydate]
     */
    fun findPlaydate(target: Target): SelectPlaydate {
        // Both ends start null, so each early return leaves any unset end null while dayOfWeek is
        // still kept.
        val selectPlaydate = SelectPlaydate(null, null)
        val today = LocalDate.now()
        val range = playdateRangeRepository.getDefaultRange(target)
        selectPlaydate.dayOfWeek = range.dayOfWeek

        if (range.from != null) {
            if (range.from!!.isBefore(today)) {
                if (range.to == null || range.to!!.isBefore(today)) {
                    // range from is before today and range to is missing or also before today
                    selectPlaydate.from = null
                    selectPlaydate.to = null
                    return selectPlaydate
                }
                // range from is before today, so the search starts today
                val isToday = range.to!!.isEqual(today)
                selectPlaydate.from = today
                if (isToday) {
                    selectPlaydate.to = null
                    return selectPlaydate
                }
            } else {
                selectPlaydate.from = range.from
            }
            // Reached when from.isBefore(today) is false, or after from was moved to today. Either way,
            // to is copied as stored.
            selectPlaydate.to = range.to
        } else if (range.to != null) {
            if (!range.to!!.isBefore(today)) {
                // range from is null and range to is not before today,
                // so range to is used as the date to search
                selectPlaydate.from = range.to
            }
        }
        return selectPlaydate
    }

    /**
     * Find [Range] when change date via screen
     * if it come from that screen
     *
     * @param target [Target]
     * @return [SelectPlaydate]
     */
    fun findPlaydateOrNext(target: Target, from: Boolean = false): SelectPlaydate {
        val selectPlaydate = SelectPlaydate(null, null)
        val today = LocalDate.now()
        // JUSTBEFORE always reads with the second flag true. Other targets use it only when from
        // is passed as true.
        var range = playdateRangeRepository.getRange(target, target == Target.JUSTBEFORE || from)
        selectPlaydate.dayOfWeek = range.dayOfWeek
        if (range.from != null) {
            // A from for which isBefore against today holds replaces the whole range with the default
            // one, including its to.
            if (range.from!!.isBefore(today)) {
                range = playdateRangeRepository.getDefaultRange(target)
            }
            selectPlaydate.apply {
                this.from = range.from
                this.to = range.to
            }
        } else if (range.to != null) {
            // A lone to for which isBefore against today is false becomes from, and to stays null.
            if (!range.to!!.isBefore(today)) {
                selectPlaydate.from = range.to
            }
        }
        // Runs after the adjustments above, so a blocked result falls back to the default range.
        // dayOfWeek still comes from the first range read.
        if (isBlockedBy(target, selectPlaydate.from, selectPlaydate.to)) {
            range = playdateRangeRepository.getDefaultRange(target)
            selectPlaydate.apply {
                this.from = range.from
                this.to = range.to
            }
        }
        return selectPlaydate
    }

    /**
     * Convert to date range format to date list
     *
     * @param from start date
     * @param to end date
     * @return list date selected
     */
    fun toDates(from: LocalDate?, to: LocalDate?): List<Date> {
        val selectedPlaydate: MutableList<Date> = mutableListOf()
        // A to without a from yields an empty list. A from alone yields one date, and both yield
        // [from, to] in that order.
        when {
            from != null && to == null -> selectedPlaydate.add(from.toDate()!!)
            from != null && to != null -> {
                selectedPlaydate.apply {
                    add(from.toDate()!!)
                    add(to.toDate()!!)
                }
            }
        }
        return selectedPlaydate
    }

    /**
     * Save date range
     *
     * @param target [Target]
     * @param date1 date from
     * @param date2 date to
     * @param dayOfWeek day of week
     */
    fun savePlaydate(target: Target, date1: Date?, date2: Date?, dayOfWeek: DayOfWeek) {
        when {
            // Both dates null removes the stored range. A lone date2 is saved as from with to
            // null.
            date1 == null && date2 == null -> {
                playdateRangeRepository.removeRange(target)
            }
            date1 == null && date2 != null -> {
                playdateRangeRepository.putRange(
                    target,
                    Range(
                        date2.toLocalDate(),
                        null,
                        dayOfWeek
                    )
                )
            }
            else -> {
                // date1 cannot be null here, because the branches above cover every date1 == null
                // case.
                val searchDate1 = date1.toLocalDate()!!
                when {
                    // Only date2 can still be null here, and then date1 is saved alone.
                    date1 == null || date2 == null -> {
                        playdateRangeRepository.putRange(
                            target,
                            Range(
                                searchDate1,
                                null,
                                dayOfWeek
                            )
                        )
                    }
                    // When date2.isBefore(date1) holds, the two are swapped so date2 is stored as from.
                    date2.toLocalDate()!!.isBefore(searchDate1)-> {
                        playdateRangeRepository.putRange(
                            target,
                            Range(
                                date2.toLocalDate()!!,
                                searchDate1,
                                dayOfWeek
                            )
                        )
                    }
                    date2.toLocalDate()!!.isEqual(searchDate1)-> {
                        playdateRangeRepository.putRange(
                            target,
                            Range(
                                searchDate1,
                                null,
                                dayOfWeek
                            )
                        )
                    }
                    else -> {
                        playdateRangeRepository.putRange(
                            target,
                            Range(
                                searchDate1,
                                date2.toLocalDate(),
                                dayOfWeek
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * save date range from, to
     *
     * @param target [Target]
     * @param from date from
     * @param to date to
     * @param dayOfWeek day of week
     */
    fun savePlaydateRange(target: Target, from: LocalDate?, to: LocalDate?, dayOfWeek: DayOfWeek) {
        // Both ends are converted to Date and then follow the same rules as savePlaydate.
        savePlaydate(target, from.toDate(), to.toDate(), dayOfWeek)
    }
}
