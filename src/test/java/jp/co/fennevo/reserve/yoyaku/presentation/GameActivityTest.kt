/*
 * Follows a lottery deep link through HandleSchemeActivity and HomeActivity to where it ends. For
 * a member with an expired token, it ends at GameActivity loading the redirect page with a renewed
 * token; without login, at the POINT_LOTTERY web page. It also checks that GameActivity finishes
 * at once when opened with an expired stored login.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    /**
     * A getter, so each use goes through getOrCreate rather than a value kept by the test
     * instance.
     */
    private val prefs get() = AppPreferences.getOrCreate(RuntimeEnvironment.getApplication())

    /** The lottery link of a push message or a web page, through the scheme screen to home and on. */
    private fun followLotteryLink(): Intent? {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("gdoapp://app.example/web/lottery?campaign=spring"))
        val scheme = Robolectric.buildActivity(HandleSchemeActivity::class.java, link).setup().get()
        // The scheme screen forwards to home, and home starts the link's target, which is returned
        // for the caller to build.
        val toHome = StartSupport.awaitNextActivity(scheme)
        assertEquals(HomeActivity::class.java.name, toHome?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        return StartSupport.awaitNextActivity(home)
    }

    @Test
    fun lotteryLinkOfAMemberOpensTheGamePageThroughTheRedirectWithTheRenewedToken() {
        StartSupport.launchHome()
        // a member's stored login whose access token has run out: the app renews it with the server
        prefs.saveAccessToken(AccessTokens.parseAccessToken("gdoapp://app.example/login?error_code=0" +
                "&access_token=at-old&refresh_token=demo-refresh-token&expires_in=0"))

        val next = followLotteryLink()
        assertEquals(GameActivity::class.java.name, next?.component?.className)
        val game = Robolectric.buildActivity(GameActivity::class.java, next).setup().get()
        StartSupport.settle(500)
        // With an expired token the game closes, as the other test shows, so staying open means
        // the token was renewed first.
        assertFalse(game.isFinishing)
        val loaded = Uri.parse(shadowOf(game.findViewById<WebView>(R.id.gameWebView)).lastLoadedUrl)
        assertEquals("/v2.4/MM/redirectRequest", loaded.path)
        val token = prefs.getAccessToken()
        assertNotEquals("at-old", token)
        // The renewed token, not the old one, is what the redirect carries as oauth_token.
        assertEquals(token, loaded.getQueryParameter("oauth_token"))
        // The link's path and query carry over to the game site's address, sent as url.
        assertEquals("https://reserve.linksbook.example/game/lottery?campaign=spring", loaded.getQueryParameter("url"))
    }

    @Test
    fun lotteryLinkWithoutLoginAsksForLoginAndTheGameClosesOnAnExpiredToken() {
        StartSupport.launchHome()
        val next = followLotteryLink()
        assertEquals(WebViewActivity::class.java.name, next?.component?.className)
        assertEquals(WebViewActivity.WebPageType.POINT_LOTTERY.ordinal,
                next!!.getIntExtra(WebViewActivity.extraTypeWebviewPage, -1))

        // the game page with a stored login that has run out closes at once
        prefs.saveAccessToken(AccessTokens.parseAccessToken("gdoapp://app.example/login?error_code=0" +
                "&access_token=at-old&refresh_token=rt-old&expires_in=0"))
        val open = Intent(RuntimeEnvironment.getApplication(), GameActivity::class.java)
                .putExtra("intent_deeplink_url", "https://reserve.linksbook.example/game/lottery")
        val game = Robolectric.buildActivity(GameActivity::class.java, open).setup().get()
        // Checked straight after setup, so the expired login ends the activity during its start.
        assertTrue(game.isFinishing)
    }
}
