/*
 * Offers the bookmark and browsing-history operations as callback-style calls. Each method hands
 * one use case its params together with the caller's preProcess, and fold routes the result to
 * failureProcess or postProcess. searchCoursesByIds turns bookmark IDs into a query string, and
 * mapToCourseItems turns the search response into CourseItem rows. The view model also keeps a
 * course ID list and a search callback that callers set and read back; nothing inside the class
 * reads them.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.usecase.GcBasicUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetBookMarkCourseUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetBookMarkCourseIdUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetBrowsingHistoryIdUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetBrowsingHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmUpdateBrowsingHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmUpdateValidBrowsingHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes

class CourseListViewModel(
    private val bookMarkCourseUseCase: GetBookMarkCourseUseCase,
    private val getGcBasicUseCase: GcBasicUseCase,
    private val browsingHistoryIdUseCase: RealmGetBrowsingHistoryIdUseCase,
    private val browsingHistoryUseCase: RealmGetBrowsingHistoryUseCase,
    private val updateBrowsingHistoryUseCase: RealmUpdateBrowsingHistoryUseCase,
    private val bookMarkCourseIdUseCase: RealmGetBookMarkCourseIdUseCase,
    private val updateValidBrowsingHistoryUseCase: RealmUpdateValidBrowsingHistoryUseCase
) : BaseViewModel() {
    enum class LoadState { LOAD }

    private var courseIdList: ArrayList<String>? = null
    private var courseSearchCallback: ((SearchCourseRes) -> Unit)? = null

    fun loadBookmarkCourseIds(
        preProcess: () -> Unit,
        postProcess: (ArrayList<String>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // fold takes the failure handler first and the success handler second. Target.NONE is
        // passed as params, so this call needs no input.
        bookMarkCourseIdUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess) },
            params = Target.NONE,
            preProcess = preProcess
        )
    }

    fun searchCoursesByIds(
        courseIdList: ArrayList<String>,
        preProcess: () -> Unit,
        postProcess: (SearchCourseRes) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // Course IDs joined by spaces as an OR query, one row per ID
        val courseIdListParams = courseIdList.fold("") { acc, course -> "$acc$course "}.let {
            "?fmt=json&include_empty=1&qor=$it"
        }.plus("&rows=${courseIdList.size}")

        // For example, the IDs A1 and B2 give ?fmt=json&include_empty=1&qor=A1 B2 &rows=2, with a
        // space left after the last ID and the IDs inserted as given. An empty list gives qor= and
        // rows=0.
        bookMarkCourseUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess) },
            params = courseIdListParams,
            preProcess = preProcess
        )
    }

    fun loadBrowsingHistory(
        preProcess: () -> Unit,
        postProcess: (ArrayList<CourseItem>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        browsingHistoryUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess) },
            params = Target.NONE,
            preProcess = preProcess
        )
    }

    fun loadBrowsingHistoryIds(
        preProcess: () -> Unit,
        postProcess: (ArrayList<String>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        browsingHistoryIdUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess) },
            params = Target.NONE,
            preProcess = preProcess
        )
    }

    /**
     * Passes the course ID straight to resolvePremium. The Int given to callback comes from that
     * use case unchanged.
     */
    fun fetchCourseBasic(courseId: String, callback: (Int) -> Unit) {
        getGcBasicUseCase.resolvePremium(courseId, callback)
    }

    /**
     * Builds one CourseItem per response doc, in doc order. Each item is marked as bookmarked and
     * keeps the defaults reserveNumber 0, pushReceive true and selected false. A doc whose
     * course_rate_total is null throws NullPointerException at the !!, and then no list is
     * returned.
     */
    fun mapToCourseItems(response: SearchCourseRes) = arrayListOf<CourseItem>().also {
        for (info in response.docs) {
            it.add(
                CourseItem(
                    courseId = info.course_id,
                    courseName = info.course_name,
                    courseRateTotal = info.course_rate_total!!.toFloat(),
                    prefecture = info.course_prefecture,
                    accessInfo = info.access_info,
                    bookmark = true
                )
            )
        }
    }

    /**
     * Both values are null until set, and passing null clears them.
     */
    fun setCourseIdList(courseIdList: ArrayList<String>?) { this.courseIdList = courseIdList }
    fun setSearchResultCallback(callback: ((SearchCourseRes) -> Unit)?) { this.courseSearchCallback = callback }
    fun getCourseIdList() = courseIdList
    fun getSearchResultCallback() = courseSearchCallback

    /**
     * Hands the given items to the history update use case as its params. postProcess receives the
     * Boolean that the use case reports.
     */
    fun saveBrowsingHistory(
        courseItemList: List<CourseItem>,
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        updateBrowsingHistoryUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess) },
            params = courseItemList,
            preProcess = preProcess
        )
    }

    /**
     * Works like saveBrowsingHistory but takes no items and passes Target.NONE.
     */
    fun updateValidBrowsingHistory(
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        updateValidBrowsingHistoryUseCase.execute(
            onResult = { result ->
                result.fold(failureProcess, postProcess) },
            params = Target.NONE,
            preProcess = preProcess
        )
    }
}
