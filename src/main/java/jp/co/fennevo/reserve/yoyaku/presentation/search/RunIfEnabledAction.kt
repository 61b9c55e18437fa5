/*
 * Calls the fragment's refreshLoginState(true) when built with enabled set; otherwise invoking
 * does nothing.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

class RunIfEnabledAction(
    private val enabled: Boolean,
    private val f: SearchResultsFragment
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            f.refreshLoginState(true)
        }
    }
}
