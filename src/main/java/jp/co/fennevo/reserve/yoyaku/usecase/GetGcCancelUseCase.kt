/*
 * Loads the cancel policy for the given id from GcCancelApi. It wraps the raw response in a
 * GCCancel and returns it as a Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.GcCancelApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCCancel

class GetGcCancelUseCase(
        private val gcCancelRepository: GcCancelApi
) : ApiCall<GCCancel, Int>() {

    /**
     * load cancel policy of the golf course
     *
     * @return the result in [Either]
     */
    override suspend fun execute(gcId: Int): Either<AppException, GCCancel> {
        val gcCancel = gcCancelRepository.get(gcId)
        // The repository result goes straight into the GCCancel constructor. With no catch here,
        // an exception from get escapes rather than producing a Left.
        val gcCancelItem = GCCancel(gcCancel)

        return Either.Right(gcCancelItem)
    }
}
