/*
 * Sets a price range on SelectConditionActivity's RangeBar, opened from home's third condition row
 * with the "price" action, and saves it. Home's price row must then show the range. The search
 * from home must name the range at the end of its summary and find between one and ten of the
 * eleven courses.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectprice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appyvet.materialrangebar.RangeBar
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectPriceFragmentTest {

    @Test
    fun priceChosenFromTheHomeTabShowsInItsRowAndNarrowsTheSearch() {
        val home = StartSupport.launchHome()
        val rows = home.findViewById<RecyclerView>(R.id.homeSearchConditionList)
        val next = StartSupport.tapConditionRow(home, 2) // the price
        assertEquals("price", next?.action)

        val select = Robolectric.buildActivity(SelectConditionActivity::class.java, next).setup().get()
        StartSupport.settle(1_000)
        val bar = select.findViewById<RangeBar>(R.id.rangeBar)
        // the lowest pin is no lower limit
        bar.setRangePinsByIndices(0, 6)
        StartSupport.settle(200)
        assertTrue(StartSupport.texts(select.window.decorView).contains("下限なし"))
        // the pins dragged onto the 5,000 and 10,000 yen ticks
        bar.setRangePinsByIndices(1, 6)
        select.findViewById<View>(R.id.saveButton).performClick()
        // The save finishes the screen at once. Home picks up the range only after backTo and a
        // settle.
        assertTrue(select.isFinishing)

        StartSupport.backTo(home)
        StartSupport.settle(1_000)
        val rowTexts = StartSupport.texts(rows)
        assertTrue(rowTexts.toString(), rowTexts.contains("5,000円〜10,000円"))

        val results = StartSupport.searchFromHome(home)
        val texts = StartSupport.texts(results.window.decorView)
        // the search carries the price: its summary names it and fewer than the eleven courses have
        // a plan in that range (which ones depends on the date being a weekday or a holiday)
        assertTrue(texts.toString(), texts.any { it.endsWith("、5,000円〜10,000円") })
        val count = texts.first { it.startsWith("検索結果 ") }.removePrefix("検索結果 ").removeSuffix("件").toInt()
        // The number is parsed as in the place test, so "検索結果 7件" gives 7. The range excludes 0
        // and 11, so the price must find at least one course and drop at least one.
        assertTrue(texts.toString(), count in 1..10)
    }
}
