/*
 * Wraps one call to CourseGuideApi as an ApiCall that takes a course id and returns the course
 * guide. It only ever builds Either.Right; a failure in the API call leaves execute as a thrown
 * exception.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.CourseGuideResponse
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.CourseGuideApi
import jp.co.fennevo.reserve.yoyaku.result.Either

/**
 * Fetches the guide (details and access) of one course by its id.
 */
class GetCourseGuideUseCase(
    private val courseGuideApi: CourseGuideApi
) : ApiCall<CourseGuideResponse, Int>() {

    @Throws(IOException::class)
    override suspend fun execute(params: Int): Either<AppException, CourseGuideResponse> =
        Either.Right(courseGuideApi.get(params))
}
