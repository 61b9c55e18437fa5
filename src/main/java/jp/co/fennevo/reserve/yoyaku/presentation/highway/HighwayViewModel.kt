/*
 * Loads the highways for a target. It reads that target's selection detail and collects the code
 * of each of its areas. It then hands these codes to the highway use case and sends the outcome to
 * callbacks that the caller supplies.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.highway

import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.usecase.GetHighwayUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.feature.entity.HighwayRes
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException

class HighwayViewModel(
    private val getHighwayListUseCase: GetHighwayUseCase,
    private val selectDetailUseCase: SelectDetailLoader
) :
    BaseViewModel() {
    /**
     * The fragment sends LOAD through the shared event stream, and receiving it back starts the
     * list fetch.
     */
    enum class LoadState {
        LOAD
    }

    fun fetchHighways(
        target: Target,
        preProcess: () -> Unit,
        postProcess: (List<HighwayRes>) -> Unit,
        failureProcess: (e: AppException) -> Unit
    ) {
        val selectDetail = selectDetailUseCase.fetchSelectDetail(target)
        // Codes keep the order of areaList. An empty area list sends an empty id list.
        val prefecturesIds = mutableListOf<String>()
        selectDetail.areaList.forEach { prefectures ->
            prefecturesIds.add(prefectures.code)
        }

        // The use case decides when preProcess runs. The result is folded with failureProcess for
        // an AppException and postProcess for the highway list.
        getHighwayListUseCase.execute(
            { result -> result.fold(failureProcess, postProcess) },
            prefecturesIds,
            preProcess
        )
    }
}
