package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Action that does nothing. */
object EmptyActionA : () -> Unit {
    /**
     * Stateless singleton; calling it any number of times has no effect.
     */
    override fun invoke() { /* no-op */ }
}
