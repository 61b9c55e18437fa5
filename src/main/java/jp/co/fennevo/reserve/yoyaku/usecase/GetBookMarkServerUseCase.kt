/*
 * Fetches the favourite list from the remote source and returns it as a success, without using the
 * Target parameter.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.FavoriteRemoteSource
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi

class GetBookMarkServerUseCase(
    private val bookMarkRepository: FavoriteRemoteSource) :
    ApiCall<CommonRes<FavoriteGcSelectResApi>, Target>() {

    /**
     * The annotation only declares IOException for Java callers; execute catches nothing, so any
     * failure from get() passes straight out of it.
     */
    @Throws(IOException::class)
    override suspend fun execute(params: Target): Either<AppException, CommonRes<FavoriteGcSelectResApi>> {
       return Either.Right(bookMarkRepository.get())
    }
}
