/*
 * Stores a chosen list of area prefectures for a target and overwrites that target's course name
 * with an empty string, mirroring SavePlaceCourseNameUseCase, which empties the areas instead.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref

class SavePlaceAreaUseCase(private val courceNameRepository: CourseNameStore, private val areaRepository: AreaPrefStore) : ApiCall<Unit, SavePlaceAreaUseCase.Area>() {
    override suspend fun execute(params: Area): Either<AppException, Unit> {
        areaRepository.setAreaPrefs(params.target, params.list)
        // This runs after the areas are saved, so if setAreaPrefs throws, the previous course name
        // is left in place.
        courceNameRepository.setCourseName(params.target, "")
        return Either.Right(Unit)
    }

    data class Area(var target: Target, var list: List<AreaPref>)
}
