/*
 * Soft-deletes one stored plan-compare record by id. It finds the record among all stored records,
 * sets its deleted flag and writes it back through update2, logging before and after, then returns
 * update2's Boolean as success.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import timber.log.Timber

class DeletePlanCompareTempUseCase(
  private val planCompareRepository: PlanCompareRepository
) : ApiCall<Boolean, String>() {

  override suspend fun execute(params: String): Either<AppException, Boolean> {
    Timber.tag("GDOUseCase").d("DeletePlanCompareTempUseCase. params: $params")
    return Either.Right(
      planCompareRepository.getAll().filter { it.id == params }
        .let { list ->
          if (list.isEmpty())
            // An unknown id counts as success. This non-local return leaves execute with true,
            // skipping the update and the completion log.
            return Either.Right(true)
          // If several records share the id, only the first in getAll order is flagged.
          list.first()
        }
        .also { it.deleted = true }
        .let { planCompareRepository.update2(it) }
        .also {
          Timber.tag("GDOUseCase").d("DeletePlanCompareTempUseCase completed. result: $it")
        }
    )
  }

}
