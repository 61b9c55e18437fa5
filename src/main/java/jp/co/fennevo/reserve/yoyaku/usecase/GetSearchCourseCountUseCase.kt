package jp.co.fennevo.reserve.yoyaku.usecase

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseCountRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseCountRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import timber.log.Timber

/**
 * use case to get search count through repository
 */
class GetSearchCourseCountUseCase(
    private val searchCountRepository: SearchCourseCountRepository,
    private val getSearchCountParamConverterUseCase: SearchQueryBuilder
) : ApiCall<SearchCourseCountRes, SelectDetail>() {

    // lock to keep the count search atomic
    private val lock = ReentrantLock()

    /**
     * search count by search params created
     *
     * @param detail parameter entity
     * @return the result in [Either]
     */
    override suspend fun execute(detail: SelectDetail): Either<AppException, SearchCourseCountRes> {
        // Held around both query building and the request, so count searches through this instance
        // run one at a time.
        lock.withLock {
            try {
                val queryMap = getSearchCountParamConverterUseCase.buildQueryString(detail)
                val res = searchCountRepository.searchCourseCount(queryMap)
                Timber.tag("AoA: ").d("GetSearchCourseCountUseCase: run: Either : Start")
                return Either.Right(res)
            } catch (t: Exception) {
                // Any Exception from building the query or from the search becomes a Left through
                // handleError instead of escaping.
                return handleError(t)
            }
        }
    }
}
