package jp.co.fennevo.reserve.yoyaku.presentation.webview

/**
 * Click callback that does nothing.
 */
internal object NoOpDialogListener : (Any, Any) -> Unit {
    /**
     * Used with showAlertDialog when the button should only close the dialog, which AlertDialog
     * buttons do by default.
     */
    override fun invoke(dialog: Any, position: Any) {
        // no-op
    }
}
