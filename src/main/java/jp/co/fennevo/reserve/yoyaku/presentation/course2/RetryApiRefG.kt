/*
 * A private function object that holds a CourseDetailFragment and calls its retryApi on each
 * invoke.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

private class RetryApiRefG(
    private val receiver: CourseDetailFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.retryApi()
    }
}
