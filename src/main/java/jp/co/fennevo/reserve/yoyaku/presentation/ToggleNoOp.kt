/*
 * Boolean callback object that ignores its argument; invoking it changes nothing.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

object ToggleNoOp : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) { }
}
