package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.view.View

/**
 * Hides the list and empty views so only the loading layout shows.
 */
class ShowLoadingAction(private val f: SearchResultsFragment) : () -> Unit {
    override fun invoke() {
        f.binding.resultListView.visibility = View.GONE
        f.binding.noResultView.visibility = View.GONE
        f.binding.loadingLayout.B().visibility = View.VISIBLE
    }
}
