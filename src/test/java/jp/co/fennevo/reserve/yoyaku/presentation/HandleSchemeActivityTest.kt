package jp.co.fennevo.reserve.yoyaku.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.presentation.splash.SplashActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandleSchemeActivityTest {

    @Test
    fun aCourseCalendarLinkOpensTheCourseThroughSplashAndHome() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.getOrCreate(app).clearAccessToken()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("gdoapp://app.example/golf-course/calendar/001002"))
            .setClass(app, HandleSchemeActivity::class.java)

        // the app is not in front: the link is kept and the app starts from its launcher activity
        val scheme = Robolectric.buildActivity(HandleSchemeActivity::class.java, link).setup().get()
        val launch = StartSupport.awaitNextActivity(scheme)
        assertEquals(SplashActivity::class.java.name, launch?.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val homeIntent = StartSupport.awaitNextActivity(splash)
        assertEquals(HomeActivity::class.java.name, homeIntent?.component?.className)

        // home takes the kept link and opens the course
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val courseIntent = StartSupport.awaitNextActivity(home)
        assertEquals(CourseTopActivity::class.java.name, courseIntent?.component?.className)
        assertEquals("", AppPreferences.getOrCreate(app).deeplink)
        val courseTop = Robolectric.buildActivity(CourseTopActivity::class.java, courseIntent).setup().get()
        StartSupport.settle(3_000)
        val texts = StartSupport.texts(courseTop.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("木更津シーサイドゴルフ倶楽部") })
    }

    @Test
    fun withTheAppInFrontLinksOpenTheirScreensAtOnceOrThroughHome() {
        val home = StartSupport.launchHome()
        fun open(link: String) = Robolectric.buildActivity(HandleSchemeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(home, HandleSchemeActivity::class.java)).setup().get()

        // the notification link: the list at once
        val notices = StartSupport.awaitNextActivity(open("gdoapp://app.example/notification"))
        assertEquals(NotificationActivity::class.java.name, notices?.component?.className)

        // the browsing history link: kept, home again, which opens it from the my page menu
        val homeIntent = StartSupport.awaitNextActivity(open("gdoapp://app.example/history"))
        assertEquals(HomeActivity::class.java.name, homeIntent?.component?.className)
        val next = StartSupport.awaitNextActivity(Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get())
        assertEquals(MyPageContentsActivity::class.java.name, next?.component?.className)
        assertEquals("browsing_history", next?.action)
        assertEquals("", AppPreferences.getOrCreate(home).deeplink)

        // a web page link to another site opens in the browser, not in the app's web view
        val page = StartSupport.awaitNextActivity(open("gdoapp://app.example/web/page?url=https://other.example/page"))
        assertEquals(Intent.ACTION_VIEW, page?.action)
    }
}
