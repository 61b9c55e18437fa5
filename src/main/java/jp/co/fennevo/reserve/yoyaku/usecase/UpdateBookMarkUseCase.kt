package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.result.Either.Right
import jp.co.fennevo.reserve.yoyaku.repository.FavoriteRemoteSource
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonResApi

/**
 * Sends the whole course id list in a single removeFavorites call and wraps the reply in Right.
 * Nothing is caught in this method.
 */
class UpdateBookMarkUseCase(private val bookMarkRepository: FavoriteRemoteSource) : ApiCall<CommonRes<CommonResApi>, List<String>>() {
    @Throws(IOException::class)
    override suspend fun execute(courseIdList: List<String>): Either<AppException, CommonRes<CommonResApi>> {
        return Right(bookMarkRepository.removeFavorites(courseIdList))
    }
}
