/*
 * Builds a Gc for one course id from two sources: the course record from GcResponseApi and the
 * access data from GcAccessRepository. They are fetched one after the other with the same id and
 * only then joined, so a failure in either leaves execute by throwing and no partial Gc is
 * returned.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository
import jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi
import jp.co.fennevo.reserve.yoyaku.result.Either

/**
 * Fetches a course's record and its access information by the course id and joins them in [Gc].
 */
class GetGcUseCase(
    private val gcResponseApi: GcResponseApi,
    private val gcAccessRepository: GcAccessRepository
) : ApiCall<Gc, Int>() {

    @Throws(IOException::class)
    override suspend fun execute(params: Int): Either<AppException, Gc> {
        // The access fetch starts only after this call has returned; the two are never run in
        // parallel.
        val gc = gcResponseApi.get(params)
        val gcAccess = gcAccessRepository.get(params)
        return Either.Right(Gc(gc, gcAccess))
    }
}
