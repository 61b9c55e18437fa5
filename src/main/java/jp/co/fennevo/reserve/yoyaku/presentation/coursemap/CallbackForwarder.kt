package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Forwards an invocation to the outer [callback]. */
class CallbackForwarder(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Adds no behaviour; an exception from callback reaches the caller.
        callback()
    }
}
