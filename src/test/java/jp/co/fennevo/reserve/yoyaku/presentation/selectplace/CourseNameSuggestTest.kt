/*
 * Tests the course name search reached through home's name search button, which opens
 * SelectConditionActivity with the "place" action. Typing into searchText fills historyList with
 * the server's suggestions, and picking one finishes the screen. Its result, handed back to home
 * by hand, makes home start a search limited to that course. A name sent with the keyboard's done
 * is kept and shown in historyList before anything is typed. It disappears while the field holds a
 * name with no match and returns once the field is emptied.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity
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
class CourseNameSuggestTest {

    @Test
    fun courseChosenFromTheNameSuggestionsIsTheOnlyOneTheSearchFinds() {
        val home = StartSupport.launchHome()
        val select = openNameSearch(home)

        // part of a name two courses share: the server suggests both
        select.findViewById<AutoCompleteTextView>(R.id.searchText).setText("ヒルズ")
        // setText starts the suggestion lookup, and the settle lets the response fill historyList
        // before it is read.
        StartSupport.settle(2_000)
        val list = select.findViewById<RecyclerView>(R.id.historyList)
        val suggested = StartSupport.texts(list)
        println("suggested: $suggested")
        assertTrue(suggested.toString(), suggested.containsAll(listOf("房総ヒルズカントリークラブ", "筑波グリーンヒルズゴルフ場")))
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { StartSupport.texts(it).contains("筑波グリーンヒルズゴルフ場") }.performClick()
        StartSupport.settle(1_000)
        // isFinishing confirms that the choice closed the screen. Its resultCode and resultIntent
        // are read after this.
        assertTrue(select.isFinishing)

        // the chosen name comes back to home, which opens the search
        shadowOf(home).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        val next = StartSupport.awaitNextActivity(home)
        assertEquals(SearchResultsActivity::class.java.name, next?.component?.className)
        val results = Robolectric.buildActivity(SearchResultsActivity::class.java, next).setup().get()
        StartSupport.settle(2_000)
        val texts = StartSupport.texts(results.window.decorView)
        println("results: $texts")
        assertTrue(texts.toString(), texts.contains("検索結果 1件"))
        assertTrue(texts.toString(), texts.any { it.startsWith("筑波グリーンヒルズゴルフ場") })
        // No text may even contain 房総ヒルズ, so the other suggested course is absent from every view
        // of the results.
        assertFalse(texts.toString(), texts.any { it.contains("房総ヒルズ") })
    }

    @Test
    fun aNameSentFromTheKeyboardIsOfferedAgainAndANameNoCourseHasListsNothing() {
        val home = StartSupport.launchHome()
        var select = openNameSearch(home)
        // a whole name typed key by key and sent with the keyboard's done
        val name = "六甲ロイヤルゴルフクラブ"
        val field = select.findViewById<AutoCompleteTextView>(R.id.searchText)
        // Appending one character at a time fires the field's text change once per key, as typing
        // does, unlike a single setText.
        name.forEach { field.text.append(it) }
        StartSupport.settle(1_000)
        // onEditorAction with IME_ACTION_DONE sends the keyboard's done action. It must submit the
        // typed name and close the screen.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartSupport.settle(1_000)
        assertTrue(select.isFinishing)

        // opened again, the name is in the list before anything is typed
        select = openNameSearch(home)
        val list = select.findViewById<RecyclerView>(R.id.historyList)
        assertTrue(StartSupport.texts(list).toString(), StartSupport.texts(list).contains(name))
        // a name no course has: no row, the field still there to change it
        val again = select.findViewById<AutoCompleteTextView>(R.id.searchText)
        "存在しない".forEach { again.text.append(it) }
        StartSupport.settle(2_000)
        val texts = StartSupport.texts(select.window.decorView)
        println("no match: $texts")
        // The whole window is searched, so the stored name must be gone from every view and not
        // just from the list.
        assertFalse(texts.toString(), texts.contains(name))
        assertTrue(texts.toString(), texts.contains("存在しない"))
        // the field emptied: the history again
        again.text.clear()
        StartSupport.settle(2_000)
        assertTrue(StartSupport.texts(list).toString(), StartSupport.texts(list).contains(name))
    }

    private fun openNameSearch(home: android.app.Activity): SelectConditionActivity {
        home.findViewById<View>(R.id.gcNameSearchBtn).performClick()
        val place = StartSupport.awaitNextActivity(home)
        // The name search button must start the screen with the "place" action, the same action
        // home's place condition row uses.
        assertEquals("place", place?.action)
        val select = Robolectric.buildActivity(SelectConditionActivity::class.java, place).setup().get()
        StartSupport.settle(1_000)
        return select
    }
}
