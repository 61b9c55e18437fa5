/*
 * Runs app start-up side effects that are independent of one another, each taking only a Context.
 * It pushes the stored push opt-ins to the Repro user profile, sets the AppsFlyer customer user id
 * from the stored member id, and registers the push notification channel on Android 8.0 and later.
 */
package jp.co.fennevo.reserve.yoyaku.shared.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.appsflyer.AppsFlyerLib

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.config.ApiConfig
import jp.co.fennevo.reserve.yoyaku.util.ReproUserProfile
import jp.co.fennevo.reserve.yoyaku.util.RequestParams

/**
 * Set-up run once the home screen starts.
 */
object StartupUtil {

    /**
     * Sends the stored push opt-ins to the Repro user profile.
     */
    fun initUserAttributes(context: Context) {
        // Each update reads its own stored setting through the context, and none of them reads
        // another's result.
        ReproUserProfile.updateLastMinutePushProfile(context)
        ReproUserProfile.updateSalePushProfile(context)
        ReproUserProfile.updateSaleCampaignPushProfile(context)
        ReproUserProfile.updateCampaignPushProfile(context)
    }

    /**
     * Gives AppsFlyer the hashed member ID of a member who logged in before, as the login does.
     */
    fun initAdTracking(context: Context) {
        // When no member id is stored, or it is empty, nothing is sent and AppsFlyer keeps
        // whatever customer id it already had.
        val gdoUserId = AppPreferences.getOrCreate(context).getGdoUserId()
        if (gdoUserId.isNullOrEmpty()) {
            return
        }
        // hashGdoId can return null, and in that case the customer id is not set at all rather
        // than set to null.
        RequestParams.hashGdoId(gdoUserId)?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it)
        }
    }

    /**
     * Creates the push notification channel (the one NCMBListenerService posts to) from
     * Android 8.0 on.
     */
    fun initNotificationChannels(context: Context) {
        // NotificationChannel and createNotificationChannel exist only from API 26, so on older
        // versions this returns before either is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is ApiConfig.appId. Creating a channel whose id already exists does not
        // reset the user's settings for it, so this can run on every start.
        val channel = NotificationChannel(
            ApiConfig.appId,
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        manager.createNotificationChannel(channel)
    }
}
