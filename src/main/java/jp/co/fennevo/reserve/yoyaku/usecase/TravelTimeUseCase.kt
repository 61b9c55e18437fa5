/*
 * Updates the drive time stored for a target in the travel-time cache and keeps the rest of the
 * cached entry. execute reads the current entry, copies every other field into a new TravelTime
 * with the given driveTime, and writes it back under the same target.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.EnumDriveTime
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache
import jp.co.fennevo.reserve.yoyaku.feature.entity.TravelTime

class TravelTimeUseCase(private val travelTimeRepository: TravelTimeCache) : ApiCall<Unit, TravelTimeUseCase.TravelTimeParams>() {
    class TravelTimeParams(val target: Target,  val driveTime: EnumDriveTime)

    override suspend fun execute(params: TravelTimeParams): Either<AppException, Unit> {
        /**
         * With no cached entry, a TravelTime is still stored, with all its location fields null
         * and only driveTime set, so a later read finds an entry rather than nothing.
         */
        val travelTime = travelTimeRepository.get(params.target)?.let {
            TravelTime(
                isCurrentPlace = it.isCurrentPlace,
                centerPointName = it.centerPointName,
                centerPointLatitude = it.centerPointLatitude,
                centerPointLongitude = it.centerPointLongitude,
                address = it.address,
                driveTime = params.driveTime,
                displayAddress = it.displayAddress
            )
        } ?: TravelTime(
            isCurrentPlace = null,
            centerPointName = null,
            centerPointLatitude = null,
            centerPointLongitude = null,
            address = null,
            driveTime = params.driveTime,
            displayAddress = null
        )

        travelTimeRepository.put(params.target, travelTime)
        return Either.Right(Unit)
    }
}
