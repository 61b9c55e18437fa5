package jp.co.fennevo.reserve.yoyaku.presentation

/**
 * Empty callback for places that need a () -> Unit but no action.
 */
object NoOpAction : () -> Unit {
    override fun invoke() { }
}
