/*
 * Adds plans to the compare list by tapping their first icon in the search results, then opens the
 * compare screen and checks which plan names it lists. dayResults searches from home for a chosen
 * day. plansOf scrolls the results until a row starting with the course name is attached and
 * returns that row's PlanView children. compareTexts opens the compare screen and gathers the
 * texts at every position of its list. Each expected name comes from planNames by the style id of
 * the PlanView's view model.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planCompare

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.PlanCompareActivity
import jp.co.fennevo.reserve.yoyaku.presentation.search.PlanView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PlanCompareFragmentTest {

    /** The data set's plan names by style id, as the compare screen shows them. */
    private val planNames = mapOf(
        "50101" to "【セルフ】乗用カート付き 18ホール", "50102" to "【昼食付き】セルフプレー 2サム保証",
        "50103" to "【直前割】午後スループレー", "50201" to "平日セルフ 乗用カート", "50202" to "【キャディ付き】昼食付きプラン")

    /** Home tab: a date on the one-tap calendar, then search. */
    private fun dayResults(date: LocalDate): Activity {
        // Each call launches a fresh home screen before the day is tapped on the one-tap calendar.
        val home = StartSupport.launchHome()
        StartSupport.tapOneTapDay(home, date)
        return StartSupport.searchFromHome(home)
    }

    /** The plan rows of a course's row in the results, scrolled into view. */
    private fun plansOf(results: Activity, course: String): List<PlanView> {
        val list = results.findViewById<RecyclerView>(R.id.searchResultsList)
        // Scrolls one position at a time, since only attached rows can be searched. Each step
        // waits 300 ms.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            StartSupport.settle(300)
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                // Returns on the first row with a text starting with the course name, keeping only
                // its PlanView descendants.
                if (StartSupport.texts(row).any { it.startsWith(course) }) return StartSupport.all(row) { it is PlanView }.map { it as PlanView }
            }
        }
        // error throws IllegalStateException when no position showed the course.
        error("no row for $course")
    }

    /** The compare screen opened from the results' compare button: every text of its list. */
    private fun compareTexts(results: Activity): List<String> {
        results.findViewById<View>(R.id.btnPlanCompareNav).performClick()
        val next = StartSupport.awaitNextActivity(results)
        assertEquals(PlanCompareActivity::class.java.name, next?.component?.className)
        val compare = Robolectric.buildActivity(PlanCompareActivity::class.java, next).setup().get()
        StartSupport.settle(2_000)
        val list = compare.findViewById<RecyclerView>(R.id.planCompareList)
        // Starts with the window's texts, then appends the list's texts at each scroll position.
        // Texts can repeat, which is harmless because only contains is checked.
        val texts = ArrayList(StartSupport.texts(compare.window.decorView))
        // A list without an adapter gives zero positions and adds nothing.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            StartSupport.settle(200)
            texts.addAll(StartSupport.texts(list))
        }
        return texts
    }

    @Test
    fun twoPlansAddedFromTheResultsShowSideBySideInTheCompareScreen() {
        val results = dayResults(LocalDate.now().plusDays(2))
        val plans = plansOf(results, "房総ヒルズカントリークラブ").take(2)
        plans.forEach {
            // Each tap on iconFirst toggles the plan's place in the compare list. The second test
            // relies on a second tap removing it.
            it.binding.iconFirst.performClick()
            StartSupport.settle(1_000)
        }
        val texts = compareTexts(results)
        plans.forEach {
            val name = planNames.getValue(it.binding.viewModel!!.styleId)
            assertTrue(texts.toString(), texts.contains(name))
        }
    }

    @Test
    fun aPlanTappedAgainInTheResultsLeavesTheCompareList() {
        val results = dayResults(LocalDate.now().plusDays(3))
        // Destructuring calls get(1), so fewer than two plans throws IndexOutOfBoundsException.
        val (removed, kept) = plansOf(results, "木更津シーサイドゴルフ倶楽部").take(2)
        removed.binding.iconFirst.performClick()
        StartSupport.settle(1_000)
        kept.binding.iconFirst.performClick()
        StartSupport.settle(1_000)
        // The second tap on the first plan takes it out again, while the other plan stays added.
        removed.binding.iconFirst.performClick()
        StartSupport.settle(1_000)

        val texts = compareTexts(results)
        assertTrue(texts.toString(), texts.contains(planNames.getValue(kept.binding.viewModel!!.styleId)))
        assertFalse(texts.toString(), texts.contains(planNames.getValue(removed.binding.viewModel!!.styleId)))
    }
}
