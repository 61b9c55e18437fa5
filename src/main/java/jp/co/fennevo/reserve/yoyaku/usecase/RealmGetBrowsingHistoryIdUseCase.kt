/*
 * Reads the stored browsing history course ids from course storage and returns them unchanged as a
 * success result.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage

class RealmGetBrowsingHistoryIdUseCase (
    private val browsingHistoryRepository: CourseStorage
) : ApiCall<ArrayList<String>, Target>() {

    /**
     * Storage errors are not caught, so they are thrown to the caller.
     */
    override suspend fun execute(params: Target): Either<AppException, ArrayList<String>> =

        Either.Right(browsingHistoryRepository.getCourseIds())
}
