/*
 * Checks the recommended-plans carousel on the home search tab. It expects the best rated course
 * with its plan's regular price, every shown price of at least 1,000 yen, and a tap on the course
 * area opening CourseTopActivity for that course.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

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
class HomePlanRecommendFragmentTest {

    @Test
    fun theHomeSearchTabShowsRecommendedPlansAndATappedOneOpensItsCourse() {
        val home = StartSupport.launchHome()
        StartSupport.settle(2_000)
        val texts = StartSupport.texts(home.findViewById(R.id.recommendViewPager))
        // the best rated course of the data set first, with its plan's regular price (19,800 yen) and
        // its lowest on the offered days, both in yen
        assertTrue(texts.toString(), texts.contains("六甲ロイヤルゴルフクラブ"))
        assertTrue(texts.toString(), texts.any { it.startsWith("19,800円（") })
        // Keeps texts made of digits and commas, then 円, then a full-width parenthesised part,
        // such as the regular price checked above.
        val prices = texts.filter { it.matches(Regex("[0-9,]+円（.*）")) }
        // For example, 19,800円（…） becomes 19,800, then 19800, which passes because it is at least
        // 1000.
        assertTrue(texts.toString(), prices.all { it.substringBefore("円").replace(",", "").toInt() >= 1000 })

        // findViewById returns the first gcArea in the hierarchy, which is the recommended
        // course's area.
        home.findViewById<View>(R.id.gcArea).performClick()
        val next = StartSupport.awaitNextActivity(home)
        assertEquals(CourseTopActivity::class.java.name, next?.component?.className)
        val courseTop = Robolectric.buildActivity(CourseTopActivity::class.java, next).setup().get()
        StartSupport.settle(3_000)
        val course = StartSupport.texts(courseTop.window.decorView)
        // The address shown must be that of the recommended course, which proves the tap led to
        // it.
        assertTrue(course.toString(), course.contains("兵庫県神戸市北区架空山5-5"))
    }
}
