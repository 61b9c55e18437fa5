/*
 * Exercises ChangeDetailFragment, the condition detail screen that SelectConditionActivity shows
 * when opened from the results' condition bar. openClearedDetail starts that screen from a results
 * screen and clears its stored conditions with the action_search menu item. apply presses the
 * count button and hands the detail activity's result back to the results screen by hand.
 * Conditions persist between tests, so the first test clears them again at its end. The count on
 * the button must follow each choice after a settle.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ToggleButton
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.customview.DeselectableRadioButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeDetailFragmentTest {

    @Test
    fun caddieChosenOnTheDetailScreenFromTheResultsCountsLiveAndNarrowsTheResults() {
        val home = StartSupport.launchHome()
        val results = StartSupport.searchFromHome(home)

        val (next, detail) = openClearedDetail(results)
        // with no conditions, all eleven courses of the data set
        assertTrue(StartSupport.texts(detail.window.decorView).toString(),
            StartSupport.texts(detail.window.decorView).contains("11件の検索結果を見る"))
        // the play style's self, then caddie (its first pair): caddie turns self off, and two courses have a caddie plan
        val (self, caddie) = StartSupport.all(detail.window.decorView) { it is DeselectableRadioButton }.map { it as DeselectableRadioButton }
        self.performClick()
        StartSupport.settle(2_000)
        caddie.performClick()
        StartSupport.settle(2_000)
        // Choosing caddie must uncheck self, so the count of 2 below covers caddie plans alone.
        assertFalse(self.isChecked)
        assertTrue(StartSupport.texts(detail.window.decorView).toString(),
            StartSupport.texts(detail.window.decorView).contains("2件の検索結果を見る"))

        // After apply, the results screen must show the same 2 the button counted. This ties the
        // live count to the search that is actually applied.
        apply(results, next, detail)
        val texts = StartSupport.texts(results.window.decorView)
        assertTrue(texts.toString(), texts.contains("検索結果 2件"))

        // the stored conditions cleared again for the tests after this one
        openClearedDetail(results).let { (again, cleared) -> apply(results, again, cleared) }
    }

    @Test
    fun anOptionAndItsExclusionTurnEachOtherOff() {
        val home = StartSupport.launchHome()
        val results = StartSupport.searchFromHome(home)
        val (_, detail) = openClearedDetail(results)
        // The lookup keeps only shown ToggleButtons whose textOn equals the word. single() fails
        // if no visible button has the word or if more than one does.
        val toggle = { word: String ->
            StartSupport.all(detail.window.decorView) { it is ToggleButton && it.isShown && it.textOn == word }.single() as ToggleButton
        }
        // the play style's through play, then its exclusion: the play style is turned off
        toggle("スループレー").performClick()
        toggle("スループレーを除く").performClick()
        StartSupport.settle(500)
        assertFalse(toggle("スループレー").isChecked)
        assertTrue(toggle("スループレーを除く").isChecked)
        // the exclusion of open competitions, then the special plan: the exclusion is turned off
        toggle("オープンコンペを除く").performClick()
        toggle("オープンコンペ").performClick()
        StartSupport.settle(500)
        assertFalse(toggle("オープンコンペを除く").isChecked)
        assertTrue(toggle("オープンコンペ").isChecked)

        // The closing menu click clears the conditions this test set, so later tests start from
        // none.
        shadowOf(detail).clickMenuItem(R.id.action_search)
        StartSupport.settle(1_000)
    }

    /** From the results' condition bar to the detail screen, its conditions cleared with the menu. */
    private fun openClearedDetail(results: Activity): Pair<Intent?, SelectConditionActivity> {
        results.findViewById<View>(R.id.searchChangeContainer).performClick()
        val next = StartSupport.awaitNextActivity(results)
        val detail = Robolectric.buildActivity(SelectConditionActivity::class.java, next).setup().get()
        // The screen is settled both before and after the clear, so the caller reads the count in
        // its cleared state.
        StartSupport.settle(2_000)
        shadowOf(detail).clickMenuItem(R.id.action_search)
        StartSupport.settle(2_000)
        return next to detail
    }

    /** The count button applies the conditions; the results screen gets the detail screen's result. */
    private fun apply(results: Activity, next: Intent?, detail: SelectConditionActivity) {
        (detail.fragment as ChangeDetailFragment).binding.thirdButton.performClick()
        // receiveResult delivers the detail activity's resultCode and resultIntent to the results
        // activity as the result for the intent that started the detail screen.
        shadowOf(results).receiveResult(next, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        StartSupport.settle(2_000)
    }
}
