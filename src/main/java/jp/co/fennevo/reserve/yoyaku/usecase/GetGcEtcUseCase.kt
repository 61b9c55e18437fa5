/*
 * Fetches the etc data for a course id through EtcFetcher, wraps it in a GCEtc and returns it as
 * Right, with execute simply delegating to getGcEtc.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCEtc
import jp.co.fennevo.reserve.yoyaku.repository.EtcFetcher
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetGcEtcUseCase(private val gcEtcRepository: EtcFetcher): ApiCall<GCEtc, Int>() {

    override suspend fun execute(params: Int): Either<AppException, GCEtc> = getGcEtc(params)

    suspend fun getGcEtc(courseId:Int): Either<AppException, GCEtc> {
        // There is no try/catch here, so a failure in get propagates to the caller instead of
        // becoming a Left.
        val gcEtc = gcEtcRepository.get(courseId)
        return Either.Right(GCEtc(gcEtc))
    }
}
