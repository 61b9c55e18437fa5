/*
 * Tests the push notification settings screen reached from home's planInformationButton.
 * openPushSettings builds a fresh MyPageContentsActivity every time. Because of that, reopening
 * after finish() shows the settings as read back, not the state left in the old screen. The
 * logged-in test changes the frequency and the receive switch and reopens to check that each
 * change was kept. The logged-out test expects a login prompt instead of the settings.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushNotificationFragmentTest {

    private fun openPushSettings(home: HomeActivity): MyPageContentsActivity {
        home.findViewById<View>(R.id.planInformationButton).performClick()
        val screen = Robolectric.buildActivity(MyPageContentsActivity::class.java,
                StartSupport.awaitNextActivity(home)).setup().get()
        StartSupport.settle(2_000)
        return screen
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden. Only the view's own
     * visibility is read, never its parents'.
     */
    private fun MyPageContentsActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun myPagePushSettingsShowTheMembersSettingsAndAChangeIsKeptOnTheServer() {
        val home = StartSupport.launchHome()
        StartSupport.login(home)

        // the member's settings: receiving, one frequency marked
        var screen = openPushSettings(home)
        assertTrue(StartSupport.texts(screen.window.decorView).contains(screen.getString(R.string.push_notification_title)))
        assertTrue(screen.shown(R.id.contentsScrollView))
        assertTrue(screen.findViewById<SwitchCompat>(R.id.switchReceive).isChecked)
        assertTrue(screen.shown(R.id.notificationLayout))
        // Exactly one of the three frequency images is visible, so the frequencies behave as a
        // single choice.
        assertEquals(1, listOf(R.id.frequencyOnceDayImage, R.id.frequencyTwiceWeekImage, R.id.frequencyOnceWeekImage).count { screen.shown(it) })

        // once a week chosen, then receiving turned off: both saved on the server
        screen.findViewById<View>(R.id.frequencyOnceWeekLayout).performClick()
        StartSupport.settle(1_500)
        screen.findViewById<SwitchCompat>(R.id.switchReceive).performClick()
        StartSupport.settle(1_500)
        // With receiving off, the frequency section is hidden.
        assertFalse(screen.shown(R.id.notificationLayout))
        screen.finish()

        screen = openPushSettings(home)
        assertFalse(screen.findViewById<SwitchCompat>(R.id.switchReceive).isChecked)
        assertFalse(screen.shown(R.id.notificationLayout))
        // The once-a-week choice made before receiving was turned off is still marked. shown
        // ignores the hidden parent layout, so it can report the image even while
        // notificationLayout is gone.
        assertTrue(screen.shown(R.id.frequencyOnceWeekImage))
        assertFalse(screen.shown(R.id.frequencyOnceDayImage))

        // receiving on again is saved too
        screen.findViewById<SwitchCompat>(R.id.switchReceive).performClick()
        StartSupport.settle(1_500)
        screen.finish()
        screen = openPushSettings(home)
        assertTrue(screen.findViewById<SwitchCompat>(R.id.switchReceive).isChecked)
        assertTrue(screen.shown(R.id.notificationLayout))
    }

    @Test
    fun aLoggedOutUserIsAskedToLogIn() {
        val home = StartSupport.launchHome()
        // Tab index 3, the my page tab, is selected before planInformationButton is clicked.
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        StartSupport.settle(1_000)
        val screen = openPushSettings(home)
        assertTrue(StartSupport.texts(screen.window.decorView).contains(screen.getString(R.string.push_notification_no_login)))
        // With no login, the settings scroll view stays hidden and only the prompt is shown.
        assertFalse(screen.shown(R.id.contentsScrollView))
    }
}
