/*
 * Carries a one-tap date from home through the search to a course's calendar tab. It checks that
 * plans for that date are listed and that tapping a plan opens a FreeTimeDialog with tee times.
 * freeTimeDialog searches the whole fragment tree, because the dialog may be attached under a
 * nested fragment's child manager.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.calendar2

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.CourseTopActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.FreeTimeDialog
import jp.co.fennevo.reserve.yoyaku.presentation.search.PlanView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RalnoRexFragmentTest {

    private fun freeTimeDialog(fm: FragmentManager): FreeTimeDialog? =
        fm.fragments.firstNotNullOfOrNull { it as? FreeTimeDialog ?: freeTimeDialog(it.childFragmentManager) }

    @Test
    fun theCalendarTabShowsTheCoursesPlansForTheDateAndAPlansFreeTeeTimes() {
        val home = StartSupport.launchHome()
        // The date four days ahead is chosen on home's one-tap row, so the search and the calendar
        // tab use it.
        val date = LocalDate.now().plusDays(4)
        StartSupport.tapOneTapDay(home, date)
        val results = StartSupport.searchFromHome(home)
        results.findViewById<View>(R.id.courseContainer).performClick()
        val next = StartSupport.awaitNextActivity(results)
        assertEquals(CourseTopActivity::class.java.name, next?.component?.className)
        val courseTop = Robolectric.buildActivity(CourseTopActivity::class.java, next).setup().get()
        StartSupport.settle(2_000)

        // the calendar tab: the first course's plans on the searched date
        courseTop.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        StartSupport.settle(3_000)
        val planContainer = courseTop.findViewById<ViewGroup>(R.id.planContainer)
        val texts = StartSupport.texts(planContainer)
        assertTrue(texts.toString(), texts.any { it in listOf("セルフ18H", "昼食付セルフ", "午後スルー") })

        // a plan's free tee times (vacancy_by_time) in the dialog
        val plan = StartSupport.all(planContainer) { it is PlanView }.first() as PlanView
        plan.binding.layoutPrimary.performClick()
        StartSupport.settle(2_000)
        val dialog = freeTimeDialog(courseTop.supportFragmentManager)
        assertNotNull(dialog)
        // Only time texts are kept: one or two hour digits, a colon, two minute digits and
        // anything after, so "7:30" and "10:05〜" match but "7時" does not.
        val times = StartSupport.texts(dialog!!.dialog!!.window!!.decorView).filter { it.matches(Regex("\\d{1,2}:\\d{2}.*")) }
        assertTrue(StartSupport.texts(dialog.dialog!!.window!!.decorView).toString(), times.isNotEmpty())
    }
}
