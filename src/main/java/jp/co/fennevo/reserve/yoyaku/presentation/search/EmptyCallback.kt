/*
 * A singleton no-argument function that behaves the same as EmptyAction.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
        // DO NOTHING
    }
}
