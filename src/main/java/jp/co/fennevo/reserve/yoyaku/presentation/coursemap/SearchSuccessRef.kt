/*
 * Adapts successInitLoadProcess into a (SearchMapRes) -> Unit callback that forwards the search
 * response unchanged.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapRes

/** Forwards a successful search result to [CourseMapFragment.successInitLoadProcess]. */
class SearchSuccessRef(
    private val fragment: CourseMapFragment
) : (SearchMapRes) -> Unit {
    /**
     * No handling happens here, because all processing of the result lives in the fragment.
     */
    override fun invoke(success: SearchMapRes) {
        fragment.successInitLoadProcess(success)
    }
}
