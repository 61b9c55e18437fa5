/*
 * A suspending helper that moves the binding's scroll view to the offset that
 * CourseDetailFragment2 reports for the given fragment. It must run inside a coroutine.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import jp.co.fennevo.reserve.yoyaku.binding.FragmentCourseDetailBinding
import kotlinx.coroutines.delay

private suspend fun restoreScroll(
    binding: FragmentCourseDetailBinding,
    fragment: CourseDetailFragment2,
) {
    // 300ms 待ってから保存済みのスクロール位置を復元する
    delay(300L)
    // Because delay can be cancelled, cancelling the coroutine during the wait means neither
    // scroll line runs. The offset is read separately for each of the two lines.
    binding.scrollView.scrollY = CourseDetailFragment2.getScrollOffsetOf(fragment)
    binding.scrollView.scrollTo(0, CourseDetailFragment2.getScrollOffsetOf(fragment))
}
