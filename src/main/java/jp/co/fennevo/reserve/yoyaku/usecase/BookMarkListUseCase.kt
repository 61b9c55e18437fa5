/*
 * Converts a list of reservation entities into presentation rows by delegating to
 * CourseRepository.toReservationItems, and always returns the result as Either.Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReservationInfo
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveItem
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class BookMarkListUseCase(
    private val bookMarkRepository: CourseRepository
) : ApiCall<kotlin.collections.ArrayList<ReserveItem>, kotlin.collections.List<ReservationInfo>>() {

    /**
     * There is no try/catch here, so any exception thrown during the repository conversion escapes
     * execute instead of becoming a Left.
     */
    override suspend fun execute(params: kotlin.collections.List<ReservationInfo>): Either<AppException, kotlin.collections.ArrayList<ReserveItem>> {
        return Either.Right(bookMarkRepository.toReservationItems(params))
    }
}
