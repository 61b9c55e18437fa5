/*
 * Keeps a most-recent-first list of course-name search strings under the "HISTORY" key, read and
 * written through the getStringList and putStringList helpers. add puts a name at the front and
 * bounds the list, remove2 deletes one entry, get returns the stored list, and clear drops the key
 * from the "jp.co.fennevo.reserve.yoyaku.data" preferences file directly. Empty names are ignored
 * by add and remove2.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.app.Activity
import android.content.Context
import jp.co.fennevo.reserve.yoyaku.util.getStringList
import jp.co.fennevo.reserve.yoyaku.util.putStringList
interface SearchHistoryRepository {
    fun add(courceName: String)
    fun remove2(courceName: String)
    fun clear()
    fun get(): List<String>

    class SearchHistoryRepositoryImpl(private val context: Context) : SearchHistoryRepository {
        override fun remove2(courceName: String) {
            // 履歴を削除, 保存
            context.run {
                // 空文字の場合は何もしない
                if (courceName.isEmpty()) return
                val oldList = getStringList(this, "HISTORY") // 保存済みの履歴
                val newList = arrayListOf<String>()
                // When the name is absent nothing is written; otherwise only its first occurrence
                // is removed from the copy before saving.
                if (!oldList.contains(courceName)) return
                newList.addAll(oldList)
                newList.remove(courceName)
                putStringList(this, "HISTORY", newList)
            }
        }

        override fun add(courceName: String) {
            // 履歴を追加, 保存
            get().let { oldList ->
                if (courceName.length <= 0) {
                    return
                }
                val newList = arrayListOf<String>()
                // Below 10 entries the list may grow: with [b, a] stored, adding a gives [a, b]
                // and adding c gives [c, b, a].
                if (oldList.size < 10) {
                    // 10件より少なければ そのまま10件まで拡張
                    // すでにリストに含まれていれば 先頭に移動する
                    if (oldList.contains(courceName)) {
                        val modifyList = mutableListOf<String>()
                        modifyList.addAll(oldList)
                        modifyList.remove(courceName)
                        newList.add(courceName)
                        newList.addAll(modifyList)
                    } else {
                        newList.add(courceName) // 先頭に追加、以降は元の順序で続く
                        newList.addAll(oldList)
                    }
                } else {
                    // 10件以上なら 末尾を削除して先頭に追加
                    // すでにリストに含まれていれば 何もしない
                    if (oldList.contains(courceName)) return
                    newList.add(courceName) // 先頭に追加
                    oldList.indices.forEach { i ->
                        if (i != oldList.lastIndex) newList.add(oldList[i])
                    }
                }
                // 保存
                putStringList(context, "HISTORY", newList)
            }
        }

        override fun clear() {
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE).edit()
                .remove("HISTORY").apply()
        }

        override fun get(): List<String> {
            return getStringList(context, "HISTORY")
        }
    }

    companion object
}
