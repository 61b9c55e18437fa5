/*
 * Hosts the reservation screen's two tabs, status and history, over a ViewPager whose pages come
 * from ReservationTabsPagerAdapter under the child fragment manager. Selecting a tab moves the
 * pager to its page. The tab listener restyles the strip: a blue indicator, blue text and a bold
 * label for the chosen tab, and normal weight for the tab that was left. Dependencies are injected
 * in both onAttach and onCreate.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ReservationInformationBinding
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

class ReservationTabsFragment : BaseFragment() {
    lateinit var binding: ReservationInformationBinding
    lateinit var statusViewModel: ReservationStatusViewModel
    lateinit var component: BookmarkSyncViewModel
    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReservationInformationBinding.inflate(inflater, container, false)
        binding.tabLayout.run {
            // These two tabs are replaced when setupWithViewPager below links the pager, because
            // TabLayout then rebuilds its tabs from the adapter's getPageTitle, so tab text has to
            // change in the adapter as well.
            addTab(newTab().apply {
                setText(resources.getString(R.string.reservation_status_title))
            })
            addTab(newTab().apply {
                setText(resources.getString(R.string.reservation_history_title))
            })

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                // TabLayout reports the old tab as unselected before the new one as selected, so
                // the blue colours set in onTabSelected are the ones that stay in place.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    binding.tabLayout.run {
                        setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.gdoBlack))
                        setTabTextColors(
                            ContextCompat.getColor(context, R.color.gdoBlack), // unselected
                            ContextCompat.getColor(context, R.color.gdoBlack) // selected
                        )
                    }
                    // Reaches into TabLayout's internal views: child 0 is the tab strip, each
                    // strip child is a LinearLayout tab view with its label at index 1, and tab!!
                    // requires a non-null tab.
                    val mainTabs = (binding.tabLayout.getChildAt(0) as ViewGroup)
                    val mainTab = mainTabs.getChildAt(tab!!.position) as LinearLayout
                    val normalTextView = mainTab.getChildAt(1) as TextView
                    normalTextView.setTypeface(null, Typeface.NORMAL)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        binding.viewPager.currentItem = tab.position
                    }
                    binding.tabLayout.run {
                        setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.gdoBlue))
                        setTabTextColors(
                            ContextCompat.getColor(context, R.color.gdoBlack), // unselected
                            ContextCompat.getColor(context, R.color.gdoBlue) // selected
                        )
                    }
                    val mainTabs = (binding.tabLayout.getChildAt(0) as ViewGroup)
                    val mainTab = mainTabs.getChildAt(tab!!.position) as LinearLayout
                    val normalTextView = mainTab.getChildAt(1) as TextView
                    // Passing the current typeface keeps the label's font family and only adds
                    // bold; the unselected path passes null, so it falls back to the default
                    // family.
                    normalTextView.setTypeface(normalTextView.typeface, Typeface.BOLD)
                }
            })
        }


        binding.viewPager.run {
            offscreenPageLimit = 0
            // The child fragment manager keeps the page fragments nested within this fragment's
            // lifecycle.
            adapter = ReservationTabsPagerAdapter(context, childFragmentManager)
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
