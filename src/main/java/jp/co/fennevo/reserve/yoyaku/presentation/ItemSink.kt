/*
 * Accepts a nullable AppException, including null, and silently discards it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import jp.co.fennevo.reserve.yoyaku.error.AppException

object ItemSink : (AppException?) -> Unit {
    override fun invoke(item: AppException?) {}
}
