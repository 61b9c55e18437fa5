/*
 * Asks the recommendation repository whether an item exists for the campaign id, ignores the
 * answer and returns Right(Unit); an exception from hasItem is not caught here.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.RecommendationRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class DeleteRecommendationUseCase(private val recommendRepository: RecommendationRepository): ApiCall<Unit, String>() {

    override suspend fun execute(campaignId: String): Either<AppException, Unit> {
        recommendRepository.hasItem(campaignId)
        return Either.Right(Unit)
    }
}
