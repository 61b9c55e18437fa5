package jp.co.fennevo.reserve.yoyaku.presentation

import jp.co.fennevo.reserve.yoyaku.error.AppException

/**
 * Accepts an AppException and discards it, so nothing is reported.
 */
object ModelNoOp : (AppException) -> Unit {
    override fun invoke(error: AppException) {}
}
