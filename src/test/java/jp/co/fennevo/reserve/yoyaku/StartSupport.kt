/*
 * Drives the real app screens under Robolectric. Each step clicks or launches, waits for the
 * intent the screen fires, builds the next activity from that intent, and runs the main looper
 * until background responses land. launchHome comes first because it resets the process-wide login
 * and attribution state that later steps rely on. settle and awaitNextActivity poll on wall-clock
 * time, so a slow response stretches a step up to their limits.
 */
package jp.co.fennevo.reserve.yoyaku

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.OneTapMenuAdapter
import jp.co.fennevo.reserve.yoyaku.presentation.splash.SplashActivity
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDate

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
        // AppsFlyer is one instance for the whole run too: only the run's first start gets its conversion
        // callback, which home's search panel waits for
        ReserveApplication.getInstance().attributionDone = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setup() takes the splash through create, start and resume; where it goes next is left to
        // it and caught by awaitNextActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = awaitNextActivity(splash)
        check(next?.component?.className == HomeActivity::class.java.name) { "the splash opened $next" }
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        settle(1_000)
        return home
    }

    /**
     * Logs in as the stand-in server's demo member: the my page tab's login button, the login page
     * in the WebViewActivity it opens (its form posted as the page would), the redirect handed to
     * the fragment's WebViewClient, then back to home. Returns the login page's WebViewActivity.
     */
    fun login(home: HomeActivity): WebViewActivity {
        // Tab 3 is the my page tab, which is selected again at the end of login.
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        settle(1_000)
        home.findViewById<View>(R.id.myPageLoginButton).performClick()
        val contents = Robolectric.buildActivity(MyPageContentsActivity::class.java, awaitNextActivity(home)).setup().get()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, awaitNextActivity(contents)).setup().get()
        settle(500)
        val page = URL(shadowOf(web.fragment.curWebView as WebView).lastLoadedUrl)
        // The form goes to the login page's path without its query, resolved against the page's
        // own URL.
        val post = URL(page, page.path).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read here.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        // The page's mm_rurl value is sent back in the form; when it is absent, an empty value is
        // posted.
        val rurl = android.net.Uri.parse(page.toString()).getQueryParameter("mm_rurl") ?: ""
        post.outputStream.use { it.write(("mm_rurl=" + URLEncoder.encode(rurl, "UTF-8") +
                "&login_id=taro%40example.com&password=demo-pass").toByteArray()) }
        check(post.responseCode == 302) { "login page answered ${post.responseCode}" }
        val location = post.getHeaderField("Location")
        // Describes the redirect as a main-frame GET navigation, the shape
        // shouldOverrideUrlLoading takes.
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val webView: WebView = web.fragment.curWebView
        // The redirect is handed by hand to the client the fragment registered, so its URL
        // handling runs as it would on a device.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        settle(2_000) // referMember comes back
        // the login page goes back to home by itself (HomeActivity on the my page tab, 300 ms after it
        // closes): that start is taken here, with the links handed on before it, so that the next
        // awaitNextActivity sees only what comes after the login
        generateSequence { awaitNextActivity(web) }.first { it.component?.className == HomeActivity::class.java.name }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        web.finish()
        // home comes to the front again (on the search tab, where its onResume puts it); the my page tab tapped
        backTo(home)
        settle(500)
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        settle(1_000)
        return web
    }

    /** Home's search button: the results screen it opens, once its first search is in. */
    fun searchFromHome(home: Activity): SearchResultsActivity {
        // The click only fires an intent; the results activity is built here from that intent and
        // given two seconds for its first search.
        home.findViewById<View>(R.id.btnSearch).performClick()
        val results = Robolectric.buildActivity(SearchResultsActivity::class.java, awaitNextActivity(home)).setup().get()
        settle(2_000)
        return results
    }

    /**
     * The home tab's condition row at [position] (place, play date, price, ...), tapped once the menu
     * from the stored conditions is in: the condition screen's intent it starts.
     */
    fun tapConditionRow(home: Activity, position: Int): Intent? {
        val rows = home.findViewById<RecyclerView>(R.id.homeSearchConditionList)
        // A lambda, so the view holder is looked up afresh each time, since rows may be laid out
        // or rebound while the looper runs.
        val row = { (rows.findViewHolderForAdapterPosition(position) as OneTapMenuAdapter.OneTapViewHolder?)?.bind?.menuLayout }
        // Settles up to 50 times, about ten seconds, until the row has a click listener; row()!!
        // below throws only if the holder is still missing.
        for (i in 0 until 50) if (row()?.hasOnClickListeners() != true) settle(200)
        row()!!.performClick()
        return awaitNextActivity(home)
    }

    /** The home tab's one-tap calendar: the cell of [date] tapped. */
    fun tapOneTapDay(home: Activity, date: LocalDate) {
        all(home.window.decorView) {
            // A calendar cell matches by id and by a visible text of month and day, both unpadded
            // and joined by a slash.
            it.id == R.id.oneTapParentLinearLayout && texts(it).contains("${date.monthValue}/${date.dayOfMonth}")
        }.firstOrNull()?.performClick() ?: error(texts(home.window.decorView).toString())
        settle(1_000)
    }

    /** The view and every view below it that [match] accepts. */
    fun all(view: View, match: (View) -> Boolean): List<View> =
        (if (match(view)) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), match) } else emptyList()

    /** An activity comes to the front again once the screen it started has finished. */
    fun backTo(activity: Activity) {
        // performPause and performResume are not public, so they are called by reflection; resume
        // gets false and the reason text "back".
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
    }

    /**
     * Returns the next intent started from this activity or from the application, or null once
     * timeoutMillis of wall time pass. Each returned intent is taken off the queue, so a later
     * call sees only later starts.
     */
    fun awaitNextActivity(from: Activity, timeoutMillis: Long = 30_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 200 ms, so delayed posts, such as home's restart
            // 300 ms after login, come due within a few passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(from).nextStartedActivity?.let { return it }
            app.nextStartedActivity?.let { return it }
            // The short real sleep gives OkHttp threads time to post their responses to the
            // looper.
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Each pass moves looper time 200 ms against about 20 ms of real sleep, so looper time runs
     * several times ahead of the clock.
     */
    fun settle(millis: Long = 3_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /**
     * A hidden group hides all its children, blank texts are dropped, and views that are neither
     * text views nor groups add nothing.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Width and height are at least 1, so a view not yet laid out gives a 1×1 bitmap instead
        // of createBitmap throwing on zero.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }
}
