/*
 * Empties the stored search history through its repository. execute returns Right(Unit) once
 * clear() finishes, so a failure inside clear() surfaces as a thrown exception, never as Left.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryRepository

class ClearHistoryUseCase(
    private var historyRepository: SearchHistoryRepository
) : ApiCall<Unit, Unit>() {

    override suspend fun execute(params: Unit): Either<AppException, Unit> {
        historyRepository.clear()
        return Either.Right(Unit)
    }
}
