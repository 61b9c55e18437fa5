/*
 * Supplies up to four home tab fragments to a ViewPager and relays the search tab's events to a
 * single PageActionListener. getItem builds each page on demand, keeps the search page in
 * homeFragment so getSearchFragment can reach it, and reuses one ReserveNoticeFragment for the
 * last page. The search page gets this adapter as its SearchTabListener, and the three callbacks
 * forward to whatever listener setPageActionListener last stored.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import androidx.fragment.app.Fragment

import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveNoticeFragment
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchTabFragment
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchTabListener
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.ReserveListFragment
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationTabsFragment

/**
 * getItem accepts only positions 0 to 3 and throws for any other, so pageCount must not exceed 4.
 */
class HomeTabPagerAdapter( fm: androidx.fragment.app.FragmentManager , private val pageCount: Int)
    : androidx.fragment.app.FragmentPagerAdapter( fm, 1 )
    ,SearchTabListener {

    // コールバック先
    private var listener: PageActionListener? = null

    // 位置0のフラグメントへの参照を保持する
    private var homeFragment: SearchTabFragment? = null

    // 位置3のフラグメントはインスタンスをキャッシュする
    private var noticeFragment : ReserveNoticeFragment? = null

    override fun getCount() = this.pageCount

    /**
     * The values are PagerAdapter.POSITION_UNCHANGED and POSITION_NONE; they only take effect when
     * notifyDataSetChanged is called on this adapter.
     */
    override fun getItemPosition(obj: Any): Int {
        // ReservationTabsFragmentは位置を維持(-1)、それ以外は作り直す(-2)
       return  if ( obj is ReservationTabsFragment ) {
            -1
        } else {
            -2
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Every call makes a new instance and replaces homeFragment; the adapter registers
            // itself so that fragment's events reach the listener.
            0 -> {  SearchTabFragment().also{
                homeFragment = it
                it.setListener(this)
            }
            }
            1 ->  {  ReserveListFragment()
            }
            2 -> { ReservationTabsFragment()
            }
            // The cached instance is returned on every later call, so page 3 gets the same
            // fragment object for as long as this adapter lives.
            3 -> {
                if (noticeFragment == null) {
                   noticeFragment = ReserveNoticeFragment()
                }
                // This cannot be null here because the branch above has just filled it.
                noticeFragment!!
            }
            else -> {
                // For example, position 4 gives the message "Illegal position 4".
                val msg = "Illegal position %d".format(position)
                throw IllegalArgumentException(msg)
            }
        }
    }

    /**
     * Null until position 0 has been requested from getItem.
     */
    fun getSearchFragment(): SearchTabFragment? {
        return homeFragment
    }

    /**
     * Passing null detaches; events that arrive while it is null are dropped.
     */
    fun setPageActionListener(ac: PageActionListener?) {
        this.listener = ac
    }

    // 子フラグメントからのリスナー経由で呼ばれる
    override fun onUrlSelected(url : String) {
        // Forwarded as onUrlOpened, while openUrl below goes to onUrlUpdated; the names do not
        // pair up.
        listener?.onUrlOpened(url)
    }

    /**
     * Passes the tab position straight through as onPositionChanged.
     */
    override fun onPageSelected(position: Int) {
        listener?.onPositionChanged(position)
    }

    override fun openUrl(url: String) {
        listener?.onUrlUpdated(url)
    }
}
