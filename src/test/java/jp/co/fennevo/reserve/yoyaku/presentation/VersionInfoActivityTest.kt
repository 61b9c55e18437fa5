/*
 * Walks from home's my page tab to the version info row and checks that VersionInfoActivity shows
 * its title and the app's version text. The tab is clicked through its view, as a tap would be,
 * rather than selected in code. The row is then found inside the single ReserveNoticeFragment that
 * this tab shows.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveNoticeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionInfoActivityTest {

    @Test
    fun myPageMenuOpensTheVersionInfoWithTheAppsVersion() {
        val home = StartSupport.launchHome()
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        // the user taps the my page tab, then its version info row
        (tabs.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        StartSupport.settle(1_000)
        // single() fails if the tab produced no ReserveNoticeFragment or more than one.
        val myPage = home.supportFragmentManager.fragments.filterIsInstance<ReserveNoticeFragment>().single()
        myPage.requireView().findViewById<View>(R.id.versionInfo).performClick()
        val next = StartSupport.awaitNextActivity(home)
        assertEquals(VersionInfoActivity::class.java.name, next?.component?.className)

        val versionInfo = Robolectric.buildActivity(VersionInfoActivity::class.java, next).setup().get()
        StartSupport.settle(500)
        val texts = StartSupport.texts(versionInfo.window.decorView)
        // The collected texts are printed so a failed match can be compared with what the screen
        // actually showed.
        println("version info texts: $texts")
        // versionName 3.8.12 of the manifest
        assertTrue(texts.toString(), texts.contains("バージョン 3.8.12"))
        assertTrue(texts.toString(), texts.contains("バージョン情報"))
    }
}
