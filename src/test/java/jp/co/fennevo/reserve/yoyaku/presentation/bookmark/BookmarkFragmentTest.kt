/*
 * Logs in, searches from the home tab and bookmarks one course row in the results. It then opens
 * the my page bookmarks list and checks that the member's list from the server holds that course
 * and not another. The row is found by its view holder type and its text, so its position in the
 * results does not matter.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarkFragmentTest {

    @Test
    fun aCourseBookmarkedFromTheResultsIsOnTheServerAndInTheBookmarksList() {
        val home = StartSupport.launchHome()
        // Bookmarks are kept per member, so the login comes before the search.
        StartSupport.login(home)

        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        StartSupport.settle(1_000)
        val results = StartSupport.searchFromHome(home)
        val list = results.findViewById<RecyclerView>(R.id.searchResultsList)
        // Only rows that are currently laid out (childCount) are searched; first throws
        // NoSuchElementException if no row starts with the expected course name.
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<SearchResultsAdapter.CourseViewHolder>()
            .first { StartSupport.texts(it.itemView).any { t -> t.startsWith("房総ヒルズカントリークラブ") } }
        row.binding.favoriteButton.performClick()
        StartSupport.settle(2_000)
        // After the settle, the checked button shows that the bookmark request completed.
        assertTrue(row.binding.favoriteButton.isChecked)
        // Finishing the results screen leaves home in front for the my page steps.
        results.finish()

        // my page's bookmarks row: the list the server gives back for the member
        home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        StartSupport.settle(1_000)
        home.findViewById<View>(R.id.favoriteButton).performClick()
        val next = StartSupport.awaitNextActivity(home)
        // The "book_mark" action is what makes MyPageContentsActivity show BookmarkFragment.
        assertEquals("book_mark", next?.action)
        val bookmarks = Robolectric.buildActivity(MyPageContentsActivity::class.java, next).setup().get()
        StartSupport.settle(3_000)
        assertTrue(bookmarks.supportFragmentManager.findFragmentById(R.id.container) is BookmarkFragment)
        val texts = StartSupport.texts(bookmarks.window.decorView)
        assertTrue(texts.toString(), texts.any { it.startsWith("房総ヒルズカントリークラブ") })
        // A course that was never bookmarked must not appear, so the list reflects the bookmark
        // and not the whole search.
        assertFalse(texts.toString(), texts.any { it.startsWith("六甲ロイヤルゴルフクラブ") })
    }
}
