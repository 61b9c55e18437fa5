/*
 * Stores saved searches in Realm as Gson JSON strings and reads them back as SearchHistoryItem
 * rows. saveSearch dedupes by comparing strings against stored JSON before adding, and
 * deleteSearches removes entries by id. get decodes each stored string back into a SelectDetail,
 * so stored text must stay compatible with SelectDetail's Gson mapping.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import com.google.gson.Gson
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryItem

interface SavedSearchStore {
    fun deleteSearches(ids: List<Int>): Boolean
    fun saveSearch(item: SelectDetail): Boolean
    fun get(): List<SearchHistoryItem>

    class SavedSearchStoreImpl(
        private val gson: Gson,
        private val realmManager: RealmStore
    ) : SavedSearchStore {
        override fun deleteSearches(ids: List<Int>): Boolean {
            // An empty id list returns before touching Realm.
            if (ids.isEmpty()) return true
            realmManager.deleteSearches(true, ids)
            return true
        }

        override fun saveSearch(item: SelectDetail): Boolean {
            // 重複セーブを防ぐため、次の形式で保存済みの同一検索を探して削除する
            // 1. courseIds が空文字の項目を削除した形式
            // 2. valuePlan が false の項目を削除した形式
            // 3. 1&2
            val encodedSearch = gson.toJson(item)
            // Each lookup removes at most one matching entry and then stores the full
            // encodedSearch, never a stripped form, so a match is replaced by the current
            // encoding.
            var id = realmManager.findSearchId(true, encodedSearch)
            if (id != null) {
                realmManager.deleteSearches(
                    true,
                    listOf(id)
                )
                realmManager.addSearchSaved(encodedSearch)
                return true
            }
            // The pattern includes the trailing comma, so it strips only a field followed by
            // another, e.g. {"a":1,"courseIds":"","b":2} becomes {"a":1,"b":2}. A match also needs
            // Gson to emit fields in the same order as when the entry was stored.
            var encodedDBSearch = encodedSearch.replace("\"courseIds\":\"\",", "")
            id = realmManager.findSearchId(true, encodedDBSearch)
            if (id != null) {
                realmManager.deleteSearches(
                    true,
                    listOf(id)
                )
                realmManager.addSearchSaved(encodedSearch)
                return true
            }
            encodedDBSearch = encodedSearch.replace("\"valuePlan\":false,", "")
            id = realmManager.findSearchId(true, encodedDBSearch)
            if (id != null) {
                realmManager.deleteSearches(true, listOf(id))
                realmManager.addSearchSaved(encodedSearch)
                return true
            } else {
                encodedDBSearch = encodedDBSearch.replace("\"courseIds\":\"\",", "")
                id = realmManager.findSearchId(true, encodedDBSearch)
                if (id != null) {
                    realmManager.deleteSearches(true, listOf(id))
                    realmManager.addSearchSaved(encodedSearch)
                    return true
                }
            }
            // No form matched, so the search is added as a new entry.
            realmManager.addSearchSaved(encodedSearch)
            return true
        }

        override fun get(): List<SearchHistoryItem> {
            val list = mutableListOf<SearchHistoryItem>()
            // Each stored content string is decoded with Gson, and the row's id is kept for use
            // with deleteSearches.
            for (searchItem in realmManager.getSearchSaved()) {
                val item = SearchHistoryItem(
                    id = searchItem.id,
                    selectDetail = gson.fromJson(searchItem.content, SelectDetail::class.java)
                )
                list.add(item)
            }
            return list
        }

    }
}
