/*
 * Wraps the fragment's failureInitLoadProcess as an (AppException?) -> Unit value. The wrapper
 * holds a reference to the fragment for as long as it lives.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import jp.co.fennevo.reserve.yoyaku.error.AppException

/** Forwards an initialization failure to [CourseMapFragment.failureInitLoadProcess]. */
class InitFailureRef(
    private val fragment: CourseMapFragment
) : (AppException?) -> Unit {
    /**
     * A null exception is forwarded as it is, not filtered out here.
     */
    override fun invoke(exception: AppException?) {
        fragment.failureInitLoadProcess(exception)
    }
}
