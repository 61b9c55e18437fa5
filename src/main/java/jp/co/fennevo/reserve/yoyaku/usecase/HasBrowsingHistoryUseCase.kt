/*
 * Passes the given Gc to CourseStorage.toggleCourse and returns that call's Boolean unchanged
 * inside Right; any exception from toggleCourse propagates, since execute catches nothing.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.result.Either.Right
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc

class HasBrowsingHistoryUseCase(private val browsingHistoryRepository: CourseStorage) :
    ApiCall<Boolean, Gc>() {

    override suspend fun execute(gc: Gc): Either<AppException, Boolean> {
        return Right(browsingHistoryRepository.toggleCourse(gc))
    }
}
