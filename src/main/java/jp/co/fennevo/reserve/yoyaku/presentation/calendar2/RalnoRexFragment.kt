/*
 * Shows a course's reservation calendar with the plans for a selected day, and lets the user add
 * plans to a comparison list. Loading runs as a chain. The flipper's notifyAllCalendarsReady calls
 * loadHoliday, whose result sets up the calendar and calls applySelectedDate, which may start
 * loadVacancies. Later date and month changes come back through notifyDateSelected and
 * notifyMonthChanged. Plan, free-time and add-to-compare requests never start directly: inputs are
 * stored on the view models, an event is emitted, and observeProgressState runs the request when
 * the event arrives. Vacancy data lives in three lists on ReserveApplication that outlive the
 * fragment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.calendar2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.GregorianCalendar
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.FragmentRalnoRexBinding
import jp.co.fennevo.reserve.yoyaku.common.ActivityResult
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.util.toIsoDate
import jp.co.fennevo.reserve.yoyaku.usecase.HomeMenuBuilder
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import jp.co.fennevo.reserve.yoyaku.presentation.PlanCompareActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewIntents
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel.PlanCompareEvent
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.FreeTimeDialog
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.HeaderData
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.RowData
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import jp.co.fennevo.reserve.yoyaku.presentation.customview.VerticalOnlyScrollView
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareAdapterCompat
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType
import jp.co.fennevo.reserve.yoyaku.presentation.search.HotPriceView
import jp.co.fennevo.reserve.yoyaku.presentation.search.PlanView
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.launch
import ralnorex.DateSelectionCalendarViewFlipper
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc

/**
 * The class serves as the flipper's listener for the calendar-ready, date and month callbacks. It
 * also serves as the ReservationListener that bindPlanViews hands to each plan row's compare icon.
 */
@SuppressLint("UseRequireInsteadOfGet")
class RalnoRexFragment : BaseFragment(), DateSelectionCalendarViewFlipper.FlipperListener, ReservationListener {

    /**
     * Maps the entry target to the one used for search parameters and view-model lookups. COURCE
     * and CALENDAR_DEEPLINK both become PLAN_VIEW_CALENDAR, and any other target passes through
     * unchanged. target is reassigned from the arguments in notifyDateSelected and
     * onActivityResult, and the getter reads it again on every access.
     */
    private val calendarTarget: Target
        get() = if (target == Target.COURCE || target == Target.CALENDAR_DEEPLINK) {
            Target.PLAN_VIEW_CALENDAR
        } else {
            target
        }

    /**
     * Return destination from the arguments. onCreateView turns a null value into an empty string,
     * and the later non-null assertions rely on that. A non-empty value on a deep-link entry hides
     * the header and toolbar.
     */
    private var backCalendar: String? = null
    private lateinit var binding: FragmentRalnoRexBinding

    /**
     * Set the first time the deep-link screen view is sent, by either loadVacancies or
     * GcSelectHandler, so that event goes out at most once per fragment instance.
     */
    var hasPendingPlan = false
    /**
     * Set to true when a vacancy result arrives, or when the selected date is outside the current
     * month. Nothing here sets it back to false. While it is true, a request-code-6 result in
     * onActivityResult does the full reload instead of refreshAction.
     */
    var hasPendingCalendarUpdate = false

    /**
     * Row whose compare icon was tapped. onCancel saves it, and the CLICK_ADD_PLAN_COMPARE handler
     * reads it back.
     */
    private var selectedPlanView :PlanView? = null
    /**
     * Nothing in this class assigns these four view-model and use-case fields. They must be set
     * before onCreateView reads them, which happens right after appComponent.inject in onCreate.
     */
    lateinit var viewModel: PlanCompareViewModel
    lateinit var searchConditionViewModel: CourseViewModel
    lateinit var searchConditionUseCase: HomeMenuBuilder
    lateinit var loginViewModel: BookmarkSyncViewModel
    /**
     * Read from the arguments in onCreateView, and read again in notifyDateSelected and
     * onActivityResult before params are built.
     */
    lateinit var target: Target
    /**
     * Starts as the CourseName argument, which may be the deep-link or web-view sentinel.
     * loadVacancies and GcSelectHandler overwrite it with a real course name, after which the
     * sentinel checks in setupOptionsMenu and loadPlansForCourse no longer match.
     */
    lateinit var gc_name: String
    /**
     * Course id kept as a string. loadVacancies converts it with toInt for the course-detail
     * request, which throws NumberFormatException on non-digit text.
     */
    lateinit var cource_id: String
    lateinit var prefecture: String
    /**
     * True when the CourseName argument is the web-view sentinel. It only decides whether the
     * shared caches are cleared on entry and in onDestroy.
     */
    private var isWebViewEntry: Boolean = false
    /**
     * Set when loadVacancies registers a new date. notifyMonthChanged consumes it to allow one
     * load for a month before the current one.
     */
    private var isPendingFirstLoad = false
    /**
     * Collects the parts of one vacancy load across the recursive loadVacancies calls. Once the
     * reported total is reached, its contents move into ReserveApplication.recentItems and the
     * list is cleared.
     */
    val planList = ArrayList<SearchResultsPlanItem>()
    /**
     * Scroll direction and last scroll offset, updated by the scroll view's touch listener set in
     * onActivityCreated.
     */
    private var isScrollingUp = false
    private var lastScrollY = 0
    /**
     * Shared by every load that shows progress. The progress cancel callback sets it, and the next
     * result or failure that checks it clears it and skips its UI update.
     */
    private var isLoadCancelled = false
    /**
     * Day whose plans are shown, set in notifyDateSelected and applySelectedDate. Many callbacks
     * assert it non-null, so they must run after one of those two has set it.
     */
    var selectedDate: LocalDate? = null
        private set
    /**
     * Passed to buildSearchParams and raised by one for each follow-up request of a vacancy load,
     * then reset to 1 when the load completes. Example: a total of 25 arriving as 10, 10 and 5
     * requests with offsets 1, 2 and 3, then the offset is reset to 1.
     */
    var monthOffset = 1
    /**
     * True until a vacancy load completes or notifyDateSelected finds cached vacancies. While it
     * is true, notifyMonthChanged ignores every month except the selected date's month.
     */
    var initialLoad = true
    /**
     * True when the CourseName argument is the deep-link sentinel; set once in onCreateView.
     */
    var isDeepLink: Boolean = false
        private set
    /**
     * Header height captured in onResume for deep-link entries with a return destination; -1 means
     * nothing was captured. showPlanList adds it to the height of short lists.
     */
    var cachedHeight = -1
        private set
    /**
     * Lets refreshVacancyCounts run its body only once per fragment.
     */
    private var pendingVacancyLoad = true
    /**
     * Run by the retry button, and by a request-code-6 result when no calendar update is pending.
     * In both cases it reloads holidays, which leads back to applySelectedDate.
     */
    private var refreshAction: () -> Unit = { loadHoliday() }


    /**
     * 空き日付の読み込み
     * @param targetDate 表示する月の日付
     */
    private fun loadVacancies(targetDate: LocalDate) {
        // buildSearchParams gets the current monthOffset for this request. If it returns null,
        // nothing is requested and no state changes. backCalendar!! relies on onCreateView having
        // replaced null with an empty string.
        val params =
            searchConditionUseCase.buildSearchParams(calendarTarget, targetDate, isDeepLink, backCalendar!!, false, monthOffset,target == Target.CALENDAR_DEEPLINK)
                ?: return
        // startPlanLoad only stores these inputs: the course id becomes the search keyword and
        // params becomes the selected course id. The request runs when LOAD_PLAN_DATA_VACANCY
        // reaches observeProgressState. The callback receives one part of the plans and the total
        // size.
        startPlanLoad(cource_id, params, { }) { (plans, size) ->
            if (isAttached()) {
                hasPendingCalendarUpdate = true

                planList.addAll(plans)

                // size is the total count, and parts accumulate until planList reaches it.
                // Example: a total of 25 sent as 10, 10 and 5 gives sizes 10 and 20, which
                // recurse, then 25, which passes. A total of 0 passes on the first part.
                if (size <= planList.size) {
                    //全てのデータが揃った時
                    monthOffset = 1
                    // recentItems lives on the application object, so items from earlier loads of
                    // this or another screen are still in it and feed the rebuild below.
                    ReserveApplication.getInstance().recentItems.addAll(planList)

                    planList.clear()

                    // plans holds only the last part at this point. The title comes from its first
                    // item, and an empty last part leaves the title unchanged.
                    if(plans.isNotEmpty()){
                        gc_name = plans[0].courseName
                        setActionBarTitle(gc_name)

                        if (isDeepLink) {
                            if (hasPendingPlan.not()) {
                                hasPendingPlan = true
                                ReserveApplication.sendGaScreenViewWithGc("DLINK予約カレンダー", cource_id, gc_name)
                            }
                        }
                    }


                    // 空き枠データの整理
                    val recent = ArrayList<GcSearchResultResponse.VacancyCalendar>()
                    // Rebuilds from every cached item, not only from this load, so every date
                    // collected so far is considered again.
                    ReserveApplication.getInstance().recentItems.forEach { item ->
                        recent += item.getReservationCalendar()
                    }

                    // 日付の一覧を作成（重複を除く）
                    val dateList = ArrayList<String>()
                    // The calendar and reservation_date assertions throw if an entry lacks them.
                    // Duplicates are dropped by exact string match.
                    recent.forEach { calendar ->
                        if (calendar.calendar!!.reservation_date !in dateList) {
                            dateList += calendar.calendar!!.reservation_date!!
                        }
                    }

                    // 日付ごとに月と空き枠を登録
                    dateList.sort()
                    dateList.forEach { value ->
                        val month = toIsoDate(value).getMonthValue()
                        if (!ReserveApplication.getInstance().flagRecommendList.contains(month)) {
                            ReserveApplication.getInstance().flagRecommendList.add(month)
                        }
                        // A date already registered keeps its first entry list and is never
                        // updated from newer items.
                        if (ReserveApplication.getInstance().vacancyCalendars.find { it.first == value } == null) {
                            // startsWith groups entries whose reservation_date has extra text
                            // after the key under that key.
                            recent.filter { it.calendar!!.reservation_date!!.startsWith(value) }
                                .also { list ->
                                    if (list.isNotEmpty()) {
                                        ReserveApplication.getInstance().vacancyCalendars.add(android.util.Pair(value, list))

                                        // Marks that at least one new date was registered in this
                                        // load.
                                        if (isPendingFirstLoad.not()) {
                                            isPendingFirstLoad = true
                                        }
                                    }
                                }
                        }
                    }

                    // Cleared only after the whole load has arrived, so from now on
                    // notifyMonthChanged also handles months other than the selected one.
                    initialLoad = false
                    // カレンダーの表示設定
                    val targetCalendar = requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)
                    targetCalendar.visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.calendarLayout).visibility = View.VISIBLE

                    // Passes the whole shared list, including dates from earlier loads.
                    targetCalendar.setVacancyData(ReserveApplication.getInstance().vacancyCalendars)
                    // For entries from the map search, refreshVacancyCounts moves once to the
                    // first date with vacancies.
                    if (arguments?.getSerializable("KEY_TRANSITION_TYPE") == TransitionType.FROM_SEARCH_MAP) {
                        //地図検索から遷移した場合
                        refreshVacancyCounts()
                    }
                    //コース詳細の読み込み
                    if (ReserveApplication.getInstance().recentItems.isNotEmpty() && isActionBarTitleEmpty().not()) return@startPlanLoad

                    // All three callbacks are empty, so this request shows no progress or errors
                    // here.
                    viewModel.loadCourseDetail(
                        cource_id.toInt(),
                        preProcess = {},
                        postProcess = {},
                        failureProcess = {}
                    )
                } else {
                    //続きのデータを読み込む
                    monthOffset++
                    loadVacancies(targetDate)
                }


            }
        }
    }

    /**
     * フリータイムロード
     */
    private fun showPlanCompareFreeTime(date: LocalDate,plan: SearchResultsPlanItem) {
        // Cleared before the request so a cancellation left over from an earlier load does not
        // drop this result.
        isLoadCancelled = false
        viewModel.loadFreeTime(
            cource_id,
            plan.styleId,
            date,
            preProcess = {
                showProgress({
                    // The progress cancel callback only sets the flag. The request keeps running,
                    // and postProcess or failureProcess discards its result.
                    timber.log.Timber.d("処理がキャンセルされました")
                    isLoadCancelled = true
                })
            },
            postProcess = { response ->
                if (isAttached()) {
                    if (isLoadCancelled) {
                        isLoadCancelled = false
                        dismissProgressDelayed()
                    } else {
                        // Header and rows are both mapped from the same response before the dialog
                        // is built.
                        val header = viewModel.mapFreeTimeDetail(response)
                        val list = viewModel.mapFreeTimeList(response)
                        showPlanDialog(plan, date, header, list)
                        // The dialog is shown first, and the progress indicator is dismissed 300
                        // ms later on the main looper.
                        Handler(Looper.getMainLooper()).postDelayed({
                            dismissProgressDelayed()
                        }, 300L)
                    }
                }
            },
            failureProcess = { failure ->
                if (isAttached()) {
                    // Progress is dismissed before the cancellation check, so both branches remove
                    // it.
                    dismissProgressDelayed()
                    if (isLoadCancelled) {
                        isLoadCancelled = false
                    } else {
                        // Retry repeats the same request; cancel shows the dialog in its error
                        // state.
                        showErrDialog(
                            failure,
                            { showPlanCompareFreeTime(date, plan) },
                            { showPlanDialog(plan, date, showHeader = true) }
                        )
                    }
                }
            }
        )
    }

    /**
     * Stores the date and plan on viewModel and emits LOAD_FREE_TIME through loginViewModel. The
     * observer reads them back and calls showPlanCompareFreeTime, so nothing loads unless that
     * observer is registered.
     */
    private fun prepareFreeTime(date: LocalDate, plan: SearchResultsPlanItem) {
        viewModel.selectedFreeTimeDate = date
        viewModel.selectedPlanItem = plan
        loginViewModel.emitEvent(PlanCompareEvent.LOAD_FREE_TIME)
    }

    /**
     * 休日リストを取得する
     */
    private fun loadHoliday() {
        // Holidays go to setupCalendar, then applySelectedDate picks the start day and may start
        // loading vacancies. notifyAllCalendarsReady, refreshAction and the error retries all
        // restart the chain here.
        viewModel.loadHolidayList(
            preProcess = {
                showProgress({
                    timber.log.Timber.d("処理がキャンセルされました")
                    isLoadCancelled = true
                })
            },
            postProcess = { holidays ->
                if (isAttached()) {
                    // Progress is dismissed on every attached result. A cancelled load skips the
                    // calendar setup and only clears the flag.
                    dismissProgressDelayed()
                    if (isLoadCancelled) {
                        isLoadCancelled = false
                    } else {
                        timber.log.Timber.d(holidays.joinToString(","))
                        requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar).setupCalendar(holidays)
                        applySelectedDate()
                    }
                }
            },
            failureProcess = { failure ->
                if (isAttached()) {
                    // Retry calls loadHoliday again; cancel dismisses the progress indicator.
                    showErrDialog(
                        failure,
                        { loadHoliday() },
                        { dismissProgressDelayed() }
                    )
                }
            }
        )
    }

    /**
     * プランデータのロード
     */
    private fun loadPlansForCourse(
        searchKeyword: String,
        selectedCourseId: String,
        postProcessAction: () -> Unit,
        pendingPlanListCallback: (Pair<ArrayList<SearchResultsPlanItem>, Int>) -> Unit
    ) {
        // Used by both event handlers in observeProgressState. On success the pair goes to the
        // caller's callback first. The title is replaced only while gc_name is still a sentinel,
        // and the content layout then replaces the error layout.
        viewModel.loadAllPlansInCourse(searchKeyword,
            selectedCourseId,
            preProcess = {
                showProgress({
                    timber.log.Timber.d("処理がキャンセルされました")
                    isLoadCancelled = true
                })
                postProcessAction()
            },
            postProcess = { planDataList ->
                if (isAttached()) {
                    dismissProgressDelayed()
                    timber.log.Timber.d("postProcess")
                    pendingPlanListCallback(planDataList)
                    with(planDataList) {
                        if (first.isNotEmpty()
                            && (gc_name == "DLINK予約カレンダー"
                                    || gc_name == "WEBVIEW予約カレンダー")
                        ) {
                            // コース名を更新
                            setActionBarTitle(first[0].courseName)
                        }
                    }
                    requireView().findViewById<View>(R.id.errorLayout).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.contentLayout).visibility = View.VISIBLE
                }
            },
            failureProcess = { failure ->
                if (isAttached()) {
                    // The failure UI is posted to the main looper and isAttached is checked again,
                    // because the fragment can detach before the post runs.
                    Handler(Looper.getMainLooper()).post {
                        if (isAttached()) {
                            // メッセージ表示枠の可視状態を制御
                            requireView().findViewById<View>(R.id.errorLayout).visibility = View.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.contentLayout).visibility = View.GONE

                            // 曜日表示を更新
                            viewModel.updateDayOfWeekText(selectedDate!!)
                            // Retry reloads holidays, which restarts the chain through
                            // applySelectedDate instead of repeating this exact request.
                            showErrDialog(failure, ::loadHoliday)
                        }
                    }
                }
            })
    }

    /**
     * プランの取得
     */
    private fun startPlanLoad(
        searchKeyword: String,
        selectedCourseId: String,
        postProcessAction: () -> Unit,
        pendingPlanListCallback: (Pair<ArrayList<SearchResultsPlanItem>, Int>) -> Unit
    ) {
        // These fields must be set before observeMaintenance is called. The LOAD_PLAN_DATA_VACANCY
        // handler reads them back and drops the event if any of them is null.
        viewModel.searchKeyword = searchKeyword
        viewModel.selectedCourseId = selectedCourseId
        viewModel.postProcessAction = postProcessAction
        viewModel.pendingPlanListCallback = pendingPlanListCallback

        viewModel.observeMaintenance()
    }

    /**
     * 選択日のプランの取得
     */
    private fun startPlanDataLoad(
        selectedStyleId: String,
        courseName: String,
        preProcessAction: () -> Unit,
        planListCallback: (Pair<ArrayList<SearchResultsPlanItem>, Int>) -> Unit
    ) {
        // The roles shift here: the course id goes into selectedStyleId and the built params into
        // courseName. The LOAD_PLAN_DATA handler passes them to loadPlansForCourse as search
        // keyword and course id.
        viewModel.selectedStyleId = selectedStyleId
        viewModel.courseName = courseName
        viewModel.preProcessAction = preProcessAction
        viewModel.planListCallback = planListCallback

        // Emitted through loginViewModel, so the load runs in that observer and not in this call.
        loginViewModel.emitEvent(PlanCompareEvent.LOAD_PLAN_DATA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, which already reads the view models.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentRalnoRexBinding.inflate(inflater, container, false)

        binding.setViewModel(viewModel)
        // Registers both observers before any load can emit an event.
        observeProgressState()

        // These non-null casts throw when an argument is missing. newInstance always supplies all
        // five, and backCalendar is the only one read as nullable.
        target = arguments?.getSerializable("Target") as Target
        gc_name = arguments?.getSerializable("CourseName") as String
        cource_id = arguments?.getSerializable("CourseId") as String
        backCalendar = arguments?.getSerializable("backCalendar") as String?
        prefecture = arguments?.getSerializable("prefecture") as String

        if (backCalendar == null) {
            backCalendar = ""
        }

        // The course name argument also marks the entry type. The two sentinel names are compared
        // here and again in setupOptionsMenu and loadPlansForCourse.
        isDeepLink = gc_name == "DLINK予約カレンダー"
        isWebViewEntry = gc_name   == "WEBVIEW予約カレンダー"

        timber.log.Timber.d("hogehoge: isDeepLink: $isDeepLink, frmWebView: $isWebViewEntry")
        if (isDeepLink || isWebViewEntry) {
            // Clears the three shared caches so these entries start without vacancies left by a
            // previous screen.
            ReserveApplication.getInstance().recentItems.clear()
            ReserveApplication.getInstance().vacancyCalendars.clear()
            ReserveApplication.getInstance().flagRecommendList.clear()
        }

        binding.planInfoBinding.setViewModel(searchConditionViewModel)

        // Both COURCE and CALENDAR_DEEPLINK open the condition view model's calendar as COURCE.
        if(target == Target.COURCE || target == Target.CALENDAR_DEEPLINK) {
            searchConditionViewModel.openCalendar(Target.COURCE)
        }

        searchConditionViewModel.updateResult(calendarTarget, false, false)

        // The title starts empty. setupOptionsMenu fills it for ordinary entries, while sentinel
        // entries wait for a course name from the loaded plans.
        setActionBarTitle("")

        //プラン比較ボタン
        binding.rootView.setOnClickListener {
            // A tap on rootView sends both analytics events, then opens the plan comparison.
            ReserveApplication.sendGaEvent(
                getString(R.string.screen_track_event_category_normal_reserve),
                getString(R.string.screen_track_event_action_calendar_plan_compare)
            )
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                getString(R.string.screen_track_event_action_search_result_plan_compare_firebase),
                ""
            )

            Navigator.openPlanCompare(activity, true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the inherited views list so it holds only the header layout.
        views.clear()
        views.add(requireView().findViewById(R.id.headerLayout))
    }

    /**
     * 日付選択時
     * @param dateTime 選択した日付
     * @param isWeekMove プランリストまでスクロールするか
     */
    override fun notifyDateSelected(dateTime: LocalDate, isWeekMove: Boolean) {
        timber.log.Timber.d("onCalendarCellSelected %s", dateTime.toString())

        val nextCalendar = requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)
        // State 0 shows the next-day button, 1 hides it but keeps its space, and any other value
        // leaves it unchanged. The previous-day button below follows the same rule.
        when (nextCalendar.getNextButtonState(true)) {
            0 -> requireView().findViewById<ImageButton>(R.id.nextDayButton).visibility =
                View.VISIBLE

            1 -> requireView().findViewById<ImageButton>(R.id.nextDayButton).visibility =
                View.INVISIBLE
        }
        when (nextCalendar.getPrevButtonState(true)) {
            0 -> requireView().findViewById<ImageButton>(R.id.prevDayButton).visibility =
                View.VISIBLE

            1 -> requireView().findViewById<ImageButton>(R.id.prevDayButton).visibility =
                View.INVISIBLE
        }

        /**
         * プラン検索
         */

        target = arguments?.getSerializable("Target") as Target
        // Params are built for the single selected day. params!! below throws if buildSearchParams
        // returns null.
        val params = searchConditionUseCase.buildSearchParams(calendarTarget, dateTime, isDeepLink, backCalendar!!, true, isCalendarDeepLink = target == Target.CALENDAR_DEEPLINK)
        // selectedDate is set before the plan request, so the callbacks and later assertions see
        // the new day.
        selectedDate = dateTime

        startPlanDataLoad(
            selectedStyleId = cource_id,
            courseName = params!!,
            preProcessAction = {},
            planListCallback = { planDateList ->
                if (isAttached()) {
                    showPlanList(planDateList.first, dateTime, isWeekMove)
                }
            }
        )

        // The first call with cached vacancies shows them, clears initialLoad and stops. Later
        // calls stop whenever the cache has any entry. Only an empty cache goes on to
        // notifyMonthChanged for the selected month. Example: on return with vacancyCalendars
        // filled, the first selection displays them without a request.
        if (initialLoad) {
            if (ReserveApplication.getInstance().vacancyCalendars.isNotEmpty()) {
                val calendarView = nextCalendar
                requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.calendarLayout).visibility =
                    View.VISIBLE

                calendarView.setVacancyData(ReserveApplication.getInstance().vacancyCalendars)

                initialLoad = false
                return
            }
        } else if (ReserveApplication.getInstance().vacancyCalendars.isNotEmpty()) {
            return
        }

        /**
         * 月移動部分
         */
        notifyMonthChanged(selectedDate!!.getYear(), selectedDate!!.getMonthValue())
    }

    /**
     * カレンダーの日付リスト作成完了時
     */
    override fun notifyAllCalendarsReady(dateList: ArrayList<ArrayList<LocalDate>>) {
        timber.log.Timber.d("onCreateDateListComplete")
        // The view can already be gone when the flipper reports; then nothing happens.
        val calendarView =
            view?.findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar) ?: return
        viewModel.updateMonthTitle(calendarView.year, calendarView.month)

        // Every completed date list reloads holidays, which reselects the starting day.
        loadHoliday()
    }

    /**
     * 表示月の変更時
     */
    override fun notifyMonthChanged(year: Int, month: Int) {
        // The container height follows the shown month's week count even before a date is
        // selected; loading vacancies needs selectedDate.
        updateCalendarHeight(year, month)
        if (selectedDate != null) {
            // During the initial load, only the month whose number equals selectedDate's getMonthValue() may
            // trigger a fetch. Other month changes return before any cache check.
            if (initialLoad && selectedDate!!.getMonthValue() != month) {
                return
            }
            // Example: showing month 1 gives a previous month value of 12 and a next of 2. If
            // flagRecommendList holds 12, 1 and 2, the load is skipped.
            val nowShowMonth = LocalDate.of(year, month, 1)
            val prevMonth = nowShowMonth.minusMonths(1L)
            val nextMonth = nowShowMonth.plusMonths(1L)
            // 前後の月を含めて読み込み済みなら何もしない
            if (ReserveApplication.getInstance().flagRecommendList.contains(prevMonth.getMonthValue())
                && ReserveApplication.getInstance().flagRecommendList.contains(nowShowMonth.getMonthValue())
                && ReserveApplication.getInstance().flagRecommendList.contains(nextMonth.getMonthValue())
            ) {
                return
            }
            val now = LocalDate.now()
            // While prevMonth.isBefore(...) holds for the first day of the now() month, a fetch is allowed
            // at most once. It needs isPendingFirstLoad set and an empty vacancyCountList, and the
            // flag is consumed here.
            if (prevMonth.isBefore(LocalDate.of(now.getYear(), now.getMonthValue(), 1))) {
                if (!isPendingFirstLoad || ReserveApplication.getInstance().vacancyCalendars.isNotEmpty()) {
                    return
                }
                isPendingFirstLoad = false
            }
            // Loads starting from the first day of the shown month.
            loadVacancies(nowShowMonth)
        }
    }

    /**
     * プランの追加
     * @param plan プランアイテム
     * @param view　プランビュー
     */
    fun addPlanToCompare(plan: SearchResultsPlanItem, view: PlanView) {
        // Shows progress while adding. On success it re-reads the compared state for the checkbox
        // and takes the badge count from planCompareCount. The early returns skip all UI work once
        // the fragment is detached.
        viewModel.addPlanCompare(
            courseId = cource_id,
            planItem = plan,
            prefecture = prefecture,
            playDate = selectedDate,
            preProcess = {
                if (!isAttached()) return@addPlanCompare
                showProgress({
                    timber.log.Timber.d("処理がキャンセルされました")
                    isLoadCancelled = true // 処理がキャンセルされたことを記録
                })
            },
            postProcess = {
                if (!isAttached()) return@addPlanCompare
                dismissProgressDelayed()

                // 処理がキャンセルされた場合、UIを更新しない
                if (isLoadCancelled) {
                    isLoadCancelled = false // フラグをリセット
                    return@addPlanCompare
                }

                ReserveApplication.sendGaEvent(
                    getString(R.string.screen_track_event_category_normal_reserve),
                    getString(R.string.screen_track_event_action_calendar_add_plan_compare)
                )
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                    getString(R.string.screen_track_event_action_search_result_add_plan_calendar_compare_firebase),
                    ""
                )

                val isCompared = viewModel.isPlanCompared(cource_id, plan.styleId, selectedDate!!)
                view.setCompareChecked(isCompared)
                showPlanCount(viewModel.planCompareCount)
            },
            failureProcess = { failure ->
                if (!isAttached()) return@addPlanCompare
                dismissProgressDelayed()

                if (failure is PlanCompareAdapterCompat) {
                    // A PlanCompareAdapterCompat failure gets the plan-information dialog; any
                    // other failure gets the generic error dialog without a cancel button.
                    DialogHelper.showPlanInfoErrorDialog(requireContext())
                } else {
                    showErrDialog(hideCancel = true)
                }

                selectedDate ?: return@addPlanCompare
                view.setCompareChecked(
                    viewModel.isPlanCompared(
                        cource_id,
                        plan.styleId,
                        selectedDate!!
                    )
                )
            }
        )
    }


    private fun applySelectedDate() {
        // The start day comes from the view model for calendarTarget. When it is null nothing is
        // selected, selectedDate becomes null and the method ends right after that assignment.
        val initialDate = viewModel.getSelectedFromDate(calendarTarget)
        val nextCalendar = requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)

        initialDate?.let {
            // The flipper moves before the title update, so its year and month already belong to
            // the new page; onDateSelected with fromUser false then selects the day.
            nextCalendar.moveToDate(it)
            viewModel.updateMonthTitle(nextCalendar.year, nextCalendar.month)
            nextCalendar.onDateSelected(it, fromUser = false)
        }

        selectedDate = initialDate
        selectedDate ?: return
        // In the now() month, vacancy loading waits until deleteAllPlanCompares finishes, on
        // success or error alike. Otherwise no vacancy load starts here. hasPendingCalendarUpdate
        // makes the next request-6 result do a full reload, and the height update is delayed 100
        // ms.
        if (isSelectedDateCurrentMonth()) {
            // On success the plan rows and badge are refreshed from compareList before the load;
            // on failure the load starts without that refresh.
            viewModel.deleteAllPlanCompares(
                preProcess = {},
                postProcess = { compareList ->
                    refreshPlanViews()
                    showPlanCount(compareList.size)
                    loadVacancies(selectedDate!!)

                    initialDate?.let { date ->
                        updateCalendarHeight(date.getYear(), date.getMonthValue())
                    }
                },
                failureProcess = {
                    loadVacancies(selectedDate!!)
                }
            )

        } else {
            hasPendingCalendarUpdate = true

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    initialDate?.let { date ->
                        updateCalendarHeight(date.getYear(), date.getMonthValue())
                    }
                },
                100
            )

        }

    }

    /**
     * 選択日が今月かのチェック
     */
    private fun isSelectedDateCurrentMonth(): Boolean =
        LocalDate.now().getMonthValue() == selectedDate!!.getMonthValue()

    private fun setupOptionsMenu() {
        // The sentinel names are never shown as the title. The real name arrives later from the
        // loaded plans or from GcSelectHandler.
        setHasOptionsMenu(true)
        if (gc_name != "DLINK予約カレンダー" && gc_name != "WEBVIEW予約カレンダー") {
            setActionBarTitle(gc_name)
        }
    }

    /**
     * プランの一覧を表示します
     * @param date プランリスト表示に使用する日付
     */
    private fun showPlanList(
        plans: ArrayList<SearchResultsPlanItem>,
        date: LocalDate,
        isWeekMove: Boolean,
    ) {
        // Runs in a coroutine launched on the fragment's scope. It returns early when the fragment
        // is detached or its activity is null or finishing.
        launch {
            if (isDetached or (activity == null) || activity!!.isFinishing) {
                timber.log.Timber.w("activity is null or finishing or Fragment detached")
                return@launch
            }

            // リスト表示領域の高さの計算
            var allViewHeightValue = requireView().findViewById<View>(R.id.headerLayout).height + requireView().findViewById<LinearLayout>(R.id.calendarContainer).height
            //カレンダー変更ボタンの上下分のMargin
            allViewHeightValue += context!!.resources.getDimensionPixelOffset(R.dimen.action_button_padding)

            timber.log.Timber.v("ロードした日付 %s", date.toString())

            viewModel.updateDayOfWeekText(date)

            // 前のビューをクリア
            val planLayout = requireView().findViewById<LinearLayout>(R.id.planContainer).apply { removeAllViews() }

            if (plans.isNotEmpty()) {
                // 代わりにlistを表示
                requireView().findViewById<LinearLayout>(R.id.emptyPlanLayout).visibility = View.GONE
                planLayout.visibility = View.VISIBLE

                // Prepaid-only plans get a HotPriceView whose tap opens the hot-price page; others
                // get a PlanView whose tap opens the plan detail. In both cases the free-time link
                // is wired only when hasStartCount is true.
                plans.forEach { plan ->
                    when (plan.isPrePaidOnly) {
                        true -> {
                            val price =
                                activity!!.applicationContext.let { context ->
                                    HotPriceView(context).apply {
                                        // getPriceHiddenValue must be non-null here; the assertion
                                        // throws otherwise.
                                        bindData(plan, plan.getPriceHiddenValue()!!)
                                    }
                                }
                            planLayout.addView(price)
                            price.setOnClickListener {
                                openReserveFromHotPrice(plan.ticketId, date)
                            }

                            // 空き枠を見る
                            if (plan.hasStartCount()) {
                                price.binding.statsLayout.setOnClickListener {
                                    ClickEffect.play(it)
                                    // Goes through the LOAD_FREE_TIME event instead of calling the
                                    // loader directly.
                                    prepareFreeTime(date, plan)
                                    ReserveApplication.sendGaEvent(
                                        getString(R.string.screen_track_event_category_normal_reserve),
                                        getString(R.string.screen_track_event_action_calendar_show_free_frame)
                                    )
                                    ReserveApplication.logFirebaseEventWithTerm(
                                        EventFirebase.SELECT_CONTENT,
                                        getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                                        getString(R.string.screen_track_event_action_search_result_empty_frame_firebase)
                                    )
                                }
                            }
                        }

                        false -> {
                            val planView = activity!!.applicationContext.let { pContext ->
                                PlanView(pContext, true).apply {
                                    bindData(plan, plan.getPriceHiddenValue()!!)
                                }
                            }
                            planLayout.addView(planView)

                            // プラン詳細を表示
                            planView.setOnClickListener {
                                ReserveApplication.sendGaEventWithLabel(
                                    getString(R.string.screen_track_event_category_normal_reserve),
                                    getString(R.string.screen_track_event_action_calendar_plan),
                                    cource_id
                                )
                                ReserveApplication.logFirebaseEventWithType(
                                    EventFirebase.SELECT_CONTENT,
                                    getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                                    getString(R.string.screen_track_event_action_calendar_plan_compare_firebase),
                                    cource_id
                                )
                                openPlanDetail(plan.styleId, plan.hasStartCount(), date)
                            }

                            // 空き枠を見る
                            if (plan.hasStartCount()) {
                                planView.binding.layoutPrimary.setOnClickListener {
                                    ClickEffect.play(it)
                                    prepareFreeTime(date, plan)
                                    ReserveApplication.sendGaEvent(
                                        getString(R.string.screen_track_event_category_normal_reserve),
                                        getString(R.string.screen_track_event_action_calendar_show_free_frame)
                                    )
                                    ReserveApplication.logFirebaseEventWithType(
                                        EventFirebase.SELECT_CONTENT,
                                        getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                                        getString(R.string.screen_track_event_action_search_result_empty_frame_firebase),
                                        ""
                                    )
                                }

                            }
                        }
                    }
                }

                //データの後紐付け
                val item = requireView().findViewById<LinearLayout>(R.id.planContainer)
                // Compare icons are bound after all rows are added. bindPlanViews acts only on
                // PlanView children, so HotPriceView rows get no compare icon.
                bindPlanViews(item,this@RalnoRexFragment)

                // ディバイダーを追加
                val divider = View(context).apply {
                    // The divider takes the container's layout width and the divider_height
                    // dimension as its height.
                    layoutParams = ViewGroup.LayoutParams(requireView().findViewById<LinearLayout>(R.id.planContainer).layoutParams.width, context!!.resources.getDimensionPixelSize(R.dimen.divider_height))
                    setBackgroundColor(ContextCompat.getColor(context!!, R.color.gdoGray4))
                }
                requireView().findViewById<LinearLayout>(R.id.planContainer).addView(divider)


                // リスト数の調整
                if (plans.size <= 2) {
                    // 2件以内の場合は高さ調整を行う
                    requireView().findViewById<LinearLayout>(R.id.planContainer).layoutParams.apply {
                        height = if (cachedHeight != -1) {
                            allViewHeightValue + cachedHeight
                        } else {
                            allViewHeightValue
                        }
                    }.also { requireView().findViewById<LinearLayout>(R.id.planContainer).layoutParams = it }

                } else {
                    // 3件以上の場合, wrap content適用
                    requireView().findViewById<LinearLayout>(R.id.planContainer).layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }.also { requireView().findViewById<LinearLayout>(R.id.planContainer).layoutParams = it }
                }
            } else {
                // プランがない場合
                val emptyView = requireView().findViewById<LinearLayout>(R.id.emptyPlanLayout)
                // With no plans, the empty view takes the same fixed height and the plan container
                // is hidden.
                emptyView.visibility = View.VISIBLE
                emptyView.layoutParams.apply {
                    height = if (cachedHeight != -1) {
                        allViewHeightValue + cachedHeight
                    } else {
                        allViewHeightValue
                    }
                }.also { emptyView.layoutParams = it }
                planLayout.visibility = View.GONE
            }

            // Scrolls to the list only when the caller asked for it. onActivityResult always asks
            // after a condition change.
            if (isWeekMove) {
                //下のリストまでScrollで移動させる
                scrollToPlans()
            }
        }

    }

    /**
     * プラン比較数の表示
     */
    private fun showPlanCount(plancount: Int) {
        val countView = binding.rootView.findViewById<TextView>(R.id.planCompareCount)
        // Zero hides the badge, and counts above 100 show as 100; for example, 150 shows "100".
        if (plancount == 0) {
            countView.visibility = View.GONE
        } else {
            countView.visibility = View.VISIBLE
            countView.text = if (plancount > 100) "100" else plancount.toString()
        }
    }

    /**
     * 表示中のプランの比較状態を更新
     */
    private fun refreshPlanViews() {
        // Re-reads the compared state of each PlanView child of weekLayout for the current day. A
        // PlanView with no bound item ends the whole refresh.
        if (selectedDate == null) {
            return
        }
        if (binding.weekLayout.childCount >= 0) {
            for (i in 0..binding.weekLayout.childCount) {
                if (binding.weekLayout.getChildAt(i) is PlanView) {
                    val planView = binding.weekLayout.getChildAt(i) as PlanView
                    val item = planView.binding.viewModel ?: return
                    planView.setCompareChecked(
                        viewModel.isPlanCompared(
                            cource_id,
                            item.styleId,
                            selectedDate!!
                        )
                    )
                }
            }
        }

    }

    /**
     * プランリスト表示部分のスクロール処理
     */
    private fun scrollToPlans(action: (() -> Unit)? = null) {
        // After 300 ms, and only if still attached, smooth-scrolls to the y given by the calendar
        // container's height, then runs the optional action.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    if (isAttached().not()) return@postDelayed

                    val listHeight: Int =
                        requireView().findViewById<LinearLayout>(R.id.calendarContainer).height

                    binding.scrollView.smoothScrollTo(0, listHeight)
                    action?.invoke()
                },
                300
            )
    }

    /**
     * カレンダーの高さの調整
     */
    private fun updateCalendarHeight(year: Int, month: Int) {

        // 表示月の週数
        val calendar =
            GregorianCalendar(year, month - 1, 1)
        // Counts the weeks the month spans using java.util.Calendar and the default locale's first
        // day of week; month - 1 converts to its zero-based months. Example: a 31-day month that
        // starts on a Saturday spans 6 weeks with Sunday-first weeks.
        val weeks = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)


        // Two posts, first to the main looper and then to the flipper, delay reading the sizes.
        // Height = cellHeight × weeks + month-select height + day-of-week line height + margin.
        Handler(Looper.getMainLooper()).post {
            // Stops if the view was destroyed before the post ran.
            val root = view ?: return@post
            val nextCalendar = root.findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)
            nextCalendar.post {
                root.findViewById<LinearLayout>(R.id.calendarContainer).layoutParams.apply {
                    height =
                        (nextCalendar.cellHeight * weeks) +
                                nextCalendar.monthSelectViewHeight +
                                nextCalendar.dayOfWeekLineHeight +
                                nextCalendar.marginHeight
                }.also { root.findViewById<LinearLayout>(R.id.calendarContainer).layoutParams = it }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Deep-link entries with a return destination save the header's layout height into
        // cachedHeight, then hide the header. showPlanList adds that height to short lists.
        if (isDeepLink) {
            if (backCalendar!!.isNotEmpty()) {
                cachedHeight = requireView().findViewById<View>(R.id.headerLayout).layoutParams.height
                requireView().findViewById<View>(R.id.headerLayout).visibility = View.GONE
            }
        }

        // Every resume refreshes the compare checkboxes and the badge count from the list passed
        // to postProcess.
        viewModel.deleteAllPlanCompares(
            preProcess = {},
            postProcess = { compareList ->
                refreshPlanViews()
                showPlanCount(compareList.size)
            },
            failureProcess = {}
        )
    }

    /**
     * 空き情報の表示
     */
    private fun refreshVacancyCounts() {
        // The body runs once per fragment, and only once vacancies exist.
        if (
            ReserveApplication.getInstance().vacancyCalendars.isNotEmpty() && pendingVacancyLoad
        ) {
            pendingVacancyLoad = false//データ取得完了
            // For single-day conditions it only scrolls to the list.
            if (viewModel.isSingleDay(calendarTarget)) {
                scrollToPlans()
                return
            }
            val vacancyDates = ReserveApplication.getInstance().vacancyCalendars.map { it.first }
            // Picks the first vacancy date among the cached keys and selects it with fromUser
            // true. getMonth ignores the year, so the same month in another year does not move the
            // flipper.
            viewModel.findFirstVacancyDate(calendarTarget, vacancyDates)?.let { date ->
                val nextCalendar = requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)

                // The flipper is moved only when the getMonth() values differ; the date is reselected in
                // either case.
                if (selectedDate?.getMonth() != date.getMonth()) {
                    nextCalendar.moveToDate(date)
                    viewModel.updateMonthTitle(nextCalendar.year, nextCalendar.month)
                }

                nextCalendar.onDateSelected(date, fromUser = true)
            }

        }
    }

    /**
     * 前払い時のウェブページ遷移
     */
    private fun openReserveFromHotPrice(initTicketId: String?, fromDate: LocalDate) {
        ReserveApplication.sendGaEventWithLabel(
            getString(R.string.screen_track_event_category_normal_reserve),
            getString(R.string.screen_track_event_action_calendar_plan_hotprice),
            cource_id
        )
        ReserveApplication.logFirebaseEventWithType(
            EventFirebase.SELECT_CONTENT,
            getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
            getString(R.string.screen_track_event_action_calendar_plan_hotprice_compare_firebase),
            cource_id
        )
        // The date is passed to the web page as eight digits: year, month and day.
        val date = fromDate.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
        startActivityForResult(
            WebViewIntents.createHotPriceIntent(context!!, initTicketId, date),
            ActivityResult.SuccessReserveFromSearchResult.requestCode
        )
    }

    /**
     * プラン詳細WEBページ遷移
     */
    private fun openPlanDetail(
        selectedStyleId: String,
        hasStartCount: Boolean,
        date: LocalDate,
        initTimeValue: String = ""
    ) {
        // This local shadows the selectedDate field and holds the formatted play date.
        val selectedDate = date.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
        // initTimeValue is empty unless the dialog header supplied a time; that time arrives
        // without colons, so "07:30" becomes "0730".
        startActivityForResult(
            WebViewIntents.createPlanDetailIntent(
                context!!,
                playDate = selectedDate,
                courseId = cource_id,
                planId = selectedStyleId,
                useRtEntry = hasStartCount,
                previousScreen = AppConst.FROM_SEARCH_RESULT_CLICK_PLAN,
                backReserveId = backCalendar!!,
                prefecture = prefecture,
                playTime = initTimeValue
            ),
            ActivityResult.SuccessReserveFromSearchResult.requestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 6 is the request code the change-condition button passes to
            // openSelectConditionForResult; other request codes only reach super.
            6 -> {
                // A pending update means vacancies were already loaded or the selected date is
                // outside the now() month. In that case plans for selectedDate are reloaded and the
                // three shared caches are cleared before loadVacancies runs. That order matters:
                // loadVacancies rebuilds vacancyCountList from recentItems and never replaces a
                // date already present, so stale entries would otherwise survive.
                if (hasPendingCalendarUpdate) {
                    // target is read from the arguments again before updateResult and
                    // buildSearchParams use calendarTarget.
                    target = arguments?.getSerializable("Target") as Target
                    searchConditionViewModel.updateResult(calendarTarget, false, false)
                    val params = searchConditionUseCase.buildSearchParams(calendarTarget, selectedDate!!, isDeepLink, backCalendar!!, true, isCalendarDeepLink = target == Target.CALENDAR_DEEPLINK)
                    startPlanDataLoad(
                        selectedStyleId = cource_id,
                        courseName = params!!,
                        preProcessAction = { },
                        planListCallback = { planDateList ->
                            if (isAttached()) {
                                showPlanList(planDateList.first, selectedDate!!, true)
                            }
                        }
                    )

                    // 蓄積している空き枠情報を削除
                    ReserveApplication.getInstance().vacancyCalendars.clear()
                    ReserveApplication.getInstance().flagRecommendList.clear()
                    ReserveApplication.getInstance().recentItems.clear()

                    // The title and flipper move to selectedDate before reloading, so new
                    // vacancies land on the month being shown.
                    viewModel.updateMonthTitle(selectedDate!!.getYear(), selectedDate!!.getMonthValue())
                    requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar).moveToDate(selectedDate!!)
                    loadVacancies(selectedDate!!)
                } else {
                    //もう一度ロード
                    refreshAction()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 変更ボタンのタップイベント処理
        requireView().findViewById<RelativeLayout>(R.id.changeConditionButton).setOnClickListener {
            timber.log.Timber.d("変更ボタン")
            ReserveApplication.getInstance().isHidden = false
            val data = Bundle()
            data.putString("CourseName", gc_name)
            data.putString("CourseId", cource_id)

            if (activity != null) {
                Navigator.openSelectConditionForResult(
                    this,
                    "change_detail_plan",
                    calendarTarget,
                    6,
                    data
                )
            }

        }

        // Hands this fragment to the flipper, whose callbacks are notifyAllCalendarsReady,
        // notifyDateSelected and notifyMonthChanged.
        requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar).initCalendar(this)
        // 月の前へボタン
        requireView().findViewById<ImageButton>(R.id.prevMonthButton).setOnClickListener {
            timber.log.Timber.d("前月")
            val nextCalendar =
                requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)
            // Month buttons flip the calendar, then refresh the title from the flipper's new year
            // and month.
            nextCalendar.showPreviousMonth()
            viewModel.updateMonthTitle(nextCalendar.year, nextCalendar.month)
        }
        // 月の次へボタン
        requireView().findViewById<ImageButton>(R.id.nextMonthButton).setOnClickListener {
            timber.log.Timber.d("次月")
            val nextCalendar =
                requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)
            nextCalendar.showNextMonth()
            viewModel.updateMonthTitle(nextCalendar.year, nextCalendar.month)
        }
        // 前日ボタン
        requireView().findViewById<ImageButton>(R.id.prevDayButton).setOnClickListener {
            timber.log.Timber.d("前日")
            // Moving back a day always makes the next-day button available. State 2 stops without
            // moving; states 0 and 1 set the previous-day button's visibility before the move.
            requireView().findViewById<ImageButton>(R.id.nextDayButton).visibility = View.VISIBLE
            val nextCalendar =
                requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)
            when (nextCalendar.getPrevButtonState()) {
                0 -> requireView().findViewById<ImageButton>(R.id.prevDayButton).visibility =
                    View.VISIBLE

                1 -> requireView().findViewById<ImageButton>(R.id.prevDayButton).visibility =
                    View.INVISIBLE

                2 -> return@setOnClickListener
            }
            nextCalendar.prevAction()
            viewModel.updateMonthTitle(nextCalendar.year, nextCalendar.month)
        }
        // 次日ボタン
        requireView().findViewById<ImageButton>(R.id.nextDayButton).setOnClickListener {
            timber.log.Timber.d("次日")
            // Mirrors the previous-day handler with the two buttons swapped.
            requireView().findViewById<ImageButton>(R.id.prevDayButton).visibility = View.VISIBLE
            val nextCalendar =
                requireView().findViewById<DateSelectionCalendarViewFlipper>(R.id.horizontalCalendar)
            when (nextCalendar.getNextButtonState()) {
                0 -> requireView().findViewById<ImageButton>(R.id.nextDayButton).visibility =
                    View.VISIBLE

                1 -> requireView().findViewById<ImageButton>(R.id.nextDayButton).visibility =
                    View.INVISIBLE

                2 -> return@setOnClickListener
            }
            nextCalendar.nextAction()
            viewModel.updateMonthTitle(nextCalendar.year, nextCalendar.month)

        }

        // リフレッシュボタン
        requireView().findViewById<Button>(R.id.retryButton).setOnClickListener {
            // Retry runs refreshAction, which reloads holidays.
            refreshAction()
        }

        // ディープリンクから戻り先がある場合はヘッダーとツールバーを非表示
        if (isDeepLink) {
            // INVISIBLE keeps the header's space here; onResume later captures its height and sets
            // it GONE.
            if (backCalendar!!.isNotEmpty()) {
                requireView().findViewById<View>(R.id.headerLayout).visibility = View.INVISIBLE

                requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
            }
        }

        // プラン比較画面の表示中はプラン比較ボタンを非表示
        binding.rootView.visibility = if (PlanCompareActivity.isActivityVisible()) View.GONE else View.VISIBLE

        /**
         * オプションメニューとタイトルの設定
         */
        setupOptionsMenu()
        // Tracks scroll direction by comparing scrollY with the previous event's value. Example:
        // lastScrollY 100 and scrollY 140 give diff -40, so isScrollingUp becomes true and
        // ACTION_UP calls toggleViewState(false). Only DOWN and MOVE update lastScrollY, and every
        // path returns false so the scroll view still scrolls.
        requireView().findViewById<VerticalOnlyScrollView>(R.id.scrollView).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                }

                MotionEvent.ACTION_MOVE -> {
                    val diff = lastScrollY - v.scrollY

                    if (diff > 0) {
                        isScrollingUp = false
                    } else if (diff < 0) {
                        isScrollingUp = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (isScrollingUp) {
                        toggleViewState(false)
                    } else {
                        toggleViewState(true)
                    }
                    return@setOnTouchListener false
                }

                else -> return@setOnTouchListener false
            }

            lastScrollY = v.scrollY

            false
        }

    }


    override fun onDestroy() {
        super.onDestroy()

        // The safe cast yields null when no transition type was passed.
        val type = arguments?.getSerializable("KEY_TRANSITION_TYPE") as? TransitionType
        // Only deep-link, web-view and map-search entries clear the shared caches on exit; other
        // entries leave them for the next screen.
        if (isDeepLink || isWebViewEntry || type == TransitionType.FROM_SEARCH_MAP) {
            ReserveApplication.getInstance().recentItems.clear()
            ReserveApplication.getInstance().vacancyCalendars.clear()
            ReserveApplication.getInstance().flagRecommendList.clear()
        }
    }


    private fun observeProgressState() {

        // There are two event sources. viewModel.uiEventLiveData carries the maintenance and
        // vacancy-load events. loginViewModel.eventLiveData carries maintenance, plan-data,
        // free-time and add-to-compare events. Each load handler reads its inputs back from
        // viewModel and drops the event if any input is null.
        viewModel.uiEventLiveData.observe(viewLifecycleOwner) { action ->
            when (action) {
                PlanCompareEvent.TRANSITION_MAINTENANCE_VIEW ->
                    navigateToSorry()

                PlanCompareEvent.LOAD_PLAN_DATA_VACANCY -> {
                    viewModel.searchKeyword?.let { searchKeyword ->
                        viewModel.selectedCourseId?.let { selectedCourseId ->
                            viewModel.postProcessAction?.let { postProcessAction ->
                                viewModel.pendingPlanListCallback?.let { pendingPlanListCallback ->
                                    loadPlansForCourse(searchKeyword, selectedCourseId, postProcessAction, pendingPlanListCallback)
                                }
                            }
                        }
                    }
                }

                else -> {

                }
            }
        }

        // The parameter receives both SystemStatus and PlanCompareEvent values, and only the
        // listed ones trigger anything.
        loginViewModel.eventLiveData.observe(viewLifecycleOwner) { isMaintenance ->
            timber.log.Timber.d("isMaintenanceLiveData: $isMaintenance")
            when (isMaintenance) {
                SystemStatus.SYSTEM_UNDER_MAINTENANCE -> navigateToSorry()
                PlanCompareEvent.LOAD_PLAN_DATA -> {
                    viewModel.selectedStyleId?.let { selectedStyleId ->
                        viewModel.courseName?.let { courseName ->
                            viewModel.preProcessAction?.let { preProcessAction ->
                                viewModel.planListCallback?.let { planListCallback ->
                                    loadPlansForCourse(selectedStyleId, courseName, preProcessAction, planListCallback)
                                }
                            }

                        }
                    }
                }
                PlanCompareEvent.LOAD_FREE_TIME -> {
                    viewModel.selectedPlanItem?.let { plan ->
                        viewModel.selectedFreeTimeDate?.let { date ->
                            showPlanCompareFreeTime(date, plan)
                        }
                    }
                }

                // Needs both the plan and the view that onCancel saved.
                PlanCompareEvent.CLICK_ADD_PLAN_COMPARE -> viewModel.selectedPlan?.let { plan ->
                    selectedPlanView?.let {
                        addPlanToCompare(plan, it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 空き枠ダイアログを表示する
     */
    private fun showPlanDialog(
        item: SearchResultsPlanItem,
        fromDate: LocalDate,
        headerData: HeaderData? = null,
        list: ArrayList<RowData>? = null,
        showHeader: Boolean = false
    ) {
        // Prepaid-only plans also pass the ticket id, the yyyyMMdd date and true to the dialog;
        // other plans pass only the header, rows and showHeader flag.
        val dialog = if (item.isPrePaidOnly) {
            FreeTimeDialog.newInstance(headerData, list, showHeader, item.ticketId, fromDate.format(DateTimeFormatter.ofPattern("yyyyMMdd")), true)
        } else {
            FreeTimeDialog.newInstance(headerData, list, showHeader)
        }

        dialog.listener = object : FreeTimeDialog.Callback {
            // onSubmit and onSearch open the hot-price page, with and without a time. onCancel and
            // onHeaderSelected open the plan detail, the latter with the chosen time.
            override fun onSubmit(ticketId: String, date: String, time: String) {
                ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve), getString(R.string.screen_track_event_action_calendar_book_plan), getString(R.string.screen_track_event_label_icon))
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                    getString(R.string.screen_track_event_action_book_plan_firebase),
                    getString(R.string.screen_track_event_label_icon)
                )

                val context = requireContext()
                val intent = WebViewIntents.createHotPriceIntent(context, ticketId, date, time)
                startActivityForResult(intent, ActivityResult.SuccessReserveFromSearchResult.requestCode)
            }

            override fun onCancel() {
                openPlanDetail(item.styleId, item.hasStartCount(), fromDate)

                ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve), getString(R.string.screen_track_event_action_calendar_book_plan), getString(R.string.screen_track_event_label_button))
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                    getString(R.string.screen_track_event_action_book_plan_firebase),
                    getString(R.string.screen_track_event_label_button)
                )
            }

            override fun onHeaderSelected(courseName: String, time: String) {
                val modifiedText = time.replace(":", "")
                openPlanDetail(item.styleId, item.hasStartCount(), fromDate, modifiedText)

                ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve), getString(R.string.screen_track_event_action_calendar_book_plan), getString(R.string.screen_track_event_label_icon))
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                    getString(R.string.screen_track_event_action_book_plan_firebase),
                    getString(R.string.screen_track_event_label_icon)
                )
            }

            override fun onDismiss(dialog: FreeTimeDialog) {
                dialog.dismiss()
                // Closing the dialog emits LOAD_FREE_TIME again for the same date and plan, so the
                // free-time request runs again.
                prepareFreeTime(fromDate, item)
            }

            override fun onSearch(ticketId: String, date: String) {
                ReserveApplication.sendGaEventWithLabel(getString(R.string.screen_track_event_category_normal_reserve), getString(R.string.screen_track_event_action_calendar_book_plan), getString(R.string.screen_track_event_label_button))
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    getString(R.string.screen_track_event_category_calendar_add_plan_compare_firebase),
                    getString(R.string.screen_track_event_action_book_plan_firebase),
                    getString(R.string.screen_track_event_label_button)
                )

                val context = requireContext()
                val intent = WebViewIntents.createHotPriceIntent(context, ticketId, date)
                startActivityForResult(intent, ActivityResult.SuccessReserveFromSearchResult.requestCode)
            }

        }
        dialog.showIfNotShowing(childFragmentManager)

    }

    /**
     * プランビューのバインド
     */
    private fun bindPlanViews(
        container: ViewGroup,
        listener: ReservationListener?,
    ) {
        // The range includes childCount, where getChildAt returns null. Null fails the PlanView
        // check, and the break at that index ends the loop.
        for (i in 0..container.childCount) {
            val childView = container.getChildAt(i)

            if (childView !is PlanView) {
                if (i == container.childCount) break
                continue
            }

            // プラン比較アイコン表示
            childView.setCompareVisibility(true)
            // PlanViewに配置したアイテムの取得
            val item = childView.binding.viewModel ?: continue
            // Without a selected day, the remaining rows stay unbound.
            if (selectedDate == null) return

            childView.setCompareChecked(
                viewModel.isPlanCompared(cource_id, item.styleId, selectedDate!!)
            )

            // A tap on a plan not yet compared goes to onCancel, which checks the limit and adds
            // the plan; a tap on a compared plan goes to onConfirm.
            childView.binding.iconFirst.setOnClickListener {
                if (viewModel.isPlanCompared(cource_id, item.styleId, selectedDate!!).not()) {
                    listener?.onCancel(item, childView)
                } else {
                    listener?.onConfirm(item, childView)
                }
            }

            if (i == container.childCount) break
        }
    }

    /**
     * 比較済みのプランの比較ボタンを押した時
     */
    override fun onConfirm(plan: SearchResultsPlanItem, view: PlanView) {
        // Calls savePlanCompare for a plan already marked as compared, then re-reads its state and
        // shows the count from the returned id list. On failure the error dialog's actions do
        // nothing and the checkbox is re-synced.
        val targetDate = selectedDate ?: return
        viewModel.savePlanCompare(
            searchDate = targetDate,
            courseId = cource_id,
            plan = plan,
            preProcess = {},
            postProcess = { planIds ->
                if (isAttached()) {
                    view.setCompareChecked(
                        viewModel.isPlanCompared(cource_id, plan.styleId, selectedDate!!)
                    )
                    showPlanCount(planIds.size)
                }
            },
            failureProcess = { failure ->
                if (isAttached()) {
                    showErrDialog(failure, {}, {})
                    selectedDate ?: return@savePlanCompare
                    view.setCompareChecked(
                        viewModel.isPlanCompared(cource_id, plan.styleId, selectedDate!!)
                    )
                }
            }
        )
    }

    /**
     * 未比較のプランの比較ボタンを押した時、最大件数チェックを行い比較への追加を依頼する
     */
    override fun onCancel(plan: SearchResultsPlanItem, view: PlanView) {
        context ?: return
        selectedDate ?: return

        val count = viewModel.planCompareCount
        // At 30 or more compared plans only the limit dialog appears: a count of 30 blocks, 29
        // proceeds.
        if (count >= 30) {
            val message = getString(R.string.common_message_plan_compare_max_number_record)
            DialogHelper.showMessageDialog(
                context =  requireContext(),
                message = message,
                positiveText = getString(R.string.common_message_close),
                negativeText = "",
                onClickPositiveButton =  {_,_ ->  },
                onClickNegativeButton =  {_,_ ->  }
            )
            return
        }

        viewModel.selectedPlan = plan
        selectedPlanView = view

        // The add itself runs in addPlanToCompare when the observer receives this event.
        loginViewModel.emitEvent(PlanCompareEvent.CLICK_ADD_PLAN_COMPARE)
    }

    companion object Factory {
        /**
         * Packs the arguments under the keys onCreateView reads. The transition type is written
         * only when given, and loadVacancies and onDestroy treat its absence as not coming from
         * the map search.
         */
        fun newInstance(
            target: Target,
            gc_name: String,
            cource_id: String,
            backCalendarId: String,
            prefecture: String,
            transitionType: TransitionType?,
        ): RalnoRexFragment =
            Bundle().let {
                it.putSerializable("Target", target)
                it.putSerializable("CourseName", gc_name)
                it.putSerializable("CourseId", cource_id)
                it.putSerializable("backCalendar", backCalendarId)
                it.putSerializable("prefecture", prefecture)
                transitionType?.let { type ->
                    it.putSerializable("KEY_TRANSITION_TYPE", type)
                }
                RalnoRexFragment().apply {
                    arguments = it
                }
            }
    }

    object NoopActionA : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    /**
     * invoke forwards to accept, which ignores its argument, null included.
     */
    object ItemConsumer : Function1<AppException?, Unit> {
        fun accept(item: AppException?) {
            // No-op
        }

        override operator fun invoke(item: AppException?): Unit {
            return accept(item)
        }
    }

    object NoopActionF : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionI : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionJ : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    /**
     * invoke forwards to logItem, which ignores its argument.
     */
    object ItemLogger : Function1<AppException, Unit> {
        fun logItem(item: AppException) {
            // No-op
        }

        override operator fun invoke(item: AppException): Unit {
            return logItem(item)
        }
    }

    /**
     * Applies the selected golf course's name to the screen
     */
    class GcSelectHandler(private val receiver: RalnoRexFragment) : Function1<Gc, Unit> {
        fun onGcSelected(gcData: Gc) {
            // Does nothing unless the fragment is attached and the course name is non-empty.
            if (receiver.isAttached() && gcData.gcName().length != 0) {
                receiver.gc_name = gcData.gcName()
                receiver.setActionBarTitle(receiver.gc_name)
                // hasPendingPlan is shared with loadVacancies, so the deep-link screen view is
                // sent once, by whichever path sets the name first.
                if (receiver.isDeepLink && !receiver.hasPendingPlan) {
                    receiver.hasPendingPlan = true
                    ReserveApplication.sendGaScreenViewWithGc("DLINK予約カレンダー",
                            receiver.cource_id, receiver.gc_name)
                }
            }
        }

        override fun invoke(p1: Gc) {
            onGcSelected(p1)
        }
    }

    object NoopActionT : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionV : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionX : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    /**
     * Reference to loadHoliday
     */
    internal class LoadHolidayRef(private val receiver: RalnoRexFragment) : Function0<Unit> {
        fun invokeLoadHoliday() {
            receiver.loadHoliday()
        }

        override fun invoke() {
            invokeLoadHoliday()
        }
    }

    object NoopActionZA : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionZB : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    /**
     * Reference to loadHoliday
     */
    internal class LoadHolidayRefP(private val receiver: RalnoRexFragment) : Function0<Unit> {
        fun invokeLoadHoliday() {
            receiver.loadHoliday()
        }

        override fun invoke() {
            invokeLoadHoliday()
        }
    }

    /**
     * Shows the free-time dialog again in its network-error state for the same plan and date.
     */
    internal class ReserveStepB(private val fragment: RalnoRexFragment, private val plan: SearchResultsPlanItem,
        private val date: LocalDate) : Function0<Unit> {
        override fun invoke() {
            fragment.showPlanDialog(plan, date, showHeader = true)
        }
    }

    /**
     * Shows contentView and hides overlayLayout; the cast throws if overlayLayout is not a
     * ConstraintLayout.
     */
    internal class ShowContentAction(private val fragment: RalnoRexFragment) : Function0<Unit> {
        override fun invoke() {
            fragment.requireView().findViewById<View>(R.id.contentView).setVisibility(View.VISIBLE)
            (fragment.requireView().findViewById<View>(R.id.overlayLayout) as ConstraintLayout).setVisibility(View.GONE)
        }
    }

    internal class ReserveStepA(private val fragment: RalnoRexFragment, private val date: LocalDate,
        private val plan: SearchResultsPlanItem) : Function0<Unit> {
        override fun invoke() {
            // showPlanCompareFreeTime takes the date first, then the plan.
            fragment.showPlanCompareFreeTime(date, plan)
        }
    }
}
