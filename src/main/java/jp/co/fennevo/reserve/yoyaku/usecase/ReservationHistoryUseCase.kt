/*
 * Loads reservation history for an Int argument from ReservationHistoryRepository and wraps it in
 * Either.Right, routing any exception through handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes
import jp.co.fennevo.reserve.yoyaku.repository.ReservationHistoryRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import timber.log.Timber

class ReservationHistoryUseCase(private val reservationHistoryRepository: ReservationHistoryRepository) : ApiCall<ReserveRes, Int>() {

    override suspend fun execute(params: Int): Either<AppException, ReserveRes> {
        return try {
            // The debug log below runs only after the repository call returns, so a failing fetch
            // skips it and goes straight to handleError.
            val reserveSearchResult = reservationHistoryRepository.getReservationHistory(params)
            Timber.tag("AoA: ").d("GetReservationHistoryUseCase: run: Either : Start")
            Either.Right(reserveSearchResult)
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
