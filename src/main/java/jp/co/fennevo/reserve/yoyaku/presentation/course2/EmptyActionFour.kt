/*
 * Singleton no-op callback: invoking it does nothing and returns Unit.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

internal object EmptyActionFour : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        return 
    }
}
