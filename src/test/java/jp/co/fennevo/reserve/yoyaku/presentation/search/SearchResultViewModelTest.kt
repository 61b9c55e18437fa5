/*
 * Starts LocalServer and gets a SearchResultViewModel by injecting a bare SearchResultsFragment
 * through the application's component, so no activity is needed. search calls doReSearch with a
 * fixed target, sort and page, then pumps the main looper until one of its callbacks fires. The
 * tests check that favourite ids narrow the server's result, and that PlanView binds a plan's
 * title and prices.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.os.Looper
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.common.SearchSort
import jp.co.fennevo.reserve.yoyaku.common.SearchType
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search results screen's course search, as its view model runs it through ApiManager. */
@RunWith(RobolectricTestRunner::class)
class SearchResultViewModelTest {

    /**
     * The last two callbacks both store what they receive, so any value they are given ends the
     * wait. A value that is not a SearchCourseRes is reported in the assertion message.
     */
    private fun search(viewModel: SearchResultViewModel, favoriteIds: List<String>): SearchCourseRes {
        var result: Any? = null
        viewModel.doReSearch(Target.COURCE, Target.COURCE, SearchSort.course_booking_results_desc, 1, true,
            ArrayList(favoriteIds), SearchType.NORMAL, {}, { result = it }, { result = it })
        // Polls for up to 20 seconds. Each pass idles the main looper so that posted callbacks
        // run, then sleeps 20 ms to give the request time to complete.
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A timeout leaves result null, which the safe cast turns into the AssertionError with
        // "null" in its message.
        return result as? SearchCourseRes ?: throw AssertionError("no search result: $result")
    }

    private fun viewModel(): SearchResultViewModel {
        LocalServer.start()
        val fragment = SearchResultsFragment()
        (RuntimeEnvironment.getApplication() as ReserveApplication).appComponent.inject(fragment)
        return fragment.viewModel
    }

    @Test
    fun favoriteCoursesAreSearchedOnTheServer() {
        val viewModel = viewModel()
        val found = search(viewModel, listOf("1001", "1004"))
        assertEquals(2, found.numFound)
        assertEquals(setOf("1001", "1004"), found.docs.map { it.course_id }.toSet())

        // An id no course has must give an empty result with numFound 0, not an error or the full
        // list.
        val none = search(viewModel, listOf("9999"))
        assertEquals(0, none.numFound)
        assertEquals(0, none.docs.size)
    }

    @Test
    fun planRowBindsThePlanThroughTheBindingMapper() {
        val viewModel = viewModel()
        // toCourseList turns the raw response into course rows, and single() requires that id 1001
        // yields exactly one.
        val course = viewModel.toCourseList(search(viewModel, listOf("1001")), Target.COURCE, false).single()
        val plan = course.plans.first()

        val row = PlanView(RuntimeEnvironment.getApplication(), true)
        row.bindData(plan, 0)
        // executePendingBindings makes the data binding write its values now, so the text views
        // hold the plan's text when they are read.
        row.binding.executePendingBindings()
        val texts = StartSupport.texts(row)
        assertTrue(texts.toString(), texts.containsAll(listOf(plan.getPlanTitle(), plan.formatPlanPrice(), plan.getTaxIncludedPrice())))
    }
}
