/*
 * Behaves exactly like InitFailureRef: each call forwards the possibly null exception to
 * failureInitLoadProcess on the held fragment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import jp.co.fennevo.reserve.yoyaku.error.AppException

/** Forwards an initialization failure to [CourseMapFragment.failureInitLoadProcess]. */
class InitFailureRefB(
    private val fragment: CourseMapFragment
) : (AppException?) -> Unit {
    override fun invoke(exception: AppException?) {
        fragment.failureInitLoadProcess(exception)
    }
}
