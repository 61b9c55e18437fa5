/*
 * Receives Firebase Cloud Messaging traffic for the app. onMessageReceived drops
 * uninstall-tracking pings and returns early on first boot, missing Play Services or a missing
 * access token. Marketing Cloud pushes are passed to that SDK's push module. The rest must pass
 * Repro's should-handle and already-received checks before notifyIfNewMessage skips a repeat of
 * the last stored push id. showNotification then reads NCMB or Repro payload keys, builds a
 * notification whose tap intent comes from createIntent wrapped by createTaskStackBuilder, posts
 * it and broadcasts the text to the app. onNewToken hands each new token to Repro, AppsFlyer and
 * Marketing Cloud.
 */
package jp.co.fennevo.reserve.yoyaku.core.receiveobserver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

import io.repro.android.Repro

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.config.ApiConfig
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewUrlHelper

class NCMBListenerService : FirebaseMessagingService() {

    /**
     * 通知表示
     *
     * @param context
     * @param message
     */
    private fun showNotification(
            context: Context,
            message: RemoteMessage,
            requestCode: Int
    ) {

        // NCMB keys are read first; a missing push id switches every field to the Repro payload
        // keys below.
        var pushId = message.data[AppConst.NCMB_PARAM_PUSHID]
        var richUrl = message.data[AppConst.NCMB_PARAM_RICHURL]
        var messageStr = message.data[AppConst.NCMB_PARAM_MESSAGE]
        var title = message.data[AppConst.NCMB_PARAM_TITLE]

        // Any message lacking the NCMB push id counts as Repro; the flag reaches the tap intent as
        // the PUSH_TYPE extra.
        val isRepro = pushId == null
        if (isRepro) {
            // Reproのpayload値を使用する
            pushId = message.data["repro"]
            richUrl = message.data["rpr_url"]
            messageStr = message.data["rpr_body"]
            title = message.data["rpr_title"]
            // When rpr_body is absent, the generic message, title and url keys are used, with
            // deeplink as the URL only if url is missing.
            if (messageStr == null) {
                messageStr = message.data["message"]
                title = message.data["title"]
                richUrl = message.data["url"] ?: message.data["deeplink"]
            }
        }

        // Assigned once, in whichever API-level branch runs.
        val notification: Notification

        val mNotifyMgr: NotificationManagerCompat = NotificationManagerCompat.from(context)
        // Below Android O channels do not exist, so the channel id given here has no effect; the
        // collapsed view shows the app name as title, while the pushed title appears only in the
        // expanded view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // ...at least need 'leading icon', 'title' & 'message' to fire a Notification
            val mNotificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, "default")
                    .apply {
                        setSmallIcon(R.drawable.ic_notification_small)
                        setTicker(messageStr)
                        setContentTitle(context.getString(R.string.app_name))
                        setContentText(messageStr)
                        setAutoCancel(true)
                        // resources belongs to the service, not to the context argument; here they
                        // match because context is this service.
                        setColor(resources.getColor(R.color.gdoBlue, null))
                    }

            // Content in 'Expanded View' could need this
            // run, not apply: BigTextStyle has a member apply(NotificationBuilderWithBuilderAccessor)
            // that would take this lambda; bigText returns the style itself.
            val inboxStyle = NotificationCompat.BigTextStyle()
                    .run {
                        setBigContentTitle(title)
                        bigText(messageStr)
                    }

            // ...let's set 'style' for 'Expanded View' to Notification
            mNotificationBuilder.setStyle(inboxStyle)

            // ...what intent will be used when Notification has tapped
            val mPendingIntent: PendingIntent? =
                createTaskStackBuilder(
                    createIntent(
                        richUrl,
                        context,
                        pushId,
                        title,
                        messageStr,
                        requestCode,
                        isRepro
                    ), context
                )
                    .getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT)
            mNotificationBuilder.setContentIntent(mPendingIntent)

            // NotificationCompat.Style.build builds through the builder that setStyle attached it
            // to, so setStyle must come first; an unattached style returns null, which becomes an
            // IllegalStateException here.
            notification = inboxStyle.build() ?: throw IllegalStateException("通知Notificationがnull")
        } else {
            val manager: NotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name: CharSequence = context.getString(R.string.app_name)
            // The channel id is ApiConfig.appId. Recreating an existing channel is allowed, so
            // this runs on every message, but lights, vibration and importance are fixed when the
            // channel is first created.
            val mChannel = NotificationChannel(ApiConfig.appId, name, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // Private visibility shows the notification on the lock screen while hiding its
            // content.
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            manager.createNotificationChannel(mChannel)
            // Unlike the pre-O branch, the collapsed view here uses the pushed title.
            val builder: Notification.Builder = Notification.Builder(context, ApiConfig.appId)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setContentTitle(title)
                    .setContentText(messageStr)
                    .setAutoCancel(true)
                    .setColor(resources.getColor(R.color.gdoBlue, null))
            val style = Notification.BigTextStyle()
            style.setBigContentTitle(title)
            style.bigText(messageStr)
            builder.setStyle(style)
            // Same tap intent and request code as the pre-O branch.
            builder.setContentIntent(
                createTaskStackBuilder(
                    createIntent(
                        richUrl,
                        context,
                        pushId,
                        title,
                        messageStr,
                        requestCode,
                        isRepro
                    ), context
                )
                    .getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            notification = builder.build()
        }

        // requestCode is both the notification id and the PendingIntent request code, so each call
        // gets its own entry and FLAG_UPDATE_CURRENT does not overwrite the extras of earlier
        // notifications.
        mNotifyMgr.notify(requestCode, notification)
        // HomeActivity's receiver shows the message as a dialog while the app is in front
        context.sendBroadcast(Intent(getAction()).setPackage(context.packageName)
            .putExtra(AppConst.NCMB_PARAM_RICHURL, richUrl).putExtra(AppConst.NCMB_PARAM_TITLE, title)
            .putExtra(AppConst.NCMB_PARAM_MESSAGE, messageStr))
    }

    /**
     * Intentを生成する
     * @param context
     * @param pushId
     * @param title
     * @param messageStr
     * @param requestCode
     * @param mRichUrl
     * @param mReproFlag true:Repro経由のPush
     * @return
     */
    private fun createIntent(
            mRichUrl: String?,
            context: Context,
            pushId: String?,
            title: String?,
            messageStr: String?,
            requestCode: Int,
            mReproFlag: Boolean
    ): Intent {

        val intent: Intent
        // Stored in preferences at the end of the non-internal paths, which runs when the
        // notification is built, not when it is tapped.
        val isFromNotification = true
        // A null or empty URL skips straight to the plain HomeActivity intent.
        if (!TextUtils.isEmpty(mRichUrl)) {
            // Internal URLs are kept in preferences as the pending deeplink and return early. This
            // intent then carries only PUSH_TYPE: there is no push id or URL extra, and the
            // from-notification flag is not set.
            if (isInternalUrl(mRichUrl!!)) {
                // go to home
                intent = Intent(context, HomeActivity::class.java)
                        .apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra(AppConst.PUSH_TYPE, mReproFlag)
                        }
                AppPreferences.getOrCreate(this).setDeeplink(mRichUrl)
                return intent
            }

            var url = mRichUrl
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }

            // The test below checks the string returned by getHost rather than the full URL.
            url = WebViewUrlHelper.getHost(url)

            intent = if (url.contains("fennevo") && !url.contains("gmail.fennevo") && !url.contains("shop.fennevo.co.jp")) {
                Intent(context, HomeActivity::class.java)
            } else {
                Intent(context, HomeActivity::class.java)
            }
        } else {
            // go to home
            intent = Intent(context, HomeActivity::class.java)
        }
        // Assignment replaces any flags set earlier; CLEAR_TOP finishes activities above an
        // existing HomeActivity instead of stacking another one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(AppConst.NCMB_PARAM_PUSHID, pushId)
        // The original URL is passed, not the scheme-normalised one.
        intent.putExtra(AppConst.NCMB_PARAM_RICHURL, mRichUrl)
        intent.putExtra(AppConst.PUSH_TYPE, mReproFlag)
        AppPreferences.getOrCreate(this).setExtraFromNotification(isFromNotification)
        return intent
    }

    /**
     * アプリ内画面遷移用かを判定する
     * [mRichUrl] push通知で取得したrichUrl
     * @return true:アプリ内遷移
     */
    private fun isInternalUrl(mRichUrl: String): Boolean {
        return when {
            mRichUrl.startsWith("gdoapp://") -> true
            mRichUrl.contains(AppConst.STR_HOST_GOLF_COURSE_DETAIL) -> true
            else -> false
        }
    }

    /**
     * TaskStackBuilderを生成する
     *
     * @param intent
     * @param context
     * @return
     */
    private fun createTaskStackBuilder(
            intent: Intent,
            context: Context
    ): TaskStackBuilder {
        val stackBuilder = TaskStackBuilder.create(context)
        // Parents declared for HomeActivity in the manifest go below the tap intent, so Back from
        // the opened screen returns through them; getPendingIntent later turns the whole stack
        // into one PendingIntent.
        stackBuilder.addParentStack(HomeActivity::class.java)
        stackBuilder.addNextIntent(intent)
        return stackBuilder
    }

    /**
     * 新しいメッセージの場合のみ通知を表示する
     *
     * @param message
     */
    private fun notifyIfNewMessage(
            message: RemoteMessage
    ) {

        // Prefers the NCMB id and falls back to Repro's id, the same order showNotification uses.
        val pushId = message.data[AppConst.NCMB_PARAM_PUSHID] ?: message.data["repro"]

        val lastPushId = AppPreferences.getOrCreate(this).reproPushMessageId
        // Only the last id is remembered, so ids A, B, A show all three; a repeat is skipped only
        // when it immediately follows. With no id the condition always passes, so the message is
        // shown and null is stored.
        if (!(lastPushId != null && lastPushId == pushId)) {
            AppPreferences.getOrCreate(this).reproPushMessageId = pushId

            // toInt keeps the low 32 bits of the epoch milliseconds, so the value may be negative;
            // it still varies from call to call.
            showNotification(
                context = this,
                message = message,
                requestCode = System.currentTimeMillis().toInt()
            )
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        timber.log.Timber.d(NCMBListenerService::class.java.simpleName + ": from -> " + remoteMessage.from)
        // Only the key set of the data payload is logged, not its values.
        timber.log.Timber.d(NCMBListenerService::class.java.simpleName + ": data -> " + remoteMessage.data.keys)

        // AppsFlyer uninstall-tracking pushes are dropped before any other check, so they never
        // show or mark anything.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            timber.log.Timber.d("Ignore push notification: app has been uninstalled: " + remoteMessage.data)
            return
        }

        // Until first boot is over, no push is handled, including Marketing Cloud ones.
        if (AppPreferences.getOrCreate(this).isFirstBoot()!!) {
            return
        }
        // Check if google play services are available
        if (!checkPlayServices(this)) {
            return
        }

        // A null result counts as having no token.
        if (AppPreferences.getOrCreate(this).hasAccessToken() != true) {
            return
        }

        // Marketing Cloud pushes go wholly to its SDK and bypass the Repro checks, the push id
        // dedupe, the local notification and the broadcast.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            timber.log.Timber.d("SMC-PUSH: onMessageReceived")
            // requestSdk delivers the SDK instance to the callback once it is ready.
            SFMCSdk.requestSdk { sdk ->
                dispatchMarketingCloudMessage(remoteMessage, sdk)
            }
        } else {
            val data: Map<String, String> = remoteMessage.data

            // False means Repro's SDK shows the push itself.
            if (!Repro.applicationShouldHandlePushNotification(this, data)) {
                timber.log.Timber.d("Ignore push notification: it will be handled by SDK: : " + data.toString())
                return
            }
            // The received check must come before marking; otherwise every message would be
            // reported as already received.
            if (Repro.isAlreadyReceivedPushNotification(this, data)) {
                timber.log.Timber.d("Ignore push notification: it is already received: " + data.toString())
                return
            }
            timber.log.Timber.d("Mark push notification as received: " + data.toString())
            Repro.markPushNotificationReceived(this, data)

            notifyIfNewMessage(remoteMessage)
        }
    }

    /**
     * The new token goes separately to Repro, AppsFlyer and Marketing Cloud; the Marketing Cloud
     * step again waits for the SDK through requestSdk.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Repro
        Repro.setPushRegistrationID(token)

        // AppsFlyer
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)

        // MarketingCloud
        // Retrieve a reference to the SDK Interface and dispatch the token to the module.
        SFMCSdk.requestSdk { sdk ->
            dispatchPushToken(token, sdk)
        }
    }

    companion object {
        /**
         * アクション名
         */
        private val ACTION = "NIRKHE_ACTION"

        /**
         * Receivers must register this same action string to get the broadcast from
         * showNotification.
         */
        fun getAction(): String {
            return ACTION
        }

        private fun dispatchMarketingCloudMessage(
            remoteMessage: RemoteMessage,
            sdk: SFMCSdk
        ) {
            // mp hands over the push module, whose PushMessageManager receives the message.
            sdk.mp { module ->
                handleMessageInModule(remoteMessage, module)
            }
        }

        private fun handleMessageInModule(
            remoteMessage: RemoteMessage,
            push: PushModuleInterface
        ) {
            push.pushMessageManager
                .handleMessage(remoteMessage)
        }

        /**
         * Logs whether the error is user-resolvable but shows no resolution dialog; any result
         * other than SUCCESS returns false.
         */
        private fun checkPlayServices(context: Context): Boolean {
            val apiAvailability: GoogleApiAvailability = GoogleApiAvailability
                .getInstance()
            val apiAvailable: Int = apiAvailability.isGooglePlayServicesAvailable(context)
            if (apiAvailable != ConnectionResult.SUCCESS) {
                timber.log.Timber.e(
                    "NotificationUtil : %s",
                    if (apiAvailability.isUserResolvableError(apiAvailable)) "PLAY_SERVICES_RESOLUTION_REQUEST." else "This device is not supported."
                )
                return false
            }
            return true
        }

        private fun dispatchPushToken(
            token: String,
            sdk: SFMCSdk
        ) {
            // Mirrors the message path: the push module's PushMessageManager receives the token.
            sdk.mp { module ->
                setTokenInModule(token, module)
            }
        }

        private fun setTokenInModule(
            token: String,
            push: PushModuleInterface
        ) {
            push.pushMessageManager
                .setPushToken(token)
        }
    }
}
