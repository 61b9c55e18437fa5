/*
 * Picks the number of groups through the detail conditions screen and checks that the choice shows
 * on its groups row. The home search panel's title opens a SelectConditionActivity holding
 * ChangeDetailFragment. Its groups row opens a second SelectConditionActivity with the numofgroup
 * action, holding a range bar. After the bar is set and the form's last plain button is tapped,
 * the picker finishes, and its result is handed back to the detail screen with receiveResult.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.numofgroup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ToggleButton
import com.appyvet.materialrangebar.RangeBar
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.binding.SearchConditionBinding
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.search2.ChangeDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectNumOfGroupFragmentTest {

    @Test
    fun groupsChosenFromTheDetailScreenShowInItsGroupsRow() {
        val home = StartSupport.launchHome()
        // the search panel's title (the first line above its condition rows) opens the detail screen
        val panel = home.findViewById<View>(R.id.homeSearchConditionList).parent.parent as ViewGroup
        val title = panel.getChildAt(0)
        // Waits up to 50 rounds of 200 ms, at most 10 s, until the title has a click listener,
        // because a click before that does nothing.
        for (i in 0 until 50) if (!title.hasOnClickListeners()) StartSupport.settle(200)
        title.performClick()
        val detail = Robolectric.buildActivity(SelectConditionActivity::class.java, StartSupport.awaitNextActivity(home)).setup().get()
        StartSupport.settle(2_000)
        // Both casts throw if the detail screen holds another fragment or binding.
        val rows = ((detail.fragment as ChangeDetailFragment).binding as SearchConditionBinding).numOfGroup2View.root
        rows.performClick()
        val next = StartSupport.awaitNextActivity(detail)!!
        assertEquals("numofgroup", next.action)

        val select = Robolectric.buildActivity(SelectConditionActivity::class.java, next).setup().get()
        StartSupport.settle(1_000)
        // the right pin dragged onto the third tick: three groups in a row
        val bar = select.findViewById<RangeBar>(R.id.range_bar)
        // Indices 0 and 2 put the right pin on the third tick, which the screen labels as three
        // groups or more.
        bar.setRangePinsByIndices(0, 2)
        StartSupport.settle(300)
        assertTrue(StartSupport.texts(select.window.decorView).toString(), StartSupport.texts(select.window.decorView).contains("3組以上"))
        val form = bar.parent as ViewGroup
        (0 until form.childCount).map { form.getChildAt(it) }.last { it is Button && it !is ToggleButton }.performClick()
        StartSupport.settle(500)
        assertTrue(select.isFinishing)

        // the detail screen hears the picker's result as its request for it comes back
        shadowOf(detail).receiveResult(next, Activity.RESULT_OK, null)
        StartSupport.settle(2_000)
        val texts = StartSupport.texts(rows)
        assertTrue(texts.toString(), texts.any { it.contains("3組以上") })
    }
}
