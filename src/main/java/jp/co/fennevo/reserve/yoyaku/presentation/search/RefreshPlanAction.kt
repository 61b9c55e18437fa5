package jp.co.fennevo.reserve.yoyaku.presentation.search

/**
 * Loads this row's free time directly, unlike RetryPlanAction, which goes through the
 * free-time request event.
 */
internal class RefreshPlanAction(
        private val fragment: SearchResultsFragment,
        private val position: Int,
        private val item: SearchResultItem,
        private val plan: SearchResultsPlanItem
) : () -> Unit {
    override fun invoke() {
        fragment.loadFreeTime(position, item, plan)
    }
}
