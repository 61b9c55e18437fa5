/*
 * A singleton no-argument action; invoking it has no effect whatsoever.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

object NoOpActionI : () -> Unit {
    override fun invoke() {}
}
