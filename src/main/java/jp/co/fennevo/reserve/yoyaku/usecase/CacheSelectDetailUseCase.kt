/*
 * Stores a SelectDetail under a Target: execute unpacks the Request and hands both values to the
 * SelectDetailCache through hasCachedSelectDetail.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache
import jp.co.fennevo.reserve.yoyaku.result.Either

class CacheSelectDetailUseCase(
    private val cacheSelectDetailRepository: SelectDetailCache,
) : ApiCall<Boolean, CacheSelectDetailUseCase.Request>() {
    /**
     * Always returns Right with the save result; nothing is caught here, so an exception from save
     * leaves execute uncaught.
     */
    override suspend fun execute(selectDetailRequest: Request): Either<AppException, Boolean> {
        return Either.Right(
            hasCachedSelectDetail(
                selectDetailRequest.target,
                selectDetailRequest.selectDetail
            )
        )
    }

    /**
     * Despite its name, this does not check anything; it calls save with the target and detail and
     * returns that call's Boolean.
     */
    fun hasCachedSelectDetail(target: Target, selectDetail: SelectDetail): Boolean {
        return cacheSelectDetailRepository.save(target, selectDetail)
    }

    /**
     * Both fields are mutable vars, so the request can be changed after it is built.
     */
    data class Request(
        var target: Target,
        var selectDetail: SelectDetail
    )
}
