/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

object ClearAction : () -> Unit { override fun invoke() {} }
