/*
 * Saves a SelectDetail search through SavedSearchStore and returns the store's Boolean in
 * Either.Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.repository.SavedSearchStore
import jp.co.fennevo.reserve.yoyaku.result.Either

class SaveSearchUseCase constructor(
    private val searchSavedRepository: SavedSearchStore
) : ApiCall<Boolean, SelectDetail>() {
    override suspend fun execute(params: SelectDetail): Either<AppException, Boolean> {
        // travelTime and mapBounds are cleared on the caller's own object before saving, so the
        // caller also sees them as null afterwards.
        params.travelTime = null
        params.mapBounds = null
        return Either.Right(searchSavedRepository.saveSearch(params))
    }
}
