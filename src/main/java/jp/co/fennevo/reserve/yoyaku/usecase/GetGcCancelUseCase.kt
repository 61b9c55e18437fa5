package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.GcCancelApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCCancel

class GetGcCancelUseCase(
        private val gcCancelRepository: GcCancelApi
) : ApiCall() {

    /**
     * load cancel policy of the golf course
     *
     * @return the result in [Either]
     */
    suspend fun loadCancel(gcId: Int): Either<AppException, GCCancel> {
        // Nothing here catches repository failures, so an exception from get propagates rather
        // than becoming Either.Left.
        val gcCancel = gcCancelRepository.get(gcId)
        val gcCancelItem = GCCancel(gcCancel)

        return Either.Right(gcCancelItem)
    }

    /**
     * args must be the course id as a non-null Int. Any other value makes the cast throw.
     */
    override suspend fun fetch(args: Any?): Either<AppException, Any> {
        return loadCancel(args as Int)
    }
}
