/*
 * Realm record for a recommended banner; all four fields are lateinit and must be set before use.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject
import java.util.Date

open class RealmRecommendBanner : RealmObject() {
    lateinit var id: String
    lateinit var campaignId: String
    lateinit var availableDate: String
    lateinit var endDate: Date
}
