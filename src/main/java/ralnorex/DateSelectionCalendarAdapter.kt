/*
 * Fills a month grid with one cell per date in dateTimeList, colouring each date by month, past or
 * future, holiday and weekday, and picking a vacancy icon from the data passed to setVacancyData.
 * getView builds or reuses a cell, then updateCellStyle sets its background, text colour and icon,
 * drawing the selected style when the cell's date equals selectedDate. Clicks go through
 * onCellClicked, which records the date, tells the CellListener and redraws the whole grid with
 * notifyDataSetChanged. Cell sizes reach the listener through onCellMeasured, first as the column
 * width and later as each laid-out view's height.
 */
package ralnorex

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import org.threeten.bp.LocalDate
import timber.log.Timber

/**
 * dateTimeList is read by position throughout, so its order sets the grid order, and
 * resolveTextColor assumes position 0 sits in a Sunday column with 7 cells per row.
 */
class DateSelectionCalendarAdapter(private val context: Context, private val targetLocalDate: LocalDate, private val dateTimeList: ArrayList<LocalDate>, private val holidayList: ArrayList<LocalDate>, private val listener: CellListener) : BaseAdapter() {
    /**
     * -1 means not yet read; the first inflated cell copies the GridView column width into it and
     * every later cell reuses that value.
     */
    private var cellWidth: Int = -1
    /**
     * Set by a click or by selectDate; getView compares each cell's date with it to choose the
     * selected style, and clearSelection does not reset it.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Only checked for null in onCellClicked; clearSelection sets it back to null.
     */
    private var selectedCellView: ConstraintLayout? = null
    /**
     * Each pair's first string is matched against a cell's LocalDate.toString(), the ISO
     * year-month-day form; while empty, every current-month cell gets the no-data icon.
     */
    private var vacancyData = ArrayList<Pair<String, List<GcSearchResultResponse.VacancyCalendar>>>()

    override fun getCount(): Int {
        return dateTimeList.size
    }

    override fun getItem(position: Int): Any {
        return dateTimeList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val cellDate = dateTimeList[position]

        // convertViewがnullのときは新規レイアウト生成。nullでなければ再利用。
        val dateView: View
        if (convertView == null) {

            // カレンダーのセル用に定義したレイアウトを読み込む
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            dateView = inflater.inflate(R.layout.adapter_date_selection_calendar_cell, parent, false)

            // 該当セルの日付をセット
            dateView.findViewById<TextView>(R.id.dateText).text = cellDate.dayOfMonth.toString()
            dateView.findViewById<TextView>(R.id.dateText).isFocusable = false

            // Text colour is set here only on a fresh inflate; a reused view gets its colour from
            // updateCellStyle further down.
            var textColor = resolveTextColor(position, cellDate)

            dateView.findViewById<TextView>(R.id.dateText).setTextColor(textColor)

            // セル幅はGridViewの列幅に合わせる
            if (cellWidth < 0) {
                // The cast fails if parent is null or not a GridView, so this adapter only works
                // as a GridView's adapter.
                cellWidth = (parent as GridView).columnWidth
            }
            dateView.layoutParams = ViewGroup.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            // カレンダーの親Viewにセルの幅をセルの高さとして通知
            listener.onCellMeasured(cellWidth)

            // レイアウトのレンダリングが完了するタイミングで、セルの高さを通知
            dateView.post { reportCellHeightOnCreate(dateView) }

            Timber.v("セルの幅 = %s", cellWidth)

            dateView.isFocusable = false
            dateView.isClickable = true
            // The tag and the click handler are set again for the current position when the view
            // is reused.
            dateView.tag = position
            // The lambda captures this position; the reuse branch replaces the listener so a
            // recycled view never reports its old position.
            dateView.setOnClickListener {
                onCellClicked(position, it)
            }
        } else {
            dateView = convertView
            dateView.findViewById<TextView>(R.id.dateText).text = cellDate.dayOfMonth.toString()
            dateView.tag = position
            dateView.setOnClickListener {
                onCellClicked(position, it)
            }
            // レイアウトのレンダリングが完了するタイミングで、セルの高さを通知
            dateView.post { reportCellHeightOnReuse(dateView) }
        }

        // This first pass always draws the unselected style, so a reused view loses any selected
        // look left from its previous date.
        updateCellStyle(dateView, position, cellDate, false)

        // 選択中の日付のセルは選択状態で表示
        val textColor = resolveTextColor(position, cellDate)
        // tag was just set to position, so this compares selectedDate with this cell's own date.
        if (selectedDate != null && selectedDate == dateTimeList[dateView.tag as Int]) {
            updateCellStyle(dateView, position, cellDate, true)
        } else if (textColor != ContextCompat.getColor(context, R.color.transparent)) {
            updateCellStyle(dateView, position, cellDate, false)
        }

        return dateView
    }

    /**
     * Cells whose year or monthValue differ from targetLocalDate are made transparent. With no vacancy
     * data at all, or none for this date, it uses icon_calendar_03. If every entry for the date is
     * fully booked, it uses icon_calendar_02; otherwise icon_calendar_01. Selected cells get a
     * colorPrimary background, gdoWhite text and the _selected icon.
     */
    private fun updateCellStyle(dateView: View, position: Int, cellDate: LocalDate, isSelected: Boolean) {
        // Both year and month are compared here, while isInTargetMonth, used for text colour and
        // for clicks, compares only monthValue.
        if (targetLocalDate.year != cellDate.year || targetLocalDate.monthValue != cellDate.monthValue) {
            dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            dateView.findViewById<TextView>(R.id.dateText).setTextColor(ContextCompat.getColor(context, R.color.transparent))
            dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageDrawable(null)
            return
        }

        // 空き情報がない場合
        if (vacancyData.isEmpty()) {
            if (isSelected) {
                // 選択状態の表示
                dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dateView.findViewById<TextView>(R.id.dateText).setTextColor(ContextCompat.getColor(context, R.color.gdoWhite))
                dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageResource(R.drawable.icon_calendar_03_selected)
            } else {
                // 非選択状態の表示
                dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                val textColor = resolveTextColor(position, cellDate)
                dateView.findViewById<TextView>(R.id.dateText).setTextColor(textColor)
                dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageResource(R.drawable.icon_calendar_03)
            }
            return
        }

        // 空き情報取得済の場合該当日付のVacancyDataを取得
        val targetData = vacancyData.filter { it.first == cellDate.toString() }
        if (targetData.isEmpty()) {
            if (isSelected) {
                dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dateView.findViewById<TextView>(R.id.dateText).setTextColor(ContextCompat.getColor(context, R.color.gdoWhite))
                dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageResource(R.drawable.icon_calendar_03_selected)
            } else {
                dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                val textColor = resolveTextColor(position, cellDate)
                dateView.findViewById<TextView>(R.id.dateText).setTextColor(textColor)
                dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageResource(R.drawable.icon_calendar_03)
            }
            return
        }

        // 空きなしのデータを取得
        val targetNoVacancyData = targetData.filter { hasNoVacancies(it) }
        // 全時間で空きなしの場合
        if (targetNoVacancyData.size == targetData.size) {
            if (isSelected) {
                dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dateView.findViewById<TextView>(R.id.dateText).setTextColor(ContextCompat.getColor(context, R.color.gdoWhite))
                dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageResource(R.drawable.icon_calendar_02_selected)
            } else {
                dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                val textColor = resolveTextColor(position, cellDate)
                dateView.findViewById<TextView>(R.id.dateText).setTextColor(textColor)
                dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageResource(R.drawable.icon_calendar_02)
            }
        } else { // 一部の時間に空きがある場合
            if (isSelected) {
                dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dateView.findViewById<TextView>(R.id.dateText).setTextColor(ContextCompat.getColor(context, R.color.gdoWhite))
                dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageResource(R.drawable.icon_calendar_01_selected)
            } else {
                dateView.findViewById<ConstraintLayout>(R.id.cellLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                val textColor = resolveTextColor(position, cellDate)
                dateView.findViewById<TextView>(R.id.dateText).setTextColor(textColor)
                dateView.findViewById<ImageView>(R.id.vacancyIcon).setImageResource(R.drawable.icon_calendar_01)
            }
        }
    }

    /**
     * The weekday comes from position alone: position 6 gives 7 % 7 == 0, Saturday, blue; position
     * 7 gives 8 % 7 == 1, Sunday, red. Holidays win over weekday colours, and past or out-of-month
     * dates ignore both.
     */
    private fun resolveTextColor(position: Int, cellDate: LocalDate): Int {
        val dayOfWeek = position + 1 // 日曜:1, 月曜:2

        return if (!isInTargetMonth(cellDate)) { // 異月: 透過
            ContextCompat.getColor(context, R.color.transparent)
        } else if (isBeforeToday(cellDate)) { // 当月だが前日以前: グレー
            ContextCompat.getColor(context, R.color.gdoGray5)
        } else {
            // 未来日
            when {
                isHoliday(position) -> ContextCompat.getColor(context, R.color.gdoRed) // 祝日セル: 赤
                dayOfWeek % 7 == 0 -> ContextCompat.getColor(context, R.color.gdoBlue) // 土曜: 青
                dayOfWeek % 7 == 1 -> ContextCompat.getColor(context, R.color.gdoRed) // 日曜: 赤
                else -> ContextCompat.getColor(context, R.color.textColorPrimary) // 平日: 通常
            }
        }
    }

    /**
     * Compares monthValue only, so a date in the same month of another year counts as inside the
     * target month.
     */
    private fun isInTargetMonth(cellDate: LocalDate): Boolean {
        return targetLocalDate.monthValue == cellDate.monthValue
    }

    /**
     * Reads the clock on every call, so colours and selectability follow the current day at each
     * redraw.
     */
    private fun isBeforeToday(cellDate: LocalDate): Boolean {
        // The comparison is strict, so a date equal to LocalDate.now() stays selectable.
        return cellDate < LocalDate.now()
    }

    /**
     * Looks the date up by position with LocalDate equality, so holidayList entries need only be
     * equal dates, not the same objects.
     */
    private fun isHoliday(position: Int): Boolean {
        return holidayList.contains(dateTimeList[position])
    }

    /**
     * True when every entry's calendar.vacancies gives 0 through toInt; an empty list also gives
     * true because 0 == 0. A null calendar or vacancies throws NullPointerException through !!.
     */
    private fun hasNoVacancies(dateVacancies: Pair<String, List<GcSearchResultResponse.VacancyCalendar>>): Boolean {
        val noVacancies = ArrayList<GcSearchResultResponse.VacancyCalendar>()
        dateVacancies.second.forEach {
            if (it.calendar!!.vacancies!!.toInt() == 0) noVacancies.add(it)
        }
        return noVacancies.size == dateVacancies.second.size
    }

    /**
     * position and view.tag hold the same index, set together in getView. Past or out-of-month
     * dates return early, so the listener is never told of them.
     */
    private fun onCellClicked(position: Int, view: View) {
        val cellDate = dateTimeList[view.tag as Int]

        if (!isSelectable(cellDate)) return

        if (selectedCellView != null) {
            updateCellStyle(view, position, cellDate, false)
        }
        selectedDate = cellDate

        // 選択中のセルを保持
        selectedCellView = view as ConstraintLayout
        // 選択された日付を通知
        listener.onDateClicked(cellDate)
        // セルの見た目を更新させるためリストを再表示
        notifyDataSetChanged()
    }

    private fun isSelectable(cellDate: LocalDate): Boolean {
        // 当月ではない、または過去日は選択不可
        return !(!isInTargetMonth(cellDate) || isBeforeToday(cellDate))
    }

    /**
     * Posted from getView so the height is read after layout; a view not yet measured reports 0,
     * which onCellMeasured ignores because it keeps the maximum.
     */
    private fun reportCellHeightOnCreate(dateView: View) {
        listener.onCellMeasured(dateView.height)
    }

    /**
     * Same report as on create, so a recycled cell whose height changed still updates the calendar
     * height.
     */
    private fun reportCellHeightOnReuse(dateView: View) {
        listener.onCellMeasured(dateView.height)
    }

    /**
     * Only drops the stored view; selectedDate stays, so the last date still draws as selected
     * after a redraw.
     */
    fun clearSelection() {
        selectedCellView = null
    }

    /**
     * Does not redraw by itself; MonthCalendarView.setPublicSelectDate follows it with
     * notifyDataSetChanged.
     */
    fun selectDate(date: LocalDate) {
        this.selectedDate = date
    }

    /**
     * Keeps the given list by reference and redraws, so icons update for every visible cell.
     */
    fun setVacancyData(vacancyData: ArrayList<Pair<String, List<GcSearchResultResponse.VacancyCalendar>>>) {
        this.vacancyData = vacancyData
        notifyDataSetChanged()
    }

    /**
     * onCellMeasured receives both the cached column width and laid-out cell heights.
     */
    interface CellListener {
        fun onDateClicked(date: LocalDate)
        fun onCellMeasured(height: Int)
    }
}
