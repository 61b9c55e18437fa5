/*
 * Returns the push notification settings read from the repository, wrapped unchanged in its common
 * response type as a success result.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.repository.PushRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.PushSelectResApi

class GetPushSettingServerUseCase(
    private val pushSettingRepository: PushRepository
) : ApiCall<CommonRes<PushSelectResApi>, Target>() {

    /**
     * No try block here, so an IOException or any other exception from get goes straight to the
     * caller rather than becoming a Left.
     */
    @Throws(IOException::class)
    override suspend fun execute(params: Target): Either<AppException, CommonRes<PushSelectResApi>> =
        Either.Right(pushSettingRepository.get())
}
