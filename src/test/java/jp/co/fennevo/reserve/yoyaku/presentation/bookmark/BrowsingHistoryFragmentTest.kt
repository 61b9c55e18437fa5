/*
 * Checks that opening a course adds it to the browsing history, and that deleting every entry
 * empties the list. Both tests share openACourseThenTheHistory. That helper taps the first course
 * row of a home search and builds its CourseTopActivity so the visit happens. It then opens the
 * history screen from the my page tab and returns it once it has settled. The delete test goes on
 * through the edit menu, select all, delete and the confirmation dialog.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.CourseTopActivity
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class BrowsingHistoryFragmentTest {

    /** Opens the first course of the home tab's search, then the browsing history from my page. */
    private fun openACourseThenTheHistory(): MyPageContentsActivity {
        val home = StartSupport.launchHome()
        val results = StartSupport.searchFromHome(home)
        // findViewById returns the first courseContainer in the view tree, which is the first
        // course row.
        results.findViewById<View>(R.id.courseContainer).performClick()
        val courseIntent = StartSupport.awaitNextActivity(results)
        assertEquals(CourseTopActivity::class.java.name, courseIntent?.component?.className)
        // The course page is built but not kept; building it and letting it settle is what puts
        // the course into the history.
        Robolectric.buildActivity(CourseTopActivity::class.java, courseIntent).setup()
        StartSupport.settle(3_000)

        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        StartSupport.settle(1_000)
        home.findViewById<View>(R.id.browsingHistoryButton).performClick()
        val next = StartSupport.awaitNextActivity(home)
        assertEquals(MyPageContentsActivity::class.java.name, next?.component?.className)
        val history = Robolectric.buildActivity(MyPageContentsActivity::class.java, next).setup().get()
        StartSupport.settle(3_000)
        return history
    }

    @Test
    fun aCourseOpenedFromTheResultsIsListedInTheBrowsingHistory() {
        val history = openACourseThenTheHistory()
        val texts = StartSupport.texts(history.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("房総ヒルズカントリークラブ") })
    }

    @Test
    fun deletingEveryCourseEmptiesTheHistory() {
        val history = openACourseThenTheHistory()
        // The edit menu item switches the list into selection mode, where selectAllText and
        // deleteText are used.
        shadowOf(history).clickMenuItem(R.id.action_edit)
        history.findViewById<View>(R.id.selectAllText).performClick()
        // every course is selected: delete is on, and the button now clears the selection
        assertTrue(history.findViewById<View>(R.id.deleteText).isEnabled)
        assertEquals(history.getString(R.string.common_deselection), history.findViewById<TextView>(R.id.selectAllText).text)
        history.findViewById<View>(R.id.deleteText).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartSupport.settle(2_000)

        val texts = StartSupport.texts(history.window.decorView)
        assertFalse(texts.toString(), texts.any { it.contains("房総ヒルズカントリークラブ") })
        // With no entries left, the empty message takes the place of the list.
        assertTrue(texts.toString(), texts.contains(history.getString(R.string.browsing_history_empty_message)))
    }
}
