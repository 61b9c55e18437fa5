/*
 * Writes a TravelTime for a Target into TravelTimeCache: execute reads the current entry, builds a
 * new value from the request combined with any stored drive time and display address, then puts it
 * back under the same target.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.TravelTime
import jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache
import jp.co.fennevo.reserve.yoyaku.result.Either

class UpdateTravelTimeUseCase(
    private val travelTimeRepository: TravelTimeCache
) : ApiCall<Unit, UpdateTravelTimeUseCase.TravelTimeRequest>() {
    /**
     * Always returns Right(Unit) once put completes; exceptions from get or put are not caught.
     */
    override suspend fun execute(travelTimeRequest: TravelTimeRequest): Either<AppException, Unit> {
        // An existing entry keeps its drive time and display address
        val travelTime = travelTimeRepository.get(travelTimeRequest.target)?.let {
            // Accessibility, name, coordinates and address always come from the request; in this
            // branch the request's displayAddress is ignored, while with no stored entry the drive
            // time is null and the request's displayAddress is used.
            TravelTime(
                travelTimeRequest.isAccessible,
                travelTimeRequest.name,
                travelTimeRequest.latitude,
                travelTimeRequest.longitude,
                travelTimeRequest.address,
                it.driveTime,
                it.displayAddress
            )
        } ?: TravelTime(
            travelTimeRequest.isAccessible,
            travelTimeRequest.name,
            travelTimeRequest.latitude,
            travelTimeRequest.longitude,
            travelTimeRequest.address,
            null,
            travelTimeRequest.displayAddress
        )
        // Written under the same target it was read from, so the next get sees this merged value.
        travelTimeRepository.put(travelTimeRequest.target, travelTime)
        return Either.Right(Unit)
    }

    /**
     * A plain class, not a data class, so it has no generated equals or copy; latitude and
     * longitude may be null and are passed through unchanged.
     */
    class TravelTimeRequest(
        val target: Target,
        val isAccessible: Boolean,
        val name: String,
        val latitude: Double?,
        val longitude: Double?,
        val address: String,
        val displayAddress: String
    )
}
