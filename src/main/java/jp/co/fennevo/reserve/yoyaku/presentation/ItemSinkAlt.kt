/*
 * Nullable AppException handler with an empty body; null and non-null inputs alike are ignored.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import jp.co.fennevo.reserve.yoyaku.error.AppException

object ItemSinkAlt : (AppException?) -> Unit {
    override fun invoke(item: AppException?) { }
}
