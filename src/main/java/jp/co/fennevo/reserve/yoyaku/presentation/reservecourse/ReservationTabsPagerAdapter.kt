/*
 * Supplies the two reservation tab pages, status at position 0 and history at 1, with matching
 * titles from string resources; any other position falls back to status for both page and title.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.co.fennevo.reserve.yoyaku.R

class ReservationTabsPagerAdapter(private val mContext: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        // Fixed at two, so the pager only asks for positions 0 and 1.
        return 2
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return when (position) {
            0 -> ReservationStatusFragment()
            1 -> ReservationHistoryFragment()
            else -> ReservationStatusFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> mContext.getString(R.string.reservation_status_title)
            1 -> mContext.getString(R.string.reservation_history_title)
            else -> mContext.getString(R.string.reservation_status_title)
        }

    }
}
