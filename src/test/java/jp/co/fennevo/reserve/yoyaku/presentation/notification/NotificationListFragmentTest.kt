/*
 * Opens the notice list from the home screen's fourth tab and checks that it shows the published
 * notifications and not the unpublished one. It then taps one notification and checks that
 * NotificationDetailActivity opens with that notification's title and body and nothing of the
 * other. Each screen is built from the intent the previous one started and given time to settle
 * before its texts are read.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationActivity
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationListFragmentTest {

    @Test
    fun myPageNoticeListsTheServersNotificationsAndOpensTheTappedOne() {
        val home = StartSupport.launchHome()
        // Index 3 is the fourth tab, which holds the notice button. The settle lets its content
        // attach before findViewById.
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        StartSupport.settle(1_000)
        home.findViewById<View>(R.id.noticeButton).performClick()
        val next = StartSupport.awaitNextActivity(home)
        assertEquals(NotificationActivity::class.java.name, next?.component?.className)

        val notices = Robolectric.buildActivity(NotificationActivity::class.java, next).setup().get()
        StartSupport.settle(3_000)
        val texts = StartSupport.texts(notices.window.decorView)
        // the published notifications of notification_yoyaku_app.json, newest first; not the unpublished one
        assertTrue(texts.toString(), texts.contains("春のキャンペーンのお知らせ"))
        assertTrue(texts.toString(), texts.contains("ローカルサーバーからのお知らせ"))
        // The unpublished notification must be left out of the list.
        assertFalse(texts.toString(), texts.contains("非公開のお知らせ"))

        // the one without a link opens in the app's detail screen
        val list = notices.findViewById<RecyclerView>(R.id.notification_list)
        // Searches only the attached rows. first throws if none shows the title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { StartSupport.texts(it).contains("春のキャンペーンのお知らせ") }
        row.performClick()
        val detailIntent = StartSupport.awaitNextActivity(notices)
        assertEquals(NotificationDetailActivity::class.java.name, detailIntent?.component?.className)

        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, detailIntent).setup().get()
        StartSupport.settle(2_000)
        val detailTexts = StartSupport.texts(detail.window.decorView)
        assertTrue(detailTexts.toString(), detailTexts.contains("春のキャンペーンのお知らせ"))
        assertTrue(detailTexts.toString(), detailTexts.any { it.contains("3月中のご予約でポイントが2倍になります。") })
        // The detail screen shows only the tapped notification, not the other list entry.
        assertFalse(detailTexts.toString(), detailTexts.any { it.contains("ローカルサーバーからのお知らせ") })
    }
}
