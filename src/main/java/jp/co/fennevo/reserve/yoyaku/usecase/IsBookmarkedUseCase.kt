/*
 * Passes the list of ids to the course repository's saveCourseIds and returns the Boolean it gives
 * back as Right; exceptions from that call are not caught here.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class IsBookmarkedUseCase(private val bookMarkRepository: CourseRepository): ApiCall<Boolean, List<String>>() {

    override suspend fun execute(params: List<String>): Either<AppException, Boolean> {
        val result = bookMarkRepository.saveCourseIds(params)
        return Either.Right(result)
    }
}
