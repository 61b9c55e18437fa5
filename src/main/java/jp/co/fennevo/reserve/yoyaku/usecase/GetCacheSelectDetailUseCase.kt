/*
 * Reads the cached selection detail for a target, either directly through getSelectDetail or
 * wrapped in a Response by execute.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class GetCacheSelectDetailUseCase(private val cacheSelectDetailRepository: SelectDetailCache) :
    ApiCall<GetCacheSelectDetailUseCase.Response, Target>() {

    fun getSelectDetail(target: Target) = cacheSelectDetailRepository.get(target)

    override suspend fun execute(params: Target): Either<AppException, Response> =
        Either.Right(Response(getSelectDetail(params)))

    /**
     * selectDetail is nullable, so execute returns a success whatever the cache lookup gives;
     * callers check for null, not for Left.
     */
    data class Response(
            val selectDetail: SelectDetail?
    )
}
