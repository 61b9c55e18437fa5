/*
 * Passes each SearchCourseRes it receives unchanged to the fragment's showSearchResults, whether
 * reached through invoke or through handleSearchResult.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes

class SearchResultHandlerB(private val f: SearchResultsFragment) : (SearchCourseRes) -> Unit {
    override fun invoke(res: SearchCourseRes) {
        handleSearchResult(res)
    }

    fun handleSearchResult(res: SearchCourseRes) {
        f.showSearchResults(res)
    }
}
