package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import jp.co.fennevo.reserve.yoyaku.core.exception.Failure

/** Forwards an initialization failure to [ReservationListFragment.failureInitLoadProcess]. */
class InitFailureRefB(
    private val fragment: ReservationListFragment
) : (Failure?) -> Unit {
    override fun invoke(exception: Failure?) {
        // Same forwarding as InitFailureRef; a null failure is passed through.
        fragment.failureInitLoadProcess(exception)
    }
}
