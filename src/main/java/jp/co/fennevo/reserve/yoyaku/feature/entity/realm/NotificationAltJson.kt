/*
 * Realm-persisted notification record with title, detail, URL, display window dates, and
 * per-platform read, badge and publishing flags, all defaulted so it can be created empty.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject
import java.util.Date

open class NotificationAltJson : RealmObject() {

    /**
     * These strings match the objectId and lastUpdate property names, so renaming either property
     * means updating its constant too.
     */
    companion object {
        const val KEY_OBJECT_ID = "objectId"
        const val KEY_LAST_UPDATE = "lastUpdate"
    }

    var createDate: Date? = null

    var detail: String? = null

    var objectId: String? = null

    var lastUpdate: Date? = null

    var showableEndDate: Date? = null

    var showableStartDate: Date? = null

    var title: String? = null

    var updateDate: Date? = null

    var url: String = ""

    var isCheckediOS: Boolean = false

    var isCheckedAndroid: Boolean = false

    var isCheckedNewBadge: Boolean = false

    var isPublishing: Boolean = false

    var isNotificationReaded: Boolean = false

}
