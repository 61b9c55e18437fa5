/*
 * Saves a list of favorite course entries through CourseRepository. The repository's Boolean
 * outcome is returned wrapped in a Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi

class SaveFavoriteGcUseCase(
        private val bookMarkRepository: CourseRepository
) : ApiCall<Boolean, List<FavoriteGcSelectResApi.FavoriteGc>>() {

    /**
     * save favorite course list
     *
     * @param gcList course data [FavoriteGcSelectResApi.FavoriteGc]
     */
    override suspend fun execute(gcList: List<FavoriteGcSelectResApi.FavoriteGc>): Either<AppException, Boolean> {
        // The Boolean from saveFavoriteGcs passes through unchanged, so a false result is still a
        // Right. Callers must check the value, not only the Either side.
        return Either.Right(bookMarkRepository.saveFavoriteGcs(gcList))
    }
}
