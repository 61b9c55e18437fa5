/*
 * Fetches facility data for a course id through FacilityFetcher and returns it wrapped in a
 * GCFacility as Right; execute and getGcFacility reach the same code.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCFacility
import jp.co.fennevo.reserve.yoyaku.repository.FacilityFetcher
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetGcFacilityUseCase(private val gcFacilityRepository: FacilityFetcher) : ApiCall<GCFacility, Int>() {

    override suspend fun execute(params: Int): Either<AppException, GCFacility> = getGcFacility(params)

    suspend fun getGcFacility(courseId:Int): Either<AppException, GCFacility> {
        // Exceptions from get are not caught here, so this method never builds a Left itself.
        val gcFacility = gcFacilityRepository.get(courseId)
        return Either.Right(GCFacility(gcFacility))
    }
}
