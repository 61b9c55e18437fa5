/*
 * Checks that tapping the home screen's second tab brings up ReserveListFragment filled from the
 * server, with banner copy for the default area and the rows of the contents file. The texts are
 * gathered from the fragment's own view, so copy shown elsewhere in the activity cannot satisfy
 * the assertions.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.recommend

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReserveListFragmentTest {

    @Test
    fun recommendTabShowsTheServersBannersAndContents() {
        val home = StartSupport.launchHome()
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        // the user taps the second tab ("おすすめ")
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        StartSupport.settle(3_000)
        assertTrue(tabs.getTabAt(1)!!.isSelected)

        // single() fails if the fragment is absent or attached twice, so a duplicate page after
        // the tab switch shows up here.
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ReserveListFragment>().single()
        val texts = StartSupport.texts(fragment.requireView())
        println("recommend texts: $texts")
        // course-rec /rec/recommend for the default area (kanto): the push banner and the main and
        // sub banners show their courses' copy; contents_yoyaku_app.json: the season and event rows
        assertTrue(texts.toString(), texts.contains("海を望むフラットなシーサイドコース"))
        assertTrue(texts.toString(), texts.contains("都心から60分、戦略性の高い丘陵コース"))
        assertTrue(texts.toString(), texts.contains("筑波山を望む林間・山岳コース"))
        assertTrue(texts.toString(), texts.contains("今が旬 春ゴルフのすすめ"))
        assertTrue(texts.toString(), texts.contains("アプリ会員限定 コンペ開催"))
    }
}
