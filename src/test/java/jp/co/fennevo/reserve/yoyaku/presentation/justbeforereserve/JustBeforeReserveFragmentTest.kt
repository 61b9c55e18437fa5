/*
 * Follows the last-minute deals deep link from HandleSchemeActivity through HomeActivity to
 * JustBeforeReserveActivity. It checks the deals list for a member with an expired token, and the
 * login prompt for a visitor. openDealsFromTheLink builds each activity from the intent the
 * previous one started. The class-name asserts report the first screen that starts something else.
 * Both tests call launchHome first, and only the member test then stores a token before the link
 * is opened.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.presentation.HandleSchemeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.JustBeforeReserveActivity
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JustBeforeReserveFragmentTest {

    /** The last-minute deals link of a push message or a web page, through home to the deals screen. */
    private fun openDealsFromTheLink(): JustBeforeReserveActivity {
        // An ACTION_VIEW intent carrying the app's deals deep link, as the system would deliver
        // it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.URL_DEEP_LINK_FINAL_SALE))
        val scheme = Robolectric.buildActivity(HandleSchemeActivity::class.java, link).setup().get()
        val toHome = StartSupport.awaitNextActivity(scheme)
        assertEquals(HomeActivity::class.java.name, toHome?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        // Home forwards to the deals screen on its own when created, without a tap.
        val next = StartSupport.awaitNextActivity(home)
        assertEquals(JustBeforeReserveActivity::class.java.name, next?.component?.className)

        val deals = Robolectric.buildActivity(JustBeforeReserveActivity::class.java, next).setup().get()
        StartSupport.settle(3_000)
        return deals
    }

    @Test
    fun finalSaleLinkListsTheServersJustBeforePlansToAMember() {
        // Home is launched before the token is saved, so the stored login is what the deals screen
        // finds.
        StartSupport.launchHome()
        // a member's stored login whose access token has run out: the app renews it with the server
        AppPreferences.getOrCreate(RuntimeEnvironment.getApplication()).saveAccessToken(AccessTokens.parseAccessToken(
                "gdoapp://app.example/login?error_code=0&access_token=at-old&refresh_token=demo-refresh-token&expires_in=0"))
        val deals = openDealsFromTheLink()
        // the data set's two courses with a just-before plan open in the coming days, newest first
        val first = StartSupport.texts(deals.window.decorView)
        assertTrue(first.toString(), first.contains("鹿島レイクサイドカントリー倶楽部"))
        assertTrue(first.toString(), first.contains("直前割"))
        val list = deals.findViewById<RecyclerView>(R.id.searchResultsList)
        // Only attached rows are in the view tree, so the list is scrolled to the second item
        // before its course is looked for.
        list.scrollToPosition(1)
        StartSupport.settle(500)
        val second = StartSupport.texts(deals.window.decorView)
        assertTrue(second.toString(), second.contains("房総ヒルズカントリークラブ"))
        // The third course must not appear, since it is not one of the two courses with a plan.
        assertFalse(second.toString(), second.any { it.contains("六甲ロイヤルゴルフクラブ") })
    }

    @Test
    fun finalSaleLinkWithoutLoginAsksForLoginInsteadOfAList() {
        StartSupport.launchHome()
        val texts = StartSupport.texts(openDealsFromTheLink().window.decorView)
        // Without a stored token, the screen shows the login prompt and none of the list's
        // courses.
        assertTrue(texts.toString(), texts.contains("ログインするとお気に入りのゴルフ場の直前予約を確認できます"))
        assertFalse(texts.toString(), texts.any { it.contains("鹿島レイクサイドカントリー倶楽部") })
    }
}
