/*
 * Gathers what a course place screen needs for one Target into a single Place: the search history
 * list, the area prefectures for that target and the course name, each from its own repository.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetCoursePlaceUseCase(
    private val courceNameRepository: CourseNameStore,
    private val areaRepository: AreaPrefStore,
    private val historyRepository: SearchHistoryRepository
) : ApiCall<GetCoursePlaceUseCase.Place, Target>() {
    override suspend fun execute(target: Target): Either<AppException, Place> {
        // Named arguments are evaluated in the order written, so history is read first, then area
        // prefectures, then the course name; only the last two depend on target.
        return Either.Right(
            Place(
                historyList = historyRepository.get(),
                areList = areaRepository.getAreaPrefs(target),
                courceName = courceNameRepository.getCourseName(target)
            )
        )
    }

    /**
     * Field names are kept as they stand because callers read them by these names.
     */
    data class Place(
        val courceName: String,
        val areList: List<AreaPref>,
        val historyList: List<String>
    )
}
