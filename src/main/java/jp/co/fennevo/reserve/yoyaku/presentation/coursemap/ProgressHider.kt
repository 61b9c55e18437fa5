package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.view.View
import jp.co.fennevo.reserve.yoyaku.error.AppException

/** Hides the driving-info text when the lookup fails. */
class ProgressHider(
    private val fragment: CourseMapFragment
) : (AppException?) -> Unit {
    override fun invoke(failure: AppException?) {
        // The failure is ignored; any failure, null included, only hides the text.
        fragment.binding.includeMapHeader.detailText5.visibility = View.GONE
    }
}
