/*
 * Checks that the login check of the view model calls one of its three callbacks depending on the
 * stored token. The four cases are no token, an unexpired token, an expired token whose refresh
 * token the local server accepts, and an expired token whose refresh token it refuses. login saves
 * a token parsed from a login redirect URL, and checkLoginState runs the check and pumps the main
 * looper until a callback fires. All four cases share one preferences store, so each login call
 * replaces the token the previous case left.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.os.Looper
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewFragment
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookmarkSyncViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as ReserveApplication
    /**
     * The store the test writes tokens into and reads them back from after each check.
     */
    private val prefs = AppPreferences.getOrCreate(app)

    /** Stores a token the way the login redirect hands it over (WebViewFragment.loadMemberInfo). */
    private fun login(access: String, refresh: String, expiresInSeconds: Long) = prefs.saveAccessToken(
        AccessTokens.parseAccessToken("gdoapp://app.example/login?error_code=0&access_token=$access" +
                "&refresh_token=$refresh&expires_in=$expiresInSeconds"))

    /**
     * Returns the label of the callback that ran, or null if none ran within 20 seconds.
     */
    private fun checkLoginState(viewModel: BookmarkSyncViewModel): String? {
        var path: String? = null
        viewModel.checkLoginState(app, { path = "logged in" }, { path = "not logged in" }, { path = "failed" })
        // The result may arrive through the paused main looper, so the loop advances it in 100 ms
        // steps and sleeps 20 ms so work on other threads can progress. The deadline keeps a hung
        // check from blocking the test, and the assert then sees null.
        val end = System.currentTimeMillis() + 20_000
        while (path == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return path
    }

    @Test
    fun tokenValidityDecidesBetweenLoggedInRefreshAndLoginRequired() {
        // Started first so that the refresh requests of the expired cases below have a server to
        // reach.
        LocalServer.start()
        // the view model as the DI component hands it to the screens
        val viewModel = WebViewFragment().also { app.getAppComponent().inject(it) }.loginViewModel

        prefs.clearAccessToken()
        // With no token stored, the not-logged-in callback is expected.
        assertEquals("not logged in", checkLoginState(viewModel))

        // An expires_in of 3600 puts the expiry an hour ahead, so the token is used as is and the
        // stored value is unchanged.
        login("at-valid", "rt-none", 3600)
        assertEquals("logged in", checkLoginState(viewModel))
        assertEquals("at-valid", prefs.getAccessToken())

        // expired: the refresh token the stand-in server knows gets a new token, stored with a future expiry
        login("at-old", "demo-refresh-token", -60)
        assertEquals("logged in", checkLoginState(viewModel))
        assertNotEquals("at-old", prefs.getAccessToken())
        // The !! assumes that the refresh stored an expiry time along with the new token.
        assertTrue(prefs.getExpiredTime()!! > System.currentTimeMillis())

        // expired with a refresh token the server refuses
        login("at-old", "rt-unknown", -60)
        // The refused refresh token must lead to the failure callback rather than the
        // not-logged-in one.
        assertEquals("failed", checkLoginState(viewModel))
    }
}
