package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi

class SaveFavoriteGcUseCase(
        private val bookMarkRepository: CourseRepository
) : ApiCall() {

    /**
     * save favorite course list
     *
     * @param gcList course data [FavoriteGcSelectResApi.FavoriteGc]
     */
    suspend fun execute(gcList: List<FavoriteGcSelectResApi.FavoriteGc>): Either<AppException, Boolean> {
        // Right holds the Boolean returned by saveFavoriteGcs, so a save reported as false still
        // arrives as Right(false).
        return Either.Right(bookMarkRepository.saveFavoriteGcs(gcList))
    }

    override suspend fun fetch(args: Any?): Either<AppException, Any> {
        // The element type is not checked by this cast, so a list of other items passes here and
        // fails only when an element is used.
        return execute(args as List<FavoriteGcSelectResApi.FavoriteGc>)
    }
}
