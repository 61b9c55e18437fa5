/*
 * Saves the current search from the results screen, then opens the saved list from home and runs
 * its first entry again. The count text captured after the first search is the expected value for
 * the rerun, so the saved entry must restore the same conditions. The asserted condition line is
 * the default exclusions, which holds only when no other condition is stored.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search3

import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SavedSearchConditionTest {

    @Test
    fun searchSavedFromTheResultsIsListedUnderSavedConditionsAndRunsAgainFromThere() {
        val home = StartSupport.launchHome()
        val first = StartSupport.searchFromHome(home)
        // The whole "検索結果 N件" text is kept for the final comparison. first throws if no text
        // starts with that prefix.
        val count = StartSupport.texts(first.window.decorView).first { it.startsWith("検索結果") }

        first.findViewById<View>(R.id.btnSaveSearchCondition).performClick()
        StartSupport.settle(1_000)
        // The save is confirmed with an AlertDialog. getLatestDialog is the most recent dialog
        // Robolectric saw, and its positive button is pressed to dismiss it before going back to
        // home.
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("検索条件を保存しました", done.findViewById<TextView>(android.R.id.message)?.text.toString())
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The saved list is opened from home, not from the results screen, so the entry must have
        // been stored rather than just shown.
        home.findViewById<View>(R.id.homeSearchSavedBtn).performClick()
        val saved = Robolectric.buildActivity(SearchHistoryActivity::class.java, StartSupport.awaitNextActivity(home)).setup().get()
        StartSupport.settle(1_000)
        val texts = StartSupport.texts(saved.window.decorView)
        assertTrue(texts.toString(), texts.contains("保存した条件"))
        assertTrue(texts.toString(), texts.contains("ハーフプレーを除く、1人予約を除く、ジュニアプランを除く"))

        val list = saved.findViewById<RecyclerView>(R.id.search_condition_list)
        (list.findViewHolderForAdapterPosition(0) as SearchHistoryAdapter.ViewHolder).binding.listLayout.performClick()
        val again = Robolectric.buildActivity(SearchResultsActivity::class.java, StartSupport.awaitNextActivity(saved)).setup().get()
        StartSupport.settle(2_000)
        // contains(count) compares the whole text, so the rerun must reach exactly the first run's
        // number.
        assertTrue(StartSupport.texts(again.window.decorView).contains(count))
    }
}
