/*
 * Realm record pairing an integer id with a params string, a course name and an integer unlock
 * value.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject

open class Params : RealmObject() {
    var id: Int = 0

    var params: String? = null

    var courseName: String? = null

    var unlock: Int = 0

}
