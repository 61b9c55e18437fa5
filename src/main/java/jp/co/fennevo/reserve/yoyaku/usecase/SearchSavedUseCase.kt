/*
 * Loads saved searches from the store as SearchHistoryItem entries and wraps them in Right.
 * Exceptions from get() propagate rather than becoming Left.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.repository.SavedSearchStore
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryItem

class SearchSavedUseCase(
    private val searchSavedRepository: SavedSearchStore
) : ApiCall<List<SearchHistoryItem>, Boolean>() {

    override suspend fun execute(params: Boolean): Either<AppException, List<SearchHistoryItem>> {
        return Either.Right(searchSavedRepository.get())
    }

}
