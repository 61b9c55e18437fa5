/*
 * Supplies the app's data-layer objects to whatever assembles its object graph. Most methods take
 * a concrete implementation and return it unchanged, typed as its interface, so each interface is
 * bound to exactly one implementation here. The rest build shared helpers: Moshi and Gson
 * converters that handle threetenbp LocalDate, the Realm default configuration, the Places client,
 * and objects obtained from ApiManager, AppPreferences, CacheEntry and OldApiUtil. The Application
 * passed in is the only state the module keeps. provideRealmDatabase sets Realm's process-wide
 * default configuration, so any Realm access relying on that default has to come after it.
 */
package jp.co.fennevo.reserve.yoyaku.injection

import android.app.Application
import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.api.manager.ReserveRealmMigration
import jp.co.fennevo.reserve.yoyaku.date.LocalDateDeserializer
import jp.co.fennevo.reserve.yoyaku.date.LocalDateSerializer
import jp.co.fennevo.reserve.yoyaku.common.cache.memory.CacheEntry
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import jp.co.fennevo.reserve.yoyaku.repository.AccessTokenFetcher
import jp.co.fennevo.reserve.yoyaku.repository.AreaParentStore
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore
import jp.co.fennevo.reserve.yoyaku.repository.AvailableServicesRepository
import jp.co.fennevo.reserve.yoyaku.repository.BannerApi
import jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher
import jp.co.fennevo.reserve.yoyaku.repository.CourseGuideApi
import jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage
import jp.co.fennevo.reserve.yoyaku.repository.CourseTypeStore
import jp.co.fennevo.reserve.yoyaku.repository.DirectionRepository
import jp.co.fennevo.reserve.yoyaku.repository.EtcFetcher
import jp.co.fennevo.reserve.yoyaku.repository.ExclusionStore
import jp.co.fennevo.reserve.yoyaku.repository.FacilityFetcher
import jp.co.fennevo.reserve.yoyaku.repository.FavoriteRemoteSource
import jp.co.fennevo.reserve.yoyaku.repository.FeatureApi
import jp.co.fennevo.reserve.yoyaku.repository.FreeTimeRepository
import jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository
import jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository
import jp.co.fennevo.reserve.yoyaku.repository.GcBasicSource
import jp.co.fennevo.reserve.yoyaku.repository.GcCancelApi
import jp.co.fennevo.reserve.yoyaku.repository.GcCourseApi
import jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi
import jp.co.fennevo.reserve.yoyaku.repository.GcSummaryService
import jp.co.fennevo.reserve.yoyaku.repository.HighwayStore
import jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository
import jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore
import jp.co.fennevo.reserve.yoyaku.repository.InformationApi
import jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository
import jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository
import jp.co.fennevo.reserve.yoyaku.repository.NumOfGroupStore
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareInfoRepository
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.repository.PlanRepository
import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore
import jp.co.fennevo.reserve.yoyaku.repository.PlayerStarsRepository
import jp.co.fennevo.reserve.yoyaku.repository.PriceRepository
import jp.co.fennevo.reserve.yoyaku.repository.PushRepository
import jp.co.fennevo.reserve.yoyaku.repository.RangeStore
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerRepository
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerStore
import jp.co.fennevo.reserve.yoyaku.repository.RecommendBannerServer
import jp.co.fennevo.reserve.yoyaku.repository.RecommendRepository
import jp.co.fennevo.reserve.yoyaku.repository.RecommendationRepository
import jp.co.fennevo.reserve.yoyaku.repository.RentalApi
import jp.co.fennevo.reserve.yoyaku.repository.ReservationHistoryRepository
import jp.co.fennevo.reserve.yoyaku.repository.ReserveRepository
import jp.co.fennevo.reserve.yoyaku.repository.SavedSearchStore
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseCountRepository
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseRepository
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryRepository
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryStore
import jp.co.fennevo.reserve.yoyaku.repository.SearchMapRepository
import jp.co.fennevo.reserve.yoyaku.repository.SearchModeRepository
import jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache
import jp.co.fennevo.reserve.yoyaku.repository.SpecialPlanRepository
import jp.co.fennevo.reserve.yoyaku.repository.StartTimeRepository
import jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache

class DataSourceModule(application: Application) {

  /**
   * The Application given to the constructor. providesApplicationContext returns it, and
   * providePlacesClient casts it to ReserveApplication. Any other Application subclass would make
   * that cast throw ClassCastException.
   */
  private val application: Application

  init {
    this.application = application
  }

  /**
   * Builds a Moshi that reads and writes Kotlin classes through KotlinJsonAdapterFactory, with the
   * app's LocalDate adapter for the dates they hold.
   */
  fun provideMoshi(): Moshi {
    // nullSafe() wraps LocalDateAdapter so that a JSON null becomes a null LocalDate, and a null
    // LocalDate is written as JSON null. Neither case reaches the adapter itself.
    return Moshi.Builder().add(KotlinJsonAdapterFactory())
      .add(org.threeten.bp.LocalDate::class.java, jp.co.fennevo.reserve.yoyaku.date.LocalDateAdapter().nullSafe()).build()
  }

  /**
   * Like most providers below, this builds nothing and returns its argument, only widening the
   * static type to the interface. To swap an implementation, change the parameter type; the return
   * type stays the same for callers.
   */
  fun provideRecommendRepository(dataSource: RecommendRepository.RecommendRepositoryImpl): RecommendRepository {
    return dataSource
  }

  fun provideAccessTokenFetcher(dataSource: AccessTokenFetcher.AccessTokenFetcherImpl): AccessTokenFetcher {
    return dataSource
  }

  fun provideGcResponseApi(dataSource: GcResponseApi.GcResponseApiImpl): GcResponseApi {
    return dataSource
  }

  fun provideSearchHistoryRepository(dataSource: SearchHistoryRepository.SearchHistoryRepositoryImpl): SearchHistoryRepository {
    return dataSource
  }

  fun provideExclusionStore(dataSource: ExclusionStore.SharedPrefsExclusionStore): ExclusionStore {
    return dataSource
  }


  fun provideCourseStorage(dataSource: CourseStorage.Impl): CourseStorage {
    return dataSource
  }

  fun provideGcCourseApi(dataSource: GcCourseApi.Impl): GcCourseApi {
    return dataSource
  }

  fun providePlayStyleStore(dataSource: PlayStyleStore.SharedPrefsPlayStyleStore): PlayStyleStore {
    return dataSource
  }

  fun provideCourseIdStore(dataSource: CourseIdStore.SharedPrefCourseIdStore): CourseIdStore {
    return dataSource
  }

  fun providePriceRepository(dataSource: PriceRepository.PriceRepositoryImpl): PriceRepository {
    return dataSource
  }

  fun providePushRepository(dataSource: PushRepository.PushRepositoryImpl): PushRepository {
    return dataSource
  }

  fun providePlanCompareRepository(dataSource: PlanCompareRepository.PlanCompareRepositoryImpl): PlanCompareRepository {
    return dataSource
  }

  fun provideCourseNameStore(dataSource: CourseNameStore.SharedPrefCourseNameStore): CourseNameStore {
    return dataSource
  }

  fun provideCourseTypeStore(dataSource: CourseTypeStore.SharedPrefCourseTypeStore): CourseTypeStore {
    return dataSource
  }

  fun provideSpecialPlanRepository(dataSource: SpecialPlanRepository.SharedPreferencesSpecialPlanRepository): SpecialPlanRepository {
    return dataSource
  }

  fun provideGcSummaryService(dataSource: GcSummaryService.GcSummaryServiceImpl): GcSummaryService {
    return dataSource
  }

  fun provideInformationApi(dataSource: InformationApi.InformationApiImpl): InformationApi {
    return dataSource
  }

  fun provideAvailableServicesRepository(dataSource: AvailableServicesRepository.AvailableServicesRepositoryImpl): AvailableServicesRepository {
    return dataSource
  }

  fun provideFreeTimeRepository(dataSource: FreeTimeRepository.ApiFreeTimeRepository): FreeTimeRepository {
    return dataSource
  }

  fun provideSearchMapRepository(dataSource: SearchMapRepository.SearchMapRepositoryImpl): SearchMapRepository {
    return dataSource;
  }

  /**
   * Returns the Application object itself. Dependents asking for a Context therefore get one that
   * lives as long as the process, not a short-lived screen context.
   */
  fun providesApplicationContext(): Context {
    return this.application;
  }

  fun provideSearchModeRepository(dataSource: SearchModeRepository.SearchModeRepositoryImpl): SearchModeRepository {
    return dataSource;
  }

  fun provideReservationHistoryRepository(dataSource: ReservationHistoryRepository.ReservationHistoryRepositoryImpl): ReservationHistoryRepository {
    return dataSource
  }

  fun provideGcBasicSource(dataSource: GcBasicSource.GcBasicSourceImpl): GcBasicSource {
    return dataSource
  }

  fun provideReserveRepository(dataSource: ReserveRepository.ReserveRepositoryImpl): ReserveRepository {
    return dataSource
  }

  fun provideGcAccessRepository(dataSource: GcAccessRepository.GcAccessRepositoryImpl): GcAccessRepository {
    return dataSource
  }

  fun provideSearchCourseCountRepository(dataSource: SearchCourseCountRepository.SearchCourseCountRepositoryImpl): SearchCourseCountRepository {
    return dataSource
  }

  fun provideCourseRepository(dataSource: CourseRepository.CourseRepositoryImpl): CourseRepository {
    return dataSource;
  }

  fun provideSearchHistoryStore(dataSource: SearchHistoryStore.RealmSearchHistoryStore): SearchHistoryStore {
    return dataSource
  }

  fun provideSearchCourseRepository(dataSource: SearchCourseRepository.SearchCourseRepositoryImpl): SearchCourseRepository {
    return dataSource
  }

  fun providePlayerStarsRepository(dataSource: PlayerStarsRepository.PlayerStarsRepositoryImpl): PlayerStarsRepository {
    return dataSource
  }

  fun provideNotificationRepository(dataSource: NotificationRepository.RealmNotificationRepository): NotificationRepository {
    return dataSource
  }

  fun provideRentalApi(dataSource: RentalApi.RentalApiImpl): RentalApi {
    return dataSource
  }

  fun providePlanRepository(dataSource: PlanRepository.PlanRepositoryImpl): PlanRepository {
    return dataSource
  }

  fun provideJustBeforeRepository(dataSource: JustBeforeRepository.Impl): JustBeforeRepository {
    return dataSource
  }

  fun provideSavedSearchStore(dataSource: SavedSearchStore.SavedSearchStoreImpl): SavedSearchStore {
    return dataSource
  }

  fun provideTravelTimeCache(dataSource: TravelTimeCache.SharedPrefTravelTimeCache): TravelTimeCache {
    return dataSource
  }

  /**
   * The parameter is the top-level class RecommendBannerServer rather than a nested
   * implementation. The return statement compiles only because that class is a BannerApi.
   */
  fun provideBannerApi(dataSource: RecommendBannerServer): BannerApi {
    return dataSource
  }

  fun provideEtcFetcher(dataSource: EtcFetcher.ApiEtcFetcher): EtcFetcher {
    return dataSource;
  }

  fun provideHighwayStore(dataSource: HighwayStore.SharedPrefsHighwayStore) : HighwayStore {
    return dataSource
  }

  /**
   * Does not construct anything; each call returns whatever ApiManager.getInstance() yields.
   */
  fun provideSessionManager(): ApiManager {
    return ApiManager.getInstance()
  }

  fun provideAreaParentStore(dataSource: AreaParentStore.SharedPrefsAreaParentStore): AreaParentStore {
    return dataSource
  }

  fun provideAreaPrefStore(dataSource: AreaPrefStore.SharedPrefsAreaPrefStore): AreaPrefStore {
    return dataSource
  }

  // Initializes Realm and sets the default configuration (schema version 12 with the app's migration)
  fun provideRealmDatabase(context: Context): RealmStore {
    // Realm.init has to run before a RealmConfiguration.Builder is created, because the builder
    // needs the initialized context. Swapping these two steps makes the builder throw
    // IllegalStateException.
    io.realm.Realm.init(context)
    // Schema version 12 is compared with the version stored in the on-disk file. For example, a
    // file at version 11 is handed to ReserveRealmMigration with oldVersion 11 and newVersion 12.
    // A model change therefore needs both this number raised and the migration extended.
    val b = io.realm.RealmConfiguration.Builder()
            .schemaVersion(12)
            .migration(ReserveRealmMigration())

    val config = b.build()
    // The configuration becomes the process-wide default, so later Realm.getDefaultInstance()
    // calls anywhere use it. Calling this provider again re-runs init and replaces the default
    // with an equal configuration.
    io.realm.Realm.setDefaultConfiguration(config)
    // A new RealmStore is created on every call. It holds no reference to the configuration built
    // above; it relies on the default set just before.
    return RealmStore()
  }

  fun provideGson(): Gson {
    // Builds a Gson that converts LocalDate through the app's own serializer and deserializer.
    // Code that uses Gson rather than the Moshi from provideMoshi can then read and write the same
    // date fields.
    return GsonBuilder()
        .registerTypeAdapter(org.threeten.bp.LocalDate::class.java, LocalDateDeserializer())
        .registerTypeAdapter(org.threeten.bp.LocalDate::class.java, LocalDateSerializer())
        .create()
  }

  fun provideRealmHelper(context: Context): AppPreferences {
    // Passes along the given context, which need not be the module's application. Whether an
    // existing AppPreferences is reused is decided by getOrCreate.
    return AppPreferences.getOrCreate(context)
  }

  fun provideRecommendationRepository(dataSource: RecommendationRepository.RecommendationRepositoryImpl) : RecommendationRepository {
    return dataSource;
  }

  fun providePlanCompareInfoRepository(dataSource: PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl) : PlanCompareInfoRepository {
    return dataSource;
  }

  fun provideRangeStore(dataSource: RangeStore.InMemoryRangeStore): RangeStore {
    return dataSource
  }

  /**
   * As with provideBannerApi, a top-level class is returned as the interface.
   * RealmRecommendBannerStore must implement RealmRecommendBannerRepository for this to compile.
   */
  fun provideRealmRecommendBannerRepository(dataSource: RealmRecommendBannerStore): RealmRecommendBannerRepository {
    return dataSource;
  }

  /**
   * A new, empty CacheEntry is created per call. Different consumers share one cache only if the
   * caller invokes this provider once and reuses the result.
   */
  fun provideCourseCache(): CacheEntry {
    return CacheEntry()
  }

  fun provideIcDistanceStore(dataSource: IcDistanceStore.IcDistanceStoreImpl): IcDistanceStore {
    return dataSource
  }

  fun provideFacilityFetcher(dataSource: FacilityFetcher.FacilityFetcherImpl): FacilityFetcher {
    return dataSource;
  }

  fun provideStartTimeRepository(dataSource: StartTimeRepository.SharedPreferencesStartTimeRepository): StartTimeRepository {
    return dataSource;
  }

  fun provideGcAnalysisRepository(dataSource: GcAnalysisRepository.GcAnalysisRepositoryImpl): GcAnalysisRepository {
    return dataSource;
  }

  fun provideGcCancelApi(dataSource: GcCancelApi.Impl): GcCancelApi {
    return dataSource
  }

  fun provideHolidayRepository(dataSource: HolidayRepository.HolidayRepositoryImpl): HolidayRepository {
    return dataSource
  }

  fun providePlacesClient(context: Context): PlacesClient {
    // Places can be initialized once per process, and createClient needs that to have happened.
    // The check makes repeated calls skip initialization, so the key and locale from the first
    // call remain in effect.
    if (!Places.isInitialized()) {
      // The API key comes from the Application, not from the context argument. This is where the
      // module's stored application must be a ReserveApplication.
      val mapsApiKey = (application as ReserveApplication).getPlacesApiKey()
      // Locale.JAPAN sets the language that Places responses are localized into for every client
      // created afterwards.
      Places.initialize(application, mapsApiKey, Locale.JAPAN)
    }
    // A fresh PlacesClient is created on each call, using the passed context rather than the
    // module's application.
    return Places.createClient(context)
  }

  fun provideNumOfGroupStore(dataSource: NumOfGroupStore.SharedPrefNumOfGroupStore): NumOfGroupStore {
    return dataSource
  }

  fun provideCourseGuideApi(dataSource: CourseGuideApi.CourseGuideApiImpl): CourseGuideApi {
    return dataSource
  }

  fun provideJsonUtils(): OldApiUtil {
    // Each call creates a new OldApiUtil; no instance is cached in the module.
    return OldApiUtil()
  }

  fun provideMaintenanceChecker(dataSource: MaintenanceChecker.MaintenanceCheckerImpl): MaintenanceChecker {
    return dataSource
  }

  fun provideCouponListFetcher(dataSource: CouponListFetcher.ApiCouponListFetcher): CouponListFetcher {
    return dataSource
  }

  fun provideFeatureApi(dataSource: FeatureApi.FeatureApiImpl): FeatureApi {
    return dataSource
  }

  fun provideSelectDetailCache(dataSource: SelectDetailCache.GsonSelectDetailCache): SelectDetailCache {
    return dataSource
  }

  fun provideDirectionRepository(dataSource: DirectionRepository.DirectionRepositoryImpl): DirectionRepository {
    return dataSource
  }

  fun provideFavoriteRemoteSource(dataSource: FavoriteRemoteSource.FavoriteRemoteSourceImpl): FavoriteRemoteSource {
    return dataSource
  }

}
