/*
 * Computes the date windows the reservation flow uses: the selectable range, a month page, a
 * 31-day list and a filtered holiday list, all based on the device's current date. Holiday
 * filtering relies on isBeforeTomorrow, which in turn reads the companion's tomorrow value. The
 * companion also holds a replaceable shared instance and a yyyy-MM-dd parser that returns null on
 * failure.
 */
package jp.co.fennevo.reserve.yoyaku.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.Target

import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * 予約フロー用日付操作クラス
 */
class ReserveCalendar {

    /**
     * 日付タイプによる選択可能な日付範囲を取得
     */
    fun getDateRange(
        target: Target = Target.NONE,
        wasHelp: Boolean = false
    ): Pair<LocalDate, LocalDate> {
        val today = LocalDate.now()
        if (wasHelp) {
            // wasHelp takes precedence over target. The end is the first day of the current month
            // plus seven months. On the 20th, for example, minusDays(19) gives the 1st, and seven
            // months after that is the end bound.
            return Pair(today, today.minusDays(today.dayOfMonth - 1L).plusMonths(7))
        } else {
            return when (target) {
                Target.JUSTBEFORE -> {
                    // Starts tomorrow and ends two weeks after the Sunday on or after tomorrow.
                    val start = today.plusDays(1)
                    val end = getTwoWeeksLater(start)
                    Pair(start, end)
                }
                else -> Pair(today, today.minusDays(today.dayOfMonth - 1L).plusMonths(7))
            }
        }
    }

    /**
     * 指定日の月の1日と、その月末までの表示日数を取得
     */
    fun getMonthRange(fromDate: LocalDate): Pair<LocalDate, String> {
        val startDate = LocalDate.of(fromDate.year, fromDate.monthValue, 1)
        val lastDate = fromDate.with(TemporalAdjusters.lastDayOfMonth())
        // Both ends are counted, hence the +1: in a 30-day month, 29 days lie between the 1st and
        // the 30th, so the result is "30". Any day of the same month yields the same pair.
        val pageDays = ChronoUnit.DAYS.between(startDate, lastDate) + 1
        return Pair(startDate, pageDays.toString())
    }

    /**
     * 選択可能な31日分の日付リストを取得
     */
    fun getDateList(): ArrayList<LocalDate> {
        val today = LocalDate.now()
        val range = 31L
        var dates = ArrayList<LocalDate>()
        // Produces today through today plus 30 days, which is 31 entries.
        for (i in 0 until range) {
            dates.add(today.plusDays(i))
        }
        return dates
    }

    /**
     * 休日リスト取得（明日より前の日付は除く）
     */
    fun parseHolidays(doc: String?): List<String> {
        val holidays = ArrayList<String>()
        if (doc == null) return holidays
        // Strips the callback prefix and any remaining '(' so that what is left can be parsed as a
        // JSON object holding a rows array of date strings.
        val replaced =
            doc.replace("window.ZeroGBU.Datepicker.callBackHoliday(", "").replace("(", "")
        // A JSON or date parse error is logged and stops the loop, so the method returns the
        // holidays collected so far.
        try {
            val holidaysObject =
                JSONObject(replaced)
            val jArray = holidaysObject.getJSONArray("rows")
            for (i in 0 until jArray.length()) {
                val holiday = jArray.getString(i)
                val sdf = SimpleDateFormat(AppConst.DATE_FORMAT, Locale.US)
                val date = sdf.parse(holiday)
                // The cutoff is tomorrow at midnight, so a holiday tomorrow is kept.
                if (date != null && !isBeforeTomorrow(date)) {
                    holidays.add(holiday)
                }
            }
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        } catch (e: ParseException) {
            ExceptionLogger.logException(e)
        }
        return holidays
    }

    /**
     * 指定日以降で直近の日曜日から2週間後の日付を取得
     * 指定日が日曜日の場合は、その日を週の終わりとする
     */
    fun getTwoWeeksLater(today: LocalDate): LocalDate {
        var weekEnd = LocalDate.now()
        // A Sunday start counts as its own week end. Otherwise the loop checks the next seven
        // days, exactly one of which is a Sunday. A Wednesday, for example, finds the Sunday four
        // days later, so the result is 18 days after the start.
        if (today.dayOfWeek == DayOfWeek.SUNDAY) {
            weekEnd = today
        } else {
            for (i in 1L until 8L) {
                val plusiDay = today.plusDays(i)
                if (plusiDay.dayOfWeek == DayOfWeek.SUNDAY) {
                    weekEnd = plusiDay
                    break
                }
            }
        }
        return weekEnd.plusWeeks(2)
    }

    /**
     * 該当日が明日より前か
     */
    fun isBeforeTomorrow(date: Date): Boolean {
        // The cutoff is tomorrow at midnight.
        val cal: Calendar = GregorianCalendar.getInstance()
        cal.setTime(tomorrow)
        // Clearing the time fields turns tomorrow's current clock time into tomorrow's midnight,
        // so any moment today or earlier returns true.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return date.before(cal.getTime())
    }

    companion object {

        private var instance: ReserveCalendar? = null

        /**
         * インスタンス取得
         */
        fun getInstance(): ReserveCalendar {
            // Lazily creates the shared instance. After setInstance(null), the next call creates a
            // new one.
            if (currentInstance() == null) {
                setInstance(ReserveCalendar())
            }
            return currentInstance()!!
        }

        fun currentInstance(): ReserveCalendar? {
            return instance
        }

        fun setInstance(instance: ReserveCalendar?) {
            Companion.instance = instance
        }

        /**
         * 文字列を日付に変換
         */
        fun parseDate(dateString: String): Date? {
            var javaDate: Date? = null
            try {
                // The pattern here is fixed to yyyy-MM-dd, independent of the AppConst.DATE_FORMAT
                // that parseHolidays uses.
                javaDate = SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE).parse(dateString)
            } catch (e: ParseException) {
                ExceptionLogger.logException(e)
            }
            return javaDate
        }

        /**
         * 翌日の日付を取得
         */
        val tomorrow: Date
            get() {
                // Recomputed on every read as the current moment plus one calendar day, keeping
                // the time of day.
                val now: Calendar = GregorianCalendar.getInstance()
                now.setTime(Date())
                now.add(Calendar.DATE, 1)
                return now.getTime()
            }
    }
}
