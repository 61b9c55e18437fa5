/*
 * Returns the saved course list from the repository as a success and ignores the Target parameter.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem

class BookMarkItemUseCase(
    private val bookMarkRepository: CourseRepository
) : ApiCall<ArrayList<CourseItem>, Target>() {

    override suspend fun execute(params: Target): Either<AppException, ArrayList<CourseItem>> {
        // execute catches nothing itself, so a failure in getSavedCourses passes straight out of
        // this method.
        return Either.Right(bookMarkRepository.getSavedCourses())
    }
}
