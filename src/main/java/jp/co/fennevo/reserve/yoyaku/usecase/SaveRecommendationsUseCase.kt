/*
 * Hands the recommendation contents to the repository's saveRecommendations and wraps its Unit
 * result in Right. Nothing here catches exceptions, so a failed save propagates to the caller
 * rather than becoming a Left.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationContentsItem
import jp.co.fennevo.reserve.yoyaku.repository.RecommendationRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class SaveRecommendationsUseCase(private val recommendRepository: RecommendationRepository): ApiCall<Unit, List<RecommendationContentsItem>>() {

    override suspend fun execute(params: List<RecommendationContentsItem>): Either<AppException, Unit> {
        val result = recommendRepository.saveRecommendations(params)
        return Either.Right(result)
    }
}
