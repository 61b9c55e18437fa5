/*
 * A singleton no-argument function whose invoke returns immediately.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // DO NOTHING
    }
}
