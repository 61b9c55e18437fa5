package jp.co.fennevo.reserve.yoyaku.presentation.webview

import jp.co.fennevo.reserve.yoyaku.usecase.GcBasicUseCase
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

/**
 * Loads basic course information through [GcBasicUseCase].
 */
class CourseInfoLoader(private val getGcBasicUseCase: GcBasicUseCase) : BaseViewModel() {
    /** Load course info.
     * @param courseId
     * @param callback
     */
    fun loadCourse(courseId: String, callback: (Int) -> Unit) {
        // courseId is passed through unchecked, and the callback receives whatever Int
        // resolvePremium reports.
        getGcBasicUseCase.resolvePremium(courseId, callback)
    }
}
