/*
 * Stores a list of CourseItem entries through CourseStorage.saveCourseItems and returns its
 * Boolean in Either.Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage
import jp.co.fennevo.reserve.yoyaku.result.Either

class RealmUpdateBrowsingHistoryUseCase constructor(
    private val browsingHistoryRepository: CourseStorage
) : ApiCall<Boolean, List<CourseItem>>() {
    override suspend fun execute(params: List<CourseItem>): Either<AppException, Boolean> {
        // There is no exception handling here, so a storage failure propagates to the caller.
        return Either.Right(browsingHistoryRepository.saveCourseItems(params))
    }

}
