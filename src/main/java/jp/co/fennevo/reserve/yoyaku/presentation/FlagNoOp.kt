/*
 * Singleton Boolean callback that discards the flag it receives and returns.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

object FlagNoOp : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
