/*
 * Wraps calls on a CourseMapFragment as no-argument function objects, so a caller can keep a
 * refresh, load-more or retry action and run it later with the fragment and slot fixed when the
 * action was built. Two private objects serve as an action that does nothing and a handler that
 * takes an AppException.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import jp.co.fennevo.reserve.yoyaku.error.AppException

class ReservationListFragment {
    class RefreshLoadAction(private val fragment: CourseMapFragment, private val teeTimeSlot: SearchMapItem) : () -> Unit {
        override fun invoke() {
            // forceRefresh = true is what sets this action apart from a plain load of the same
            // slot.
            fragment.load(teeTimeSlot, forceRefresh = true)
        }
    }

    class LoadMoreAction(private val fragment: CourseMapFragment) : () -> Unit {
        override fun invoke() {
            fragment.loadMore()
        }
    }

    private object ReservationListFragmentStub : () -> Unit {
        override fun invoke() {
        }
    }

    private object ReservationItemClickHandler : (AppException) -> Unit {
        override fun invoke(error: AppException) {
            onItemClicked(error)
        }

        fun onItemClicked(error: AppException) {
        }
    }

    /**
     * Goes through retryLoad, not load with forceRefresh, so the retry keeps its own path in the
     * fragment.
     */
    class RetryLoadAction(private val fragment: CourseMapFragment, private val teeTimeSlot: SearchMapItem) : () -> Unit {
        override fun invoke() {
            fragment.retryLoad(teeTimeSlot)
        }
    }
}
