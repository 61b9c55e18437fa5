package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Boolean callback that ignores its result. */
object IgnoreBooleanHandler : (Boolean) -> Unit {
    /**
     * The result is dropped; true and false are treated the same.
     */
    override fun invoke(result: Boolean) { /* ignored */ }
}
