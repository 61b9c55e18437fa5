/*
 * Drives the app under Robolectric from the home screen to a course plan's reservation page: it
 * picks tomorrow on the home tab's calendar, runs the search, taps the first PlanView among the
 * results, builds the WebViewActivity from the intent that tap started, and reads the URL its
 * WebView loaded. The expected URL is built from the course id 1001, the chosen date and the
 * tapped plan's styleId, so the result list and the reservation page must agree on all three.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.webview

import android.webkit.WebView
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.search.PlanView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class ReservePlanTest {

    @Test
    fun aPlanTappedInADaysResultsOpensTheReservationPageForThatCoursePlanAndDate() {
        val home = StartSupport.launchHome()
        // the home tab's one-tap calendar: tomorrow
        val date = LocalDate.now().plusDays(1)
        StartSupport.tapOneTapDay(home, date)
        val results = StartSupport.searchFromHome(home)

        // the first plan of the first course (房総ヒルズカントリークラブ, gcid 1001)
        val plan = StartSupport.all(results.window.decorView) { it is PlanView }.first() as PlanView
        // Read before the click, because the URL the page loads must carry this plan's styleId.
        val styleId = plan.binding.viewModel!!.styleId
        plan.performClick()
        val next = StartSupport.awaitNextActivity(results)
        assertEquals(WebViewActivity::class.java.name, next?.component?.className)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        StartSupport.settle(500)
        val url = shadowOf(web.fragment.curWebView as WebView).lastLoadedUrl
        val day = date.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
        // Passing url as the message shows the loaded URL when the check fails; startsWith allows
        // any parameters the fragment appends after style.
        assertTrue(url, url.startsWith("https://reserve.linksbook.example/rs/rt/rt_entry?gcid=1001&playdate=$day&style=$styleId"))
    }
}
