package jp.co.fennevo.reserve.yoyaku.presentation.highway

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SelectHighwayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectHighwayFragmentTest {

    @Test
    fun highwayAndInterchangesPickedFromTheDetailConditionsShowThere() {
        val home = StartSupport.launchHome()
        // the condition title above the home tab's rows opens the detail conditions
        (home.findViewById<View>(R.id.gcNameSearchBtn).parent as ViewGroup).getChildAt(0).performClick()
        val next = StartSupport.awaitNextActivity(home)
        assertEquals("change_detail_from_home", next?.action)
        val detail = Robolectric.buildActivity(SelectConditionActivity::class.java, next).setup().get()
        StartSupport.settle(1_000)

        detail.findViewById<View>(R.id.highwayFromView).performClick()
        val pick = StartSupport.awaitNextActivity(detail)
        val highway = Robolectric.buildActivity(SelectHighwayActivity::class.java, pick).setup().get()
        StartSupport.settle(2_000)
        val highways = StartSupport.texts(highway.window.decorView)
        assertTrue(highways.toString(), highways.containsAll(listOf("指定なし", "館山自動車道", "東関東自動車道", "常磐自動車道", "中国自動車道")))

        fun tapRow(position: Int) {
            highway.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            StartSupport.settle(2_000)
        }
        tapRow(1) // 館山自動車道
        val ics = StartSupport.texts(highway.window.decorView)
        assertTrue(ics.toString(), ics.containsAll(listOf("指定なし（IC区間）", "市原IC", "木更津北IC", "君津IC")))
        tapRow(1) // from 市原IC
        tapRow(2) // to 木更津北IC
        assertTrue(highway.isFinishing)

        val shadow = shadowOf(highway)
        shadowOf(detail).receiveResult(pick, shadow.resultCode, shadow.resultIntent)
        StartSupport.settle(1_000)
        val texts = StartSupport.texts(detail.window.decorView)
        assertTrue(texts.toString(), texts.contains("館山自動車道 市原IC～木更津北IC"))

        // Back on the highway list leaves the screen at once
        val again = Robolectric.buildActivity(SelectHighwayActivity::class.java, pick).setup().get()
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }
}
