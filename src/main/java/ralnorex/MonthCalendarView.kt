/*
 * Builds one month page: showMonth fills monthDates with a Sunday-to-Saturday range covering the
 * month monthIndex months from today, then setCalendarDateList adds a weekday header row and a
 * grid whose adapter reads that same list. The view acts as the adapter's CellListener, turning
 * reported cell sizes into its own height and passing date taps on to the CalendarListener.
 * showMonth must run before setCalendarDateList, and that before refreshAdapter,
 * setPublicSelectDate or setVacancyData, since they read lateinit fields set in that order.
 */
package ralnorex

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import ralnorex.DateSelectionCalendarAdapter.CellListener

class MonthCalendarView(context: Context) : LinearLayout(context), CellListener {

    lateinit var dayOfWeekView: LinearLayout
    private lateinit var calendarBodyView: DateSelectionCalendarGridView
    /**
     * 0 is the current month; each step adds one month through plusMonths.
     */
    private var monthIndex: Long = 0
    private lateinit var targetLocalDate: LocalDate
    private lateinit var listener: CalendarListener
    private val monthDates = ArrayList<LocalDate>()
    /**
     * Largest cell height reported so far; it only grows.
     */
    var calendarCellHeight = 0
    private val dayOfWeekLabels = listOf("日", "月", "火", "水", "木", "金", "土")
    private val sundayColumn = 1

    interface CalendarListener {
        fun onDateListChanged(dateList: ArrayList<LocalDate>)
        fun onDateSelected(date: LocalDate, isRequsterTap: Boolean)
        fun onBodySizeChanged(bodyHeight: Int, cellHeight: Int)
    }

    /**
     * SUNDAY always maps to sundayColumn, which is 1. Every other value maps to 1 plus its value.
     */
    private fun dayOfWeekColumn(dayOfWeek: DayOfWeek): Int {
        if (dayOfWeek == DayOfWeek.SUNDAY) return sundayColumn

        return sundayColumn + dayOfWeek.value
    }

    private fun createBodyView(holidayList: ArrayList<LocalDate>): DateSelectionCalendarGridView {
        // Inflated with a null parent, so it has no layout params until addView in
        // setCalendarDateList gives it some, which onCellMeasured then reads.
        calendarBodyView = LayoutInflater.from(context).inflate(R.layout.calendar_body, null) as DateSelectionCalendarGridView
        // セル内のテキストとアイコンを表示するアダプタ
        calendarBodyView.adapter = DateSelectionCalendarAdapter(context, this.targetLocalDate, this.monthDates, holidayList, this)
        return calendarBodyView
    }

    private fun createDayOfWeekView(): LinearLayout {
        dayOfWeekView = LayoutInflater.from(context).inflate(R.layout.day_of_week_line, null) as LinearLayout
        return dayOfWeekView
    }

    private fun getMonthDateList() {

        val currentMonthTop = LocalDate.now().plusMonths(monthIndex)

        // Subtracts dayOfMonth minus 1 days, giving the first of the month: day 17 goes back 16
        // days.
        val currentMonthStart = currentMonthTop.minusDays((currentMonthTop.dayOfMonth - 1).toLong())

        // 月初が日曜日でなければ、直前の日曜日まで遡る
        var startMonthDate = currentMonthStart
        // ISO values run Monday 1 to Sunday 7, so a Wednesday first (3) goes back 3 days to the
        // Sunday before, and a Sunday first is kept.
        if (startMonthDate.dayOfWeek.value < 7) {
            startMonthDate = startMonthDate.minusDays(startMonthDate.dayOfWeek.value.toLong())
        }

        val nextMonthTop = LocalDate.now().plusMonths(monthIndex + 1)

        // Subtracting the next month's dayOfMonth lands on the last day of the target month.
        val nextMonthEnd = nextMonthTop.minusDays(nextMonthTop.dayOfMonth.toLong())

        // 月末が土曜日になるまで、日付を足す
        var dayOfWeek = nextMonthEnd.dayOfWeek

        // Example: a Wednesday month end has column 4 and gains 3 days to Saturday; a Sunday end,
        // column 1, gains 6; a Saturday end, column 7, gains none.
        val endMonthDate = nextMonthEnd.plusDays((7 - dayOfWeekColumn(dayOfWeek)).toLong())

        // Copies are built through LocalDate.of until year, monthValue and dayOfMonth all match endMonthDate. The end
        // date itself is appended after the loop, so both ends are in the list.
        while (startMonthDate.year != endMonthDate.year || startMonthDate.monthValue != endMonthDate.monthValue || startMonthDate.dayOfMonth != endMonthDate.dayOfMonth) {
            monthDates.add(LocalDate.of(startMonthDate.year, startMonthDate.monthValue, startMonthDate.dayOfMonth))
            startMonthDate = startMonthDate.plusDays(1)
        }
        monthDates.add(startMonthDate)

        // The listener receives the same ArrayList object the adapter later reads.
        listener.onDateListChanged(monthDates)
    }

    fun refreshAdapter() {
        (calendarBodyView.adapter as DateSelectionCalendarAdapter).clearSelection()
        (calendarBodyView.adapter as DateSelectionCalendarAdapter).notifyDataSetChanged()
    }

    /**
     * The weight sum is the week count plus 2; for example 35 dates are 5 weeks, giving 7.
     */
    fun showMonth(monthIndex: Long, listener: MonthCalendarView.CalendarListener) {
        this.monthIndex = monthIndex
        this.targetLocalDate = LocalDate.now().plusMonths(monthIndex)
        this.listener = listener
        // 日付リストを作成
        getMonthDateList()
        // 縦並びの形に
        orientation = LinearLayout.VERTICAL
        // 日付リストから表示週の数を算出し見出しの行数を足す
        weightSum = (monthDates.size / 7 + 2).toFloat()
    }

    val year: Int
        get() = this.targetLocalDate.year

    val month: Int
        get() = this.targetLocalDate.monthValue

    /**
     * createBodyView hands the adapter targetLocalDate and monthDates, so showMonth must already
     * have filled them.
     */
    fun setCalendarDateList(holidayList: ArrayList<LocalDate>) {
        // 背景色を設定
        setBackgroundColor(Color.WHITE)

        // 曜日の見出し行を表示
        addView(createDayOfWeekView())
        // 日付をアダプタに渡して枠セルに配置
        addView(createBodyView(holidayList))

        listener = listener
    }

    /**
     * The adapter only compares dates, so a date outside this page draws no selection here.
     */
    fun setPublicSelectDate(date: LocalDate) {
        (calendarBodyView.adapter as DateSelectionCalendarAdapter).selectDate(date)
        (calendarBodyView.adapter as DateSelectionCalendarAdapter).notifyDataSetChanged()
    }

    /**
     * Example: a width of 150 and then heights 0 and 180 leave calendarCellHeight at 180; the body
     * and this view become 1260 tall and the listener gets 1080 and 180. this.layoutParams must
     * already exist, so the view needs a parent first.
     */
    override fun onCellMeasured(height: Int) {
        if (calendarCellHeight < height) {
            calendarCellHeight = height
        }
        calendarBodyView.layoutParams.height = calendarCellHeight * 7
        calendarBodyView.layoutParams = LinearLayout.LayoutParams(calendarBodyView.layoutParams.width, calendarBodyView.layoutParams.height)
        this.layoutParams.height = calendarCellHeight * 7
        listener.onBodySizeChanged(calendarCellHeight * 6, calendarCellHeight)
    }

    /**
     * The adapter redraws on receipt, so icons change right away.
     */
    fun setVacancyData(vacancyData: ArrayList<Pair<String, List<GcSearchResultResponse.VacancyCalendar>>>) {
        val adapter = calendarBodyView.adapter as DateSelectionCalendarAdapter
        adapter.setVacancyData(vacancyData)
    }

    /**
     * Taps always pass true as the second argument; taps on past or other-month dates never reach
     * here.
     */
    override fun onDateClicked(date: LocalDate) {
        listener.onDateSelected(date, true)
    }
}
