/*
 * A no-argument action that asks the given fragment to requestInitialLoad.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

class ReloadAction(private val f: SearchResultsFragment) : () -> Unit {
    override fun invoke() {
        f.requestInitialLoad()
    }
}
