package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonResApi
import jp.co.fennevo.reserve.yoyaku.repository.FavoriteRemoteSource
import jp.co.fennevo.reserve.yoyaku.result.Either

class SyncBookmarksUseCase(private val bookMarkRepository: FavoriteRemoteSource): ApiCall<CommonRes<CommonResApi>, List<String>>() {

    /**
     * The addFavorites response is passed through as a Right without checking its contents, and
     * exceptions are not caught here.
     */
    override suspend fun execute(params: List<String>): Either<AppException, CommonRes<CommonResApi>> {
        val result = bookMarkRepository.addFavorites(params)
        return Either.Right(result)
    }
}
