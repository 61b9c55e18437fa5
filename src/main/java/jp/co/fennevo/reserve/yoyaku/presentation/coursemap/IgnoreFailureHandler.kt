package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import jp.co.fennevo.reserve.yoyaku.error.AppException

/** Failure handler that ignores the error. */
object IgnoreFailureHandler : (AppException) -> Unit {
    /**
     * The failure is swallowed; nothing is logged or shown.
     */
    override fun invoke(exception: AppException) { /* ignored */ }
}
