/*
 * Removes stored plan comparisons in one pass. It loads every entry, gathers the ids of entries
 * searched before today and of entries flagged for removal, deletes them with one deleteByIds
 * call, and reports true.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import org.threeten.bp.LocalDate
import timber.log.Timber

class DeletePlanCompareAutoUseCase constructor(
    private val planCompareRepository: PlanCompareRepository
) : ApiCall<Boolean, Unit>() {

    /**
     * Groups entries by searchDate and keeps only the groups whose date is strictly earlier than
     * today, so an entry searched today is not collected here.
     */
    private fun collectPastIds(array: List<PlanCompare>): List<String> {
        val result = mutableListOf<String>()
        val groupByDateArray = array.groupBy { it.searchDate }
        val now = LocalDate.now().atStartOfDay().toLocalDate()
        groupByDateArray.filterKeys { it < now }.forEach {
            result += it.value.map { plan -> plan.id }
        }

        return result
    }

    override suspend fun execute(params: Unit): Either<AppException, Boolean> {
        Timber.tag("AppUseCase").d("DeletePlanCompareAutoUseCase. params: $params")

        val pagePlanCompareArray = planCompareRepository.getAll()
        // 過ぎたプランリスト
        val onset = mutableListOf<String>()
        // The filter below adds an entry when its start count is 0 and it is either realtime-only
        // or not request-accepting, or when noServerDataMatch is set; an id can be added by both
        // steps.
        onset += collectPastIds(pagePlanCompareArray)
        // 削除対象のプランリスト
        onset += pagePlanCompareArray.filterNot {
            (
                    !it.flgRealtimeOnly || it.planData.startCount != 0
                            )
                    && (
                    it.flgRequestAccept || it.planData.startCount != 0
                    )
                    // サーバー上のプランで対応するものがないやつ
                    && !it.noServerDataMatch
        }.map { it.id }

        // プラン情報消す
        planCompareRepository.deleteByIds(onset.toList())
        Timber.tag("AppUseCase").d("DeletePlanCompareAutoUseCase complete")
        // Returns true whatever deleteByIds reports, and deleteByIds runs even when the id list is
        // empty.
        return Either.Right(true)
    }
}
