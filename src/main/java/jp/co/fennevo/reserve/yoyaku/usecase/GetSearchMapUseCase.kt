/*
 * Converts a SelectDetail into search parameters and returns the repository's course search
 * response as Right. Any Exception thrown by the conversion or the request goes to the inherited
 * handleError, whose result is returned instead.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.SearchMapParamsConverter
import jp.co.fennevo.reserve.yoyaku.repository.SearchMapRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetSearchMapUseCase(
        private val searchMapRepository: SearchMapRepository,
        private val paramsConverter: SearchMapParamsConverter
) : ApiCall<SearchMapRes, SelectDetail>() {

    override suspend fun execute(selectDetail: SelectDetail): Either<AppException, SearchMapRes> {
        return try {
            val params = paramsConverter.convert(selectDetail)
            val res = searchMapRepository.searchCourses(params)
            Either.Right(res)
        } catch (e: Exception) {
            handleError(e)
        }

    }
}
