/*
 * Reads, deletes and saves search histories kept by RealmStore, where each history is a
 * SelectDetail serialized to a Gson JSON string. Saving first looks for an entry with the same
 * content, or with content in an older layout. It deletes that entry and then adds the new string,
 * so repeating a search leaves one entry instead of a duplicate.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import com.google.gson.Gson
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryItem

interface SearchHistoryStore {

    fun get(): List<SearchHistoryItem>

    fun deleteSearchHistories(histories: List<Int>): Boolean

    fun saveSearchHistory(input: SelectDetail): Boolean

    class RealmSearchHistoryStore(
        private val gson: Gson,
        private val realmManager: RealmStore
    ) : SearchHistoryStore {

        override fun get(): List<SearchHistoryItem> {
            val output = ArrayList<SearchHistoryItem>()
            // Each stored content string is decoded back into a SelectDetail and paired with that
            // history's id.
            for (history in realmManager.getSearchHistories()) {
                val searchDetail = gson.fromJson(history.content, SelectDetail::class.java)
                output.add(SearchHistoryItem(history.id, searchDetail))
            }
            return output
        }

        override fun deleteSearchHistories(histories: List<Int>): Boolean {
            // An empty list skips RealmStore entirely; both paths return true.
            if (histories.isEmpty()) {
                return true
            }
            realmManager.deleteSearches(false, histories)
            return true
        }

        override fun saveSearchHistory(input: SelectDetail): Boolean {
            // 検索条件を保存する
            val content = gson.toJson(input)
            var searchId: Int? = realmManager.findSearchId(false, content)
            if (searchId == null) {
                // 前のバージョンから引き継いだ検索の場合もチェックする
                val contentOldApp = content.replace("\"courseIds\":\"\",", "")
                searchId = realmManager.findSearchId(false, contentOldApp)
                if (searchId != null) {
                    // 一度消してから再度追加する
                    realmManager.deleteSearches(false, listOf(searchId))
                    realmManager.addSearchHistory(content)
                    return true
                }

                val contentOldApp2 = content.replace("\"valuePlan\":false,", "")
                searchId = realmManager.findSearchId(false, contentOldApp2)
                if (searchId != null) {
                    // 一度消してから再度追加する
                    realmManager.deleteSearches(false, listOf(searchId))
                    realmManager.addSearchHistory(content)
                    return true
                }

                val contentOldApp3 = contentOldApp2.replace("\"courseIds\":\"\",", "")
                searchId = realmManager.findSearchId(false, contentOldApp3)
                // Unlike the two earlier matches, this one does not return, but the shared
                // addSearchHistory below gives the same result; when nothing matches, the content
                // is simply added.
                if (searchId != null) {
                    // 一度消してから再度追加する
                    realmManager.deleteSearches(false, listOf(searchId))
                }
            } else {
                // 一度消してから再度追加する
                realmManager.deleteSearches(false, listOf(searchId))
            }
            realmManager.addSearchHistory(content)
            return true
        }


    }

}
