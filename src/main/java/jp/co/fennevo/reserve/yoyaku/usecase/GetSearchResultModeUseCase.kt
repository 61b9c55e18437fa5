/*
 * Reads the saved search result mode for a Target from SearchModeRepository and always returns it
 * as Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.result.Either.Right
import jp.co.fennevo.reserve.yoyaku.common.EnumSearchResultMode
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.SearchModeRepository

class GetSearchResultModeUseCase(private val searchModeRepository: SearchModeRepository) :
    ApiCall<EnumSearchResultMode, Target>() {

    override suspend fun execute(mode: Target): Either<AppException, EnumSearchResultMode> {
        // When the repository returns null because no mode is stored for this target, LIST is
        // used, so callers never receive a null mode.
        return Right(searchModeRepository.getSearchMode(mode) ?: EnumSearchResultMode.LIST)
    }
}
