/*
 * Gives a list of search result items to the course repository's filterFavoriteCourses and returns
 * what it gives back.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultItem

class BookMarkListUseCase(private val bookMarkRepository: CourseRepository) :
    ApiCall<ArrayList<SearchResultItem>, ArrayList<SearchResultItem>>() {
    override suspend fun execute(params: ArrayList<SearchResultItem>): Either<AppException, ArrayList<SearchResultItem>> {
        // The result is always wrapped in Either.Right, so no Left comes from here; anything the
        // repository throws propagates.
        return Either.Right(bookMarkRepository.filterFavoriteCourses(params))
    }
}
