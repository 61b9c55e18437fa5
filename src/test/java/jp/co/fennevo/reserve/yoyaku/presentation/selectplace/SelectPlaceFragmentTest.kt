/*
 * Opens the place condition from home's condition list (row 0, action "place") and clears any
 * stored area. It then opens the Kansai group, checks Hyogo and saves. Back on home, the place row
 * must name Hyogo. A search from home must carry Hyogo in its summary and return at most two
 * courses, and none of the other courses checked may appear.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.view.View
import android.widget.Checkable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectPlaceFragmentTest {

    @Test
    fun prefecturePickedFromTheHomeTabShowsInItsRowAndLimitsTheResultsToIt() {
        val home = StartSupport.launchHome()
        val rows = home.findViewById<RecyclerView>(R.id.homeSearchConditionList)
        val next = StartSupport.tapConditionRow(home, 0) // the place
        assertEquals("place", next?.action)

        val select = Robolectric.buildActivity(SelectConditionActivity::class.java, next).setup().get()
        StartSupport.settle(1_000)
        // the menu's clear empties any area stored before, then the Kansai group opens and Hyogo is checked
        shadowOf(select).clickMenuItem(R.id.action_search)
        StartSupport.settle(500)
        val areas = select.findViewById<RecyclerView>(R.id.areaList)
        // Only rows laid out as children are searched, so the prefecture rows can be found only
        // after the group row's click has expanded the group and the list has settled.
        rowWith(areas, "関西").performClick()
        StartSupport.settle(500)
        val hyogo = rowWith(areas, "兵庫県")
        hyogo.performClick()
        StartSupport.settle(500)
        // checked looks for any Checkable inside the row, because the check mark may sit on a
        // child view rather than on the row itself.
        assertTrue(checked(hyogo))
        select.findViewById<View>(R.id.btnSave).performClick()
        StartSupport.settle(1_000)
        assertTrue(select.isFinishing)

        // backTo returns to home so that its condition rows redraw with the saved place.
        StartSupport.backTo(home)
        StartSupport.settle(1_000)
        val rowTexts = StartSupport.texts(rows)
        assertTrue(rowTexts.toString(), rowTexts.any { it.contains("兵庫県") })

        val results = StartSupport.searchFromHome(home)
        val texts = StartSupport.texts(results.window.decorView)
        println("results: $texts")
        // the search carries the prefecture: its summary names it, and of the eleven courses only
        // Hyogo's two can be found (which of them has a free tee time depends on the date)
        assertTrue(texts.toString(), texts.any { it.contains("兵庫県") })
        // Parses the number from the "検索結果 N件" text: "検索結果 2件" gives 2, and a text without a
        // number throws NumberFormatException.
        val count = texts.first { it.startsWith("検索結果 ") }.removePrefix("検索結果 ").removeSuffix("件").toInt()
        assertTrue(texts.toString(), count in 0..2)
        // These two names belong to courses outside Hyogo, so their absence shows that the
        // prefecture filter removed the other courses.
        assertFalse(texts.toString(), texts.any { it.contains("房総ヒルズ") || it.contains("筑波グリーンヒルズ") })
    }

    /** The area list's row (the recycler's child) showing the given name. */
    private fun rowWith(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { StartSupport.texts(it).contains(name) }

    /**
     * Recurses depth-first through view groups and returns true if any Checkable descendant is
     * checked. A view that is neither Checkable nor a group gives false.
     */
    private fun checked(view: View): Boolean = when (view) {
        is Checkable -> view.isChecked
        is ViewGroup -> (0 until view.childCount).any { checked(view.getChildAt(it)) }
        else -> false
    }
}
