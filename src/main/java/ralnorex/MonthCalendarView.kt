package ralnorex

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import k.a.a.c_2
import k.a.a.f_2
import ralnorex.DateSelectionCalendarAdapter.CellListener

/**
 * Shows one month as a day-of-week header row plus a body grid. Call showMonth before
 * setCalendarDateList, and setCalendarDateList before any method that uses calendarBodyView.
 */
class MonthCalendarView(context: Context) : LinearLayout(context), CellListener {

    lateinit var dayOfWeekView: LinearLayout
    private lateinit var calendarBodyView: DateSelectionCalendarGridView
    private var monthIndex: Long = 0
    private lateinit var targetLocalDate: f_2
    private lateinit var listener: CalendarListener
    private val monthDates = ArrayList<f_2>()
    var calendarCellHeight = 0
    private val dayOfWeekLabels = listOf("日", "月", "火", "水", "木", "金", "土")
    private val sundayColumn = 1

    interface CalendarListener {
        fun onDateListChanged(dateList: ArrayList<f_2>)
        fun onDateSelected(date: f_2, isRequsterTap: Boolean)
        fun onBodySizeChanged(bodyHeight: Int, cellHeight: Int)
    }

    /**
     * SUNDAY always maps to sundayColumn, which is 1. Every other value maps to 1 plus its a().
     */
    private fun dayOfWeekColumn(dayOfWeek: c_2): Int {
        if (dayOfWeek == c_2.SUNDAY) return sundayColumn

        return sundayColumn + dayOfWeek.a()
    }

    private fun createBodyView(holidayList: ArrayList<f_2>): DateSelectionCalendarGridView {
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

        val currentMonthTop = f_2.p0().C0(monthIndex)

        val currentMonthStart = currentMonthTop.k0((currentMonthTop.Z() - 1).toLong())

        // 月初が日曜日でなければ、直前の日曜日まで遡る
        var startMonthDate = currentMonthStart
        if (startMonthDate.a0().a() < 7) {
            startMonthDate = startMonthDate.k0(startMonthDate.a0().a().toLong())
        }

        val nextMonthTop = f_2.p0().C0(monthIndex + 1)

        val nextMonthEnd = nextMonthTop.k0(nextMonthTop.Z().toLong())

        // 月末が土曜日になるまで、日付を足す
        var dayOfWeek = nextMonthEnd.a0()

        val endMonthDate = nextMonthEnd.B0((7 - dayOfWeekColumn(dayOfWeek)).toLong())

        // Copies are built through f_2.r0 until f0(), d0() and Z() all match endMonthDate. The end
        // date itself is appended after the loop, so both ends are in the list.
        while (startMonthDate.f0() != endMonthDate.f0() || startMonthDate.d0() != endMonthDate.d0() || startMonthDate.Z() != endMonthDate.Z()) {
            monthDates.add(f_2.r0(startMonthDate.f0(), startMonthDate.d0(), startMonthDate.Z()))
            startMonthDate = startMonthDate.B0(1)
        }
        monthDates.add(startMonthDate)

        // The listener gets the same list object that the adapter later displays.
        listener.onDateListChanged(monthDates)
    }

    fun refreshAdapter() {
        (calendarBodyView.adapter as DateSelectionCalendarAdapter).clearSelection()
        (calendarBodyView.adapter as DateSelectionCalendarAdapter).notifyDataSetChanged()
    }

    /**
     * Each call appends to monthDates and never clears it.
     */
    fun showMonth(monthIndex: Long, listener: MonthCalendarView.CalendarListener) {
        this.monthIndex = monthIndex
        this.targetLocalDate = f_2.p0().C0(monthIndex)
        this.listener = listener
        // 日付リストを作成
        getMonthDateList()
        // 縦並びの形に
        orientation = LinearLayout.VERTICAL
        // 日付リストから表示週の数を算出し見出しの行数を足す
        weightSum = (monthDates.size / 7 + 2).toFloat()
    }

    val year: Int
        get() = this.targetLocalDate.f0()

    val month: Int
        get() = this.targetLocalDate.d0()

    fun setCalendarDateList(holidayList: ArrayList<f_2>) {
        // 背景色を設定
        setBackgroundColor(Color.WHITE)

        // 曜日の見出し行を表示
        addView(createDayOfWeekView())
        // 日付をアダプタに渡して枠セルに配置
        addView(createBodyView(holidayList))

        listener = listener
    }

    fun setPublicSelectDate(date: f_2) {
        (calendarBodyView.adapter as DateSelectionCalendarAdapter).selectDate(date)
        (calendarBodyView.adapter as DateSelectionCalendarAdapter).notifyDataSetChanged()
    }

    /**
     * The cell height only grows: reports of 90 and then 80 keep 90. The body gets seven cell
     * heights (630) while the listener is told six (540). Reassigning layoutParams applies the new
     * size. This view must already have layoutParams before the first report.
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

    fun setVacancyData(vacancyData: ArrayList<Pair<String, List<GcSearchResultResponse.VacancyCalendar>>>) {
        val adapter = calendarBodyView.adapter as DateSelectionCalendarAdapter
        adapter.setVacancyData(vacancyData)
    }

    /**
     * Taps are the only source of this call, so isRequsterTap is always true.
     */
    override fun onDateClicked(date: f_2) {
        listener.onDateSelected(date, true)
    }
}
