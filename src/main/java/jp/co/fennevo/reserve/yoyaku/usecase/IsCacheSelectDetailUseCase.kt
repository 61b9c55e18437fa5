/*
 * Answers a yes/no question about the select-detail cache for a Target and returns the answer as
 * Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.result.Either.Right
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache

class IsCacheSelectDetailUseCase(private val cacheSelectDetailRepository: SelectDetailCache) :
    ApiCall<Boolean, Target>() {

    /**
     * The value is whatever SelectDetailCache.clear returns for the target, so each call to
     * isCached, including the one inside execute, invokes clear.
     */
    fun isCached(target: Target): Boolean = cacheSelectDetailRepository.clear(target)

    override suspend fun execute(target: Target): Either<AppException, Boolean> {
        val isCached = isCached(target)
        return Right(isCached)
    }
}
