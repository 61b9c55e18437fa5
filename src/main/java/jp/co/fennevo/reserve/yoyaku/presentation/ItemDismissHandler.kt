/*
 * Singleton callback taking an AppException that ignores it and does nothing.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import jp.co.fennevo.reserve.yoyaku.error.AppException

object ItemDismissHandler : (AppException) -> Unit {
    override fun invoke(item: AppException) { }
}
