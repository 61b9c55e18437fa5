/*
 * Turns a SelectDetail into request parameters with the converter, asks the repository for the
 * matching course count and returns the response as Right. If the conversion or the request
 * throws, it returns the result of the inherited handleError instead.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseCountRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.SearchMapParamsConverter
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseCountRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import timber.log.Timber

class GetSearchCourseCountUseCase2(
        private val searchCountRepository: SearchCourseCountRepository,
        private val paramsConverter: SearchMapParamsConverter
) : ApiCall<SearchCourseCountRes, SelectDetail>() {

    override suspend fun execute(selectDetail: SelectDetail): Either<AppException, SearchCourseCountRes> {
        return try {
            val params = paramsConverter.convert(selectDetail)
            val res = searchCountRepository.searchCourseCount(params)
            // This is logged only after the request has returned, so a failed conversion or
            // request skips the log and goes straight to handleError.
            Timber.tag("AoA: ").d("GetSearchMapCountUseCase: run: Either : Start")
            Either.Right(res)
        } catch (e: Exception) {
            handleError(e)
        }

    }
}
