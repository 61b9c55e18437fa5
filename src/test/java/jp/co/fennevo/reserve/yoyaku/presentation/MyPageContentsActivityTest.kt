/*
 * Opens the browsing history row from home's my page tab. It checks that the started intent
 * targets MyPageContentsActivity with the "browsing_history" action, and that the activity built
 * from that intent puts a BrowsingHistoryFragment in its container under the matching title.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.view.View
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BrowsingHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyPageContentsActivityTest {

    @Test
    fun aMyPageMenuRowOpensItsScreenUnderItsTitle() {
        val home = StartSupport.launchHome()
        // Tab index 3 is the my page tab; the settle lets its content appear before
        // browsingHistoryButton is looked up.
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        StartSupport.settle(1_000)
        home.findViewById<View>(R.id.browsingHistoryButton).performClick()
        val next = StartSupport.awaitNextActivity(home)
        assertEquals(MyPageContentsActivity::class.java.name, next?.component?.className)
        assertEquals("browsing_history", next?.action)

        val contents = Robolectric.buildActivity(MyPageContentsActivity::class.java, next).setup().get()
        StartSupport.settle(1_000)
        // The fragment in R.id.container is chosen by the action checked above.
        assertTrue(contents.supportFragmentManager.findFragmentById(R.id.container) is BrowsingHistoryFragment)
        val texts = StartSupport.texts(contents.window.decorView)
        assertTrue(texts.toString(), texts.contains("閲覧履歴"))
    }
}
