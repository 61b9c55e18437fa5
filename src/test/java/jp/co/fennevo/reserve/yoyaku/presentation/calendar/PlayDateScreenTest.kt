/*
 * Picks a play date in SelectConditionActivity, opened from the second home search condition row.
 * It checks that the date then shows in home's row and in the search that follows. The calendar's
 * private cells and cellViews lists are read by reflection and paired by index, so the test can
 * click the day twelve days ahead. confirmButton finds the button as the calendar's next sibling.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.calendar

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.savvi.rangedatepicker.CalendarPickerView
import com.savvi.rangedatepicker.MonthCellDescriptor
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class PlayDateScreenTest {

    @Test
    fun dayPickedInTheCalendarShowsInTheHomeRowAndTheSearch() {
        val home = StartSupport.launchHome()
        val rows = home.findViewById<RecyclerView>(R.id.homeSearchConditionList)
        // Row index 1 is the play date row, and its intent carries the "playdate" action.
        val next = StartSupport.tapConditionRow(home, 1) // the play date
        assertEquals("playdate", next?.action)

        val select = Robolectric.buildActivity(SelectConditionActivity::class.java, next).setup().get()
        StartSupport.settle(1_500)
        // the day twelve days ahead tapped in the calendar, then the confirm button
        val day = LocalDate.now().plusDays(12)
        val calendar = select.findViewById<CalendarPickerView>(R.id.calendar)
        val cells = ReflectionHelpers.getField<List<MonthCellDescriptor>>(calendar, "cells")
        val views = ReflectionHelpers.getField<List<View>>(calendar, "cellViews")
        // Each cell's Date is converted in the system zone, the same zone that LocalDate.now()
        // uses. If the day is missing, indexOfFirst gives -1 and views[index] throws.
        val index = cells.indexOfFirst { it.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() == day }
        views[index].performClick()
        StartSupport.settle(500)
        assertTrue(views[index].isSelected)
        confirmButton(select).performClick()
        StartSupport.settle(500)
        assertTrue(select.isFinishing)

        StartSupport.backTo(home)
        StartSupport.settle(1_000)
        // Month and day are unpadded, so month 6, day 3 gives 6月3日.
        val shown = "${day.monthValue}月${day.dayOfMonth}日"
        val rowTexts = StartSupport.texts(rows)
        assertTrue(rowTexts.toString(), rowTexts.any { it.contains(shown) })

        val results = StartSupport.searchFromHome(home)
        val texts = StartSupport.texts(results.window.decorView)
        println("results: $texts")
        // the search is for that day: its summary names it and the count is read from the reply
        assertTrue(texts.toString(), texts.any { it.contains(shown) || it.contains("${day.monthValue}/${day.dayOfMonth}") })
        // The count is cut out of the summary: "検索結果 7件" loses its prefix and its 件 suffix to
        // leave "7", which becomes 7. Any other format makes first or toInt throw.
        val count = texts.first { it.startsWith("検索結果 ") }.removePrefix("検索結果 ").removeSuffix("件").toInt()
        assertTrue(texts.toString(), count in 0..11)
    }

    /** The play-date layout's one button, below the calendar. */
    private fun confirmButton(activity: Activity): View {
        val calendar = activity.findViewById<View>(R.id.calendar)
        val parent = calendar.parent as android.view.ViewGroup
        // The view at the calendar's index plus one in the same parent is taken as the confirm
        // button.
        return parent.getChildAt(parent.indexOfChild(calendar) + 1)
    }
}
