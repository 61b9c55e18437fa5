package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Action that does nothing. */
object EmptyActionE : () -> Unit {
    /**
     * Stateless singleton; calling it any number of times has no effect.
     */
    override fun invoke() { /* no-op */ }
}
