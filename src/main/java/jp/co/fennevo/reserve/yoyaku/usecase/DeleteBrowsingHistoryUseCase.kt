/*
 * Passes a list of course ids to CourseStorage.saveCourseIds and returns its Boolean result
 * through the ApiCall interface.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage
import jp.co.fennevo.reserve.yoyaku.result.Either

class DeleteBrowsingHistoryUseCase(
    private val browsingHistoryRepository: CourseStorage
) : ApiCall<Boolean, List<String>>() {
    override suspend fun execute(courseIds: List<String>): Either<AppException, Boolean> {
        // The result is always wrapped in Right; exceptions from saveCourseIds are not caught
        // here.
        return Either.Right(browsingHistoryRepository.saveCourseIds(courseIds))
    }
}
