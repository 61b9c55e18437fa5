/*
 * Backs a course search results list. It turns search responses into list items, rebuilds the
 * stored search conditions into paged re-search requests, and saves those conditions as history or
 * a saved search. It also adds and removes bookmarks by calling a server use case first and a
 * local one only after the server reply passes, and tracks which plans are in the plan compare
 * list. Every asynchronous call passes a result callback, an argument and an onPreExecute hook to
 * a use case, and folds the result into the caller's onFailure or onSuccess. The compareIds list
 * is the shared state: a fetch replaces it, a successful save adds to it, a successful delete
 * removes from it, and planCompareCount and isSelectedPlan read it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.common.ApiStatusCode
import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues
import jp.co.fennevo.reserve.yoyaku.common.SearchSort
import jp.co.fennevo.reserve.yoyaku.common.SearchType
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.usecase.BookMarkStatusUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareAutoUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareEndSessionUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareRequest
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareInfoRequest
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareInfoUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareListRequest
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchCourseUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.CheckBookMarkUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetBookMarkCourseIdUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveSearchUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SavePlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveRecommendAreaNameUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SearchHistorySaver
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.usecase.SyncBookmarksUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.UpdateBookMarkUseCase
import jp.co.fennevo.reserve.yoyaku.repository.BookMarkListUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.AvailableServices
import jp.co.fennevo.reserve.yoyaku.feature.entity.CourseType
import jp.co.fennevo.reserve.yoyaku.feature.entity.Exclusion
import jp.co.fennevo.reserve.yoyaku.feature.entity.Highway
import jp.co.fennevo.reserve.yoyaku.feature.entity.IcDistance
import jp.co.fennevo.reserve.yoyaku.feature.entity.NumOfGroup
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayStyle
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayerStars
import jp.co.fennevo.reserve.yoyaku.feature.entity.Price
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.SpecialPlan
import jp.co.fennevo.reserve.yoyaku.feature.entity.StartTime
import jp.co.fennevo.reserve.yoyaku.feature.entity.generatePlanCompareId
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.PlanCompareMapper

import org.threeten.bp.LocalDate

/**
 * The context is handed unchanged to every SearchResultsPlanItem built in toCourseList. Each
 * search-condition method reads its conditions again through selectDetailUseCase.
 */
class SearchResultViewModel(
    private var selectDetailUseCase: SelectDetailLoader,
    private val getSearchCourseUseCase: GetSearchCourseUseCase,
    private val realmGetSearchBookMarkOnlyUseCase: BookMarkListUseCase,
    private val realmInsertBookMarkFromSearchResultUseCase: BookMarkStatusUseCase,
    private val realmDeleteBookMarkUseCase: CheckBookMarkUseCase,
    private val realmGetBookMarkCourseIdUseCase: RealmGetBookMarkCourseIdUseCase,
    private val realmSaveSearchHistoryUseCase: SearchHistorySaver,
    private val realmSaveSearchSavedUseCase: SaveSearchUseCase,
    private val updateBookMarkServerUseCase: SyncBookmarksUseCase,
    private val deleteBookMarkServerUseCase: UpdateBookMarkUseCase,
    private val getPlanCompareUseCase: GetPlanCompareUseCase,
    private val getPlanCompareInfoUseCase: GetPlanCompareInfoUseCase,
    private val savePlanCompareUseCase: SavePlanCompareUseCase,
    private val deletePlanCompareUseCase: DeletePlanCompareUseCase,
    private val deletePlanCompareAutoUseCase: DeletePlanCompareAutoUseCase,
    private val deletePlanCompareEndSessionUseCase: DeletePlanCompareEndSessionUseCase,
    private var context: Context,
    private val saveRecommendAreaNameUseCase: SaveRecommendAreaNameUseCase
) : BaseViewModel() {

    /**
     * Same six constant names as ActionType at the end of the class, but in a different order, so
     * ordinal values differ between the two enums.
     */
    enum class Action {
        INIT_LOAD,
        UPDATE_DATA,
        LOAD,
        LOAD_FREE_TIME,
        CLICK_FAVORITE_BUTTON,
        CLICK_ADD_PLAN_COMPARE
    }
    /**
     * Local mirror of plan compare IDs. fetchPlanCompare and deletePlanCompare pass this same list
     * instance to onSuccess, so a caller holding it sees later adds and removes.
     */
    private var compareIds = arrayListOf<String>()
    /**
     * No method in this class reads or writes this field or the others declared down to
     * favoriteCourse; they only hold values set from outside.
     */
    var favoriteState: Boolean? = null
    var loadForce: Boolean? = null
    var loadFavoriteIds: ArrayList<String>? = null
    var loadCallback: ((SearchCourseRes) -> Unit)? = null
    var freeTimePosition: Int? = null
    var loadPage: Int? = null
    var freeTimePlan: SearchResultsPlanItem? = null
    var comparePlan: SearchResultsPlanItem? = null
    var freeTimeCourse: SearchResultItem? = null
    var compareCourse: SearchResultItem? = null
    var favoriteCourse: SearchResultItem? = null
    /**
     * Counts only the local list, so it is accurate only after fetchPlanCompare has run at least
     * once.
     */
    val planCompareCount: Int get() = compareIds.size

    /**
     * Builds one collapsed SearchResultItem per response doc, with isPr copied from
     * isPopularitySort for every item, and one plan item per plan. The fields read with !! throw a
     * NullPointerException if any is null, which aborts the whole list. A missing
     * day_orj_rsv_number becomes 0, a missing reservation calendar becomes an empty list, and the
     * prepaid flag is true only when the value is exactly 1. isSameDate(target) is evaluated again
     * for each plan but gives the same value for all of them.
     */
    fun toCourseList(res: SearchCourseRes, target: Target,
                         isPopularitySort: Boolean): ArrayList<SearchResultItem> {
        val result = arrayListOf<SearchResultItem>()
        res.docs.forEach { item ->
            val plans = arrayListOf<SearchResultsPlanItem>()

            // A doc with null plans throws here, while an empty plans list yields a course with no
            // plan rows.
            item.plans!!.forEach { itemPlans ->
                val resultsPlanItem = SearchResultsPlanItem(
                        itemPlans.aggregation_id!!,
                        itemPlans.style_id!!,
                        context,
                        itemPlans.playstyle_special_gdo!!,
                        itemPlans.plan_short_name!!,
                        itemPlans.plan_name!!,
                        itemPlans.price!!,
                        itemPlans.exclude_tax_price!!,
                        itemPlans.annotation!!,
                        itemPlans.lunch!!,
                        itemPlans.cart!!,
                        itemPlans.playstyle_number_2somespecial!!,
                        itemPlans.playstyle_number_2some!!,
                        itemPlans.caddie!!,
                        itemPlans.round_num!!,
                        itemPlans.start_count,
                        "",
                        itemPlans.prepaid_only_flag != null && itemPlans.prepaid_only_flag == 1,
                        itemPlans.day_orj_rsv_number ?: 0,
                        itemPlans.reservation_calendar ?: arrayListOf(),
                        itemPlans.ticket_id,
                        item.price_hidden_flag,
                        isSameDate(target)
                )
                plans.add(resultsPlanItem)
            }

            result.add(SearchResultItem(
                    courseInfo = item,
                    plans = plans,
                    isExpanded = false,
                    isPr = isPopularitySort
            ))
        }
        return result
    }

    /**
     * Pass-through to the loader, used when the caller needs the whole condition object.
     */
    fun getSelectResults(target: Target): SelectDetail = selectDetailUseCase.fetchSelectDetail(target)

    /**
     * Runs the server sync with a one-element list of the course ID, or an empty string when
     * course_id is null. Only when errorCode is "0" and the status code is SUCCESS does it run the
     * local insert. The caller's onPreExecute goes only to the local step, because the server step
     * gets an empty lambda. Server exceptions reach onFailure unchanged, and any other reply code
     * calls onFailure(null).
     */
    fun bookmarkUpdate(courseForBookmark: SearchResultItem, onPreExecute: () -> Unit,
                       onSuccess: (isSuccess: Boolean) -> Unit, onFailure: (AppException?) -> Unit) {
        updateBookMarkServerUseCase.execute(
                { resultServer ->
                    resultServer.fold(onFailure) {
                        if (it.errorCode == "0" && it.api?.statusCode == ApiStatusCode.SUCCESS.value) {
                            realmInsertBookMarkFromSearchResultUseCase.execute(
                                    { result -> result.fold(onFailure, onSuccess) },
                                    courseForBookmark,
                                    onPreExecute
                            )
                        } else {
                            onFailure(null)
                        }
                    }
                },
                listOf(courseForBookmark.courseInfo.course_id ?: ""),
                {})
    }

    /**
     * Start of the selected play date range, or null when no range is set.
     */
    fun getSearchDate(target: Target): LocalDate? {
        return selectDetailUseCase.fetchSelectDetail(target).selectPlaydate?.from
    }

    /**
     * Calls deleteBookMarkServerUseCase for the single ID, then realmDeleteBookMarkUseCase for the
     * same ID. Unlike bookmarkUpdate, a NO_TARGET_DATA status also counts as success, so the local
     * step still runs when the server has nothing to act on. onPreExecute is passed to both steps,
     * so it can fire twice.
     */
    fun bookMarkCourseFromResult(
            courseId: String,
            onPreExecute: () -> Unit,
            onSuccess: (Boolean) -> Unit,
            onFailure: (AppException?) -> Unit,
    ) {
        deleteBookMarkServerUseCase.execute(
            { result ->
                result.fold(onFailure) {
                    if (it.errorCode == "0" &&
                        (it.api?.statusCode == ApiStatusCode.SUCCESS.value ||
                            it.api?.statusCode == ApiStatusCode.NO_TARGET_DATA.value)
                    ) {
                        realmDeleteBookMarkUseCase.execute(
                            { callbackResult ->
                                callbackResult.fold(onFailure, onSuccess)
                            },
                            courseId,
                            onPreExecute
                        )
                    } else {
                        onFailure(null)
                    }
                }
            },
            listOf(courseId),
            onPreExecute
        )
    }

    /**
     * Thin wrapper that forwards the course list to the bookmark list use case and folds its
     * result.
     */
    fun bookMarkLoad(courseIdsData: ArrayList<SearchResultItem>,
                     onPreExecute: () -> Unit,
                     onSuccess: (ArrayList<SearchResultItem>) -> Unit,
                     onFailure: (AppException) -> Unit) {
        realmGetSearchBookMarkOnlyUseCase.execute(
                { result ->
                    result.fold(onFailure, onSuccess)
                },
                courseIdsData, onPreExecute)
    }

    /**
     * Saves the current conditions as a saved search when isFavoriteView is true, otherwise as
     * search history. Both paths report through the same callbacks.
     */
    fun setCourseIds(target: Target,
                        isFavoriteView: Boolean,
                        onPreExecute: () -> Unit,
                        onSuccess: (Boolean) -> Unit, onFailure: (AppException) -> Unit) {
        val selectResult = selectDetailUseCase.fetchSelectDetail(target)
        // For COUPON the course IDs are blanked on the fetched condition object before it is
        // saved.
        if (target == Target.COUPON) {
            selectResult.courseIds = ""
        }

        if (isFavoriteView) {
            realmSaveSearchSavedUseCase.execute({ result ->
                result.fold(onFailure, onSuccess)
            }, selectResult, onPreExecute)
        } else {
            realmSaveSearchHistoryUseCase.execute({ result ->
                result.fold(onFailure, onSuccess)
            }, selectResult, onPreExecute)
        }
    }

    /**
     * Returns true when a course name is set and is not a prefecture name. An empty name returns
     * false. A name of only spaces passes the isNotEmpty check and trims to "", which ends with
     * none of the four suffixes, so it returns true.
     */
    fun isDeleteField(target: Target): Boolean {
        val courseName = selectDetailUseCase.fetchSelectDetail(target).courseName
        if (courseName.isNotEmpty()) {
            val courseNames = courseName.trim().toString()
            val areas = AreaInfoValues.values()

            // A course name that is exactly a prefecture name does not count as a deletable field
            val isPrefecture = areas.any {
                // A match needs both an exact valName match and one of the four suffix characters
                // at the end. An area whose valName lacks such a suffix is never treated as a
                // prefecture.
                courseNames == it.valName &&
                        (courseNames.endsWith("\u90fd") ||
                                courseNames.endsWith("\u9053") ||
                                courseNames.endsWith("\u5e9c") ||
                                courseNames.endsWith("\u770c"))
            }
            if (!isPrefecture) {
                return true
            }
        }
        return false
    }

    /**
     * Checks only the local list, using the same ID generator as deletePlanCompare so the two
     * agree.
     */
    fun isSelectedPlan(courseId: String, styleId: String, searchDate: LocalDate): Boolean {
        val id = generatePlanCompareId(courseId, styleId, searchDate)
        return compareIds.contains(id)
    }

    fun isSameDate(target: Target): Boolean {
        val selectPlaydate = selectDetailUseCase.fetchSelectDetail(target).selectPlaydate
        // False when no play date range is set. True only when during() returns exactly 1.
        return selectPlaydate != null && selectPlaydate.during() == 1L
    }

    /**
     * Requests only entries with deleted = false and replaces the local list with their IDs.
     */
    private fun fetchPlanCompare(onPreExecute: () -> Unit,
                                 onSuccess: (List<String>) -> Unit, onFailure: (AppException) -> Unit) {
        getPlanCompareUseCase.execute({ result ->
            result.fold(onFailure, {
                val ids = it.planCompares.map { obj -> obj.id }
                // Clearing first drops IDs that the response no longer contains. Duplicate IDs in
                // the response are kept as they are.
                compareIds.clear()
                compareIds.addAll(ids)
                onSuccess(compareIds)
            })
        }, GetPlanCompareListRequest(deleted = false), onPreExecute)
    }

    /**
     * When course_id is null nothing runs, and neither callback is invoked. An empty info result
     * calls onSuccess without saving anything. Otherwise the first entry is mapped, with coupon
     * and point flags defaulting to "0", then saved. Its ID is added locally only when the save
     * returns true, and a false result calls onFailure(null).
     */
    fun fetchPlanCompareInfo(
            searchDate: LocalDate,
            course: SearchResultItem,
            plan: SearchResultsPlanItem,
            onPreExecute: () -> Unit,
            onSuccess: () -> Unit, onFailure: (AppException?) -> Unit) {
        course.courseInfo.course_id?.let { courseId ->
            val request = GetPlanCompareInfoRequest(courseId = courseId, styleId = plan.styleId, searchDate = searchDate)
            getPlanCompareInfoUseCase.execute({ result ->
                result.fold(onFailure, { data ->
                    if (data.isEmpty()) {
                        onSuccess.invoke()
                    } else {
                        // Only the first element is used; any others are ignored.
                        val planCompare = PlanCompareMapper.parseDataToPlanCompare(
                                course.courseInfo.coupon_flag ?: "0",
                                course.courseInfo.gdo_point_flag ?: "0",
                                data.first(),
                                searchDate)
                        savePlanCompareUseCase.execute({ resultPlanCompare ->
                            resultPlanCompare.fold(onFailure, {
                                if (!it) {
                                    onFailure(null)
                                } else {
                                    compareIds.add(planCompare.id)
                                    onSuccess()
                                }
                            })
                        }, planCompare, { })
                    }
                })
            }, request, onPreExecute)
        }
    }

    /**
     * Builds the ID from course, style and date, then asks the use case to delete that ID. An
     * empty result is reported as onFailure(null), and the local list is changed only on a
     * non-empty result.
     */
    fun deletePlanCompare(
            searchDate: LocalDate,
            courseId: String,
            plan: SearchResultsPlanItem,
            onPreExecute: () -> Unit,
            onSuccess: (List<String>) -> Unit, onFailure: (AppException?) -> Unit) {
        val id = generatePlanCompareId(courseId, plan.styleId, searchDate)
        val request = DeletePlanCompareRequest(id = id)
        deletePlanCompareUseCase.execute({ result ->
            result.fold(onFailure, {
                if (it.isEmpty()) {
                    onFailure(null)
                } else {
                    compareIds.remove(id)
                    onSuccess(compareIds)
                }
            })
        }, request, onPreExecute)
    }

    /**
     * Reads conditions for areaTarget but resets them based on target. For Target.NONE every
     * filter is cleared: empty areas, all flags false, price range 0 to 99999, and empty results
     * included. For COMPE only the seventh exclusion flag is set. Paging always uses 10 rows with
     * page = nextPage. INCLUDE_EMPTY forces isIncludeEmpty to true, and other types leave it as
     * fetched, or true after a NONE reset.
     */
    fun doReSearch(target: Target,
                   areaTarget: Target,
                   searchSort: SearchSort,
                   nextPage: Int,
                   isFavoriteOnly: Boolean,
                   favoriteIds: ArrayList<String>,
                   type: SearchType,
                   onPreExecute: () -> Unit,
                   onSuccess: (SearchCourseRes) -> Unit, onFailure: (AppException) -> Unit) {
        val selectResult = selectDetailUseCase.fetchSelectDetail(areaTarget)
        if (target == Target.NONE) {
            selectResult.areaList = arrayListOf()
            selectResult.availableServices = AvailableServices(false, false)
            selectResult.courseType = CourseType(false, false, false, false, false, false)
            selectResult.exclusion = Exclusion(false, false, false, false, false, false, false, false, false)
            selectResult.highway = Highway(Highway.HighwayBase("", "", "", ""), Highway.HighwayBase("", "", "", ""), null)
            selectResult.icDistance = IcDistance("")
            selectResult.numOfGroup = NumOfGroup(Target.NONE, Target.NONE.ordinal, false, false)
            selectResult.playStyle = PlayStyle(false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false, false)
            selectResult.playerStars = PlayerStars(0f)
            selectResult.price = Price(0, 99999)
            selectResult.specialPlan = SpecialPlan(false, false)
            selectResult.startTime = StartTime(is5ish = false, is6ish = false, is7ish = false, is8ish = false,
                    is9ish = false, is10ish = false, is11ish = false, is12ish = false)
            selectResult.isIncludeEmpty = true
        }
        if (target == Target.COMPE) {
            selectResult.exclusion = Exclusion(false, false, false, false, false, false, true, false, false)
        }

        // These settings run after the target-specific resets, so the favorite filter, sort and
        // page apply to every target.
        selectResult.isFavoriteOnly = isFavoriteOnly
        selectResult.favoList = favoriteIds
        selectResult.rows = 10
        selectResult.sort = searchSort
        selectResult.page = nextPage
        if (type == SearchType.INCLUDE_EMPTY) {
            selectResult.isIncludeEmpty = true
        }

        getSearchCourseUseCase.execute({ result ->
            result.fold(onFailure, onSuccess)
        }, selectResult, onPreExecute)
    }

    /**
     * Fire-and-forget: both the failure and the success result are discarded, and no pre-execute
     * hook runs.
     */
    fun doSetRecommend(target: Target) {
        saveRecommendAreaNameUseCase.execute(
                { result ->
                    result.fold({}, {})
                },
                target,
                {})
    }

    /**
     * Always queries with Target.NONE, whatever screen target is active.
     */
    fun fetchListFavoriteCourse(onPreExecute: () -> Unit,
                                onSuccess: (ArrayList<String>) -> Unit, onFailure: (AppException) -> Unit) {
        realmGetBookMarkCourseIdUseCase.execute(
                { result ->
                    result.fold(onFailure, onSuccess)
                },
                Target.NONE, onPreExecute)
    }

    /**
     * Returns the stored course ID string for the target as it is.
     */
    fun fetchCourseIds(target: Target): String {
        return selectDetailUseCase.fetchSelectDetail(target).courseIds
    }

    private fun deleteAutoPlanCompare(onPreExecute: () -> Unit,
                                      onSuccess: (Boolean) -> Unit, onFailure: (AppException) -> Unit) {
        deletePlanCompareAutoUseCase.execute({ result ->
            result.fold(onFailure, onSuccess)
        }, Unit, onPreExecute)
    }

    /**
     * Runs three steps in order: end the session, auto-delete entries, then refetch the IDs. A
     * false Boolean from either of the first two steps still lets the chain continue, and only an
     * exception stops it through onFailure. Later steps get empty pre-execute hooks, so the
     * caller's onPreExecute fires once, at the start.
     */
    fun endSessionThenFetchCompareIds(onPreExecute: () -> Unit,
                                      onSuccess: (List<String>) -> Unit, onFailure: (AppException) -> Unit) {
        endPlanCompareSession(
                onPreExecute,
                { resultEndSession ->
                    deleteAutoPlanCompare(
                            { },
                            { resultDelete ->
                                fetchPlanCompare(
                                        { },
                                        onSuccess,
                                        onFailure
                                )
                            },
                            onFailure)
                },
                onFailure)
    }

    private fun endPlanCompareSession(onPreExecute: () -> Unit,
                                      onSuccess: (Boolean) -> Unit, onFailure: (AppException) -> Unit) {
        deletePlanCompareEndSessionUseCase.execute({ result ->
            result.fold(onFailure, onSuccess)
        }, Unit, onPreExecute)
    }

    /**
     * Mirrors Action with a different constant order; see the note on Action.
     */
    enum class ActionType {
        LOAD,
        INIT_LOAD,
        UPDATE_DATA,
        CLICK_FAVORITE_BUTTON,
        CLICK_ADD_PLAN_COMPARE,
        LOAD_FREE_TIME
    }
}
