/*
 * A private singleton function taking no arguments whose invoke does nothing and returns Unit.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

private object NoOpActionBeta : () -> Unit {
    override fun invoke() = Unit
}
