/*
 * Removes the search-history entry named by the string through remove2 and returns Right(Unit)
 * unless remove2 throws.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class DeleteSearchHistoryUseCase(
  private var historyRepository: SearchHistoryRepository
) : ApiCall<Unit, String>() {

  override suspend fun execute(params: String): Either<AppException, Unit> {
    // Nothing here catches, so failures reach the caller.
    return Either.Right(historyRepository.remove2(params))
  }

}
