package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.RealmRecommendBanner
import java.util.Date

/**
 * Forwards each call to RealmStore and adds only input guards.
 */
class RealmRecommendBannerStore(private val realmManager: RealmStore) : RealmRecommendBannerRepository {
    /**
     * The date goes to deleteExpiredBanners; no date is stored here.
     */
    override fun saveExpireDate(expireDate: Date) {
        realmManager.deleteExpiredBanners(expireDate)
    }

    /**
     * If either key is null, null is returned without querying RealmStore.
     */
    override fun findBanner(typeNo: String?, sponsorSiteId: String?): RealmRecommendBanner? {
        return if (typeNo != null && sponsorSiteId != null) {
            realmManager.findRecommendBanner(typeNo, sponsorSiteId)
        } else null
    }

    /**
     * An empty list returns 0 without touching RealmStore. insertNewDeals inserts through
     * insertRecommendBanners, while insertBanners upserts through upsertRecommendBanners.
     */
    override fun insertNewDeals(newDeals: List<RealmRecommendBanner>): Int {
        if (newDeals.isEmpty()) return 0
        return realmManager.insertRecommendBanners(newDeals)
    }

    override fun insertBanners(items: List<RealmRecommendBanner>): Int {
        if (items.isEmpty()) return 0
        return realmManager.upsertRecommendBanners(items)
    }

    override fun getBanners(dateFrom: Date?, dateTo: Date?): List<RealmRecommendBanner> {
        return realmManager.getRecommendBanners(dateFrom, dateTo)
    }
}
