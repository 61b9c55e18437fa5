/*
 * Looks up analysis data for one notification id through the repository and wraps the raw result
 * in a GcAnalysis as a success result.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.GcAnalysis

class GetGcAnalysisUseCase(
    private val GCAnalysistRepository: GcAnalysisRepository
) : ApiCall<GcAnalysis, Int>() {

    @Throws(IOException::class)
    override suspend fun execute(notificationId: Int): Either<AppException, GcAnalysis> {
        // Exceptions from get are not caught here, so they reach the caller instead of going
        // through handleError.
        val apiResult = GCAnalysistRepository.get(notificationId)
        return Either.Right(GcAnalysis(apiResult))
    }
}
