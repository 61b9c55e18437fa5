/*
 * A do-nothing handler that receives an AppException and discards it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import jp.co.fennevo.reserve.yoyaku.error.AppException

val EventIgnorerF = fun(_: AppException) {}
