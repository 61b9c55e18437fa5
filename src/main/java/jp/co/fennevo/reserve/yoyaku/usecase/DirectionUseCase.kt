/*
 * Fetches a route between two coordinates through DirectionRepository, packaging origin,
 * destination and API key in DirectionParams and returning the response as Either.Right, or
 * whatever handleError produces when the repository call throws.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetDirectionRes
import jp.co.fennevo.reserve.yoyaku.repository.DirectionRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class DirectionUseCase(private val directionRepository: DirectionRepository) : ApiCall<GetDirectionRes, DirectionUseCase.DirectionParams>() {

    /**
     * Holds the five arguments for getDirection; the coordinates are latitude/longitude pairs
     * passed in origin-then-destination order.
     */
    class DirectionParams(
        val originLat: Double,
        val originLng: Double,
        val destLat: Double,
        val destLng: Double,
        val apiKey: String
    )

    override suspend fun execute(params: DirectionParams): Either<AppException, GetDirectionRes> {
        return try {
            Either.Right(
                directionRepository.getDirection(
                    params.originLat,
                    params.originLng,
                    params.destLat,
                    params.destLng,
                    params.apiKey
                )
            )
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
