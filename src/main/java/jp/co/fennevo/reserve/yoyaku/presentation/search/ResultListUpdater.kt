/*
 * Replaces the fragment's favoriteCourseIds with a received ID list, then calls searchFavorites
 * with it; does nothing while the fragment is detached.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

class ResultListUpdater(private val f: SearchResultsFragment) : (ArrayList<String>) -> Unit {
    override fun invoke(list: ArrayList<String>) {
        updateList(list)
    }

    fun updateList(list: ArrayList<String>) {
        if (!f.isAttached()) {
            return
        }
        f.favoriteCourseIds.clear()
        f.favoriteCourseIds.addAll(list)
        f.searchFavorites(list)
    }
}
