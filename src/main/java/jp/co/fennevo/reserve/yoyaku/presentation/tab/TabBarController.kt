/*
 * Builds a row of four custom tabs on a TabLayout (search, recommend, reservation information and
 * my page), tints the selected tab blue and the others gray, and reports selections to the hosting
 * activity when it implements TabSelectionListener. setupTabs must run first, because the select
 * and badge helpers look tabs up by position and do nothing until the tabs exist. Badge values
 * flow through the shared CountBadgeLiveData and NewBadgeLiveData, so the setters here reach every
 * tab bar observing them. selectedIndex is the only state: setupTabs seeds it and the selection
 * listener updates it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.tab

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R

class TabBarController {

    interface TabSelectionListener {
        fun onTabSelected(pos: Int)
        fun onTabChanged(pos: Int)
    }

    /**
     * Position last recorded as selected, which reselect callbacks report and each selection
     * compares against.
     */
    private var selectedIndex = 0

    /**
     * Each call appends four tabs, so positions 0 to 3 match the helpers below only after the
     * first call.
     */
    fun setupTabs(activity: ComponentActivity, tabLayout: TabLayout, selected: Int = 0) {

        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.tabMode = TabLayout.MODE_FIXED

        // These colors are resolved once and captured by the listener below.
        val grayColor = ContextCompat.getColor(activity, R.color.gdoGrayAlpha60)
        val blueColor = ContextCompat.getColor(activity, R.color.gdoBlue)

        selectedIndex = selected

        run {
            // Shadows the parameter with this tab's own flag; for selected = 2, only the third
            // block gets true, so only that tab is tinted blue and passed to addTab as selected.
            val selected = selected == 0
            val tabItemLayout = View.inflate(activity, R.layout.view_tab, null)
            val tabIconView = tabItemLayout.findViewById<ImageView>(R.id.tab_icon)
            val tabTitleView = tabItemLayout.findViewById<TextView>(R.id.tab_title)
            // The SRC_IN tint from applyTabColors recolors the icon's visible pixels, so its color
            // does not depend on which on or off drawable is used.
            tabIconView.setImageResource(R.drawable.tab_search_on)
            tabTitleView.text = activity.getText(R.string.search)
            applyTabColors(tabIconView, tabTitleView, selected, grayColor, blueColor)
            val tab = tabLayout.newTab()
            tab.setCustomView(tabItemLayout)
            // The selection listener is attached only after all four tabs are added, so this
            // initial selection fires no onTabChanged.
            tabLayout.addTab(tab, selected)
        }
        run {
            val selected = selected == 1
            val tabItemLayout = View.inflate(activity, R.layout.view_tab, null)
            val tabIconView = tabItemLayout.findViewById<ImageView>(R.id.tab_icon)
            val tabTitleView = tabItemLayout.findViewById<TextView>(R.id.tab_title)
            tabIconView.setImageResource(R.drawable.tab_recommend_off)
            tabTitleView.text = activity.getText(R.string.recommend)
            applyTabColors(tabIconView, tabTitleView, selected, grayColor, blueColor)
            val tab = tabLayout.newTab()
            tab.setCustomView(tabItemLayout)
            tabLayout.addTab(tab, selected)
        }
        run {
            val selected = selected == 2
            val tabItemLayout = View.inflate(activity, R.layout.view_tab, null)
            val tabIconView = tabItemLayout.findViewById<ImageView>(R.id.tab_icon)
            val tabTitleView = tabItemLayout.findViewById<TextView>(R.id.tab_title)
            tabIconView.setImageResource(R.drawable.tab_yoyaku_off)
            tabTitleView.text = activity.getText(R.string.reservation_information)
            applyTabColors(tabIconView, tabTitleView, selected, grayColor, blueColor)
            val tab = tabLayout.newTab()
            tab.setCustomView(tabItemLayout)
            tabLayout.addTab(tab, selected)
        }
        run {
            val selected = selected == 3
            val tabItemLayout = View.inflate(activity, R.layout.view_tab, null)
            val tabIconView = tabItemLayout.findViewById<ImageView>(R.id.tab_icon)
            val tabTitleView = tabItemLayout.findViewById<TextView>(R.id.tab_title)
            tabIconView.setImageResource(R.drawable.tab_mypage_off)
            tabTitleView.text = activity.getText(R.string.mypage)
            applyTabColors(tabIconView, tabTitleView, selected, grayColor, blueColor)
            val tab = tabLayout.newTab()
            tab.setCustomView(tabItemLayout)
            tabLayout.addTab(tab, selected)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(selectedTab: TabLayout.Tab?) {
                // Reports selectedIndex rather than the tab's position; the two agree because
                // every selection updates selectedIndex.
                if (activity is TabSelectionListener && !activity.isFinishing)
                    activity.onTabSelected(selectedIndex)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Gray is reapplied to both the icon and the title of the tab losing selection.
                val tabIcon = tab?.customView?.findViewById<ImageView>(R.id.tab_icon)
                tabIcon?.setColorFilter(grayColor, PorterDuff.Mode.SRC_IN)
                val tabTitle = tab?.customView?.findViewById<TextView>(R.id.tab_title)
                tabTitle?.setTextColor(grayColor)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab is treated as position 0.
                val index = tab?.position ?: 0

                // The blue tint is applied only when the position differs from the recorded one,
                // and selectedIndex ends at the new position either way.
                if (selectedIndex != index) {
                    val selectedColor = ContextCompat.getColor(activity, R.color.gdoBlue)
                    val tabIcon = tab?.customView?.findViewById<ImageView>(R.id.tab_icon)
                    tabIcon?.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                    val tabTitle = tab?.customView?.findViewById<TextView>(R.id.tab_title)
                    tabTitle?.setTextColor(selectedColor)
                    selectedIndex = index
                }
                selectedIndex = index

                // The activity hears of every selection, even when no recolor happened, but not
                // while it is finishing.
                if (activity is TabSelectionListener && !activity.isFinishing)
                    activity.onTabChanged(index)
            }
        })

        // With the activity as owner, the observer gets the latest stored value once the activity
        // is started and is removed at destroy, so a count set before setup still shows.
        CountBadgeLiveData.get().observe(activity, Observer {
            setCountBadge(tabLayout, it)
        })

        NewBadgeLiveData.get().observe(activity, Observer {
            setNewBadgeVisible(tabLayout, it)
        })
    }

    /**
     * Hands the position back to the caller under the extra key "tab position" with RESULT_OK,
     * then closes this activity.
     */
    fun finishWithResult(activity: Activity, position: Int) {
        val data = Intent()
        data.putExtra("tab position", position)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    /**
     * Positions outside 0 to 3 are ignored. Selecting another tab runs the listener and
     * onTabChanged, while selecting the current tab leads to onTabReselected and onTabSelected.
     */
    fun selectTab(tabLayout: TabLayout, position: Int) {
        when (position) {
            0 -> {
                selectHomeTab(tabLayout)
            }
            1 -> {
                selectSearchTab(tabLayout)

            }
            2 -> {
                selectReservationTab(tabLayout)
            }
            3 -> {
                selectMyPageTab(tabLayout)
            }
        }
    }

    /**
     * Goes through the shared LiveData, so every active observer updates its recommend badge; it
     * must run on the main thread.
     */
    fun setNewRecommendCount(count: Int) {
        CountBadgeLiveData.get().setCount(count)
    }

    fun setNewBadge(flag: Boolean) {
        NewBadgeLiveData.get().setVisible(flag)
    }

    /**
     * getTabAt returns null before setupTabs adds tabs, which makes this a no-op.
     */
    fun selectHomeTab(tabLayout: TabLayout) {
        tabLayout.getTabAt(0)?.select()
    }

    fun selectMyPageTab(tabLayout: TabLayout) {
        tabLayout.getTabAt(3)?.select()
    }

    fun selectSearchTab(tabLayout: TabLayout) {
        tabLayout.getTabAt(1)?.select()
    }

    fun selectReservationTab(tabLayout: TabLayout) {
        tabLayout.getTabAt(2)?.select()
    }

    /**
     * Toggles the newBadge label on the my page tab at position 3.
     */
    private fun setNewBadgeVisible(tabBar: TabLayout, flag: Boolean) {
        val tab = tabBar.getTabAt(3)
        val tabItemLayout = tab?.customView
        val newBadgeLabel = tabItemLayout?.findViewById<TextView>(R.id.newBadge)
        newBadgeLabel?.visibility = if (flag) View.VISIBLE else View.GONE
    }

    /**
     * Updates the label on the recommend tab at position 1; a count of 0 or less hides it, while 5
     * shows "5".
     */
    private fun setCountBadge(tabBar: TabLayout, count: Int) {
        val tab = tabBar.getTabAt(1)
        val tabItemLayout = tab?.customView
        val label = tabItemLayout?.findViewById<TextView>(R.id.count_badge)
        label?.visibility = if (count > 0) View.VISIBLE else View.GONE
        label?.text = count.toString()
    }

    /**
     * Applies the same blue or gray to the icon tint and the title text, the colors the listener
     * uses on later selections.
     */
    private fun applyTabColors(
        tabIcon: ImageView?,
        tabTitle: TextView?,
        selected: Boolean,
        grayColor: Int,
        blueColor: Int
    ) {
        when {
            selected -> {
                tabIcon?.setColorFilter(blueColor, PorterDuff.Mode.SRC_IN)
                tabTitle?.setTextColor(blueColor)
            }
            else -> {
                tabIcon?.setColorFilter(grayColor, PorterDuff.Mode.SRC_IN)
                tabTitle?.setTextColor(grayColor)
            }
        }
    }
}
