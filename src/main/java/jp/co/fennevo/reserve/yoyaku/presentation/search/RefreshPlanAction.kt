package jp.co.fennevo.reserve.yoyaku.presentation.search

/**
 * Reloads this row's plans with isRefresh = true, unlike RetryPlanAction, which repeats the
 * free-time request.
 */
internal class RefreshPlanAction(
        private val fragment: SearchResultsFragment,
        private val position: Int,
        private val item: SearchResultItem,
        private val plan: SearchResultsPlanItem
) : () -> Unit {
    override fun invoke() {
        SearchResultsFragment.loadPlans(
                fragment, position, item, plan, isRefresh = true)
    }
}
