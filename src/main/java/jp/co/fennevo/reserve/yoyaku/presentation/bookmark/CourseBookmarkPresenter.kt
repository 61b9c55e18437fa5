/*
 * Presenter for course bookmarks that drives callback-based use cases for local and server
 * bookmark data. Each use case result is folded so that an error goes to the caller's failure
 * callback and a value goes to its success callback. Server reads and deletions must pass a reply
 * check (errorCode "0" and status SUCCESS or NO_TARGET_DATA) before any local step runs: fetched
 * server bookmarks are saved locally, and a server deletion is followed by a local deletion of the
 * same course ids.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.common.ApiStatusCode
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.GcBasicUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetBookMarkServerUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.IsBookmarkedUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.BookMarkItemUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetBookMarkUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveFavoriteGcUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.UpdateBookMarkUseCase

class CourseBookmarkPresenter(
        private val realmGetBookMarkCourseUseCase: BookMarkItemUseCase,
        private val getBookMarkServerUseCase: GetBookMarkServerUseCase,
        private val realmUpdateValidBookMarkUseCase: GetBookMarkUseCase,
        private val updateBookMarkLocalWithServerDataUseCase: SaveFavoriteGcUseCase,
        private val deleteBookMarkServerUseCase: UpdateBookMarkUseCase,
        private val deleteBookMarkLocalUserCase: IsBookmarkedUseCase,
        private val getGcBasicUseCase: GcBasicUseCase
) : BaseViewModel(){

    /**
     * Nullable so that "not set" differs from true or false; the code here only stores and returns
     * it.
     */
    private var bookmarkStatus: Boolean? = null

    fun getBookmarkStatus(): Boolean? {
        return bookmarkStatus
    }

    fun setBookmarkStatus(macics: Boolean?) {
        bookmarkStatus = macics
    }

    private fun updateLocalWithServer(
            api: FavoriteGcSelectResApi,
            postProcess: () -> Unit,
            failureProcess: (AppException?) -> Unit
    ) {
        // Saves the server's favoriteGc list locally with an empty pre-step; the save's result
        // value is dropped and postProcess gets no argument.
        updateBookMarkLocalWithServerDataUseCase.execute({ deleteResult ->
            deleteResult.fold(failureProcess) {
                postProcess()
            }
        }, api.favoriteGc, {})
    }

    fun fetchGcBasic(courseId: String, callback: (Int) -> Unit) {
        // The Int result is delivered by the use case straight to the caller's callback.
        getGcBasicUseCase.resolvePremium(courseId, callback)
    }

    fun deleteBookmarkServer(
            courseIds: List<String>,
            preProcess: () -> Unit,
            postProcess: (Boolean) -> Unit,
            failureProcess: (AppException?) -> Unit
    ) {

        // The same course ids and preProcess go to both the server call and the local call.
        deleteBookMarkServerUseCase.execute({ deleteServerResult ->
            deleteServerResult.fold(failureProcess){ deleteResultApi ->
                // the server side counts as deleted when it succeeded or had nothing to delete
                if (deleteResultApi.errorCode == "0"
                        && (deleteResultApi.api?.statusCode == ApiStatusCode.SUCCESS.value
                                || deleteResultApi.api?.statusCode == ApiStatusCode.NO_TARGET_DATA.value)) {
                    // Local deletion starts only after the server reply passes the check, so a
                    // failed server call never removes local bookmarks.
                    deleteBookMarkLocalUserCase.execute({ deleteLocalResult ->
                        deleteLocalResult.fold(failureProcess, postProcess)
                    }, courseIds, preProcess)
                } else {
                    // Null is passed when the call succeeded but the reply failed the check, so
                    // failure handlers must accept a null exception.
                    failureProcess.invoke(null)
                }
            }
        }, courseIds, preProcess)
    }

    fun loadCourseBookmarks(preProcess: () -> Unit, postProcess: (ArrayList<CourseItem>) -> Unit, failureProcess: (AppException?) -> Unit) {
        realmGetBookMarkCourseUseCase.execute({ bookmarkCourseResult ->
            bookmarkCourseResult.fold(failureProcess, postProcess)
        }, Target.NONE, preProcess)
    }

    fun loadServerBookmarks(postProcess: () -> Unit, failureProcess: (AppException?) -> Unit) {
        // No pre-step is run here, unlike the other load methods.
        getBookMarkServerUseCase.execute({ serverResult ->
            serverResult.fold(failureProcess) { serverResultApi ->
                if (serverResultApi.errorCode == "0"
                        && serverResultApi.api != null
                        && (serverResultApi.api.statusCode == ApiStatusCode.SUCCESS.value
                                || serverResultApi.api.statusCode == ApiStatusCode.NO_TARGET_DATA.value)) {
                    // postProcess runs only after the local save succeeds, not when the server
                    // reply arrives.
                    updateLocalWithServer(serverResultApi.api, postProcess, failureProcess)
                } else {
                    failureProcess.invoke(null)
                }
            }
            },
                Target.NONE, { }
        )
    }

    fun updateValidBookmarks(preProcess: () -> Unit, postProcess: (Boolean) -> Unit, failureProcess: (AppException?) -> Unit) {
        // Forwards the use case's Boolean result unchanged to postProcess.
        realmUpdateValidBookMarkUseCase.execute({ validBKResult ->
            validBKResult.fold(failureProcess, postProcess)
        }, Target.NONE, preProcess)
    }

    enum class Step {
        INIT_LOAD, CHECK_TOKEN, DELETE_BOOKMARK
    }
}
