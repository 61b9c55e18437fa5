/*
 * Realm record shaped like SearchHistory, an integer id with nullable content, kept as a separate
 * class.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject

open class SearchSaved : RealmObject() {

    var id: Int = 0
    var content: String? = null
}
