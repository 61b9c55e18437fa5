package jp.co.fennevo.reserve.yoyaku.presentation

/**
 * Invoking this triggers no refresh, because the body is empty.
 */
object RefreshAction : () -> Unit {
    override fun invoke() {}
}
