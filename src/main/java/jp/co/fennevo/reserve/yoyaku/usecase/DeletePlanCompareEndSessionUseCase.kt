/*
 * Deletes every stored plan comparison whose deleted flag is set and returns the repository's
 * Boolean result, wrapped in Either.Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import timber.log.Timber

class DeletePlanCompareEndSessionUseCase constructor(
    private val planCompareRepository: PlanCompareRepository
) : ApiCall<Boolean, Unit>() {

    override suspend fun execute(params: Unit): Either<AppException, Boolean> {
        Timber.tag("AppUseCase").d("DeletePlanCompareEndSessionUseCase. params: $params")
        val planCompareEndSession =
            planCompareRepository.getAll().filter { it.deleted }.map { it.id }
        // When no entry is marked, deleteByIds is skipped and true is returned.
        if (planCompareEndSession.isEmpty()) {
            return Either.Right(true)
        }

        val result = planCompareRepository.deleteByIds(planCompareEndSession)
        Timber.tag("AppUseCase").d("DeletePlanCompareEndSessionUseCase completed. result: $result")
        // Unlike the automatic cleanup, the Boolean from deleteByIds is passed straight through,
        // so false can be returned here.
        return Either.Right(result)
    }
}
