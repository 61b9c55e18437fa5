package jp.co.fennevo.reserve.yoyaku.core.receiveobserver

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.NiftyDialogActivity
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NCMBListenerServiceTest {

    /**
     * A device with Google Play services and the Play Store, signed with a certificate that the
     * Play services library itself accepts (read from the library, which keeps it internal).
     */
    private fun installPlayServices() {
        val accepted = Class.forName("com.google.android.gms.common.zzl").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        val certificate = Class.forName("com.google.android.gms.common.zzi").getDeclaredMethod("zzf")
            .apply { isAccessible = true }.invoke(accepted[0]) as ByteArray
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            packages.installPackage(PackageInfo().apply {
                packageName = name
                longVersionCode = 240_000_000
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(certificate))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }

    @Test
    fun aPushMessageBecomesANotificationWhoseTapOpensHomeWithTheMessage() {
        // the app-wide lifecycle's provider, which Robolectric creates only on demand
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "jp.co.fennevo.reserve.yoyaku.lifecycle-process")
        val home = StartSupport.launchHome()
        // a results screen left open by an earlier test in this JVM marks home as behind it
        HomeActivity.isPaused = false
        installPlayServices()
        AppPreferences.getOrCreate(home).saveAccessToken(AccessTokens.parseAccessToken("gdoapp://app.example/login?error_code=0" +
                "&access_token=at-push&refresh_token=rt&expires_in=3600"))
        val url = "https://www.teebooking.example/campaign/spring"
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("from", "sender")
            .putExtra(AppConst.NCMB_PARAM_PUSHID, "push-${System.nanoTime()}")
            .putExtra(AppConst.NCMB_PARAM_RICHURL, url)
            .putExtra(AppConst.NCMB_PARAM_TITLE, "春のキャンペーン")
            .putExtra(AppConst.NCMB_PARAM_MESSAGE, "今週末のプランが割引になります")
        Robolectric.buildService(NCMBListenerService::class.java, message).create().startCommand(0, 1)

        val manager = home.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("春のキャンペーン", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("今週末のプランが割引になります", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // home in front shows it as a dialog too
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<TextView>(R.id.textViewDialogMessage) != null }
        assertEquals("今週末のプランが割引になります", dialog.findViewById<TextView>(R.id.textViewDialogMessage).text.toString())
        dialog.findViewById<Button>(R.id.buttonDialogNiftyClose).performClick()

        // the tap opens home with the message's push id and page
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(HomeActivity::class.java.name, tap.component?.className)
        assertEquals(message.getStringExtra(AppConst.NCMB_PARAM_PUSHID), tap.getStringExtra(AppConst.NCMB_PARAM_PUSHID))
        assertEquals(url, tap.getStringExtra(AppConst.NCMB_PARAM_RICHURL))

        // home opened so opens the message's page
        val opened = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get()
        val page = StartSupport.awaitNextActivity(opened)
        assertEquals(Intent.ACTION_VIEW, page?.action)
        assertEquals(url, page?.dataString)

        // the push dialog screen shows the message under its title
        val pushDialog = Robolectric.buildActivity(NiftyDialogActivity::class.java,
            Intent(home, NiftyDialogActivity::class.java).putExtras(message)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("今週末のプランが割引になります", pushDialog.findViewById<TextView>(R.id.textViewDialogMessage).text.toString())
    }

    @Test
    fun messagesToALoggedOutUserUninstallChecksAndRepeatedIdsPostNothing() {
        val home = StartSupport.launchHome()
        installPlayServices()
        val manager = shadowOf(home.getSystemService(NotificationManager::class.java))
        fun deliver(vararg data: Pair<String, String>) {
            val message = Intent("com.google.firebase.MESSAGING_EVENT")
            data.forEach { message.putExtra(it.first, it.second) }
            Robolectric.buildService(NCMBListenerService::class.java, message).create().startCommand(0, 1)
        }
        val id = "push-${System.nanoTime()}"

        // launchHome leaves no login
        deliver(AppConst.NCMB_PARAM_PUSHID to id, AppConst.NCMB_PARAM_MESSAGE to "ログイン前のお知らせ")
        assertEquals(0, manager.allNotifications.size)

        AppPreferences.getOrCreate(home).saveAccessToken(AccessTokens.parseAccessToken("gdoapp://app.example/login?error_code=0" +
                "&access_token=at-push&refresh_token=rt&expires_in=3600"))
        deliver("af-uinstall-tracking" to "true")
        assertEquals(0, manager.allNotifications.size)

        // the same push id sent again with other text is shown once
        deliver(AppConst.NCMB_PARAM_PUSHID to id, AppConst.NCMB_PARAM_MESSAGE to "一度目")
        deliver(AppConst.NCMB_PARAM_PUSHID to id, AppConst.NCMB_PARAM_MESSAGE to "二度目")
        assertEquals(1, manager.allNotifications.size)
    }
}
