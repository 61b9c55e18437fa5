/*
 * Loads course data for a course id through the use case and keeps the observable state of the
 * plan button. loadCourse passes preProcess to the use case and uses fold to send the result to
 * failureProcess or to postProcess. updatePlanButton sets the enabled flag and the label together,
 * so the two always match.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.content.Context
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcCourseUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCCourse
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException

/**
 * コース詳細メイン画面のViewModelクラス
 */
class CourseViewModel constructor(
        context: Context,
        private val getGcCourseUseCase: GetGcCourseUseCase
) : BaseViewModel() {

    /**
     * Both fields hold null until updatePlanButton first runs.
     */
    val buttonText = ObservableField<String>()
    val buttonEnabled = ObservableField<Boolean>()

    fun loadCourse(
            courseId: Int,
            preProcess: () -> Unit,
            postProcess: (GCCourse) -> Unit,
            failureProcess: (AppException) -> Unit) {
        getGcCourseUseCase.execute({
            it.fold(failureProcess, postProcess)
        }, courseId, preProcess)
    }

    fun updatePlanButton(planAvailable: Boolean) {
        buttonEnabled.set(planAvailable)
        // When plans are available the label invites viewing them; otherwise it says no bookable
        // plans exist.
        val buttonText = if (planAvailable) {
            "プランを見る"
        } else {
            "予約可能なプランがありません"
        }
        this.buttonText.set(buttonText)
    }

    enum class LoadState() {
        LOAD
    }
}
