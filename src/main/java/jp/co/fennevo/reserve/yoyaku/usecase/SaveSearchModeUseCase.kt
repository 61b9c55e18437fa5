/*
 * Stores the list or map result mode chosen for a search target through the ApiCall shape,
 * reporting plain success once it is written.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.EnumSearchResultMode
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.SearchModeRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

/**
 * Stores the result display mode (list or map) of a search target.
 */
class SaveSearchModeUseCase(
    private val searchModeRepository: SearchModeRepository
) : ApiCall<Unit, SaveSearchModeUseCase.SearchModeParams>() {

    /**
     * Always returns Right(Unit) after the write; an exception from setSearchMode is not caught
     * here and reaches the caller.
     */
    override suspend fun execute(params: SearchModeParams): Either<AppException, Unit> {
        searchModeRepository.setSearchMode(params.target, params.searchMode)
        return Either.Right(Unit)
    }

    /**
     * Bundles the two arguments setSearchMode needs, since execute takes a single params value.
     */
    data class SearchModeParams(
        val target: Target,
        val searchMode: EnumSearchResultMode
    )
}
