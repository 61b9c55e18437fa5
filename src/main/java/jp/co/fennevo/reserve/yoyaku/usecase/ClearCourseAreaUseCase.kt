/*
 * Resets the per-Target course search filters in one call. For the given Target, it sets the
 * course name and area parent to empty strings and the area prefectures to a new empty list.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.AreaParentStore
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore

class ClearCourseAreaUseCase(
    private val courceNameRepository: CourseNameStore,
    private val areaRepository: AreaPrefStore,
    private val areaParentRepository: AreaParentStore
): ApiCall<Unit, Target>() {

    /**
     * clear course name, area and area parent
     */
    override suspend fun execute(modalConstantType: Target): Either<AppException, Unit> {
        // The three writes run in order with no try/catch. If one throws, the exception leaves
        // execute and the later stores are not reset.
        courceNameRepository.setCourseName(modalConstantType, "")
        areaRepository.setAreaPrefs(modalConstantType, arrayListOf())
        areaParentRepository.setAreaParent(modalConstantType, "")
        return Either.Right(Unit)
    }
}
