/*
 * Drives the my-page coupon list of a logged-in member and checks which coupons it lists and in
 * what order its sort choice puts them. It also checks where a tapped card and a card's
 * course-search button lead. openCoupons, shownNames and card find the screen, the coupon names on
 * it, and one card by its text. Both tests start with StartSupport.launchHome and login, so the
 * expected names come from the data the app loads in tests. Each next screen is read from the
 * intent the previous one started, built and set up through Robolectric, and given time to settle
 * before its texts are read.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.couponlist

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // every card of the list on screen at once
class UsableCouponFragmentTest {

    /**
     * The coupons the member holds: the expected set, and the filter that drops every other text
     * on the screen.
     */
    private val names = listOf("アプリ限定 1,000円OFFクーポン", "平日プレー 500円OFFクーポン", "週末 2,000円OFFクーポン")

    /**
     * Robolectric does not launch the started activity, so the intent it recorded is built into
     * MyPageContentsActivity here. The 2 s settle lets the list load.
     */
    private fun openCoupons(home: HomeActivity): MyPageContentsActivity {
        home.findViewById<View>(R.id.couponButton).performClick()
        val screen = Robolectric.buildActivity(MyPageContentsActivity::class.java,
                StartSupport.awaitNextActivity(home)).setup().get()
        StartSupport.settle(2_000)
        return screen
    }

    /**
     * Keeps the names in the order StartSupport.texts returns them, which is the order the sort
     * test compares.
     */
    private fun shownNames(screen: MyPageContentsActivity) =
            StartSupport.texts(screen.window.decorView).filter { it in names }

    /** The card of the named coupon in the list. */
    private fun card(screen: MyPageContentsActivity, name: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Only attached children are searched, which is why the tall h1600dp screen is needed.
        // first throws NoSuchElementException when no card shows the name.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in StartSupport.texts(it) }
    }

    @Test
    fun myPageCouponsListTheMembersCouponsAndATappedOneShowsItsDetail() {
        val home = StartSupport.launchHome()
        StartSupport.login(home)
        val screen = openCoupons(home)
        assertEquals(names.toSet(), shownNames(screen).toSet())

        // a coupon held once: its detail page
        card(screen, names[0]).performClick()
        // A coupon held once opens a WebViewActivity whose URL ends with that coupon's id.
        val detail = StartSupport.awaitNextActivity(screen)
        assertEquals(WebViewActivity::class.java.name, detail?.component?.className)
        assertTrue(detail!!.getStringExtra(WebViewActivity.extraUrl)!!.endsWith("coupondetail.aspx?id=CP0001"))

        // a coupon held twice: the list of its numbers
        card(screen, names[2]).performClick()
        // A coupon held twice opens another MyPageContentsActivity listing its numbers instead of
        // a web page.
        val numbers = Robolectric.buildActivity(MyPageContentsActivity::class.java,
                StartSupport.awaitNextActivity(screen)).setup().get()
        StartSupport.settle(1_000)
        val texts = StartSupport.texts(numbers.window.decorView)
        assertTrue(texts.toString(), texts.contains(names[2]))
        assertTrue(texts.toString(), texts.any { "クーポン番号：CP0003-0001" in it })
        assertTrue(texts.toString(), texts.any { "クーポン番号：CP0003-0002" in it })
    }

    @Test
    fun theSortChoiceReordersTheListAndACouponsCourseSearchListsItsCourses() {
        val home = StartSupport.launchHome()
        StartSupport.login(home)
        val screen = openCoupons(home)
        // nearest expiry first, then the largest discount first once chosen
        assertEquals(listOf(names[1], names[0], names[2]), shownNames(screen))
        // The first child of the list is the row that opens the sort choice. It shows a
        // DialogFragment tagged ListDialog in the child fragment manager of the container
        // fragment.
        screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        StartSupport.settle(500)
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.container)!!
        val dialog = (fragment.childFragmentManager.findFragmentByTag("ListDialog") as DialogFragment).dialog as AlertDialog
        // Position 1, the second entry of the dialog, is the largest-discount order whose label is
        // checked below.
        dialog.listView.performItemClick(null, 1, 1)
        StartSupport.settle(2_000)
        // The order is now the third coupon, then the first, then the second.
        assertEquals(listOf(names[2], names[0], names[1]), shownNames(screen))
        assertTrue(StartSupport.texts(screen.window.decorView).contains("割引額の大きい順"))

        // the weekend coupon's course search: only the courses it is usable at
        card(screen, names[2]).findViewById<View>(R.id.btnFindGC).performClick()
        val next = StartSupport.awaitNextActivity(screen)
        assertEquals(SearchResultsActivity::class.java.name, next?.component?.className)
        val results = Robolectric.buildActivity(SearchResultsActivity::class.java, next).setup().get()
        StartSupport.settle(2_000)
        val texts = StartSupport.texts(results.window.decorView)
        // Two results: the two courses that coupon is usable at, and not the third course checked
        // after them.
        assertTrue(texts.toString(), texts.contains("検索結果 2件"))
        assertTrue(texts.toString(), texts.any { it.startsWith("房総ヒルズカントリークラブ") })
        assertTrue(texts.toString(), texts.any { it.startsWith("六甲ロイヤルゴルフクラブ") })
        assertFalse(texts.toString(), texts.any { it.startsWith("木更津シーサイドゴルフ倶楽部") })
    }
}
