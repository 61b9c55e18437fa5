/*
 * Keeps the current year-month in preferences so the banner expiry is touched once per month. The
 * first run only records the month, and a later run in the same month returns at once. The first
 * run in a new month saves an expiry date through the banner repository, then records the new
 * month.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.util.toDate
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerRepository
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Updates monthly recommendation-banner state.
 */
class RecommendBannerUpdater(
        private val preferenceManager: AppPreferences,
        private val recommendBannerRepository: RealmRecommendBannerRepository
) : ApiCall<Unit, Unit>() {
    /**
     * Stores the current month on first run and, once the month changes,
     * saves an expiry date one month ahead for the banners.
     */
    override suspend fun execute(params: Unit): Either<AppException, Unit> {
        return try {
            // The stored value and the current value are both "yyyy-MM" text, so equal strings
            // mean the same calendar month.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM")
            val recommendBannerExpiration = preferenceManager.recommendBannerExpiration
            val currentDate = LocalDate.now()
            val yearMonth = currentDate.format(formatter)

            // Null or empty means no month was stored yet, so the expiry save is skipped and the
            // month is simply recorded.
            if (recommendBannerExpiration != null && recommendBannerExpiration.isNotEmpty()) {
                if (yearMonth == recommendBannerExpiration) {
                    return Either.Right(Unit)
                } else {
                    // If toDate returns null, no expiry is saved, but the new month is still
                    // stored below.
                    currentDate.plusMonths(1).toDate()?.let {
                        recommendBannerRepository.saveExpireDate(it)
                    }
                }
            }
            preferenceManager.setRecommendBannerExpiration(yearMonth)
            Either.Right(Unit)
        } catch (e: Exception) {
            // Any exception, including one from the repository or the preferences, is turned into
            // the returned result by handleError.
            handleError(e)
        }
    }
}
