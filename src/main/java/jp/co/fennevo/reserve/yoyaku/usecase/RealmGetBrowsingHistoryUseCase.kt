/*
 * Loads the browsing history as full course items from course storage, the item form of the
 * id-only lookup, and returns them as a success result.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem

class RealmGetBrowsingHistoryUseCase (
    private val browsingHistoryRepository: CourseStorage
) : ApiCall<ArrayList<CourseItem>, Target>() {

    /**
     * Exceptions from getCourseItems are not caught, so they propagate out of execute.
     */
    override suspend fun execute(params: Target): Either<AppException, ArrayList<CourseItem>> =

        Either.Right(browsingHistoryRepository.getCourseItems())
}
