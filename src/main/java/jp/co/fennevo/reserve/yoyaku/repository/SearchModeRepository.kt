/*
 * Saves the search result mode chosen for each target in the private preferences file
 * "jp.co.fennevo.reserve.yoyaku.data", as the mode's name under the target's name plus
 * "_SEARCH_MODE".
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.app.Activity
import android.content.Context
import jp.co.fennevo.reserve.yoyaku.common.EnumSearchResultMode
import jp.co.fennevo.reserve.yoyaku.common.Target

interface SearchModeRepository {
    fun getSearchMode(target: Target): EnumSearchResultMode?
    fun setSearchMode(target: Target, searchMode: EnumSearchResultMode)

    class SearchModeRepositoryImpl(
        private val context: Context
    ) : SearchModeRepository {

        override fun getSearchMode(target: Target): EnumSearchResultMode? {
            return context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE)
                .let {
                    val searchMode = it.getString(target.name + "_SEARCH_MODE", "")
                    // Only the MAP or LIST name maps back to a mode; a missing key (read as "") or
                    // any other text returns null, so the caller must pick a fallback.
                    when (searchMode) {
                        EnumSearchResultMode.MAP.name -> EnumSearchResultMode.MAP
                        EnumSearchResultMode.LIST.name -> EnumSearchResultMode.LIST
                        else -> null
                    }
                }
        }

        // Every call overwrites the key, and no method here removes it.
        override fun setSearchMode(target: Target, searchMode: EnumSearchResultMode) {
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE)
                .edit()
                .putString(target.name + "_SEARCH_MODE", searchMode.name)
                .apply()
        }
    }

    companion object
}
