/*
 * Keeps the user's plan-compare IDs in memory and drives map search, plan-compare add/delete,
 * travel-time checks and directions through injected use cases. Almost every operation follows a
 * callback triple: preProcess when the call starts, postProcess on success, failureProcess with an
 * optional AppException. Search conditions are fetched again from selectDetailUseCase for each
 * call, and searchMap and fetchCenterLatLng change that fetched SelectDetail before sending it.
 * The planCompareIds list is the shared state: a reload replaces it, a successful save appends to
 * it and a successful delete removes from it. containsPlanCompare and planCompareCount read that
 * list without contacting the server.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import com.google.android.gms.maps.model.LatLng
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.Exclusion
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.feature.entity.MapBounds
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapCourseInfo
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.generatePlanCompareId
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.PlanCompareMapper
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.SearchMapMapper
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.ClearTravelTimeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareAutoUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareEndSessionUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareRequest
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DirectionUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareInfoRequest
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareInfoUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareListRequest
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchCourseUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchMapUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SavePlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveRecommendAreaNameUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SearchHistorySaver
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import org.threeten.bp.LocalDate

class PlanCompareViewModel(
    private val selectDetailUseCase: SelectDetailLoader,
    private val getSearchMapUseCase: GetSearchMapUseCase,
    private val getPlanCompareInfoUseCase: GetPlanCompareInfoUseCase,
    private val savePlanCompareUseCase: SavePlanCompareUseCase,
    private val deletePlanCompareUseCase: DeletePlanCompareUseCase,
    private val deletePlanCompareEndSessionUseCase: DeletePlanCompareEndSessionUseCase,
    private val deletePlanCompareAutoUseCase: DeletePlanCompareAutoUseCase,
    private val getCourceDetailUseCase: GetGcUseCase,
    private val getPlanCompareUseCase: GetPlanCompareUseCase,
    private val realmSaveSearchHistoryUseCase: SearchHistorySaver,
    private val saveRecommendAreaNameUseCase: SaveRecommendAreaNameUseCase,
    private val getDirectionUseCase: DirectionUseCase,
    getSearchCourseUseCase: GetSearchCourseUseCase,
    private val clearTravelTimeUseCase: ClearTravelTimeUseCase,
) : BaseViewModel() {

    enum class LoadStep {
        INIT_LOAD,
        ADD_PLAN_COMPARE,
        LOAD_FREE_TIME
    }

    // First item
    var mapItem: SearchMapItem? = null

    // Second item
    var secondMapItem: SearchMapItem? = null

    // Plan compare IDs
    private val planCompareIds: ArrayList<String> = ArrayList()
    /**
     * Counts only the in-memory list, so the value is as current as the last reload, save or
     * delete made through this ViewModel.
     */
    val planCompareCount: Int
        get() = planCompareIds.size

    // Load plan compare list
    private fun loadPlanCompareList(
        preProcess: () -> Unit,
        postProcess: (List<String>) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // deleted = false limits the request to entries that are not marked deleted.
        val param = GetPlanCompareListRequest(deleted = false)
        getPlanCompareUseCase.execute({ either ->
            either.fold(failureProcess) {
                val planCompareIds = it.planCompares.map { it.id }
                // Clearing before addAll replaces the contents, so repeated reloads never stack
                // duplicates; postProcess then gets this same live ArrayList, not a copy.
                this.planCompareIds.clear()
                this.planCompareIds.addAll(planCompareIds)
                postProcess(this.planCompareIds)
            }
        }, param, preProcess)
    }

    private fun runDeleteAutoPlanCompare(
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // Unit is the request. The Boolean result goes to postProcess unchanged, so false still
        // arrives on the success path.
        deletePlanCompareAutoUseCase.execute({ either ->
            either.fold(failureProcess, postProcess)
        }, Unit, preProcess)
    }

    private fun runDeleteEndSessionPlanCompare(
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // Same shape as runDeleteAutoPlanCompare: a Unit request, with the Boolean handed to
        // postProcess.
        deletePlanCompareEndSessionUseCase.execute({ either ->
            either.fold(failureProcess, postProcess)
        }, Unit, preProcess)
    }

    // Get playdate from target
    fun getPlaydateFrom(target: Target): LocalDate? {
        // Gives null when the stored conditions for the target have no selected playdate.
        return selectDetailUseCase.fetchSelectDetail(target).selectPlaydate?.from
    }

    // Fetch plan compare info
    fun fetchPlanCompareInfo(
        courseId: Int,
        searchDate: LocalDate,
        styleId: Int,
        couponFlag: String,
        gdoPointFlag: String,
        preProcess: () -> Unit,
        postProcess: () -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // The integer IDs go out as strings because that is how the request carries them.
        val param = GetPlanCompareInfoRequest(
            courseId = courseId.toString(),
            styleId = styleId.toString(),
            searchDate = searchDate
        )

        getPlanCompareInfoUseCase.execute({ either ->
            either.fold(failureProcess) { result ->
                if (result.isNotEmpty()) {
                    // Only the first returned plan is turned into a plan-compare bundle; the
                    // coupon and point flags are passed through to the mapper.
                    val bundle = PlanCompareMapper.parseDataToPlanCompare(
                        couponFlag = couponFlag,
                        gdoPointFlag = gdoPointFlag,
                        plan = result.first(),
                        searchDate = searchDate
                    )
                    // The save gets an empty preProcess, so the caller's preProcess runs only
                    // once, for the info request.
                    savePlanCompareUseCase.execute({ result ->
                        result.fold(failureProcess) {
                            // The ID joins the local list only after the save reports true; false
                            // goes to failureProcess(null), so the local list is never ahead of
                            // storage.
                            if (it) {
                                planCompareIds.add(bundle.id)
                                postProcess()
                            } else {
                                failureProcess(null)
                            }
                        }
                    }, bundle, {})
                } else {
                    postProcess()
                }
            }
        }, param, preProcess)
    }

    // Save search history
    fun saveSearchHistory(
        target: Target,
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // History is saved from the search conditions as they stand for the target at the moment
        // of this call.
        val searchRequest: SelectDetail = selectDetailUseCase.fetchSelectDetail(target)
        realmSaveSearchHistoryUseCase.execute({ either ->
            either.fold(failureProcess, postProcess)
        }, searchRequest, preProcess)
    }

    // Converts the duration text (days, hours, minutes) to minutes; true when it exceeds the selected drive time
    fun exceedsDriveTime(target: Target, duration: String): Boolean {
        // Each unit is consumed in order. "1日 2時間 30分" gives day 1, then "2時間 30分" gives hour 2,
        // then " 30分" gives minute 30, for 1440 + 120 + 30 = 1590 minutes.
        var duration = duration.trim()
        var day = 0
        var hour = 0
        var minute = 0
        try {
            if (duration.contains("日")) {
                day = duration.substringBefore("日").trim().toInt()
                duration = duration.substringAfter("日").trim()
            }
            if (duration.contains("時間")) {
                hour = duration.substringBefore("時間").trim().toInt()
                duration = duration.substringAfter("時間")
            }
            if (duration.contains("分")) {
                minute = duration.substringBefore("分").trim().toInt()
            }
        } catch (_: Exception) {
        }
        val toTimeDuration = day * 24 * 60 + hour * 60 + minute
        val searchRequest = selectDetailUseCase.fetchSelectDetail(target)
        // With no drive time selected the limit is 0, so any positive duration counts as
        // exceeding.
        val value = searchRequest.travelTime?.driveTime?.value ?: 0
        // The comparison is strict: a duration equal to the limit does not exceed it.
        return toTimeDuration > value
    }
    
    fun containsPlanCompare(courseId: String, styleId: String, searchDate: LocalDate): Boolean {
        // Looks for the ID built from the same three values in the local list only, so entries
        // added elsewhere stay unseen until a reload.
        val id = generatePlanCompareId(courseId, styleId, searchDate)
        return planCompareIds.contains(id)
    }

    fun isSingleDay(target: Target): Boolean {
        val searchRequest = selectDetailUseCase.fetchSelectDetail(target)
        // True only when during() on the selected playdate returns exactly 1; it is false when no
        // playdate is selected.
        return searchRequest.selectPlaydate?.during() == 1L
    }

    fun searchMap(
        target: Target,
        bounds: MapBounds?,
        preProcess: () -> Unit,
        postProcess: (SearchMapRes) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        val searchRequest: SelectDetail = selectDetailUseCase.fetchSelectDetail(target)
        // For COMPE, any stored exclusion is replaced by a fixed set in which only the seventh
        // flag is true.
        if (target == Target.COMPE) {
            searchRequest.exclusion = Exclusion(false, false, false, false, false, false, true, false, false)
        }
        // Assigning the parameter even when it is null clears bounds left on the fetched object by
        // an earlier search.
        searchRequest.mapBounds = bounds

        getSearchMapUseCase.execute({ either ->
            either.fold(failureProcess, postProcess)
        }, searchRequest, preProcess)
    }

    fun fetchCourseDetail(
        courseId: Int,
        preProcess: () -> Unit,
        postProcess: (Gc) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        getCourceDetailUseCase.execute({ either ->
            either.fold(failureProcess) {
                // The Gc result is handed to postProcess as it is.
                postProcess(it)
            }
        }, courseId, preProcess)
    }

    fun endSessionAndReload(
        preProcess: () -> Unit,
        postProcess: (List<String>) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // Three steps run in sequence: the end-session delete, then the auto delete, then a list
        // reload. Each one starts only from the previous step's success callback, and a failure at
        // any step goes to failureProcess and stops the chain.
        runDeleteEndSessionPlanCompare(
            preProcess,
            {
                // The inner steps get empty preProcess lambdas so the caller's preProcess fires
                // once; the Boolean from each delete is ignored, and the reload runs either way.
                runDeleteAutoPlanCompare(
                    {
                    },
                    {
                        loadPlanCompareList(
                            {

                            },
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

    fun deletePlanCompare(
        searchDate: LocalDate,
        courseId: String,
        styleId: String,
        preProcess: () -> Unit,
        postProcess: (List<String>) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // The ID is generated from the same three values that containsPlanCompare uses, so both
        // methods match the same list entry.
        val id = generatePlanCompareId(courseId, styleId, searchDate)
        val request = DeletePlanCompareRequest(id = id)
        deletePlanCompareUseCase.execute({
            it.fold(failureProcess) { result ->
                if (result.isNotEmpty()) {
                    planCompareIds.remove(id)
                    postProcess(planCompareIds)
                } else {
                    failureProcess(null)
                }
            }
        }, request, preProcess)
    }

    fun saveRecommendAreaName(target: Target) {
        // Both outcomes and the start callback are empty, so the caller gets no result or error.
        saveRecommendAreaNameUseCase.execute({
            it.fold({

            }, {

            })
        }, target, {

        })
    }

    fun getCenterLatLng(
        target: Target,
        postProcess: (LatLng?) -> Unit
    ) {
        val searchRequest: SelectDetail = selectDetailUseCase.fetchSelectDetail(target)
        val latTemp = searchRequest.travelTime?.centerPointLatitude
        val lngTemp = searchRequest.travelTime?.centerPointLongitude

        // Null unless travel time and both center coordinates are present.
        if (searchRequest.travelTime == null || latTemp == null || lngTemp == null) {
            postProcess(null)
        } else {
            postProcess(LatLng(latTemp, lngTemp))
        }
    }

    fun clearTravelTimes(target: Target) {
        // Clears travel time for the given target first and then for TEMP; neither call takes
        // callbacks.
        clearTravelTimeUseCase.execute(
            {},
            target
        )
        clearTravelTimeUseCase.execute(
            {},
            Target.TEMP
        )
    }

    fun convertToSearchMapItems(courses: List<SearchMapCourseInfo>): ArrayList<SearchMapItem> {
        return SearchMapMapper.convertResponseToSearchMapItem(courses)
    }

    fun fetchDirection(
        markerInfo: SearchMapCourseInfo,
        centerPointLatLng: LatLng,
        apiKey: String,
        postProcess: (String, String) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // The route starts at the course and ends at the center point.
        val param = DirectionUseCase.DirectionParams(
            originLat = markerInfo.courseWgsLatitude,
            originLng = markerInfo.courseWgsLongitude,
            destLat = centerPointLatLng.latitude,
            destLng = centerPointLatLng.longitude,
            apiKey = apiKey
        )

        getDirectionUseCase.execute({ either ->
            either.fold(failureProcess) {
                // An empty route list counts as a failure. Otherwise the first leg of the first
                // route supplies the duration text and then the distance text, and that duration
                // text is in the form exceedsDriveTime parses.
                if (it.routes.isEmpty()) {
                    failureProcess(null)
                } else {
                    postProcess(
                        it.routes[0].legs[0].duration.text,
                        it.routes[0].legs[0].distance.text
                    )
                }
            }
        }, param)
    }

    fun fetchCenterLatLng(
        target: Target,
        preProcess: () -> Unit,
        postProcess: (LatLng?) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        val searchRequest: SelectDetail = selectDetailUseCase.fetchSelectDetail(target)
        // Uses the same COMPE exclusion as searchMap, but with mapBounds set to null so the search
        // is not bounded by the visible map.
        if (target == Target.COMPE) {
            searchRequest.exclusion = Exclusion(false, false, false, false, false, false, true, false, false)
        }
        searchRequest.mapBounds = null

        getSearchMapUseCase.execute({ either ->
            either.fold(failureProcess) {
                // The first returned course's coordinates become the center; no courses gives null
                // on the success path rather than a failure.
                postProcess(
                    if (it.courses.isEmpty()) {
                        null
                    } else {
                        LatLng(it.courses[0].courseWgsLatitude, it.courses[0].courseWgsLongitude)
                    }
                )
            }
        }, searchRequest, preProcess)
    }
}
