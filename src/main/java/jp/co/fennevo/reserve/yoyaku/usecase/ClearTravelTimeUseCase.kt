/*
 * Clears the cached travel time for one Target and reports success as Either.Right(Unit).
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache

class ClearTravelTimeUseCase(
    private val travelTimeRepository: TravelTimeCache
    ): ApiCall<Unit, Target>() {

    /**
     * clear travel time
     */
    override suspend fun execute(modalConstantType: Target): Either<AppException, Unit> {
        // Nothing here catches failures, so an exception from clear propagates out of execute
        // instead of becoming a Left.
        travelTimeRepository.clear(modalConstantType)
        return Either.Right(Unit)
    }
}
