/*
 * Runs a course search with the given string and returns the repository response as a success. An
 * exception from the search goes to handleError from ApiCall, which builds the returned value
 * instead.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import timber.log.Timber

class GetBookMarkCourseUseCase(private val searchCourseRepository: SearchCourseRepository) :
    ApiCall<SearchCourseRes, String>() {

    override suspend fun execute(params: String): Either<AppException, SearchCourseRes> {
        return try {
            val content = searchCourseRepository.searchCourse(params)
            // The log line is written only after searchCourse returns, so a failed search leaves
            // no entry here.
            Timber.tag("AoA: ").d("GetBookMarkCourseUseCase: run: Either : Start")
            Either.Right(content)
        } catch (it: Exception) {
            handleError(it)
        }
    }
}
