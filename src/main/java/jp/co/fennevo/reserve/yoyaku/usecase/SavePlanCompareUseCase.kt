/*
 * Stores a plan comparison entry and returns the repository's Boolean save result as a success
 * value.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import timber.log.Timber

class SavePlanCompareUseCase(
    private val planCompareRepository: PlanCompareRepository
) : ApiCall<Boolean, PlanCompare>() {

    override suspend fun execute(params: PlanCompare): Either<AppException, Boolean> {
        Timber.tag("GDOUseCase").d("SavePlanCompareUseCase. params: $params")
        // Delete target first
        if (planCompareRepository.existsById(params.id)) {
            planCompareRepository.deleteByIds(listOf(params.id))
        }
        // Exceptions from the repository calls are not caught, so they reach the caller directly.
        val result = planCompareRepository.save2(params)
        Timber.tag("UseCase").d("SavePlanCompareUseCase completed. result: $result")
        return Either.Right(result)
    }
}
