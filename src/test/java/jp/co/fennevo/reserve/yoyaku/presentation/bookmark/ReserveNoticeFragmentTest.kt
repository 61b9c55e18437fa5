/*
 * Covers the login state that AppPreferences keeps. The first test logs in and checks the stored
 * token, the member id and the my page panels. It then replaces the stored token with an expired
 * one, so ApiManager.refreshTokenIfExpired must fetch a new token, and finally logs out through
 * LogoutDialogFragment. The second test stores a token directly and passes a site logout URL to a
 * web plan page's URL handler. It expects the login to be cleared and a page to be started whose
 * qUrl query points back to the app's logout scheme.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewIntents
import jp.co.fennevo.reserve.yoyaku.presentation.common.LogoutDialogFragment
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import localserver.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReserveNoticeFragmentTest {

    @Test
    fun loginShowsTheMemberPanelAnExpiredTokenIsRefreshedAndLogoutClearsIt() {
        val home = StartSupport.launchHome()
        val prefs = AppPreferences.getOrCreate(home)
        val web = StartSupport.login(home)

        // the token of the login redirect is stored and referMember named the demo member
        assertTrue(prefs.hasAccessToken()!!)
        assertEquals("20250001", prefs.getGdoUserId())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.member_info_layout).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.logoutLayout).visibility)
        assertFalse(home.findViewById<View>(R.id.myPageLoginButton).isShown)

        // an expired token is refreshed with the refresh token the login gave
        val loginToken = prefs.getAccessToken()
        // The login redirect is rebuilt with the same access and refresh tokens but
        // expires_in=-60, so the saved token counts as expired before the refresh is called.
        prefs.saveAccessToken(AccessTokens.parseAccessToken("gdoapp://app.example/login?error_code=0" +
                "&access_token=$loginToken&refresh_token=${prefs.getRefreshToken()}&expires_in=-60"))
        ApiManager.getInstance().refreshTokenIfExpired(web)
        StartSupport.settle(2_000)
        // A different access token with an expiry later than now shows that the refresh ran and
        // was saved.
        assertNotEquals(loginToken, prefs.getAccessToken())
        assertTrue(prefs.getExpiredTime()!! > System.currentTimeMillis())

        // logout from the my page: the confirmation's yes clears the login and shows the login button again
        home.findViewById<View>(R.id.logoutButton).performClick()
        StartSupport.settle(500)
        // The dialog fragment is found by its tag, which is the class's simple name.
        val dialog = (home.supportFragmentManager.findFragmentByTag(LogoutDialogFragment::class.java.simpleName)
                as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartSupport.settle(500)
        assertFalse(prefs.hasAccessToken()!!)
        assertEquals(View.GONE, home.findViewById<View>(R.id.member_info_layout).visibility)
        assertTrue(home.findViewById<View>(R.id.myPageLoginButton).isShown)
    }

    @Test
    fun theSitesLogoutLinkClearsTheLoginAndAsksToComeBackToTheAppsScheme() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        // A positive expires_in of 3600 gives the web page a valid login before the logout link is
        // handled.
        AppPreferences.getOrCreate(app).saveAccessToken(AccessTokens.parseAccessToken("gdoapp://app.example/login" +
                "?error_code=0&access_token=at-valid&refresh_token=rt&expires_in=3600"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
                WebViewIntents.createPlanDetailIntent(app, "2025-06-01", "101", "10101", true, 0)).setup().get()
        StartSupport.settle(500)
        web.fragment.shouldOverrideUrlLoadingProcess(web.fragment.curWebView, "https://usr.linksbook.example/pg/frlogout.php", false)
        assertFalse(AppPreferences.getOrCreate(app).hasAccessToken()!!)
        // generateSequence reads nextStartedActivity until it returns null, so last() is the most
        // recently started intent; last() throws if nothing was started.
        val logoutPage = generateSequence { shadowOf(web).nextStartedActivity }.last()
        assertEquals("gdoapp://logout", logoutPage.data!!.getQueryParameter("qUrl"))
    }
}
