package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Action that does nothing. */
object EmptyActionC : () -> Unit {
    override fun invoke() { /* no-op */ }
}
