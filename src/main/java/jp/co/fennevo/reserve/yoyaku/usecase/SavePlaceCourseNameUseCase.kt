/*
 * Saves a course name for a target, empties that target's area list and adds the name to the
 * search history. It is the reverse of SavePlaceAreaUseCase, which stores areas and blanks the
 * name.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryRepository

class SavePlaceCourseNameUseCase(private val courceNameRepository: CourseNameStore,
                                 private val areaRepository: AreaPrefStore,
                                 private val historyRepository: SearchHistoryRepository
                                  ) : ApiCall<Unit, SavePlaceCourseNameUseCase.CourceName>() {
    /**
     * The three writes run in order with no rollback. For example, a failing history add leaves
     * the new name and the emptied areas in place.
     */
    override suspend fun execute(params: CourceName): Either<AppException, Unit> {
        courceNameRepository.setCourseName(params.target, params.courceName)
        areaRepository.setAreaPrefs(params.target, arrayListOf())
        // The same name is also added to the search history. That call takes no
        // target, so it does not depend on params.target.
        historyRepository.add(params.courceName)
        return Either.Right(Unit)
    }

    data class CourceName(val target: Target, val courceName: String)
}
