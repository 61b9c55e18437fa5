/*
 * Fetches the course guide for a course id through the use case and hands the outcome to callbacks
 * supplied by the caller. preProcess is passed to the use case unchanged. guideData is never
 * written by this class.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.CourseGuideResponse
import jp.co.fennevo.reserve.yoyaku.usecase.GetCourseGuideUseCase
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException

/**
 * コース詳細情報・アクセス画面のViewModelクラス
 */
class CourseGuideViewModel(
        context: Context,
        private val getCourseGuideUseCase: GetCourseGuideUseCase
) : BaseViewModel() {

    val guideData = GcInfoViewModel2()


    fun loadCourseGuide(
            courseId: Int,
            preProcess: () -> Unit,
            postProcess: (CourseGuideResponse) -> Unit,
            failureProcess: (AppException) -> Unit) {
        getCourseGuideUseCase.execute({
            // fold takes the failure branch first, so failureProcess receives the AppException and
            // postProcess receives the CourseGuideResponse.
            it.fold(failureProcess, postProcess)
        }, courseId, preProcess)
    }

}
