/*
 * Drives a plan-comparison calendar screen. It loads holidays, plans, free-time slots and course
 * details through injected use cases, and it keeps an in-memory list of compared plan ids in step
 * with what is stored. Most methods take a preProcess, postProcess and failureProcess trio and
 * pass them to a use case's execute. The result is folded so that errors reach failureProcess and
 * values reach postProcess. Compare ids are filled by fetching, added after a successful save,
 * removed after a delete, and read by isPlanCompared and planCompareCount.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.calendar2

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import jp.co.fennevo.reserve.yoyaku.util.toFormattedString
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareAutoUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareEndSessionUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareRequest
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.FreeTimeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetHolidayListUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareInfoRequest
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareInfoUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareListRequest
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.HomeMenuBuilder
import jp.co.fennevo.reserve.yoyaku.usecase.MaintenanceCheckUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SavePlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.feature.entity.FreeTimeResponse
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.feature.entity.generatePlanCompareId
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.PlanCompareMapper
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.HeaderData
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.RowData
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Cached state here (planCompareIds, courseDetail, startDate and endDate) is written only inside
 * use-case callbacks or by setDefaultDates. Reads therefore reflect data only once the matching
 * load has completed.
 */
class PlanCompareViewModel(
    private val getHolidayListUsecase: GetHolidayListUseCase,
    private var selectDetailUseCase: SelectDetailLoader,
    private var searchConditionUseCase: HomeMenuBuilder,
    private var getAllPlanInGolfCourseUseCase: GetPlanUseCase,
    private val getCourceDetailUseCase: GetGcUseCase,
    private val savePlanCompareUseCase: SavePlanCompareUseCase,
    private val deletePlanCompareUseCase: DeletePlanCompareUseCase,
    private val getPlanCompareUseCase: GetPlanCompareUseCase,
    private val getPlanCompareInfoUseCase: GetPlanCompareInfoUseCase,
    private val deletePlanCompareAutoUseCase: DeletePlanCompareAutoUseCase,
    private val deletePlanCompareEndSessionUseCase: DeletePlanCompareEndSessionUseCase,
    private val getFreeTimeUseCase: FreeTimeUseCase,
    private val checkMaintenanceCheckUseCase: MaintenanceCheckUseCase,
    private var context: Context
) : BaseViewModel() {

    /**
     * Of these events, only LOAD_PLAN_DATA_VACANCY and TRANSITION_MAINTENANCE_VIEW are posted in
     * this class, and both come from observeMaintenance.
     */
    enum class PlanCompareEvent {
        LOAD_PLAN_DATA,
        LOAD_PLAN_DATA_VACANCY,
        LOAD_FREE_TIME,
        CLICK_ADD_PLAN_COMPARE,
        TRANSITION_MAINTENANCE_VIEW
    }

    private val uiEvent: MutableLiveData<PlanCompareEvent> = MutableLiveData()
    /**
     * Exposes uiEvent as read-only LiveData. The lazy delegate returns the same instance each
     * time, so observers and posts share one stream.
     */
    val uiEventLiveData: LiveData<PlanCompareEvent> by lazy { uiEvent }

    val monthTitle: ObservableField<String> = ObservableField()
    val dayOfWeekText: ObservableField<String> = ObservableField()

    /**
     * These are set only by setDefaultDates. Reading either one before loadHolidayList has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var startDate: LocalDate
    lateinit var endDate: LocalDate
    var searchKeyword: String? = null
    var selectedCourseId: String? = null
    var courseName: String? = null
    var selectedStyleId: String? = null

    var preProcessAction: (() -> Unit)? = null
    var postProcessAction: (() -> Unit)? = null

    var planListCallback: ((Pair<ArrayList<SearchResultsPlanItem>, Int>) -> Unit)? =
        null

    var pendingPlanListCallback: ((Pair<ArrayList<SearchResultsPlanItem>, Int>) -> Unit)? =
        null

    /**
     * Filled by loadCourseDetail and read by addPlanCompare for the coupon and point flags.
     * Nothing here clears it, so later adds reuse it without reloading.
     */
    private var courseDetail: Gc? = null

    var selectedPlan: SearchResultsPlanItem? = null
    var selectedFreeTimeDate: LocalDate? = null
    var selectedPlanItem: SearchResultsPlanItem? = null

    /**
     * In-memory mirror of the stored compare ids. fetchPlanCompares replaces it as a whole, while
     * savePlanCompare and addPlanCompare change it one id at a time.
     */
    private var planCompareIds = ArrayList<String>()

    /**
     * Counts only the cache, so it is zero until a fetch or an add has filled planCompareIds.
     */
    val planCompareCount: Int
        get() = planCompareIds.size

    // Replaces the cached compare ids with the stored ones.
    private fun fetchPlanCompares(
        preProcess: () -> Unit,
        postProcess: (List<String>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // Requests compares whose deleted flag is false.
        val params = GetPlanCompareListRequest(deleted = false)
        getPlanCompareUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess) { data ->
                    val planCompares = data.planCompares.map { it.id }
                    // The ids are copied into a fresh list before the cache is cleared and
                    // refilled. postProcess receives planCompareIds itself, not a copy, so a
                    // caller that keeps the list sees later adds and removals.
                    val currentCompares = ArrayList<String>()
                    currentCompares.addAll(planCompares)
                    planCompareIds.clear()
                    planCompareIds.addAll(currentCompares)
                    postProcess(planCompareIds)
                }
            },
            params = params,
            preProcess = preProcess
        )
    }

    /**
     * Lets ReserveCalendar choose the range. The pair's first element becomes startDate and its
     * second becomes endDate.
     */
    private fun setDefaultDates() {
        val reserveCalendar = ReserveCalendar()
        val dates = reserveCalendar.getDateRange(wasHelp = true)
        startDate = dates.first
        endDate = dates.second
    }

    fun loadHolidayList(
        preProcess: () -> Unit,
        postProcess: (Array<LocalDate>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // The range is reset on every call, so any value a caller assigned to startDate or endDate
        // beforehand is overwritten before holidays are requested.
        setDefaultDates()
        val params = GetHolidayListUseCase.Range(startDate, endDate)
        getHolidayListUsecase.execute(
            onResult = { result -> result.fold(failureProcess, postProcess) },
            params = params,
            preProcess = preProcess
        )
    }

    fun loadAllPlansInCourse(
        courseId: String,
        searchParam: String,
        preProcess: () -> Unit,
        postProcess: (Pair<ArrayList<SearchResultsPlanItem>, Int>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // params is a two-element list in a fixed order: the course id first, then the search
        // string.
        getAllPlanInGolfCourseUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess)
            },
            params = listOf(courseId, searchParam),
            preProcess = preProcess
        )
    }

    fun searchPlansForTarget(
        target: Target,
        courseId: String,
        preProcess: () -> Unit,
        postProcess: (Pair<ArrayList<SearchResultsPlanItem>, Int>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // preProcess runs here before the search params are built. It is also passed on to
        // loadAllPlansInCourse, which hands it to the use case.
        preProcess()
        val params = searchConditionUseCase.buildWeekdaySearchParams(target)
        loadAllPlansInCourse(courseId, params, preProcess, postProcess, failureProcess)
    }

    /**
     * Returns null when the selection for target has no play-date range, or when no date in that
     * range appears in dateHasVacancyList.
     */
    fun findFirstVacancyDate(target: Target, dateHasVacancyList: List<String>): LocalDate? {
        val options = selectDetailUseCase.fetchSelectDetail(target)
        val dateRange = ArrayList<LocalDate>()
        val startPlayDate = options.selectPlaydate?.from
        val endPlayDate = options.selectPlaydate?.during()

        if (startPlayDate != null && endPlayDate != null) {
            // Builds one date per day of the span. With during() equal to 3, the range is from,
            // from+1 and from+2. A span of zero or less leaves the range empty, so the method
            // returns null.
            for (i in 0 until endPlayDate) {
                dateRange.add(startPlayDate.plusDays(i))
            }
        } else {
            return null
        }

        // Matching is by string, so dateHasVacancyList must use the format toFormattedString produces.
        // The match is parsed back with "yyyy-MM-dd", so that format must match this pattern. The
        // earliest date in the range wins, whatever order the list is in.
        val stringDate = dateRange.map { toFormattedString(it) }
        val firstVacancyDate =
            stringDate.firstOrNull { dateHasVacancyList.contains(it) } ?: return null
        return LocalDate.parse(firstVacancyDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    /**
     * Returns null when no play date has been selected for target.
     */
    fun getSelectedFromDate(target: Target): LocalDate? {
        val searchOptions = selectDetailUseCase.fetchSelectDetail(target)
        return searchOptions.selectPlaydate?.from
    }

    // Deletes the end-of-session compares, then the automatic ones, then reloads the ids.
    fun deleteAllPlanCompares(
        preProcess: () -> Unit,
        postProcess: (List<String>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // Each step starts only after the previous one succeeds, and the first failure goes to
        // failureProcess and ends the chain. Only the first step runs the caller's preProcess; the
        // later steps pass empty ones.
        deleteEndSessionPlanCompare(
            preProcess,
            {
                deleteAutoPlanCompare(
                    {},
                    {
                        fetchPlanCompares(
                            {},
                            postProcess,
                            failureProcess
                        )
                    },
                    failureProcess
                )
            },
            failureProcess
        )
    }

    /**
     * A failed maintenance check is treated as no maintenance and still posts
     * LOAD_PLAN_DATA_VACANCY. postValue delivers on the main thread, and if several posts arrive
     * before delivery, only the last one reaches observers.
     */
    fun observeMaintenance() {
        checkMaintenanceCheckUseCase.execute(
            onResult = { result ->
                result.fold(
                    { uiEvent.postValue(PlanCompareEvent.LOAD_PLAN_DATA_VACANCY) },
                    { state ->
                        val event =
                            if (state) PlanCompareEvent.TRANSITION_MAINTENANCE_VIEW else PlanCompareEvent.LOAD_PLAN_DATA_VACANCY
                        uiEvent.postValue(event)
                    }
                )
            },
            params = false
        )
    }

    /**
     * Runs the automatic-delete use case with no parameters. Its Boolean goes to postProcess
     * unchanged, so a false result still continues the deleteAllPlanCompares chain.
     */
    private fun deleteAutoPlanCompare(
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        deletePlanCompareAutoUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess)
            },
            params = Unit,
            preProcess = preProcess
        )
    }

    /**
     * Same shape as deleteAutoPlanCompare, but uses the end-of-session delete use case.
     * deleteAllPlanCompares calls it first.
     */
    private fun deleteEndSessionPlanCompare(
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        deletePlanCompareEndSessionUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess)
            },
            params = Unit,
            preProcess = preProcess
        )
    }

    fun loadFreeTime(
        gcId: String?,
        styleId: String?,
        playDate: LocalDate?,
        preProcess: () -> Unit,
        postProcess: (FreeTimeResponse) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // If gcId, styleId or playDate is null, nothing is requested and none of the three
        // callbacks is invoked. A caller waiting on postProcess or failureProcess then gets
        // neither.
        if (gcId != null && styleId != null && playDate != null) {
            val date = playDate.format(DateTimeFormatter.ofPattern(AppConst.DATE_FORMAT))
            val params = FreeTimeUseCase.SearchParams(gcId, styleId, date)
            getFreeTimeUseCase.execute(
                onResult = { result -> result.fold(failureProcess, postProcess) },
                params = params,
                preProcess = preProcess
            )
        }
    }

    fun loadCourseDetail(
        gcId: Int,
        preProcess: () -> Unit,
        postProcess: (Gc) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // courseDetail is stored before postProcess runs, so code called from postProcess, such as
        // the retry in addPlanCompare, already sees it.
        getCourceDetailUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess) { data ->
                    courseDetail = data
                    postProcess(data)
                }
            },
            params = gcId,
            preProcess = preProcess
        )
    }

    fun savePlanCompare(
        searchDate: LocalDate,
        courseId: String,
        plan: SearchResultsPlanItem,
        preProcess: () -> Unit,
        postProcess: (List<String>) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // The id comes from course, style and date, built the same way isPlanCompared builds it.
        // This lets the cache removal below match the ids checked there.
        val planCompareId =
            generatePlanCompareId(courseId, plan.styleId, searchDate)
        val params = DeletePlanCompareRequest(id = planCompareId)
        deletePlanCompareUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess) { deleteIds ->
                    // Nothing was deleted: reported as a failure without an exception.
                    if (deleteIds.isEmpty()) {
                        failureProcess(null)
                    } else {
                        // Only the local cache is trimmed here, and the list passed on is the live
                        // planCompareIds.
                        planCompareIds.remove(planCompareId)
                        postProcess(planCompareIds)
                    }
                }
            },
            params = params,
            preProcess = preProcess
        )
    }

    fun addPlanCompare(
        courseId: String,
        planItem: SearchResultsPlanItem,
        prefecture: String,
        playDate: LocalDate?,
        preProcess: () -> Unit,
        postProcess: () -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // A null playDate returns at once without calling any callback.
        if (playDate == null) {
            return
        }

        // The course detail supplies the coupon and point flags, so it is loaded first.
        if (courseDetail == null) {
            // courseId.toInt() throws NumberFormatException for a non-numeric id, before any use
            // case runs. On success the method calls itself with an empty preProcess. courseDetail
            // is set by then, so the second pass skips this branch and goes straight to the info
            // request.
            loadCourseDetail(
                courseId.toInt(),
                preProcess,
                {
                    addPlanCompare(
                        courseId,
                        planItem,
                        prefecture,
                        playDate,
                        {},
                        postProcess,
                        failureProcess
                    )
                },
                failureProcess
            )
            return
        }

        val params = GetPlanCompareInfoRequest(courseId, planItem.styleId, playDate)
        getPlanCompareInfoUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess) { data ->
                    if (data.isEmpty()) {
                        // With no compare info for this course, style and date, postProcess runs
                        // as if the add had finished. Nothing is saved or cached.
                        postProcess()
                    } else {
                        // courseDetail is non-null here, because this branch is reached only after
                        // the null check above or after loadCourseDetail has set it.
                        val couponFlag = courseDetail!!.couponFlag().toString()
                        val pointFlag = courseDetail!!.pointFlag().toString()

                        // Only the first info record is mapped; any further records are ignored.
                        val planCompare = PlanCompareMapper.parseDataToPlanCompare(
                            couponFlag,
                            pointFlag,
                            data.first(),
                            playDate
                        )

                        savePlanCompareUseCase.execute(
                            onResult = { addResult ->
                                addResult.fold(failureProcess) { isSuccess ->
                                    if (!isSuccess) {
                                        // A false save result goes to failureProcess with a null
                                        // exception, the same way savePlanCompare reports an empty
                                        // delete.
                                        failureProcess(null)
                                    } else {
                                        // The id is cached only after a successful save, so
                                        // isPlanCompared turns true only from then on.
                                        planCompareIds.add(planCompare.id)
                                        postProcess()
                                    }
                                }
                            },
                            params = planCompare,
                            preProcess = {}
                        )
                    }
                }
            },
            params = params,
            preProcess = preProcess
        )
    }

    /**
     * Checks only the in-memory cache, so it returns false for every plan until ids have been
     * fetched or added.
     */
    fun isPlanCompared(courseId: String, styleId: String, searchDate: LocalDate): Boolean {
        val planCompareId = generatePlanCompareId(courseId, styleId, searchDate)
        return planCompareIds.contains(planCompareId)
    }

    fun isSingleDay(target: Target): Boolean {
        val searchOptions = selectDetailUseCase.fetchSelectDetail(target)
        // A missing play date compares null with 1L and yields false. Only a span of exactly one
        // day counts as single.
        return searchOptions.selectPlaydate?.during() == 1L
    }

    fun updateDayOfWeekText(dateTime: LocalDate) {
        // The pattern string comes from resources and is parsed again on every call.
        dayOfWeekText.set(dateTime.format(DateTimeFormatter.ofPattern(context.getString(R.string.month_day_day_of_week_pattern))))
    }

    /**
     * Delegates to the free-time use case. This returns the header data, while mapFreeTimeList
     * returns the per-slot rows from the same response.
     */
    fun mapFreeTimeDetail(response: FreeTimeResponse): HeaderData {
        return getFreeTimeUseCase.fetchCourseNames(response)
    }

    fun updateMonthTitle(year: Int, month: Int) {
        // Joins the numbers with resource suffixes. The month is not padded, so month 3 gives "3",
        // not "03".
        monthTitle.set(
            "$year" + context.getString(R.string.year_string) +
                    "$month" + context.getString(R.string.month_string)
        )
    }

    fun mapFreeTimeList(response: FreeTimeResponse): ArrayList<RowData> =
        getFreeTimeUseCase.fetchTimeSlots(response)

}
