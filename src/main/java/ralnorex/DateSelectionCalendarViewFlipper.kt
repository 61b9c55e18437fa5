/*
 * Hosts seven month calendars in a ViewFlipper, keeps one selected date across them and reports
 * changes through FlipperListener. initCalendar must run first: it stores the listener, then
 * builds calendars 0 to sideCount and adds them in that order. After that, calendarList index,
 * flipper child and displayedIndex all name the same calendar. Calendars report their date lists
 * through onDateListChanged, and once seven have arrived, readiness is polled until the flipper
 * holds all seven. Day steps and month flips both move through showNextMonth and
 * showPreviousMonth.
 */
package ralnorex

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel

import org.threeten.bp.LocalDate
import jp.co.fennevo.reserve.yoyaku.util.Logger

class DateSelectionCalendarViewFlipper(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), MonthCalendarView.CalendarListener {
    /**
     * 現在表示されているカレンダーのインデクス値
     */
    private var displayedIndex = 0
    /**
     * Set by initCalendar; reading it before then, as any callback or flip does, throws.
     */
    private lateinit var listener: FlipperListener

    /**
     * 選択された日付
     */
    private var selectedDate: LocalDate? = LocalDate.now()

    /**
     * カレンダーリスト
     */
    private val calendarList = ArrayList<MonthCalendarView>()

    /**
     * 次へボタン押下のアクション
     */
    fun nextAction() {
        Logger.debug("nextAction")
        changeDateFromView(false)
    }

    /**
     * 前へボタン押下のアクション
     */
    fun prevAction() {
        Logger.debug("prevAction")
        changeDateFromView(true)
    }

    /**
     * Steps the selection one day back (isPrev) or forward and selects it with fromUser false.
     * Inside the shown month a day before today is refused; otherwise the day must appear in some
     * date list and moveToDate must flip at least once. Example: Jan 31 selected with January
     * shown, forward gives Feb 1, the month differs, so the flipper moves to February and then
     * selects Feb 1.
     */
    private fun changeDateFromView(isPrev: Boolean) {
        Logger.debug("changeDateFromView")

        if (selectedDate == null) return
        val selected = LocalDate.of(selectedDate!!.year, selectedDate!!.monthValue, selectedDate!!.dayOfMonth)

        val toChange = when (isPrev) {
            false -> selected.plusDays(1)
            true -> selected.minusDays(1)
        }

        val calendar = findViewById<ViewFlipper>(R.id.calendarFlipper).getChildAt(displayedIndex) as MonthCalendarView
        // allDateLists is indexed like calendarList, which holds only if the lists arrived in
        // calendar order.
        if (!allDateLists[displayedIndex].contains(toChange) || calendar.month != toChange.monthValue) {
            if (!allDateLists.any { it.contains(toChange) }) {
                return
            }
            if (!moveToDate(toChange)) {
                return
            }
        } else {
            if (isBeforeToday(toChange)) {
                return
            }
        }

        onDateSelected(toChange, false)
    }

    /**
     * 全カレンダーがフリッパーに追加されるまで500ms毎に確認する
     */
    private fun checkAllCalendarsComplete(dateTime: ArrayList<ArrayList<LocalDate>>) {
        Logger.debug("checkCalendarAllComplete")

        // Handler() uses the calling thread's Looper, so the check re-runs there every 500 ms
        // until the flipper is full.
        Handler().postDelayed({ notifyWhenAllCalendarsReady(this, dateTime) }, 500)
    }

    private fun notifyWhenAllCalendarsReady(
        flipper: DateSelectionCalendarViewFlipper,
        dateTime: ArrayList<ArrayList<LocalDate>>
    ) {
        // sideCount + 1 is all seven calendars; until then the check is posted again, with no
        // retry limit.
        if (flipper.findViewById<ViewFlipper>(R.id.calendarFlipper).childCount == sideCount + 1) {
            flipper.listener.notifyAllCalendarsReady(dateTime)
        } else {
            flipper.checkAllCalendarsComplete(dateTime)
        }
    }

    /**
     * month and year read the calendar at displayedIndex, so they throw until initCalendar has
     * filled calendarList.
     */
    val month: Int
        get() = calendarList[displayedIndex].month

    val year: Int
        get() = calendarList[displayedIndex].year

    private val sideCount = 6

    var cellHeight = 0

    var monthSelectViewHeight = 0
    var dayOfWeekLineHeight = 0
    var marginHeight = 0

    /**
     * 全カレンダーの日付リスト
     */
    private val allDateLists = ArrayList<ArrayList<LocalDate>>()

    /**
     * カレンダーを作成してリストに登録する
     */
    private fun createCalendars() {
        Logger.debug("createCalenders")

        for (index in 0..sideCount) {
            MonthCalendarView(context).let {
                it.showMonth(index.toLong(), this)
                calendarList.add(it)
            }
        }
    }

    //フリッパーのセットアップ
    private fun addCalendarsToFlipper() {
        Logger.debug("flipperSetup")
        calendarList.forEach {
            findViewById<ViewFlipper>(R.id.calendarFlipper).addView(it)
        }
        Log.v("flipperへカレンダー追加時 ===", "${calendarList.size}")
    }

    private fun isBeforeToday(date: LocalDate): Boolean {
        return date < LocalDate.now()
    }

    lateinit var viewModel: PlanCompareViewModel

    /**
     * レイアウトのXMLに配置したビュー群の高さとボディの高さを合算し
     * このビューの高さに設定する
     */
    override fun onBodySizeChanged(bodyHeight: Int, cellHeight: Int) {
        // Adds to the body the month selector's height, the first nonzero day-of-week row height
        // (0 if none yet) and 36dp. Example: density 3, body 600, selector 120, row 40 gives 600 +
        // 120 + 40 + 108 = 868 px.
        this.cellHeight = cellHeight
        monthSelectViewHeight = findViewById<ConstraintLayout>(R.id.monthSelectView).height

        dayOfWeekLineHeight = calendarList.firstOrNull { it.dayOfWeekView.height > 0 }?.dayOfWeekView?.height ?: 0

        // 36dpをpxに換算した余白
        marginHeight = (context.resources.displayMetrics.density * 36).toInt()

        layoutParams.height = bodyHeight + monthSelectViewHeight + dayOfWeekLineHeight + marginHeight
    }

    override fun onDateSelected(date: LocalDate, fromUser: Boolean) {
        Logger.debug("onCalendarDateSelected")
        // Every calendar gets the date, not only the shown one, so all draw the same selection.
        selectedDate = date
        calendarList.forEach {
            it.setPublicSelectDate(date)
        }
        //選択された日付をリスナーへ通知する
        listener.notifyDateSelected(date, fromUser)
    }

    override fun onDateListChanged(dateList: ArrayList<LocalDate>) {
        Logger.debug("onCreateCalendarListComplete")

        // Lists are appended in callback order; every call from the seventh on starts another
        // readiness poll.
        allDateLists.add(dateList)

        if (allDateLists.size >= sideCount + 1) {
            checkAllCalendarsComplete(allDateLists)
        }
    }

    /**
     * 直接指定の月に行く
     */
    fun moveToDate(targetDate: LocalDate): Boolean {
        // Flips one month at a time toward the target month, choosing direction by year, then
        // month, and stops if an end calendar refuses. Returns true if any flip happened. Example:
        // March shown, May of the same year as target gives two showNextMonth calls and true.
        var called = false
        while (month != targetDate.monthValue) {
            val flipped = if (year < targetDate.year || (year == targetDate.year && month < targetDate.monthValue)) {
                showNextMonth()
            } else {
                showPreviousMonth()
            }
            if (!flipped) break
            called = true
        }

        return called
    }

    fun getPrevButtonState(includeSelected: Boolean = false): Int {
        // Throws if selectedDate is null or allDateLists is empty.
        val selected = LocalDate.of(selectedDate!!.year, selectedDate!!.monthValue, selectedDate!!.dayOfMonth)
        val targetDate = if (includeSelected) {
            selected
        } else {
            selected.plusDays(1)
        }

        // Walks back from the last entry of the last list while its day is below 10. Example: for
        // a list ending 30, 31, 1, 2, 3 it checks 3, then 1 (ite 2), then 31 (ite 3), so end is
        // the 31st.
        var end = allDateLists.last().last()
        var ite = 1
        while (end.dayOfMonth < 10) {
            ite++
            end = allDateLists.last()[allDateLists.last().lastIndex - ite]
        }

        // Gives 2 when the target is after end, 1 when it equals end and 0 otherwise. Example:
        // July 30 selected, end July 31, includeSelected false gives target July 31, so 1.
        return when {
            end < targetDate -> 2
            end == targetDate -> 1
            else -> 0
        }
    }

    fun getNextButtonState(includeSelected: Boolean = false): Int {
        val selected = LocalDate.of(selectedDate!!.year, selectedDate!!.monthValue, selectedDate!!.dayOfMonth)
        val targetDate = if (includeSelected) {
            selected
        } else {
            selected.minusDays(1)
        }

        // Same 2/1/0 scale against today. Example: today selected with includeSelected false gives
        // yesterday as the target, so 2.
        return when {
            LocalDate.now() > targetDate -> 2
            targetDate == LocalDate.now() -> 1
            else -> 0
        }
    }

    //①初期化処理
    fun initCalendar(listener: FlipperListener) {
        Logger.debug("createCalendar")
        // Stored before the calendars are built, so a callback raised while building them finds it
        // set.
        this.listener = listener
        createCalendars()
        addCalendarsToFlipper()
    }

    /**
     * 遷移アニメーション管理
     */
    val inFromLeftAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.left_in)
    /**
     * Loaded once and reused; a next flip pairs right-in with left-out, a previous flip left-in
     * with right-out.
     */
    val inFromRightAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.right_in)
    val outFromLeftAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.left_out)
    val outFromRightAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.right_out)

    /**
     * 次の月へ移動する
     * 最後のカレンダーの場合，移動できずfalseを返す
     */
    fun showNextMonth(): Boolean {
        Logger.debug("flipperNextAction")
        if (displayedIndex == sideCount) return false

        calendarList.forEach { it.refreshAdapter() }
        findViewById<ViewFlipper>(R.id.calendarFlipper).inAnimation = inFromRightAnimation
        findViewById<ViewFlipper>(R.id.calendarFlipper).outAnimation = outFromLeftAnimation
        findViewById<ViewFlipper>(R.id.calendarFlipper).showNext()
        // The index changes after the flip and before the listener call, so notifyMonthChanged
        // reports the newly shown calendar.
        displayedIndex++
        updateNavigationButtons()
        //表示月の変更を通知する
        listener.notifyMonthChanged(year, month)
        return true
    }

    /**
     * 前の月へ移動する
     * 最初のカレンダーの場合，移動できずfalseを返す
     */
    fun showPreviousMonth(): Boolean {
        Logger.debug("flipperPrevAction")

        if (displayedIndex == 0) return false

        calendarList.forEach { it.refreshAdapter() }
        findViewById<ViewFlipper>(R.id.calendarFlipper).inAnimation = inFromLeftAnimation
        findViewById<ViewFlipper>(R.id.calendarFlipper).outAnimation = outFromRightAnimation
        findViewById<ViewFlipper>(R.id.calendarFlipper).showPrevious()
        displayedIndex--
        updateNavigationButtons()
        listener.notifyMonthChanged(year, month)
        return true
    }

    /**
     *  各カレンダーに空き状況データをセットします
     */
    fun setVacancyData(vacancyData: ArrayList<Pair<String, List<GcSearchResultResponse.VacancyCalendar>>>) {
        calendarList.forEach { it.setVacancyData(vacancyData) }
    }

    /**
     * カレンダーのセットアップを行う
     */
    fun setupCalendar(holidayList: Array<LocalDate>) {
        Logger.debug("setupCalendar")
        Logger.info("api通信終了時のカレンダー数 === ${calendarList.size}")
        val newList = ArrayList<LocalDate>()
        holidayList.forEach { date ->
            newList.add(date)
        }
        calendarList.forEach { v -> v.setCalendarDateList(newList) }
    }


    /**
     * Index 0 hides prevMonthButton, index sideCount hides nextMonthButton, and every other index
     * shows both.
     */
    private fun updateNavigationButtons() {
        Logger.debug("changeButtonVisible")

        when (displayedIndex) {
            //① 一番過去の枠の場合、「前へ」を非表示にする。
            0 -> findViewById<ImageButton>(R.id.prevMonthButton).visibility = View.INVISIBLE

            //② 一番未来の枠の場合、「次へ」を非表示にするロジック
            sideCount -> {
                findViewById<ImageButton>(R.id.prevMonthButton).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.nextMonthButton).visibility = View.INVISIBLE
            }
            else -> findViewById<ImageButton>(R.id.prevMonthButton).visibility = View.VISIBLE
        }
        // This also restores nextMonthButton at index 0, which the when branch leaves alone.
        if (displayedIndex != sideCount) {
            findViewById<ImageButton>(R.id.nextMonthButton).visibility = View.VISIBLE
        }
    }

    /**
     * Receives each selection, all date lists once seven have arrived and the flipper is full, and
     * the year and month after each flip.
     */
    interface FlipperListener {
        fun notifyDateSelected(date: LocalDate, fromUser: Boolean)

        fun notifyAllCalendarsReady(dateList: ArrayList<ArrayList<LocalDate>>)
        fun notifyMonthChanged(year: Int, month: Int)
    }

    init {
        orientation = VERTICAL
    }
}
