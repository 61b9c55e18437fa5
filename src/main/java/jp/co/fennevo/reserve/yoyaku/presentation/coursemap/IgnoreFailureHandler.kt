package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import jp.co.fennevo.reserve.yoyaku.core.exception.Failure

/** Failure handler that ignores the error. */
object IgnoreFailureHandler : (Failure) -> Unit {
    /**
     * The failure is swallowed; nothing is logged or shown.
     */
    override fun invoke(exception: Failure) { /* ignored */ }
}
