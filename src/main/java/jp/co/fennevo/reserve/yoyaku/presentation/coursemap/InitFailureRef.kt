package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import jp.co.fennevo.reserve.yoyaku.core.exception.Failure

/** Forwards an initialization failure to [ReservationListFragment.failureInitLoadProcess]. */
class InitFailureRef(
    private val fragment: ReservationListFragment
) : (Failure?) -> Unit {
    override fun invoke(exception: Failure?) {
        // The failure may be null and is forwarded without a check.
        fragment.failureInitLoadProcess(exception)
    }
}
