/*
 * Looks up the parent area name for a Target in AreaParentStore and returns it through the ApiCall
 * interface.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.AreaParentStore
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetAreaParentNameUseCase(
    private val areaParentRepository: AreaParentStore
) : ApiCall<String, Target>() {
    override suspend fun execute(target: Target): Either<AppException, String> {
        // The store's String is always wrapped in Right; no exception handling is done here.
        return Either.Right(areaParentRepository.getAreaParent(target))
    }
}
