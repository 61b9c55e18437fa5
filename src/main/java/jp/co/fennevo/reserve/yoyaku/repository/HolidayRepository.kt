/*
 * Loads holidays through a CacheEntry and keeps the first non-empty result in memory for the life
 * of the repository instance.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.common.cache.memory.CacheEntry
import org.threeten.bp.LocalDate

interface HolidayRepository {
    @Throws(IOException::class)
    fun getHolidays(from: LocalDate, to: LocalDate): Array<LocalDate>

    class HolidayRepositoryImpl(
        private val api: CacheEntry
    ) : HolidayRepository {
        // 一度取得した祝日を保持する
        private var holidays = emptyArray<LocalDate>()

        @Throws(IOException::class)
        override fun getHolidays(from: LocalDate, to: LocalDate): Array<LocalDate> {
            // Once filled, the held array is returned for any later from/to range; an empty result
            // leaves it empty, so the next call fetches again.
            return if (holidays.isNotEmpty()) {
                holidays
            } else {
                holidays = api.getHoliday(from, to).let {
                    it.holiday
                }
                holidays
            }
        }
    }
}
