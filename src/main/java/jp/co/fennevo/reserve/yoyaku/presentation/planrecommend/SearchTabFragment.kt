/*
 * Hosts two search pages in a pager with tabs and wires each page back to itself as listener when
 * it attaches. It relays page changes and chosen URLs to the outer SearchTabListener. After the
 * pager is set up, it loads holidays for a two-year window and stores the one-tap days on the
 * application. It also pushes them to the pages already attached.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.FragmentHomeSearchBinding
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import org.threeten.bp.LocalDate

/**
 * The home screen's search tab. It holds two pages, the normal search ([PlanRecommendFragment],
 * position 0) and the one-person search ([OnePersonSearchFragment], position 1), and passes the
 * pages' events on to its [SearchTabListener].
 */
class SearchTabFragment : BaseFragment(), StringListener {

    lateinit var viewModel: SearchPresenter

    /** Null while no view exists. HomeActivity reads the tab layout through it. */
    var binding: FragmentHomeSearchBinding? = null

    /**
     * Set from outside through setListener; while it is null, events from the pages are dropped.
     */
    private var listener: SearchTabListener? = null

    /** Hands the URLs of the child search pages to this fragment's listener. */
    private val attachListener = { _: FragmentManager, child: Fragment ->
        (child as? HomeSearchFragment)?.listener = this
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            listener?.onPageSelected(position)
        }
    }

    fun setListener(listener: SearchTabListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        // Registered in onCreate, before the pager adds or restores any page, so every page
        // attaches with the listener already in place. It is removed in onDestroy.
        childFragmentManager.addFragmentOnAttachListener(attachListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = FragmentHomeSearchBinding.inflate(inflater, container, false)
        b.setViewModel(viewModel)
        // Kept only until onDestroyView clears it, which is why the other methods read it through
        // a null check.
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The adapter takes this fragment, so pages live in childFragmentManager, where the attach
        // listener and the holiday update find them. Any position other than 0 gives the
        // one-person page.
        b.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = PAGE_COUNT
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> PlanRecommendFragment()
                else -> OnePersonSearchFragment()
            }
        }
        // Both pages are kept, so switching tabs does not rebuild the search panels.
        b.pager.offscreenPageLimit = 1
        // Registered per view and unregistered in onDestroyView, so a recreated view does not
        // report page changes twice.
        b.pager.registerOnPageChangeCallback(pageChangeCallback)
        TabLayoutMediator(b.tabLayout, b.pager) { tab, position ->
            tab.text = when (position) {
                0 -> NORMAL_TAB_TITLE
                else -> getString(R.string.opnep)
            }
        }.attach()
        // The pages' one-tap calendars: the next 31 days with the holidays around them
        val today = LocalDate.now()
        // Holidays are fetched from a year before today to a year after. The callback replaces the
        // application's selectedDates and removedDates, then updates only the pages attached at
        // that moment.
        viewModel.loadHolidays(today.minusYears(1), today.plusYears(1)) { holidays ->
            val app = ReserveApplication.getInstance()
            app.selectedDates = ReserveCalendar.getInstance().getDateList()
            app.removedDates = ArrayList(holidays.toList())
            childFragmentManager.fragments.filterIsInstance<HomeSearchFragment>()
                .forEach { it.updateOneTapDays(ReserveCalendar.getInstance().getDateList(), holidays) }
        }
    }

    override fun onDestroyView() {
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        childFragmentManager.removeFragmentOnAttachListener(attachListener)
        super.onDestroy()
    }

    // region StringListener (from the child search pages)
    override fun onStringReceived(string: String) {
        listener?.onUrlSelected(string)
    }
    // endregion

    companion object {
        private const val PAGE_COUNT = 2
        /** No string resource names the normal search; the one-person tab uses R.string.opnep. */
        private const val NORMAL_TAB_TITLE = "通常予約"
    }
}
