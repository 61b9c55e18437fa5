package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.view.View
import jp.co.fennevo.reserve.yoyaku.core.exception.Failure

/** Hides the driving-info text when the lookup fails. */
class ProgressHider(
    private val fragment: ReservationListFragment
) : (Failure?) -> Unit {
    override fun invoke(failure: Failure?) {
        // The failure is ignored; any failure, null included, only hides the text.
        fragment.binding.courseInfo.drivingInfoText.visibility = View.GONE
    }
}
