/*
 * Zero-argument callback that calls retryApi on its CourseDetailFragment when invoked, behaving
 * the same as RetryApiFunctionRef.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

internal class RetryApiFunctionRef2(private val receiver: CourseDetailFragment) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        callRetryApi()
        return 
    }
    private fun callRetryApi() {
        receiver.retryApi()
    }
}
