/*
 * A singleton (AppException) -> Unit whose invoke ignores the error it receives and has no side
 * effects.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import jp.co.fennevo.reserve.yoyaku.error.AppException

internal object ConsumeResultAction : (AppException) -> Unit {
    override fun invoke(result: AppException) {
        // DO NOTHING
    }
}
