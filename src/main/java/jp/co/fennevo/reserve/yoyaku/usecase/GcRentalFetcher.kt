/*
 * Fetches one page of GC rental data through RentalApi and returns it wrapped in a GCRental as a
 * successful result.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.RentalApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCRental

/**
 * Loads GC rental data from the repository.
 */
class GcRentalFetcher(
        private val gcRentalRepository: RentalApi
) : ApiCall<GCRental, Int>() {

    @Throws(IOException::class)
    override suspend fun execute(page: Int): Either<AppException, GCRental> {
        // Failures from get are not caught, so they propagate out of execute; a returned value is
        // always Right.
        return Either.Right(GCRental(gcRentalRepository.get(page)))
    }
}
