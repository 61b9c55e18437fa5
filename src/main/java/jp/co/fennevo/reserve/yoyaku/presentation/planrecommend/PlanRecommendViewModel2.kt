/*
 * Drives the plan-recommendation screen through two LiveData streams, each backed by a private
 * mutable one. checkMaintenance sets state to TRANSITION_MAINTENANCE_VIEW or LOAD_PLAN_RECOMMEND.
 * loadPlanRecommend publishes the list and then sets state to NONE. Both use setValue, so their
 * callbacks must run on the main thread.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanRecommendsUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.MaintenanceCheckUseCase

class PlanRecommendViewModel2(
    private val getPlanRecommendUseCase: GetPlanRecommendsUseCase,
    private val checkMaintenanceCheckUseCase: MaintenanceCheckUseCase
) : BaseViewModel() {

    private val mutablePlanItems = MutableLiveData<List<PlanRecommendItem>>()
    val planItems: LiveData<List<PlanRecommendItem>> = mutablePlanItems

    /**
     * Screen events published through state, one at a time; NONE marks that no further step is
     * pending.
     */
    enum class PlanRecommendEvent {
        NONE,
        LOAD_PLAN_RECOMMEND,
        TRANSITION_MAINTENANCE_VIEW
    }

    private val mutableState = MutableLiveData<PlanRecommendEvent>()
    val state: LiveData<PlanRecommendEvent> = mutableState

    fun checkMaintenance() {
        // A failed maintenance check still lets the plan recommendations load.
        checkMaintenanceCheckUseCase.execute(
            { either ->
                either.fold(
                    { mutableState.value = PlanRecommendEvent.LOAD_PLAN_RECOMMEND },
                    { isMaintenance ->
                        mutableState.value = if (isMaintenance) {
                            // isMaintenance true sends the screen to the maintenance view; false
                            // leads to loading.
                            PlanRecommendEvent.TRANSITION_MAINTENANCE_VIEW
                        } else {
                            PlanRecommendEvent.LOAD_PLAN_RECOMMEND
                        }
                    }
                )
            },
            false
        )
    }

    /**
     * Fetches recommendations; a failure goes to BaseViewModel's postFailure.
     */
    fun loadPlanRecommend() {
        getPlanRecommendUseCase.execute(
            {
                // On failure only postFailure runs, and the list and state keep their previous
                // values.
                it.fold(
                    { failure -> postFailure(failure) },
                    { planRecommendItems ->
                        mutablePlanItems.value = planRecommendItems
                        // NONE is set after the list, so observers see new data before state
                        // leaves LOAD_PLAN_RECOMMEND.
                        mutableState.value = PlanRecommendEvent.NONE
                    }
                )
            },
            Unit
        )
    }
}
