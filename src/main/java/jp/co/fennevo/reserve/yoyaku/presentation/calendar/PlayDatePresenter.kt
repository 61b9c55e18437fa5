/*
 * Drives a range date picker for choosing a play date span, showing holidays and optionally
 * limiting picks to weekdays or weekends. setUp must run first to fix the target and callbacks.
 * loadHolidays then fetches holidays and calls initCalendar, which restores the stored play date,
 * applies the day-of-week filter and calls updateCalendar. updateCalendar re-initialises the
 * picker with bounds, deactivated weekdays and the selection, and installs a tap listener that
 * updates startDate, endDate, minDate and maxDate and then redraws by calling updateCalendar
 * again. confirm saves the selection through the use case, sends tracking events and invokes the
 * finish callback.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.calendar

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.tooltip.Tooltip

import com.savvi.rangedatepicker.CalendarPickerView
import com.savvi.rangedatepicker.RangeState

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import jp.co.fennevo.reserve.yoyaku.util.toLocalDate
import jp.co.fennevo.reserve.yoyaku.util.isSameDay
import jp.co.fennevo.reserve.yoyaku.util.toCalendar
import jp.co.fennevo.reserve.yoyaku.util.toDate
import jp.co.fennevo.reserve.yoyaku.usecase.GetHolidayListUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.PlaydateRangeUseCase

import org.threeten.bp.LocalDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds all selection state as mutable fields shared by the picker listener, the toggle methods
 * and initCalendar, so each path redraws through updateCalendar after changing that state.
 */
class PlayDatePresenter(
    private val getHolidayListUsecase: GetHolidayListUseCase,
    private val holidayUseCase: PlaydateRangeUseCase,
    private val context: Context
) : androidx.databinding.BaseObservable() {

    /**
     * True once a start date is chosen or a multi-date selection is restored, and false after
     * clearSelection; dayOfWeekOption follows it through the init block.
     */
    var hasSelection: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        private set

    /**
     * Set false by setUp and finish, and set true when a holiday load succeeds without a pending
     * confirm.
     */
    val isProgressVisible: ObservableField<Boolean> = ObservableField<Boolean>()

    val isWeekdayChecked: ObservableField<Boolean> = ObservableField<Boolean>()

    val isHolidayChecked: ObservableField<Boolean> = ObservableField<Boolean>()

    val isJustBefore: ObservableField<Boolean> = ObservableField<Boolean>()

    /*==========平日・週末/祝日・休前日View用変数==========*/
    val dayOfWeekOption: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

    /**
     * Must be assigned before initCalendar, clearSelection or any toggle runs, because each of
     * them touches the picker.
     */
    lateinit var calendar: CalendarPickerView

    /**
     * Lower bound of the displayed range, reset by each loadDateRange call.
     */
    lateinit var lastYear: LocalDate

    /**
     * Upper bound of the displayed range; updateCalendar may push it one day later for JUSTBEFORE
     * until loadDateRange resets it.
     */
    lateinit var nextYear: LocalDate

    /**
     * updateCalendar and clearSelection keep startDate not after endDate through setRange; both
     * are null when nothing is selected.
     */
    var startDate: Date? = null

    var endDate: Date? = null

    /**
     * Selectable window passed to calendar.init; outside JUSTBEFORE it spans 30 days either side
     * of the first tapped day and is cleared once a range is completed.
     */
    var minDate: Date? = null

    var maxDate: Date? = null

    /**
     * Set after a range endpoint is tapped, so the next tap on an unselected cell clears
     * everything instead of starting a new range.
     */
    var isRangeStarted = false

    lateinit var target: Target

    /**
     * One-shot flag set by initCalendar and consumed by updateCalendar, which scrolls once and
     * then clears it.
     */
    private var shouldOffsetMonth = false

    var isFromSearch = false

    /**
     * False only while the WEEKDAY_ONLY filter is applied.
     */
    private var isHolidaySelectable = true

    /**
     * isHoliday stops at the first entry later than the date it checks, so this list must be in
     * ascending date order.
     */
    private var holidays: List<Calendar> = mutableListOf()

    private var dayOfWeek: DayOfWeek = DayOfWeek.ALL

    lateinit var finishProcess: () -> Unit

    lateinit var holidayFailedProcess: (AppException) -> Unit

    /**
     * When true, the next successful holiday load skips initCalendar and resets this flag instead.
     */
    var isConfirmed = false

    /**
     * Set to today when the presenter is built; isPendingDateChanged reports whether the day has
     * rolled over since then.
     */
    var pendingDate: LocalDate? = LocalDate.now()

    /**
     * Calendar day-of-week constants handed to withDeactivateDates: Sunday and Saturday for
     * WEEKDAY_ONLY, Monday to Friday for WEEKEND_ONLY, and empty for ALL.
     */
    private val weekdayNumbers = mutableListOf<Int>()

    private var tooltip: Tooltip? = null

    /**
     * Each change to hasSelection overwrites dayOfWeekOption; the toggle methods later overwrite
     * it again with isDayOfWeekOptionEnabled.
     */
    init {
        /*==========平日・週末/祝日・休前日View用変数==========*/
        dayOfWeekOption.addSource(hasSelection) {
            dayOfWeekOption.setValue(isDateSelected())
        }
    }

    /*==========UI==========*/
    private fun showTooltip(view: View) {
        val builder = Tooltip.Builder(view, R.style.CalendarTooltip)
        builder.setText(R.string.calendar_msg)
        builder.setGravity(Gravity.TOP)
        // Tapping the tooltip dismisses it without clearing the tooltip field; hideTooltip then
        // sees it as not showing and does nothing.
        builder.setOnClickListener {
            it.dismiss()
        }
        tooltip = builder.build()

        tooltip!!.show()

        // 3秒後にツールチップを閉じる
        CoroutineScope(Dispatchers.Main + Job()).launch {
            val job = launch {
                delay(3000)
            }
            job.join()
            hideTooltip()
        }
    }

    private fun hideTooltip() {
        // The reference is dropped only when the tooltip was still showing.
        tooltip?.let {
            if (it.isShowing()) {
                it.dismiss()
                tooltip = null
            }
        }
    }

    /**
     * Rebuilds the whole picker on every call, so bounds, filters, holidays and selection must
     * already be in the fields before it is called.
     */
    private fun updateCalendar(selectDates: List<Date>, isInitCalendar: Boolean) {
        val last = Calendar.getInstance()
        // Calendar months are zero-based, so LocalDate month value 4 (April) becomes Calendar
        // month 3; the same shift applies to next below.
        last.set(lastYear.getYear(), lastYear.getMonthValue() - 1, lastYear.getDayOfMonth())

        val next = Calendar.getInstance()

        // 直前検索で期間の終了日が最終日と一致する場合は1日延ばす
        if (target == Target.JUSTBEFORE
            && ReserveCalendar.getInstance().getTwoWeeksLater(lastYear) == nextYear
        ) {
            nextYear = nextYear.plusDays(1L)
        }
        next.set(nextYear.getYear(), nextYear.getMonthValue() - 1, nextYear.getDayOfMonth())

        // The picker shows every day from last to next, uses the "yyyy年M月" month header, and
        // restricts taps to the minDate to maxDate window when they are set.
        val initializer = calendar.init(
            last.time,
            next.time,
            TimeZone.getDefault(),
            Locale.getDefault(),
            SimpleDateFormat("yyyy年M月"),
            minDate,
            maxDate
        )
        initializer.inMode(CalendarPickerView.SelectionMode.RANGE)
        initializer.b(holidays)
        initializer.withDeactivateDates(weekdayNumbers)
        // Pre-selects the given dates; isInitCalendar is passed straight through to the picker.
        initializer.withSelectedDates(selectDates, isInitCalendar)

        // Scrolls to two months after the current month, not after the range start, then clears
        // the flag so only the first redraw scrolls.
        if (shouldOffsetMonth) {
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, 2)
            calendar.scrollToDate(c.time)
            shouldOffsetMonth = false
        }

        calendar.setHolidaySelectable(isHolidaySelectable)

        calendar.viewTreeObserver.addOnScrollChangedListener {
            hideTooltip()
        }

        calendar.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            // Discards the start and end dates without changing hasSelection or the picker's
            // state.
            override fun a(cell: com.savvi.rangedatepicker.MonthCellDescriptor) {
                startDate = null
                endDate = null
            }

            override fun b(cell: com.savvi.rangedatepicker.MonthCellDescriptor, v: View) {
                hideTooltip()
                // Chooses what to do from the tapped cell's range state, read from the picker
                // before any redraw.
                when (cell.getRangeState()) {
                    // Tapping an endpoint of the current selection completes the range at that
                    // cell.
                    RangeState.FIRST, RangeState.LAST -> {
                        isRangeStarted = true
                        endDate = cell.getDate()

                        // リセット
                        if (target != Target.JUSTBEFORE) {
                            calendar.setActiveMin(null)
                            calendar.setActiveMax(null)

                            minDate = null
                            maxDate = null
                        }
                        // setRange orders the two dates, so a start on the 20th and a tap on the
                        // 12th gives the range 12th to 20th.
                        if (startDate != null) {
                            val selectDate = setRange(startDate!!, cell.getDate())
                            updateCalendar(selectDate, false)
                        } else {
                            clearSelection()
                        }
                    }
                    // Taps inside a selected range change nothing.
                    RangeState.MIDDLE -> return
                    RangeState.NONE -> {
                        // After a completed range, one tap on an unselected cell only clears;
                        // another tap is needed to start a new range.
                        if (isRangeStarted) {
                            clearSelection()
                        } else {
                            // Tapping the pending start day again toggles the selection off.
                            if ((hasSelection.getValue() ?: false)
                                && startDate != null
                                && isSameDay(cell.getDate(), startDate!!)
                            ) {
                                clearSelection()
                                return
                            }

                            // Any other unselected day becomes the new start; selectStartDate sets
                            // its window and shows the tooltip over the tapped view.
                            selectStartDate(cell.getDate(), tooltipView = v)

                            updateCalendar(
                                listOf(cell.getDate()),
                                false
                            )
                        }
                    }
                    else -> {
                        throw RuntimeException()
                    }
                }
            }
        })
    }

    /**
     * Visits every day from startDate through endDate inclusive and sorts each into weekend,
     * holiday or weekday, with Saturday and Sunday counted as weekend even when they are holidays.
     * With WEEKDAY_ONLY, a lone Saturday gives false, while Friday to Sunday gives true through
     * hasWeekday.
     */
    private fun isDayOfWeekOptionEnabled(): Boolean {
        if (!isDateSelected()) return false

        var date = startDate.toLocalDate()
        val end = endDate.toLocalDate()
        var hasWeekend = false
        var hasWeekday = false
        var hasHoliday = false

        if (end != null) {
            // compareTo greater than -1 means end is on or after date, so the end day itself is
            // included.
            while (end.compareTo(date) > -1) {
                when (date?.getDayOfWeek()) {
                    org.threeten.bp.DayOfWeek.SUNDAY, org.threeten.bp.DayOfWeek.SATURDAY -> hasWeekend = true
                    else -> if (isHoliday(date!!)) hasHoliday = true else hasWeekday = true
                }
                date = date!!.plusDays(1L)
            }
        } else {
            // With no end date, only the start day is classified.
            when (date?.getDayOfWeek()) {
                org.threeten.bp.DayOfWeek.SUNDAY, org.threeten.bp.DayOfWeek.SATURDAY -> hasWeekend = true
                else -> if (isHoliday(date!!)) hasHoliday = true else hasWeekday = true
            }
        }

        return when (dayOfWeek) {
            // ALL returns true for any selection.
            DayOfWeek.ALL -> true
            DayOfWeek.WEEKDAY_ONLY -> (!hasHoliday && !hasWeekend) || hasWeekday
            DayOfWeek.WEEKEND_ONLY -> hasHoliday || hasWeekend
        }
    }

    /**
     * 日付が祝日一覧に含まれるかどうかを判定する
     */
    private fun isHoliday(date: LocalDate): Boolean {
        for (holiday in holidays) {
            val calDate = holiday.toLocalDate()

            // Any positive compare result means the holiday is later than date; with the list in
            // ascending order, no later entry can match.
            if (calDate?.compareTo(date)!! >= 1) break

            if (calDate == date) return true
        }
        return false
    }

    private fun isDateSelected(): Boolean {
        return hasSelection.getValue() ?: false
    }

    /**
     * Puts the earlier date first and writes both into startDate and endDate as a side effect;
     * equal dates take the else branch and give the same result.
     */
    private fun setRange(
        start: Date,
        end: Date
    ): List<Date> {
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()

        if (end.after(start)) {
            startCal.time = start
            endCal.time = end
        } else {
            startCal.time = end
            endCal.time = start
        }

        startDate = startCal.time
        endDate = endCal.time

        val selectDates = mutableListOf<Date>()
        selectDates.add(startCal.time)
        selectDates.add(endCal.time)
        return selectDates
    }

    /**
     * Records the start and derives the selectable window, then flags a selection. Outside
     * JUSTBEFORE, the clicked day plus 30 becomes maxDate and that minus 60 becomes minDate, which
     * is the clicked day minus 30.
     */
    private fun selectStartDate(
        clickDate: Date,
        tooltipOnSelifReserve: Boolean = true,
        tooltipView: View?
    ) {
        startDate = clickDate

        val calendar = Calendar.getInstance()
        // For JUSTBEFORE the window is based on tomorrow, whatever day was clicked.
        if (target == Target.JUSTBEFORE) {
            // just before
            calendar.time = LocalDate.now().plusDays(1L).toDate()!!
        } else {
            calendar.time = clickDate
        }

        if (target != Target.JUSTBEFORE) {
            calendar.add(Calendar.DATE, 30)
            maxDate = calendar.time
            calendar.add(Calendar.DATE, -60)
            minDate = calendar.time
        } else {
            val reserveCalendar = ReserveCalendar.getInstance()
            val searchDate = calendar.time.toLocalDate()!!
            // maxDate is two weeks after tomorrow, as computed by ReserveCalendar, and minDate is
            // the current moment.
            maxDate =
                reserveCalendar.getTwoWeeksLater(searchDate).toDate()

            minDate = Calendar.getInstance().time
        }

        hasSelection.setValue(true)

        // initCalendar passes false and null here, so a restored selection never shows the
        // tooltip.
        if (tooltipOnSelifReserve && tooltipView != null) {
            showTooltip(tooltipView)
        }
    }

    /**
     * Drops null entries, giving two dates for a full range, one for a start only and none when
     * cleared.
     */
    private fun toDateList(vararg date: Date?): MutableList<Date> {
        val dates = mutableListOf<Date>()
        for (d in date) {
            d?.let { dates.add(it) }
        }
        return dates
    }

    /**
     * Sets the filter state and the weekday list; with isClickEvent false, the redraw is left to
     * the caller, as in initCalendar and reset.
     */
    private fun applyDayOfWeek(
        week: DayOfWeek,
        isClickEvent: Boolean = true
    ) {
        when (week) {
            DayOfWeek.ALL -> {
                dayOfWeek = DayOfWeek.ALL
                weekdayNumbers.clear()
                isHolidaySelectable = true
            }
            DayOfWeek.WEEKDAY_ONLY -> {
                dayOfWeek = DayOfWeek.WEEKDAY_ONLY
                weekdayNumbers.clear()
                weekdayNumbers.add(Calendar.SUNDAY)
                weekdayNumbers.add(Calendar.SATURDAY)
                isHolidaySelectable = false
            }
            DayOfWeek.WEEKEND_ONLY -> {
                dayOfWeek = DayOfWeek.WEEKEND_ONLY
                weekdayNumbers.clear()
                weekdayNumbers.add(Calendar.MONDAY)
                weekdayNumbers.add(Calendar.TUESDAY)
                weekdayNumbers.add(Calendar.WEDNESDAY)
                weekdayNumbers.add(Calendar.THURSDAY)
                weekdayNumbers.add(Calendar.FRIDAY)
                isHolidaySelectable = true
            }
        }

        // バインドされたプロパティの変更を通知する
        notifyPropertyChanged(11)
        notifyPropertyChanged(12)

        if (isClickEvent)
            // Redraws with the current selection so the newly deactivated days take effect at
            // once.
            updateCalendar(toDateList(startDate, endDate), false)
    }

    /**
     * finishProcess must already be set by setUp, or this call throws.
     */
    fun finish() {
        isProgressVisible.set(false)
        dayOfWeekOption.setValue(false)
        finishProcess()
    }

    /**
     * Resets the range bounds, reads the stored play date for the target, fills startDate and
     * endDate, applies the stored filter without redrawing, swaps in holidays, restores the
     * selection state and redraws once with the init flag.
     */
    fun initCalendar(
        holidays: Array<LocalDate> = emptyArray(),
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        isInitCalendar: Boolean = false
    ) {
        loadDateRange()

        timber.log.Timber.tag("TEST").d("initCalendar: $lastYear, $nextYear")

        val playdate = holidayUseCase.findPlaydate(target)

        if (isInitCalendar) {
            // With isInitCalendar, explicit dates override the stored ones for startDate and
            // endDate, but the highlighted dates still come from the stored play date below.
            startDate = (dateFrom ?: playdate.from).toDate()

            if (dateTo != null)
                endDate =
                    dateTo.toDate()
            else
                endDate =
                    playdate.to.toDate()
        } else {
            // A COMPE target with no stored start date opens two months ahead through
            // shouldOffsetMonth.
            if ((
                    playdate.from
                ).toDate() == null && target == Target.COMPE
            ) {
                shouldOffsetMonth = true
            }
            startDate =
                playdate.from.toDate()
            endDate =
                playdate.to.toDate()
        }

        applyDayOfWeek(playdate.dayOfWeek, false)

        val calHolidays = mutableListOf<Calendar>()
        // An empty array keeps the previously loaded holidays.
        if (holidays.isNotEmpty()) {
            holidays.forEach { date ->
                calHolidays.add(
                    date.toCalendar()!!
                )
            }

            this.holidays = calHolidays
        }

        val selectDates = mutableListOf<Date>()
        selectDates.addAll(
            holidayUseCase.toDates(
                playdate.from,
                playdate.to
            )
        )

        // Outside JUSTBEFORE, the selection is restored only after confirm has set
        // isLoggingEnabled: one date becomes a pending start with its window, and two or more only
        // set hasSelection.
        if (target != Target.JUSTBEFORE) {
            if (selectDates.size > 0
                && ReserveApplication.getInstance().isLoggingEnabled
            ) {
                when (selectDates.size) {
                    1 -> {
                        selectStartDate(selectDates[0], false, null)
                    }
                    else -> hasSelection.setValue(true)
                }
            }
        } else {
            // JUSTBEFORE always starts from the first stored date, so toDates must return at least
            // one date for this target.
            selectStartDate(
                selectDates[0],
                false,
                null
            )
        }

        // Without isLoggingEnabled, nothing is highlighted even though startDate and endDate still
        // hold the stored values.
        if (!ReserveApplication.getInstance().isLoggingEnabled && target != Target.JUSTBEFORE) {
            selectDates.clear()
        }

        timber.log.Timber.tag("TEST").d("initCalendar: $selectDates")
        updateCalendar(selectDates, true)
    }

    fun loadDateRange() {
        val dateRangeLists = ReserveCalendar().getDateRange(target)

        // Overwrites any one-day extension updateCalendar made to nextYear.
        lastYear = dateRangeLists.first
        nextYear = dateRangeLists.second
    }

    /**
     * Must be called before loadHolidays, initCalendar or confirm, because target and the
     * callbacks are lateinit.
     */
    fun setUp(
        target: Target,
        finishProcess: () -> Unit,
        failureProcess: (AppException) -> Unit,
        isFromSearch: Boolean
    ) {
        this.target = target
        this.finishProcess = finishProcess
        holidayFailedProcess = failureProcess

        isProgressVisible.set(false)
        isWeekdayChecked.set(false)
        isHolidayChecked.set(false)
        isJustBefore.set(target == Target.JUSTBEFORE)
    }

    fun isPendingDateChanged() = LocalDate.now().isEqual(pendingDate).not()

    fun isWeekdayOnly() = dayOfWeek == DayOfWeek.WEEKDAY_ONLY

    fun isWeekendOnly() = dayOfWeek == DayOfWeek.WEEKEND_ONLY

    /**
     * Loads the bounds for the current target, but always asks for holidays over the COURCE range.
     */
    fun loadHolidays(preProcess: () -> Unit, progressDismiss: () -> Unit) {
        loadDateRange()
        val dateRangeLists = ReserveCalendar().getDateRange(Target.COURCE)
        getHolidayListUsecase.execute(
            { response ->
                response.fold(
                    {
                        // Failures reach the callback only if setUp has run; otherwise they are
                        // dropped.
                        if (this::holidayFailedProcess.isInitialized)
                            holidayFailedProcess(it)
                    },
                    { holidays ->
                        progressDismiss()
                        // A pending confirm consumes this load without rebuilding the calendar.
                        if (isConfirmed) {
                            isConfirmed = false
                        } else {
                            timber.log.Timber.d(holidays.joinToString(","))
                            isProgressVisible.set(true)
                            isWeekdayChecked.set(true)
                            isHolidayChecked.set(true)

                            isFromSearch = true

                            initCalendar(
                                holidays,
                                null,
                                null,
                                false
                            )
                        }
                    }
                )
            },
            GetHolidayListUseCase.Range(
                dateRangeLists.first,
                dateRangeLists.second
            ),
            preProcess
        )
    }

    /**
     * Passes startDate and endDate as they are, including null when nothing is selected.
     */
    fun saveSelectPlaydate() {
        holidayUseCase.savePlaydate(
            target,
            startDate,
            endDate,
            dayOfWeek
        )
    }

    /**
     * Does nothing until setUp has stored finishProcess.
     */
    fun confirm() {
        if (this::finishProcess.isInitialized) {

            // 選択したプレー日を保存する
            saveSelectPlaydate()

            // Setting this flag makes later initCalendar calls restore the saved selection for
            // targets other than JUSTBEFORE.
            ReserveApplication.getInstance().isLoggingEnabled = true
            //トラッキング
            when (target) {
                Target.ONEP -> {
                    ReserveApplication.sendGaEvent(
                        context.getString(R.string.screen_track_event_category_solo_reserve),
                        context.getString(R.string.screen_track_name_date_select_save)
                    )
                    ReserveApplication.logFirebaseEventWithType(
                        EventFirebase.SELECT_CONTENT,
                        context.getString(R.string.screen_track_event_category_play_date_solo_reserve_saved_firebase),
                        context.getString(R.string.screen_track_event_action_play_date_normal_reserve),
                        ""
                    )
                }
                Target.COURCE -> {
                    ReserveApplication.sendGaEvent(
                        context.getString(R.string.screen_track_event_category_normal_reserve),
                        context.getString(R.string.screen_track_name_date_select_save)
                    )
                    ReserveApplication.logFirebaseEventWithType(
                        EventFirebase.SELECT_CONTENT,
                        context.getString(R.string.screen_track_event_category_play_date_normal_reserve_saved_firebase),
                        context.getString(R.string.screen_track_event_action_play_date_normal_reserve),
                        ""
                    )
                }
                Target.JUSTBEFORE->  {
                    ReserveApplication.sendGaEvent(
                        context.getString(R.string.screen_track_event_category_just_before_reserve),
                        context.getString(R.string.screen_track_name_date_select_setting)
                    )
                    ReserveApplication.logFirebaseEventWithType(
                        EventFirebase.SELECT_CONTENT,
                        context.getString(R.string.screen_track_event_category_play_date_just_before_reserve),
                        context.getString(R.string.screen_track_event_action_play_date_normal_reserve),
                        ""
                    )
                }
                else -> {}
            }
            finishProcess.invoke()
        }
    }

    /**
     * Clears the selection and redraws with nothing selected; the JUSTBEFORE window stays as it
     * was.
     */
    fun clearSelection() {
        startDate = null
        endDate = null

        if (target != Target.JUSTBEFORE) {
            // リセット
            minDate = null
            maxDate = null

            calendar.setActiveMin(null)
            calendar.setActiveMax(null)
        }

        isRangeStarted = false
        hasSelection.setValue(false)

        updateCalendar(
            mutableListOf(),
            false
        )
    }

    /**
     * Applies ALL without redrawing, because clearSelection redraws once with the new filter.
     */
    fun reset() {
        applyDayOfWeek(DayOfWeek.ALL, false)
        clearSelection()
    }

    /**
     * A click applies WEEKDAY_ONLY; an unclick returns to ALL unless WEEKEND_ONLY is active, which
     * is left as it is. The tracking event is sent on both paths.
     */
    fun selectWeekdayOnly(isClick: Boolean) {
        hideTooltip()

        if (isClick) {
            dayOfWeek = DayOfWeek.WEEKDAY_ONLY
            applyDayOfWeek(dayOfWeek)
        } else {
            when (dayOfWeek) {
                DayOfWeek.WEEKEND_ONLY -> {
                    // DONT
                }
                else -> {
                    dayOfWeek = DayOfWeek.ALL
                    applyDayOfWeek(dayOfWeek)
                }
            }
        }

        // Replaces the value the init block took from hasSelection with a check against the days
        // actually in the range.
        dayOfWeekOption.setValue(isDayOfWeekOptionEnabled())

        // トラッキング
        when (target) {
            Target.ONEP ->
                ReserveApplication.sendGaEvent(
                    context.getString(R.string.screen_track_event_category_solo_reserve),
                    context.getString(R.string.screen_track_name_date_select_weekday)
                )
            Target.COURCE ->
                ReserveApplication.sendGaEvent(
                    context.getString(R.string.screen_track_event_category_normal_reserve),
                    context.getString(R.string.screen_track_name_date_select_weekday)
                )
            Target.COMPE -> ReserveApplication.sendGaEvent(
                context.getString(R.string.screen_track_event_category_compe_reserve),
                context.getString(R.string.screen_track_name_date_select_weekday)
            )
            else -> {}
        }
    }

    /**
     * Mirrors selectWeekdayOnly: a click applies WEEKEND_ONLY, and an unclick keeps an active
     * WEEKDAY_ONLY filter and otherwise returns to ALL.
     */
    fun selectWeekendOnly(isClick: Boolean) {
        hideTooltip()

        if (isClick) {
            dayOfWeek = DayOfWeek.WEEKEND_ONLY
            applyDayOfWeek(dayOfWeek)
        } else {
            when (dayOfWeek) {
                DayOfWeek.WEEKDAY_ONLY -> {
                    // DONT
                }
                else -> {
                    dayOfWeek = DayOfWeek.ALL
                    applyDayOfWeek(dayOfWeek)
                }
            }
        }

        dayOfWeekOption.setValue(isDayOfWeekOptionEnabled())

        // トラッキング
        when (target) {
            Target.ONEP ->
                ReserveApplication.sendGaEvent(
                    context.getString(R.string.screen_track_event_category_solo_reserve),
                    context.getString(R.string.screen_track_name_date_select_holiday)
                )
            Target.COURCE ->
                ReserveApplication.sendGaEvent(
                    context.getString(R.string.screen_track_event_category_normal_reserve),
                    context.getString(R.string.screen_track_name_date_select_holiday)
                )
            Target.COMPE -> ReserveApplication.sendGaEvent(
                context.getString(R.string.screen_track_event_category_compe_reserve),
                context.getString(R.string.screen_track_name_date_select_holiday)
            )
            else -> {}
        }
    }
}
