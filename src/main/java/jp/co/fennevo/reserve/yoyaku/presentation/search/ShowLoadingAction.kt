/*
 * Puts the fragment's view into its loading state, hiding results and empty layout, showing the
 * loading layout.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.view.View

class ShowLoadingAction(private val f: SearchResultsFragment) : () -> Unit {
    override fun invoke() {
        f.binding.resultList.visibility = View.GONE
        f.binding.emptyLayout.visibility = View.GONE
        f.binding.loadingLayout.root.visibility = View.VISIBLE
    }
}
