package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

/**
 * Saves a detail search in the search history.
 *
 * Travel time and map bounds are cleared before the search is stored.
 */
class SearchHistorySaver(private val searchHistoryRepository: SearchHistoryStore) : ApiCall<Boolean, SelectDetail>() {
    override suspend fun execute(controlDetailSearch: SelectDetail): Either<AppException, Boolean> {
        // Both fields are cleared on the caller's own object before saving, so the caller also
        // sees them as null afterwards.
        controlDetailSearch.travelTime = null
        controlDetailSearch.mapBounds = null

        return Either.Right(searchHistoryRepository.saveSearchHistory(controlDetailSearch))
    }
}
