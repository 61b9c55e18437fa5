/*
 * Fetches data for the given Int through GcSummaryService.get and returns it wrapped in a
 * GCSummary inside Either.Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCSummary
import jp.co.fennevo.reserve.yoyaku.repository.GcSummaryService
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetGcSummaryUseCase constructor(
    private val gcSummaryRepository: GcSummaryService
) : ApiCall<GCSummary, Int>() {

    @Throws(IOException::class)
    override suspend fun execute(params: Int): Either<AppException, GCSummary> {
        return Either.Right(
            GCSummary(
                gcSummaryRepository.get(params)
            )
        )
    }
}
