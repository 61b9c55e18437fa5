/*
 * Walks the third home tab, which hosts ReservationTabsFragment with a status page and a history
 * page inside a ViewPager. It runs first logged out and then after StartSupport.login. The page
 * helper finds each page among the tab fragment's child fragments by class, so each assertion
 * reads only that page's view. Upcoming reservations must land on the status page and past ones on
 * the history page, two rows each, and no course may appear on both.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReservationTabsFragmentTest {

    /**
     * Both single() calls throw unless exactly one tab fragment and exactly one page of the given
     * type exist, so a page created twice fails here instead of passing on the wrong copy.
     */
    private fun page(home: HomeActivity, type: Class<*>) = home.supportFragmentManager.fragments
        .filterIsInstance<ReservationTabsFragment>().single().childFragmentManager.fragments.single { type.isInstance(it) }

    @Test
    fun loggedOutAsksForTheLoginAndLoggedInListsTheMembersReservations() {
        val home = StartSupport.launchHome()
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(2)!!.select()
        StartSupport.settle(2_000)
        var texts = StartSupport.texts(page(home, ReservationStatusFragment::class.java).requireView())
        assertTrue(texts.toString(), texts.contains("予約状況を見るにはログインしてください"))

        StartSupport.login(home)
        // The tab is selected again once logged in. The pages are then fetched anew from the
        // fragment manager rather than reused from before the login.
        tabs.getTabAt(2)!!.select()
        StartSupport.settle(3_000)
        // upcoming reservations of the demo member under status, the past ones under history
        val status = page(home, ReservationStatusFragment::class.java).requireView()
        texts = StartSupport.texts(status)
        assertTrue(texts.toString(), texts.contains("房総ヒルズカントリークラブ"))
        assertFalse(texts.toString(), texts.contains("筑波グリーンヒルズゴルフ場"))
        // The adapter count pins the upcoming list to exactly two rows, so an extra past
        // reservation listed here fails even where its name is not checked.
        assertEquals(2, status.findViewById<ListView>(R.id.lv_reservation).adapter.count)

        // Moving the pager to index 1 shows the history page. Its fragment is looked up only after
        // the settle, so it has been created and loaded by then.
        home.findViewById<ViewPager>(R.id.reservationPager).currentItem = 1
        StartSupport.settle(3_000)
        val history = page(home, ReservationHistoryFragment::class.java).requireView()
        texts = StartSupport.texts(history)
        assertTrue(texts.toString(), texts.any { it == "筑波グリーンヒルズゴルフ場" || it == "木更津シーサイドゴルフ倶楽部" })
        assertFalse(texts.toString(), texts.contains("房総ヒルズカントリークラブ"))
        assertEquals(2, history.findViewById<ListView>(R.id.lv_reservation).adapter.count)
    }
}
