package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.CourseTopActivity
import jp.co.fennevo.reserve.yoyaku.presentation.LayoutDetailActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CourseDetailFragmentTest {

    @Test
    fun theCourseTopsLayoutTabListsItsNinesAndOpensAHoleAndTheWebTabsLoadTheCoursesPages() {
        val home = StartSupport.launchHome()
        val results = StartSupport.searchFromHome(home)
        // the first course of the results (1001)
        results.findViewById<View>(R.id.courseContainer).performClick()
        val courseTop = Robolectric.buildActivity(CourseTopActivity::class.java, StartSupport.awaitNextActivity(results))
            .setup().get()
        StartSupport.settle(3_000)
        val top = courseTop.supportFragmentManager.fragments.filterIsInstance<CourseTopFragment>().single()
        val tabs = courseTop.findViewById<TabLayout>(R.id.tabLayout)

        // the layout tab: the course's first nine, its holes and pars
        tabs.getTabAt(2)!!.select()
        StartSupport.settle(2_000)
        val layoutPage = top.childFragmentManager.fragments.filterIsInstance<CourseDetailFragment>().single()
        val list = layoutPage.requireView().findViewById<RecyclerView>(R.id.courseLayoutList)
        val rows = StartSupport.texts(list)
        assertTrue(rows.toString(), rows.containsAll(listOf("OUT", "No.", "Par", "計", "36")))

        // the OUT row's layout button opens its first hole
        list.getChildAt(0).findViewById<View>(R.id.showCourseLayoutBtn).performClick()
        val next = StartSupport.awaitNextActivity(courseTop)
        assertEquals(LayoutDetailActivity::class.java.name, next?.component?.className)
        val detail = Robolectric.buildActivity(LayoutDetailActivity::class.java, next).setup().get()
        StartSupport.settle(1_000)
        val hole = StartSupport.texts(detail.window.decorView)
        assertTrue(hole.toString(), hole.contains("HOLE:1") && hole.contains("1番 パー4"))

        // the comments and weather tabs load the course's pages in their WebViews
        tabs.getTabAt(3)!!.select()
        StartSupport.settle(500)
        val comments = top.childFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
        assertEquals("https://booking.example/comment/1001", shadowOf(comments.webView).lastLoadedUrl)
        // another comment page stays in the tab; the comment form opens in WebViewActivity under its title
        assertFalse(follow(comments.webView, "https://booking.example/golf-course/1001/comment/?page=2"))
        assertTrue(follow(comments.webView, "https://booking.example/comment/entry/1001"))
        val entry = Robolectric.buildActivity(WebViewActivity::class.java, StartSupport.awaitNextActivity(courseTop))
            .setup().get()
        StartSupport.settle(500)
        assertEquals("口コミの投稿", entry.fragment.toolbarTitle.text.toString())
        assertTrue(shadowOf(entry.fragment.curWebView as WebView).lastLoadedUrl
            .startsWith("https://booking.example/comment/entry/1001"))
        // a login link that returns to the reservation results page opens there too
        assertTrue(follow(comments.webView, "https://account.example/login?url=https%3A%2F%2Fmembers.booking.example%2Fmyp%2Freserveresults.aspx"))
        assertEquals(WebViewActivity::class.java.name, StartSupport.awaitNextActivity(courseTop)?.component?.className)
        tabs.getTabAt(4)!!.select()
        StartSupport.settle(500)
        val weather = top.childFragmentManager.fragments.filterIsInstance<WeatherFragment>().single()
        assertEquals("https://booking.example/golf-course/weather/1001", shadowOf(weather.webView).lastLoadedUrl)
    }

    /** A link tapped in the page, handed to the WebView's client as the WebView does. */
    private fun follow(webView: WebView, url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }
}
