/*
 * Checks that tapping the first course row of the home search's results starts CourseTopActivity.
 * It also checks that the screen, built from that intent and given three seconds to load, shows
 * that course's name and address.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.view.View
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.CourseTopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseTopFragmentTest {

    @Test
    fun aCourseTappedInTheSearchResultsShowsItsNameAndAddress() {
        val home = StartSupport.launchHome()
        val results = StartSupport.searchFromHome(home)

        // the first course row of the results (its binding's planLayout)
        results.findViewById<View>(R.id.courseContainer).performClick()
        val next = StartSupport.awaitNextActivity(results)
        // A null intent or a different activity fails here, before anything is built.
        assertEquals(CourseTopActivity::class.java.name, next?.component?.className)

        val courseTop = Robolectric.buildActivity(CourseTopActivity::class.java, next).setup().get()
        StartSupport.settle(3_000)
        val texts = StartSupport.texts(courseTop.window.decorView)
        // the first course of the data set: its name and its address on the detail tab
        assertTrue(texts.toString(), texts.any { it.contains("房総ヒルズカントリークラブ") })
        // contains is used because the address text may hold more than the address itself.
        assertTrue(texts.toString(), texts.any { it.contains("千葉県市原市架空町1-1") })
    }
}
