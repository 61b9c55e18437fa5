/*
 * Removes plan-compare records through deleteByIds, either all records with one search date or a
 * single id. It returns the ids it removed, or an empty list when nothing was removed.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import org.threeten.bp.LocalDate
import timber.log.Timber

class DeletePlanCompareUseCase(
  private val planCompareRepository: PlanCompareRepository
) : ApiCall<List<String>, DeletePlanCompareRequest>() {

  /**
   * This gathers the ids of every record whose searchDate matches and deletes them in one call.
   * For example, records A and B on that date give [A, B] if deleteByIds returns true.
   */
  private fun findIdsBySearchDate(searchDate: LocalDate): List<String> {
    return planCompareRepository.getAll().filter { it.searchDate == searchDate }
      .let { list ->
        if (list.isEmpty())
          // With no matches, this local return skips deleteByIds altogether.
          return emptyList()
        list.map { it.id }
      }.let { ids ->
        if (!planCompareRepository.deleteByIds(ids))
          // A false result is reported as an empty list, the same as when nothing matched.
          emptyList()
        else
          ids
      }
  }

  /**
   * The id is not looked up first, so the result depends only on the Boolean from deleteByIds.
   */
  private fun findIdsById(id: String): List<String> {
    return listOf(id)
      .let { ids ->
        if (!planCompareRepository.deleteByIds(ids))
          emptyList()
        else
          ids
      }
  }

  override suspend fun execute(params: DeletePlanCompareRequest): Either<AppException, List<String>> {
    Timber.tag("GDOUseCase").d("DeletePlanCompareUseCase. params: $params")

    return Either.Right(
      when {
        // searchDate is checked first, so a request that sets both fields ignores id, and one that
        // sets neither deletes nothing.
        params.searchDate != null -> findIdsBySearchDate(params.searchDate)
        params.id != null -> findIdsById(params.id)
        else -> emptyList()
      }.also {
        Timber.tag("GDOUseCase").d("DeletePlanCompareUseCase completed. result: $it")
      }
    )
  }

}
