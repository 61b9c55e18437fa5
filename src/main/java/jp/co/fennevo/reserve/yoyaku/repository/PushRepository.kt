/*
 * Reads and updates the user's push notification settings on the server by forwarding to
 * OldApiUtil with the stored Context. Responses come back as CommonRes wrappers, and any
 * IOException passes through to the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.PushNotificationSetting
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.PushSelectResApi
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import java.io.IOException

interface PushRepository {
    @Throws(IOException::class)
    fun updatePushSetting(setting: PushNotificationSetting): CommonRes<CommonResApi>

    @Throws(IOException::class)
    fun get(): CommonRes<PushSelectResApi>

    class PushRepositoryImpl(
        private val context: Context,
        private val api: OldApiUtil
    ) : PushRepository {
        // The whole PushNotificationSetting goes in one updatePushSettings call; get() returns the
        // current settings from selectPushSettings.
        @Throws(IOException::class)
        override fun updatePushSetting(setting: PushNotificationSetting): CommonRes<CommonResApi> {
            return api.updatePushSettings(context, setting)
        }

        @Throws(IOException::class)
        override fun get(): CommonRes<PushSelectResApi> {
            return api.selectPushSettings(context)
        }
    }
}
