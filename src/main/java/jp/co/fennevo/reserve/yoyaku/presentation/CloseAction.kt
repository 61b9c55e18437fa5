/*
 * Singleton no-argument function whose invoke ignores the call and returns immediately.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

object CloseAction : () -> Unit {
    override fun invoke() {}
}
