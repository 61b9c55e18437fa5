/*
 * Connects reservation-history loading to the UI. Page requests go to the history use case, and
 * lists of ReservationInfo go to the bookmark list use case. Each call passes preProcess through
 * and folds the result into a failure or a success callback. Premium lookups by course ID are
 * forwarded with their grouping callback.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import jp.co.fennevo.reserve.yoyaku.usecase.BookMarkListUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GcBasicUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.ReservationHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReservationInfo
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveItem
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException

class ReservationHistoryViewModel(
    private val getReservationHistoryUseCase: ReservationHistoryUseCase,
    private val getGcBasicUseCase: GcBasicUseCase,
    private val realmGetReserveList: BookMarkListUseCase,
) : BaseViewModel() {

    enum class HistoryLoadType {
        INIT_LOAD,
        CHECK_TOKEN,
        REFRESH_LOAD,
        MORE_LOAD,
    }


    /**
     * Both stay null until a caller assigns them; no method here sets them.
     */
    var hasMore: Boolean? = null
    var reservationCount: Int? = null
    fun fetchGcBasic(courseId: String, callback: (grouping: Int) -> Unit) {
        getGcBasicUseCase.resolvePremium(courseId, callback)
    }

    fun loadReservations(
        list: List<ReservationInfo>,
        preProcess: () -> Unit,
        postProcess: (ArrayList<ReserveItem>) -> Unit,
        failureProcess: (AppException) -> Unit,
    ) {
        // The fold sends the failure branch to failureProcess and the success branch, an ArrayList
        // of ReserveItem, to postProcess.
        realmGetReserveList.execute(onResult = { result ->
            result.fold(failureProcess, postProcess)
        }, params = list, preProcess = preProcess)
    }

    fun loadHistory(
        page: Int,
        preProcess: () -> Unit,
        postProcess: (result: ReserveRes) -> Unit,
        failureProcess: (exception: AppException) -> Unit,
    ) {
        getReservationHistoryUseCase.execute(onResult = { it.fold(failureProcess, postProcess) }, params = page, preProcess = preProcess)
    }
}
