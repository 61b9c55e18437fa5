/*
 * Sends a PushNotificationSetting to the server through PushRepository.updatePushSetting and
 * returns the CommonRes reply inside Right.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.result.Either.Right
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.PushNotificationSetting
import jp.co.fennevo.reserve.yoyaku.repository.PushRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonResApi

class UpdatePushSettingUseCase(private val pushSettingServerRepository: PushRepository) : ApiCall<CommonRes<CommonResApi>, PushNotificationSetting>() {
    @Throws(IOException::class)
    override suspend fun execute(setting: PushNotificationSetting): Either<AppException, CommonRes<CommonResApi>> {
        // No try/catch wraps this call, so a failed request throws out of execute, in line with
        // the declared IOException, rather than being turned into Left.
        return Right(pushSettingServerRepository.updatePushSetting(setting))
    }
}
