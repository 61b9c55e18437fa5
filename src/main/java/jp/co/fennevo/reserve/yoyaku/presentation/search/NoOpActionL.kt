/*
 * A singleton no-argument action; invoking it has no effect whatsoever.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

object NoOpActionL : () -> Unit {
    override fun invoke() {}
}
