/*
 * Asks the repository whether the course behind a search result item is saved and always returns
 * the answer as Either.Right; the lookup has no catch, so any exception leaves execute unhandled.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultItem
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class BookMarkStatusUseCase(private val bookMarkRepository: CourseRepository) :
    ApiCall<Boolean, SearchResultItem>() {

    override suspend fun execute(item: SearchResultItem): Either<AppException, Boolean> {
        return Either.Right(bookMarkRepository.isCourseSaved(item.courseInfo.course_id!!))
    }
}
