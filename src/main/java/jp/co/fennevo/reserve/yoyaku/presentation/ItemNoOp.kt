/*
 * Stateless AppException consumer whose invoke body is empty, so errors are dropped.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import jp.co.fennevo.reserve.yoyaku.error.AppException

object ItemNoOp : (AppException) -> Unit {
    override fun invoke(item: AppException) {}
}
