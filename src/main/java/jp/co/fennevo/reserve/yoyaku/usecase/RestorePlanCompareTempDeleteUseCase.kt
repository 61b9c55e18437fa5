/*
 * Undoes DeletePlanCompareTempUseCase: it finds the first stored plan-compare record with the
 * given id, clears its deleted flag, and saves it through update2, whose result it returns.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import timber.log.Timber

class RestorePlanCompareTempDeleteUseCase(
  private val planCompareRepository: PlanCompareRepository
) : ApiCall<Boolean, String>() {

  override suspend fun execute(params: String): Either<AppException, Boolean> {
    Timber.tag("GDOUseCase").d("RestorePlanCompareTempDeleteUseCase. params: $params")
    return Either.Right(
      planCompareRepository.getAll().filter { it.id == params }
        .let { list ->
          if (list.isEmpty())
            // An unknown id returns true at once, without writing anything.
            return Either.Right(true)
          list.first()
        }
        .also { it.deleted = false }
        .let { planCompareRepository.update2(it) }
    )
  }

}
