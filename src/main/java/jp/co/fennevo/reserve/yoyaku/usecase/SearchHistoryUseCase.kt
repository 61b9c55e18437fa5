/*
 * Reads the saved search history items from SearchHistoryStore and returns them as Either.Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryItem
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryStore
import jp.co.fennevo.reserve.yoyaku.result.Either

class SearchHistoryUseCase(private val searchHistoryRepository: SearchHistoryStore) : ApiCall<List<SearchHistoryItem>, Boolean>() {

    /**
     * With no try/catch, a failure inside searchHistoryRepository.get() propagates out of execute
     * rather than becoming a Left.
     */
    override suspend fun execute(params: Boolean): Either<AppException, List<SearchHistoryItem>> {
        return Either.Right( searchHistoryRepository.get())
    }

}
