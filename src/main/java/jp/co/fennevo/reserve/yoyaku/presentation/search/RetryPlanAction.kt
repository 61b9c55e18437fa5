/*
 * Holds a row's position, item and plan, and on invoke passes all three to the fragment's
 * requestFreeTime.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

internal class RetryPlanAction(
        private val fragment: SearchResultsFragment,
        private val position: Int,
        private val item: SearchResultItem,
        private val plan: SearchResultsPlanItem
) : () -> Unit {
    override fun invoke() {
        fragment.requestFreeTime(position, item, plan)
    }
}
