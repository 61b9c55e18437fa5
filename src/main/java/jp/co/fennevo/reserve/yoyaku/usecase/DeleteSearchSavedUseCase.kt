/*
 * Deletes the saved searches whose ids are given and wraps the repository's Boolean result in a
 * success value.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.SavedSearchStore

class DeleteSearchSavedUseCase(
    private val searchSavedRepository: SavedSearchStore
) : ApiCall<Boolean, List<Int>>() {
    /**
     * An empty id list is passed on to deleteSearches unchanged, and execute catches no exception
     * itself.
     */
    override suspend fun execute(params: List<Int>): Either<AppException, Boolean> =
            Either.Right(
                searchSavedRepository
                    .deleteSearches(params)
            )
}
