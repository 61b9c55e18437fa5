/*
 * Checks how WebViewActivity's fragment picks the page to load and routes tapped links, reading
 * results from Robolectric shadows: the WebView's last loaded URL and the activity's next started
 * intent. open builds the activity from an intent and idles the main looper before the URL is
 * read. follow hands a URL to the fragment's WebViewClient as a tapped link. setUp clears the
 * stored access token before each test, so every test starts logged out and logs in only by saving
 * a token itself.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity.WebPageType
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewIntents
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences.getOrCreate(context)

    @Before
    fun setUp() {
        LocalServer.start()
        prefs.clearAccessToken()
    }

    private fun open(intent: Intent): WebViewActivity {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Runs the tasks posted to the main looper during setup, so the WebView is checked only
        // after they have run.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun loadedUrl(activity: WebViewActivity) = shadowOf(activity.fragment.curWebView as WebView).lastLoadedUrl

    /** A link tapped in the page, handed to the fragment's WebViewClient as the WebView does. */
    private fun follow(activity: WebViewActivity, url: String): Boolean {
        val webView: WebView = activity.fragment.curWebView
        // A main-frame GET with a gesture, not a redirect, so the client sees it as a link the
        // user tapped in the page.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the URL itself, by loading a changed URL, opening the
        // browser or switching to the login page; false leaves the WebView to load it unchanged,
        // as the second test expects.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    @Test
    fun startPageIsLoadedWithItsTitleAndMemberPagesGoThroughTheRedirectApiWithAValidToken() {
        val plan = WebViewIntents.createPlanDetailIntent(context, "2025-06-01", "101", "10101", true, 0)
        val reservation = open(plan)
        // The fragment joins its parameters with '&', so the intent's URL already has a query, and
        // apptemplate comes before car.
        assertTrue(loadedUrl(reservation).startsWith(plan.getStringExtra(WebViewActivity.extraUrl) + "&apptemplate=true&car=yoyakuapp"))
        assertEquals(context.getString(R.string.title_time_number_player), reservation.fragment.toolbarTitle.text.toString())

        // my page without a token: the page itself
        Navigator.openWebView(reservation, url = "", pageType = WebPageType.MY_GDO)
        val myPageIntent = shadowOf(reservation).nextStartedActivity
        assertTrue(loadedUrl(open(myPageIntent)).startsWith(AppConst.URL_MYGDO + "?apptemplate=true"))

        // with a valid token: through the redirect API, which carries the token and the page
        prefs.saveAccessToken(AccessTokens.parseAccessToken("gdoapp://app.example/login?error_code=0" +
                "&access_token=at-valid&refresh_token=rt&expires_in=3600"))
        val redirect = Uri.parse(loadedUrl(open(myPageIntent)))
        assertEquals("https://api.linksbook.example/v2.4/MM/redirectRequest", redirect.toString().substringBefore('?'))
        assertEquals("at-valid", redirect.getQueryParameter("oauth_token"))
        // getQueryParameter decodes the url parameter, so the target page is compared in plain
        // form.
        assertTrue(redirect.getQueryParameter("url")!!.startsWith(AppConst.URL_MYGDO + "?apptemplate=true"))
    }

    @Test
    fun linksStayInTheWebViewWithTheParametersTheyNeedOrGoToTheBrowser() {
        val activity = open(WebViewIntents.createPlanDetailIntent(context, "2025-06-01", "101", "10101", true, 0))

        // deals site: loaded here with the app's route_div
        assertTrue(follow(activity, "https://deals.linksbook.example/search?area=1"))
        // route_div=14 is appended with '&' because the link already has a query, and the changed
        // URL is loaded in this WebView.
        assertEquals("https://deals.linksbook.example/search?area=1&route_div=14", loadedUrl(activity))

        // outside site: the browser opens it, the WebView stays where it is
        assertTrue(follow(activity, "https://maps.other.example/place?q=1"))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://maps.other.example/place?q=1", browser.dataString)
        assertEquals("https://deals.linksbook.example/search?area=1&route_div=14", loadedUrl(activity))

        // a page behind the login without a token: the login page instead
        val member = "https://usr.linksbook.example/pg/frlogin.php?mm_sid=1&mm_rurl=https%3a%2f%2freserve.linksbook.example%2f"
        assertTrue(follow(activity, member))
        // Only the start of the URL is checked: the same login path, with mm_sid=1 replaced by
        // YOUR_MM_SID, and the rest of the query is not checked.
        assertTrue(loadedUrl(activity).startsWith("https://usr.linksbook.example/pg/frlogin.php?mm_sid=YOUR_MM_SID&"))
        // with a token the WebView loads it itself
        prefs.saveAccessToken(AccessTokens.parseAccessToken("gdoapp://app.example/login?error_code=0" +
                "&access_token=at-valid&refresh_token=rt&expires_in=3600"))
        assertFalse(follow(activity, member))
        // nextStartedActivity removes the intent it returns, and the browser intent was taken
        // earlier, so null shows this link started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
