package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import timber.log.Timber

/**
 * use case to search courses through repository
 */
class GetSearchCourseUseCase(
        private val searchCourseRepository: SearchCourseRepository,
        private val getSearchParamConverterUseCase: CourseSearchQueryBuilder
) : ApiCall<SearchCourseRes, SelectDetail>() {

    /**
     * search course by search params created
     *
     * @param detail course search conditions
     * @return the result in [Either]
     */
    override suspend fun execute(detail: SelectDetail): Either<AppException, SearchCourseRes> {

        // No lock is held here, unlike the count search, so searches through one instance can run
        // at the same time.
        return try {
            val queryMap = getSearchParamConverterUseCase.buildQuery(detail.rows, detail)
            val result = searchCourseRepository.searchCourse(queryMap)
            Timber.tag("AoA: ").d("GetSearchCourseUseCase: run: Either : Start")

            Either.Right(result)
        } catch (e: Exception) {
            // Any Exception from building the query or from the request becomes a Left.
            handleError(e)
        }
    }
}
