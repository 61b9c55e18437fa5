/*
 * Coordinates the plan-compare use cases for one screen: loading, syncing, deleting, temporarily
 * deleting, restoring and sharing. Each method hands the use case a preProcess hook and an
 * onResult callback, and folds the outcome into the caller's failureProcess or success callback.
 * Successful list loads refresh the in-memory planCompares cache. Restore and temp-delete then
 * overwrite single entries in that cache by index. reloadPlanCompares chains several use cases
 * strictly in sequence, so a later step starts only after the earlier one succeeds.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planCompare

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareAutoUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareEndSessionUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareRequest
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareTempUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.FreeTimeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareListRequest
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetSharePlanCompareMessageUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RestorePlanCompareTempDeleteUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SyncPlanCompareUseCase
import org.threeten.bp.LocalDate

class PlanCompareViewModel(
    private val realmGetPlanCompareUseCase: GetPlanCompareUseCase,
    private val deletePlanCompareUseCase: DeletePlanCompareUseCase,
    private val deletePlanCompareEndSessionUseCase: DeletePlanCompareEndSessionUseCase,
    private val deletePlanCompareTempUseCase: DeletePlanCompareTempUseCase,
    private val restorePlanCompareTempDeleteUseCase: RestorePlanCompareTempDeleteUseCase,
    private val deletePlanCompareAutoUseCase: DeletePlanCompareAutoUseCase,
    private val updatePlanCompareUseCase: SyncPlanCompareUseCase,
    private val getSharePlanCompareMessageUseCase: GetSharePlanCompareMessageUseCase,
    getFreeTimeUseCase: FreeTimeUseCase
) : BaseViewModel() {

    enum class LoadMode {
        INIT_LOAD,
        RELOAD_DATA,
        LOAD_FREE_TIME
    }

    var selectedPlan: PlanCompare? = null
    var selectedDate: LocalDate? = null
    /**
     * Holds the full, unfiltered result of the last loadPlanCompares call, even when selectedDate
     * narrowed the grouped output. restorePlanCompare and deleteTempPlanCompare replace entries in
     * place, and groupByDate reads it.
     */
    val planCompares: ArrayList<PlanCompare> = arrayListOf()
    var freeTimeFlag: Boolean? = null

    /**
     * fold sends the failure side to failureProcess and the Boolean success value to postProcess.
     * It is the first step of the freshLoad branch in reloadPlanCompares.
     */
    internal fun runUpdatePlanCompare(
        preProcess: () -> Unit = {},
        postProcess: (isReload: Boolean) -> Unit,
        failureProcess: (exception: AppException) -> Unit
    ) {
        updatePlanCompareUseCase.execute(
            onResult = {
                it.fold(failureProcess, postProcess)
            },
            params = Unit,
            preProcess = preProcess
        )
    }

    /**
     * Used by reloadPlanCompares just before the final load; the result is folded the same way as
     * in runUpdatePlanCompare.
     */
    internal fun runDeleteAuto(
        preProcess: () -> Unit = {},
        postProcess: (Boolean) -> Unit,
        failureProcess: (exception: AppException) -> Unit
    ) {
        deletePlanCompareAutoUseCase.execute(
            onResult = {
                it.fold(failureProcess, postProcess)
            },
            params = Unit,
            preProcess = preProcess
        )
    }

    /**
     * Private because it is only reached as the first step of reloadPlanCompares, which is the
     * only place its preProcess is passed on.
     */
    private fun runEndSession(
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (exception: AppException) -> Unit
    ) {
        deletePlanCompareEndSessionUseCase.execute(
            onResult = {
                it.fold(failureProcess, postProcess)
            },
            params = Unit,
            preProcess = preProcess
        )
    }

    /**
     * With selectedDate set, only plans whose searchDate equals it are kept, in the order the use
     * case returned them. With selectedDate unset, all plans are sorted by searchDate. groupBy
     * keeps first-appearance order, so in the sorted case the keys come out ascending. For
     * example, dates [Mar 2, Mar 1, Mar 2] become {Mar 1: [b], Mar 2: [a, c]}. totalCount is
     * passed through from the response, not counted from the filtered list.
     */
    internal fun loadPlanCompares(
        preProcess: () -> Unit = {},
        postProcess: (totalCount: Int, data: Map<LocalDate, List<PlanCompare>>) -> Unit,
        failureProcess: (exception: AppException) -> Unit
    ) {
        realmGetPlanCompareUseCase.execute(
            onResult = {
                it.fold(failureProcess) { res ->
                    val planCompareList =
                        selectedDate?.let { selectDate -> res.planCompares.filter { plan -> plan.searchDate == selectDate } }
                            ?: res.planCompares.sortedBy { plan -> plan.searchDate }
                    val data = planCompareList.groupBy { plan -> plan.searchDate }
                    // The cache is cleared and refilled with the unfiltered list, so a date filter
                    // here never shrinks planCompares.
                    planCompares.clear()
                    planCompares.addAll(res.planCompares)
                    postProcess(res.totalCount, data)
                }
            },
            params = GetPlanCompareListRequest(),
            preProcess = preProcess
        )
    }

    /**
     * Requests a single id and reports the first match, or null when the response list is empty.
     */
    internal fun loadPlanCompareById(
        id: String,
        preProcess: () -> Unit = {},
        postProcess: (PlanCompare?) -> Unit,
        failureProcess: (exception: AppException) -> Unit
    ) {
        realmGetPlanCompareUseCase.execute(
            onResult = {
                it.fold(failureProcess) { res ->
                    if (res.planCompares.isNotEmpty()) {
                        postProcess(res.planCompares.first())
                    } else {
                        postProcess(null)
                    }
                }
            },
            params = GetPlanCompareListRequest(ids = listOf(id)),
            preProcess = preProcess
        )
    }

    fun sharePlanCompare(
        selectedDate: LocalDate,
        preProcess: () -> Unit,
        postProcess: (shareTitle: String, shareMessage: String) -> Unit,
        failureProcess: (exception: AppException) -> Unit
    ) {
        // The title is computed synchronously before the message request starts, so it is ready
        // when the asynchronous message arrives.
        val shareTitle = getSharePlanCompareMessageUseCase.shareTitle(selectedDate)
        getSharePlanCompareMessageUseCase.execute(
            onResult = {
                it.fold(failureProcess) { shareMessage ->
                    postProcess(shareTitle, shareMessage)
                }
            },
            params = selectedDate,
            preProcess = preProcess
        )
    }

    /**
     * Runs end-session, then sync (only when freshLoad is true), then auto-delete, then a full
     * load. Any failure stops the chain and goes straight to failureProcess. Only the first step
     * receives the caller's preProcess; later steps use the default empty hook.
     */
    fun reloadPlanCompares(
        freshLoad: Boolean,
        preProcess: () -> Unit,
        postProcess: (totalCount: Int, data: Map<LocalDate, List<PlanCompare>>) -> Unit,
        failureProcess: (exception: AppException) -> Unit
    ) {
        runEndSession(preProcess = preProcess, postProcess = {
            if (freshLoad) {
                runUpdatePlanCompare(
                    postProcess = {
                        runDeleteAuto(
                            postProcess = {
                                loadPlanCompares(
                                    postProcess = postProcess,
                                    failureProcess = failureProcess
                                )
                            },
                            failureProcess = failureProcess
                        )
                    },
                    failureProcess = failureProcess
                )
            } else {
                runDeleteAuto(
                    postProcess = {
                        loadPlanCompares(
                            postProcess = postProcess,
                            failureProcess = failureProcess
                        )
                    },
                    failureProcess = failureProcess
                )
            }
        }, failureProcess = failureProcess)
    }

    /**
     * Relies on item being present in planCompares, and equal by equals, when this is called. The
     * index is captured before the asynchronous restore so the reloaded plan can overwrite that
     * slot. A false result from the use case is reported as failureProcess(null), which is why the
     * exception parameter is nullable.
     */
    fun restorePlanCompare(
        item: PlanCompare,
        preProcess: () -> Unit,
        postProcess: (item: PlanCompare?) -> Unit,
        failureProcess: (exception: AppException?) -> Unit
    ) {
        val indexOfItem = planCompares.indexOf(item)
        restorePlanCompareTempDeleteUseCase.execute(
            onResult = {
                it.fold(failureProcess) { res ->
                    if (res) {
                        loadPlanCompareById(
                            id = item.id,
                            postProcess = { planCompare ->
                                planCompare?.let {
                                    // Only the single cached entry is replaced, leaving the rest
                                    // of the list and its order untouched.
                                    planCompares[indexOfItem] = planCompare
                                }
                                postProcess(planCompare)
                            },
                            failureProcess = {}
                        )
                    } else {
                        failureProcess(null)
                    }
                }
            },
            params = item.id,
            preProcess = preProcess
        )
    }

    /**
     * After the date's plans are deleted, the whole list is reloaded, which reapplies the
     * selectedDate filter and refreshes the cache.
     */
    fun deletePlanCompare(
        date: LocalDate,
        preProcess: () -> Unit,
        postProcess: (Int, Map<LocalDate, List<PlanCompare>>) -> Unit,
        failureProcess: (exception: AppException) -> Unit
    ) {
        deletePlanCompareUseCase.execute(
            onResult = {
                it.fold(failureProcess) {
                    loadPlanCompares(
                        postProcess = postProcess,
                        failureProcess = failureProcess
                    )
                }
            },
            params = DeletePlanCompareRequest(date),
            preProcess = preProcess
        )
    }

    /**
     * Mirrors restorePlanCompare, but failures of the follow-up reload are forwarded to
     * failureProcess, and a false use-case result becomes failureProcess(null).
     */
    fun deleteTempPlanCompare(
        id: String,
        preProcess: () -> Unit,
        postProcess: (item: PlanCompare?) -> Unit,
        failureProcess: (exception: AppException?) -> Unit
    ) {
        deletePlanCompareTempUseCase.execute(
            onResult = {
                it.fold(failureProcess) { res ->
                    if (res) {
                        loadPlanCompareById(
                            id = id,
                            postProcess = { planCompare ->
                                val item = planCompares.filter { itm -> itm.id == id }.first()
                                val indexOfItem = planCompares.indexOf(item)
                                planCompare?.let {
                                    planCompares[indexOfItem] = planCompare
                                }
                                postProcess(planCompare)
                            },
                            failureProcess = failureProcess
                        )
                    } else {
                        failureProcess(null)
                    }
                }
            },
            params = id,
            preProcess = preProcess
        )
    }

    /**
     * Returns null only when the cache is empty. With sorted true, the date argument is ignored
     * and every plan is grouped in ascending date order. With sorted false, only plans matching
     * date are kept, so a date with no plans yields an empty map rather than null.
     */
    fun groupByDate(sorted: Boolean, date: LocalDate?): Map<LocalDate, List<PlanCompare>>? {
        if (planCompares.isEmpty()) return null

        return if (sorted) {
            planCompares.sortedBy { it.searchDate }.groupBy { it.searchDate }
        } else {
            planCompares.filter { it.searchDate == date }.groupBy { it.searchDate }
        }
    }
}
