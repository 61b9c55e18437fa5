/*
 * Realm-persisted entry that pairs a gcId and gcName with the date they were searched, and exposes
 * each field through a getter and setter.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject
import java.util.Date

open class HistoryCourseName : RealmObject() {
    /**
     * GcId
     */
    @JvmField var gcId: String? = null

    /**
     * GcName
     */
    @JvmField var gcName: String? = null

    /**
     * Nullable and never set automatically, so the caller must supply the search time.
     */
    @JvmField var searchDate: Date? = null

    fun getGcId(): String? {
        return gcId
    }

    fun setGcId(gcId: String?) {
        this.gcId = gcId
    }

    fun getGcName(): String? {
        return gcName
    }

    fun setGcName(gcName: String?) {
        this.gcName = gcName
    }

    fun getSearchDate(): Date? {
        return searchDate
    }

    fun setSearchDate(searchDate: Date?) {
        this.searchDate = searchDate
    }
}
