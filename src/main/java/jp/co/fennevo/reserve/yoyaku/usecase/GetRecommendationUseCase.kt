package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationSmall
import jp.co.fennevo.reserve.yoyaku.repository.RecommendationRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

/**
 * Fetches the recommendations to show now (already filtered by showable period and version and
 * sorted by the repository).
 */
class GetRecommendationUseCase(
    private val recommendationRepository: RecommendationRepository
) : ApiCall<RecommendationSmall, String>() {

    /**
     * The version code the caller passes is not part of the request: the repository judges the
     * supported version of each item itself.
     */
    override suspend fun execute(params: String): Either<AppException, RecommendationSmall> =
        Either.Right(recommendationRepository.fetchRecommendations())
}
