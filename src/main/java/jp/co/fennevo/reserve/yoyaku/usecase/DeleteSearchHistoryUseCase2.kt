/*
 * Passes a list of search-history indexes to SearchHistoryStore.deleteSearchHistories and returns
 * its Boolean result through ApiCall.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryStore
import jp.co.fennevo.reserve.yoyaku.result.Either

class DeleteSearchHistoryUseCase2(
    private val searchHistoryRepository: SearchHistoryStore
) : ApiCall<Boolean, List<Int>>() {
    override suspend fun execute(indexes: List<Int>): Either<AppException, Boolean> {
        // Always Right with the store's result; an exception from deleteSearchHistories propagates
        // out of execute.
        return Either.Right(searchHistoryRepository.deleteSearchHistories(indexes))
    }
}
