/*
 * Caches one SelectDetail per Target as Gson JSON in preferences under target.name +
 * "_CACHE_SELECT_DETAIL", with play-date ranges held only in an in-memory map. get restores the
 * stored detail and then overwrites its play date with the cached range, or with a per-target
 * default range. After the process restarts, or when save was given no range, get falls back to
 * the default.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.Range
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPlaydate
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import jp.co.fennevo.reserve.yoyaku.util.getString2
import jp.co.fennevo.reserve.yoyaku.util.putString
import jp.co.fennevo.reserve.yoyaku.util.removeValue
import org.threeten.bp.LocalDate

interface SelectDetailCache {

    operator fun get(target: Target): SelectDetail?

    fun clear(target: Target): Boolean

    fun save(target: Target, selectDetail: SelectDetail): Boolean

    companion object

    class GsonSelectDetailCache(
        private val context: Context,
        private val gson: Gson
    ) : SelectDetailCache {

        /**
         * Held in memory only and not persisted, so it is lost with this instance.
         */
        private var rangeCache: MutableMap<Target, Range> = mutableMapOf()

        /**
         * Computes the play-date range used when no range has been cached for the target.
         */
        private fun defaultRange(target: Target): Range {
            return when (target) {
                Target.ONEP, Target.COURCE, Target.HOTPRICE, Target.NONE, Target.TEMP, Target.DEEPLINK, Target.CALENDAR_DEEPLINK, Target.COUPON, Target.CALENDAR_ACTIVE, Target.PLAN_VIEW_CALENDAR -> {
                    // Starts tomorrow with no end date and allows every day of the week.
                    Range(LocalDate.now().plusDays(1L), null, DayOfWeek.ALL)
                }
                Target.COMPE -> {
                    val f = LocalDate.now().plusMonths(2L)
                    // Moves back to the 1st of the month two months ahead. For example, if f is
                    // the 17th, subtracting 16 days gives the 1st, and 30 days later is the 31st
                    // in a 31-day month or the 1st of the next month in a 30-day month.
                    val from = f.minusDays(f.dayOfMonth - 1L)
                    val to = from.plusDays(30L)
                    Range(from, to, DayOfWeek.ALL)
                }
                Target.JUSTBEFORE -> {
                    // Starts tomorrow and ends at whatever ReserveCalendar reports as two weeks
                    // later.
                    val from = LocalDate.now().plusDays(1L)
                    val calendar = ReserveCalendar.getInstance()
                    val to = calendar.getTwoWeeksLater(from)
                    Range(from, to, DayOfWeek.ALL)
                }
            }
        }

        override fun get(target: Target): SelectDetail? {
            val selectDetailString = getString2(context, target.name + "_CACHE_SELECT_DETAIL", "")

            // cache not found
            if (selectDetailString.isEmpty()) return null

            val playDateRange = if (rangeCache.containsKey(target)) rangeCache[target]!! else defaultRange(target)
            val playDate = SelectPlaydate(playDateRange.from, playDateRange.to, playDateRange.dayOfWeek)

            // parse error
            return try {
                val selectDetail: SelectDetail = gson.fromJson(selectDetailString, SelectDetail::class.java)
                // Whatever play date was serialized is replaced by the range chosen above, so the
                // stored JSON never decides the dates.
                selectDetail.selectPlaydate = playDate
                selectDetail.playDateRange = playDateRange
                selectDetail
            } catch (e: JsonSyntaxException) {
                // Unparseable JSON is treated like a cache miss, and the bad value stays stored
                // until clear or save.
                null
            }
        }

        override fun clear(target: Target): Boolean {
            removeValue(context, target.name + "_CACHE_SELECT_DETAIL")
            if (rangeCache.containsKey(target)) rangeCache.remove(target)
            val selectDetailString = getString2(context, target.name + "_CACHE_SELECT_DETAIL", "")
            // Reports success by reading the key back and checking that it is now empty.
            return selectDetailString.isEmpty()
        }

        override fun save(target: Target, selectDetail: SelectDetail): Boolean {
            val selectDetailString: String = gson.toJson(selectDetail)
            putString(context, target.name + "_CACHE_SELECT_DETAIL", selectDetailString)
            // A null range leaves any earlier cached range for this target in place.
            selectDetail.playDateRange?.let { rangeCache[target] = it }
            val s = getString2(context, target.name + "_CACHE_SELECT_DETAIL", "")
            // Returns true when the value read back is non-empty, which also holds for any
            // non-empty JSON Gson produces.
            return s.isNotEmpty()
        }
    }

}
