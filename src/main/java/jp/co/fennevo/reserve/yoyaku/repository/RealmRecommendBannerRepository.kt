/*
 * Declares banner persistence: removal by expiry date, lookup by type number and sponsor site id,
 * bulk inserts that return a count, and reads over an optional date range.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.RealmRecommendBanner
import java.util.Date

interface RealmRecommendBannerRepository {
    fun saveExpireDate(expireDate: Date)
    fun findBanner(typeNo: String?, sponsorSiteId: String?): RealmRecommendBanner?
    fun insertNewDeals(newDeals: List<RealmRecommendBanner>): Int
    fun insertBanners(items: List<RealmRecommendBanner>): Int
    fun getBanners(dateFrom: Date?, dateTo: Date?): List<RealmRecommendBanner>
}
