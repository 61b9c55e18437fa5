/*
 * Works out a prefecture code for the target and saves the matching area name as the recommended
 * area in preferences. Area prefectures from the repository are tried first, taking the one with
 * the smallest code. Only when that list is empty is the trimmed course name matched against the
 * known area values. Any exception becomes a failure through handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.util.AreaMapper
import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref

class SaveRecommendAreaNameUseCase(
    private val preferenceManager: AppPreferences,
    private val areaRepository: AreaPrefStore,
    private val courseNameRepository: CourseNameStore
) : ApiCall<Unit, Target>() {

    override suspend fun execute(params: Target): Either<AppException, Unit> {
        return try {
            var prefCode: Int? = null
            val areaPrefs: List<AreaPref> = areaRepository.getAreaPrefs(params)
            if (areaPrefs.isEmpty().not()) {
                // Get prefecture code with smallest value
                val fmin: (AreaPref, AreaPref) -> AreaPref = { t1, t2 -> if (t1.code!! > t2.code!!) t2 else t1 }
                val minPref = areaPrefs.reduce(fmin)
                prefCode = minPref.code?.toInt()
            }
            else {
                // Get area name based on course name
                var courseName = courseNameRepository.getCourseName(params).trim()
                if (courseName.isEmpty() == false) {
                    for (areaInfo in AreaInfoValues.values()) {
                        if (courseName == areaInfo.valName) {
                            // A name counts only if it equals a listed area value and contains 都,
                            // 道, 府 or 県. The first such match wins.
                            if (courseName.contains("都") || courseName.contains("道") || courseName.contains("府") ||  courseName.contains("県")) {
                                // Could get info, get prefecture code and break
                                prefCode = areaInfo.code.toInt()
                                break
                            }
                        }
                    }
                }
            }
            val areaName: String? = AreaMapper.getAreaName(prefCode)
            // Save area name to preferences
            preferenceManager.setRecommendArea(areaName ?: "kanto") // 何かしら設定しておく
            Either.Right(Unit)
        } catch (exception: java.lang.Exception) {
            handleError(exception)
        }
    }
}
