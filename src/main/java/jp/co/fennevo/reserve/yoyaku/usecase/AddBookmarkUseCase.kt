package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc

/**
 * Adds a course to bookmarks
 */
class AddBookmarkUseCase(
        private val bookMarkRepository: CourseRepository
) : ApiCall<Boolean, Gc>() {

    /**
     * save add course to bookmark
     *
     * @param item course item [Gc]
     */
    override suspend fun execute(item: Gc): Either<AppException, Boolean> {
        // The Boolean from saveCourseDetail is always wrapped in Right, so a false result reaches
        // the caller as Right(false), never as Left.
        return Either.Right(bookMarkRepository.saveCourseDetail(item))
    }
}
