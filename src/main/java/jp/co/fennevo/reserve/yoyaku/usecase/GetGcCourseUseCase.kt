/*
 * Loads course data for the given id from GcCourseApi and wraps the response in a GCCourse. The
 * result is returned as a Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.GcCourseApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCCourse

class GetGcCourseUseCase(
    private val gcCourseRepository: GcCourseApi
) : ApiCall<GCCourse, Int>() {

    /**
     * load course item
     * @return the result in [Either]
     */
    override suspend fun execute(gcId: Int): Either<AppException, GCCourse> {
        val gcCourse = gcCourseRepository.get(gcId)
        // The raw result is handed to the GCCourse constructor. Failures from get are not caught
        // here, so they propagate instead of becoming a Left.
        val gcCourseItem = GCCourse(gcCourse)

        return Either.Right(gcCourseItem)
    }
}
