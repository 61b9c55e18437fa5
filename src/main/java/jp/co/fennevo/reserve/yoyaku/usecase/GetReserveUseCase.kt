/*
 * Fetches the reservation for an integer id from the reserve repository and wraps it in Right.
 * Errors from getReserve propagate as exceptions rather than becoming Left.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.repository.ReserveRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes

class GetReserveUseCase(
    private val ReserveStateRepository: ReserveRepository
) : ApiCall<ReserveRes, Int>() {

    override suspend fun execute(params: Int): Either<AppException, ReserveRes> {
        val data = ReserveStateRepository.getReserve(params)
        return Either.Right(data)
    }
}
