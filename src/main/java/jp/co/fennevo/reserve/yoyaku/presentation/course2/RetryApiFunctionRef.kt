/*
 * Zero-argument callback that, each time it is invoked, calls retryApi on the CourseDetailFragment
 * it was built with.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

internal class RetryApiFunctionRef(private val receiver: CourseDetailFragment) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        callRetryApi()
        return 
    }
    private fun callRetryApi() {
        receiver.retryApi()
    }
}
