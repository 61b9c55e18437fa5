package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Action that does nothing. */
object EmptyActionD : () -> Unit {
    override fun invoke() { /* no-op */ }
}
