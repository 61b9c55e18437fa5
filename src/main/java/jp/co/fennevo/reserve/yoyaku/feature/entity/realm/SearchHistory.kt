/*
 * Realm record storing one nullable content string under an integer id that defaults to zero.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject

open class SearchHistory : RealmObject() {

    var id: Int = 0
    var content: String? = null
}
