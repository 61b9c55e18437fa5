/*
 * Forwards four requests, for a reservation's state, a course's access info, a built reservation
 * list and the deletion of browsing history, each to its own use case. Every method passes the use
 * case a preProcess hook and a callback. That callback folds the response, handing the failure
 * side to failureProcess and the success side to postProcess. No state is kept here, so the
 * methods can be called in any order.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.GcAccess
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReservationInfo
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.BookMarkListUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteBrowsingHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcAccessUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetReserveUseCase

@Suppress("ktlint:standard:property-naming")
class ReservePresenter(
    private val getReserveStateUseCase: GetReserveUseCase,
    private val getCourseAccessUseCase: GetGcAccessUseCase,
    private val realmGetReserveList: BookMarkListUseCase,
    private val realmDeleteBrowsingHistoriesUseCase: DeleteBrowsingHistoryUseCase,
) : BaseViewModel() {
    /**
     * The reservation number is passed through unchanged. The success value is the ReserveRes from
     * the use case.
     */
    fun getReserveState(
        reserveNumber: Int,
        preProcess: () -> Unit,
        postProcess: (reserveRes: ReserveRes) -> Unit,
        failureProcess: (AppException) -> Unit,
    ) = getReserveStateUseCase.execute(
        { response -> response.fold(failureProcess, postProcess) },
        reserveNumber,
        preProcess,
    )

    /**
     * The course id is passed as an Int, and a successful response yields a GcAccess.
     */
    fun getCourseAccess(
        courseId: Int,
        preProcess: () -> Unit,
        postProcess: (access: GcAccess) -> Unit,
        failureProcess: (AppException) -> Unit,
    ) = getCourseAccessUseCase.execute(
        { response -> response.fold(failureProcess, postProcess) },
        courseId,
        preProcess,
    )

    /**
     * The given ReservationInfo list goes to the list use case. On success, postProcess receives
     * an ArrayList of ReserveItem.
     */
    fun getReserveList(
        list: List<ReservationInfo>,
        preProcess: () -> Unit,
        postProcess: (reserveList: ArrayList<ReserveItem>) -> Unit,
        failureProcess: (AppException) -> Unit,
    ) = realmGetReserveList.execute(
        { it.fold(failureProcess, postProcess) },
        list,
        preProcess,
    )

    /**
     * Unlike the three methods above, this has a block body, so it returns Unit rather than
     * whatever execute returns.
     */
    fun deleteBrowsingHistories(
        courseIds: List<String>,
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException) -> Unit,
    ) {
        // postProcess receives the Boolean from the deletion use case.
        realmDeleteBrowsingHistoriesUseCase.execute(
            { response -> response.fold(failureProcess, postProcess) },
            courseIds,
            preProcess,
        )
    }
}
