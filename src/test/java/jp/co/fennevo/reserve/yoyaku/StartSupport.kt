package jp.co.fennevo.reserve.yoyaku

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.splash.SplashActivity
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the main looper while the app's network calls (OkHttp threads) come back. */
object StartSupport {

    /**
     * From the launcher to the home screen against the stand-in server, as a user who has allowed
     * notifications (home asks for that permission otherwise).
     */
    fun launchHome(): HomeActivity {
        LocalServer.start()
        // AppPreferences is one instance for the whole run: no login is kept from an earlier test
        AppPreferences.getOrCreate(RuntimeEnvironment.getApplication()).clearAccessToken()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = awaitNextActivity(splash)
        check(next?.component?.className == HomeActivity::class.java.name) { "the splash opened $next" }
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        settle(1_000)
        return home
    }

    fun awaitNextActivity(from: Activity, timeoutMillis: Long = 30_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(from).nextStartedActivity?.let { return it }
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    fun settle(millis: Long = 3_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }
}
