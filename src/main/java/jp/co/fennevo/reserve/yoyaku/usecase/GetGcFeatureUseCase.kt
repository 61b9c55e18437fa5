/*
 * Fetches the item for a feature id through FeatureApi.get and wraps it as a GCFeature inside
 * Right, so the result is never Left; exceptions from get propagate to the caller uncaught.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.result.Either.Right
import jp.co.fennevo.reserve.yoyaku.repository.FeatureApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCFeature

class GetGcFeatureUseCase(private val gcFeatureRepository: FeatureApi) : ApiCall<GCFeature, Int>() {
    @Throws(IOException::class)
    override suspend fun execute(featureId: Int): Either<AppException, GCFeature> {
        return Right(GCFeature(gcFeatureRepository.get(featureId)))
    }
}
