package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.f0
import jp.co.fennevo.reserve.yoyaku.R

class ReservationTabsPagerAdapter(private val mContext: Context, fm: FragmentManager) : f0(fm) {
    /**
     * Fixed at two pages, matching the two tabs.
     */
    override fun f(): Int {
        return 2
    }

    override fun s(position: Int): androidx.fragment.app.Fragment {
        // Any position outside 0..1 falls back to the status page, as the titles below do.
        return when (position) {
            0 -> ReservationStatusFragment()
            1 -> ReservationHistoryFragment()
            else -> ReservationStatusFragment()
        }
    }

    override fun h(position: Int): CharSequence {
        return when (position) {
            0 -> mContext.getString(R.string.reservation_status_title)
            1 -> mContext.getString(R.string.reservation_history_title)
            else -> mContext.getString(R.string.reservation_status_title)
        }

    }
}
