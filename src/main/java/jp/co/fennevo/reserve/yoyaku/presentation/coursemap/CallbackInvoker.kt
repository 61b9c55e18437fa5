package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Simple wrapper that invokes a supplied callback. */
class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Adds no behaviour; an exception from callback reaches the caller.
        callback()
    }
}
