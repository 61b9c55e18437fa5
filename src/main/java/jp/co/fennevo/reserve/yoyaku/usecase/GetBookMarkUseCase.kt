/*
 * Clears the saved favorites through CourseRepository.clearFavorites and wraps its Boolean result
 * in Either.Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetBookMarkUseCase constructor(
    private val bookMarkRepository: CourseRepository

) : ApiCall<Boolean, Target>() {

    override suspend fun execute(params: Target): Either<AppException, Boolean> {
        // The Target parameter is not read, and errors from clearFavorites are not caught here.
        return Either.Right(bookMarkRepository.clearFavorites())
    }
}
