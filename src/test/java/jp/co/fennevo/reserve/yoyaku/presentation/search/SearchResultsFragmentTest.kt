/*
 * Checks paging on the results list: the first page holds ten rows, and scrolling to the end makes
 * the fragment fetch the second page. That page's one row brings the adapter to eleven.
 * scrollToEnd scrolls one list height at a time with a settle between steps, so the list sees each
 * move.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchResultsFragmentTest {

    @Test
    fun scrollingToTheEndOfTheFirstTenResultsLoadsTheNextPage() {
        val home = StartSupport.launchHome()
        val results = StartSupport.searchFromHome(home)
        val list = results.findViewById<RecyclerView>(R.id.searchResultsList)
        // eleven courses found, ten to a page
        assertTrue(StartSupport.texts(results.window.decorView).contains("検索結果 11件"))
        assertEquals(10, list.adapter!!.itemCount)

        // the user scrolls down a screen at a time to the end of the list, and again once the next page is in
        fun scrollToEnd() {
            // The cap of 50 steps ends the loop if the list never reports reaching the end. The
            // loop breaks as soon as canScrollVertically(1) is false.
            for (i in 0 until 50) {
                if (!list.canScrollVertically(1)) break
                list.scrollBy(0, list.height)
                StartSupport.settle(200)
            }
        }
        scrollToEnd()
        // The second scroll runs after the settle because the appended row sits below the old end.
        // It must be scrolled into view before its text can be read.
        StartSupport.settle(2_000)
        scrollToEnd()
        assertEquals(11, list.adapter!!.itemCount)
        val texts = StartSupport.texts(list)
        // the least booked course, the second page's only row, at the end of the list
        assertTrue(texts.toString(), texts.any { it.startsWith("富津ベイヒルズカントリー倶楽部") })
    }
}
