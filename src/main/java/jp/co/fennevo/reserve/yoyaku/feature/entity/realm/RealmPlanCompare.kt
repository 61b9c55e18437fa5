/*
 * Realm record for one compared plan, holding its data string, flags, address, an expiry time as a
 * Long, a search date and two premium label and extra pairs.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject
import java.util.Date

open class RealmPlanCompare : RealmObject() {

    /**
     * Lateinit fields have no default, so each must be assigned before it is read, or Kotlin
     * throws on access.
     */
    lateinit var id: String

    lateinit var planData: String

    lateinit var couponFlag: String

    lateinit var gdoPointFlag: String

    var flgRequestAccept: Boolean = false

    var flgRealtimeOnly: Boolean = false

    lateinit var address: String

    var expireTime: Long = 0

    var deleted: Boolean = false

    var noServerDataMatch: Boolean = false

    lateinit var searchDate: Date

    var premium2someStr = ""

    var premium2someExtra = 0

    var premium3packStr = ""

    var premium3packExtra = 0

    var autoIncrementId: Int = 0
}
