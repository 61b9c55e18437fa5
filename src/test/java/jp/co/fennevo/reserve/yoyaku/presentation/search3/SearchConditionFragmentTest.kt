/*
 * Covers the search history screen opened from home. A search run from home must appear first in
 * the list with the default exclusions as its summary. Tapping that entry must start
 * SearchResultsActivity marked as coming from the history and showing the same count. The second
 * test enters edit mode, selects all and confirms the delete dialog, after which the empty message
 * replaces the list. Each test runs a search first, so the history is never empty when it opens.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search3

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SearchHistoryActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchConditionFragmentTest {

    @Test
    fun searchFromHomeIsListedInTheHistoryAndRunsAgainFromThere() {
        val home = StartSupport.launchHome()
        val first = StartSupport.searchFromHome(home)
        // The whole count text from the first run is kept, so the rerun must reach exactly the
        // same number.
        val count = StartSupport.texts(first.window.decorView).first { it.startsWith("検索結果") }

        home.findViewById<View>(R.id.homeSearchHistoryBtn).performClick()
        val history = Robolectric.buildActivity(SearchHistoryActivity::class.java, StartSupport.awaitNextActivity(home)).setup().get()
        StartSupport.settle(1_000)
        val texts = StartSupport.texts(history.window.decorView)
        assertTrue(texts.toString(), texts.contains("検索履歴"))
        // the search just run, newest first, with the default exclusions as its conditions
        assertTrue(texts.toString(), texts.contains("ハーフプレーを除く、1人予約を除く、ジュニアプランを除く"))

        val list = history.findViewById<RecyclerView>(R.id.search_condition_list)
        (list.findViewHolderForAdapterPosition(0) as SearchHistoryAdapter.ViewHolder).binding.listLayout.performClick()
        val again = StartSupport.awaitNextActivity(history)
        // KEY_LAST_ACTIVITY carries the name of the screen the search was started from, which here
        // must be SearchHistoryActivity.
        assertEquals("SearchHistoryActivity", again?.getStringExtra("KEY_LAST_ACTIVITY"))
        val results = Robolectric.buildActivity(SearchResultsActivity::class.java, again).setup().get()
        StartSupport.settle(2_000)
        assertTrue(StartSupport.texts(results.window.decorView).contains(count))
    }

    @Test
    fun everyHistoryDeletedInEditModeLeavesTheEmptyMessage() {
        val home = StartSupport.launchHome()
        StartSupport.searchFromHome(home)
        home.findViewById<View>(R.id.homeSearchHistoryBtn).performClick()
        val history = Robolectric.buildActivity(SearchHistoryActivity::class.java, StartSupport.awaitNextActivity(home)).setup().get()
        StartSupport.settle(1_000)

        // Edit mode is switched on first so that the select-all and delete buttons act. The delete
        // asks for confirmation in an AlertDialog, and its positive button carries out the delete.
        shadowOf(history).clickMenuItem(R.id.action_edit_search_history)
        history.findViewById<View>(R.id.select_all_button).performClick()
        history.findViewById<View>(R.id.delete_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartSupport.settle(2_000)
        val texts = StartSupport.texts(history.window.decorView)
        assertTrue(texts.toString(), texts.contains("検索履歴はありません"))
        // The list must be GONE, not just empty, so that only the message is visible.
        assertEquals(View.GONE, history.findViewById<View>(R.id.search_condition_list).visibility)
    }
}
