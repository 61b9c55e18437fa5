package jp.co.fennevo.reserve.yoyaku.presentation

/**
 * Invoking this resets nothing, because the body is empty.
 */
object ResetAction : () -> Unit {
    override fun invoke() {}
}
