/*
 * Opens the map from the search results and checks that it holds one marker per course of the data
 * set, eleven in all. It also checks that tapping each marker puts exactly one course name into
 * the map's header sheet, a different one each time. The markers are read as the children of the
 * first child of the searchResultsMap view. After each tap, the sheet's texts are matched against
 * COURSES.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.view.View
import android.view.ViewGroup
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SearchMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseMapFragmentTest {

    @Test
    fun mapFromTheSearchResultsShowsTheFoundCoursesAndTheTappedOnesName() {
        val home = StartSupport.launchHome()
        val results = StartSupport.searchFromHome(home)
        results.findViewById<View>(R.id.btnShowMap).performClick()
        val next = StartSupport.awaitNextActivity(results)
        assertEquals(SearchMapActivity::class.java.name, next?.component?.className)

        val map = Robolectric.buildActivity(SearchMapActivity::class.java, next).setup().get()
        StartSupport.settle(3_000)
        // one marker per course the map search found (the stand-in map shows them as rows)
        val markers = (map.findViewById<ViewGroup>(R.id.searchResultsMap).getChildAt(0) as ViewGroup)
        val rows = (0 until markers.childCount).map { markers.getChildAt(it) }
        // The count must equal the size of COURSES.
        assertEquals(11, rows.size)

        // a tapped marker shows its course in the sheet: each of the data set's eleven courses once
        val sheet = (map.supportFragmentManager.findFragmentById(R.id.container) as CourseMapFragment).binding.includeMapHeader.root
        val shown = rows.map { row ->
            row.performClick()
            StartSupport.settle(500)
            val texts = StartSupport.texts(sheet)
            // For one tap, the course names from COURSES that appear in the sheet.
            COURSES.filter { name -> texts.any { it.contains(name) } }
        }
        assertEquals(shown.toString(), COURSES.toSet(), shown.flatten().toSet())
        // Eleven taps, each showing exactly one name, and together covering all eleven names,
        // means every course appears exactly once.
        assertTrue(shown.toString(), shown.all { it.size == 1 })
    }

    private companion object {
        /**
         * The eleven course names. Their order does not matter because the test compares them as
         * sets.
         */
        val COURSES = listOf("房総ヒルズカントリークラブ", "木更津シーサイドゴルフ倶楽部", "筑波グリーンヒルズゴルフ場",
                "鹿島レイクサイドカントリー倶楽部", "六甲ロイヤルゴルフクラブ", "播州リバーサイドゴルフ倶楽部",
                "外房オーシャンリンクス", "君津フォレストカントリークラブ", "袖ケ浦メドウゴルフ倶楽部", "茂原サンライズゴルフ場",
                "富津ベイヒルズカントリー倶楽部")
    }
}
