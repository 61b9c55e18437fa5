/*
 * Returns the favourite course ids held by the repository as a success. The Target parameter is
 * not used, and execute catches no exception, so a repository failure passes out unchanged.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository

class RealmGetBookMarkCourseIdUseCase(
    private val bookMarkRepository: CourseRepository
) : ApiCall<ArrayList<String>, Target>() {

    override suspend fun execute(params: Target): Either<AppException, ArrayList<String>> {
        return Either.Right(bookMarkRepository.getFavoriteCourseIds())
    }
}
