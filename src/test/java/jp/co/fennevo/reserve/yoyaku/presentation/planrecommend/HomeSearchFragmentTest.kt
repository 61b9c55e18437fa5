package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.view.View
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSearchFragmentTest {

    @Test
    fun searchFromTheHomeTabListsTheCoursesWithTheirPlans() {
        val home = StartSupport.launchHome()
        home.findViewById<View>(R.id.btnSearch).performClick()
        val next = StartSupport.awaitNextActivity(home)
        assertEquals(SearchResultsActivity::class.java.name, next?.component?.className)

        val results = Robolectric.buildActivity(SearchResultsActivity::class.java, next).setup().get()
        StartSupport.settle(2_000)
        val texts = StartSupport.texts(results.window.decorView)
        // no conditions set: every course of the data set, the first with its plans and prices
        // (its cheapest plan's weekday or holiday price, as the date searched, tomorrow, falls)
        assertTrue(texts.toString(), texts.contains("検索結果 11件"))
        assertTrue(texts.toString(), texts.any { it.startsWith("房総ヒルズカントリークラブ") })
        assertTrue(texts.toString(), texts.contains("（税込5,480円）") || texts.contains("（税込8,980円）"))
    }
}
