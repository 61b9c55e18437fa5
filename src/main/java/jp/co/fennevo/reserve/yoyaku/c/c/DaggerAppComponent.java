/*
 * Wires the application's object graph with Dagger. Builder.build checks that a DataSourceModule
 * was supplied and passes it to AppComponentImpl. Its constructor runs initialize and then
 * initialize2, which between them assign every provider field. The fields wrapped in DoubleCheck
 * keep one repository, store or API object per component, shared by all screens, while each
 * private get method builds a fresh use case or view model around those shared objects on every
 * call. Most public inject overloads forward to an injectMembers overload, which passes freshly
 * built values to one screen's static injector methods. Getters read the provider fields directly,
 * so no getter or inject call may run before both initialize halves finish, and within initialize
 * a provider must be assigned before any later factory that takes it.
 */
package jp.co.fennevo.reserve.yoyaku.c.c;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import jp.co.fennevo.reserve.yoyaku.injection.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager;
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences;
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;
import jp.co.fennevo.reserve.yoyaku.api.repository.AccessTokenFetcher_AccessTokenFetcherImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.AreaParentStore_SharedPrefsAreaParentStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.AreaPrefStore_SharedPrefsAreaPrefStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.AvailableServicesRepository_AvailableServicesRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.CouponListFetcher_ApiCouponListFetcher_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.CourseGuideApi_CourseGuideApiImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.CourseIdStore_SharedPrefCourseIdStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.CourseNameStore_SharedPrefCourseNameStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.CourseRepository_CourseRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.CourseStorage_Impl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.CourseTypeStore_SharedPrefCourseTypeStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.DirectionRepository_DirectionRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.EtcFetcher_ApiEtcFetcher_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.ExclusionStore_SharedPrefsExclusionStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.FacilityFetcher_FacilityFetcherImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.FavoriteRemoteSource_FavoriteRemoteSourceImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.FeatureApi_FeatureApiImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.FreeTimeRepository_ApiFreeTimeRepository_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.GcAccessRepository_GcAccessRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.GcAnalysisRepository_GcAnalysisRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.GcBasicSource_GcBasicSourceImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.GcCancelApi_Impl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.GcCourseApi_Impl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.GcResponseApi_GcResponseApiImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.GcSummaryService_GcSummaryServiceImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.HighwayStore_SharedPrefsHighwayStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.HolidayRepository_HolidayRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.IcDistanceStore_IcDistanceStoreImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.InformationApi_InformationApiImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.JustBeforeRepository_Impl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.MaintenanceChecker_MaintenanceCheckerImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.NotificationRepository_RealmNotificationRepository_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.NumOfGroupStore_SharedPrefNumOfGroupStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.PlanCompareInfoRepository_PlanCompareInfoRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.PlanCompareRepository_PlanCompareRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.PlanRepository_PlanRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.PlayStyleStore_SharedPrefsPlayStyleStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.PlayerStarsRepository_PlayerStarsRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.PriceRepository_PriceRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.PushRepository_PushRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.RangeStore_InMemoryRangeStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.RealmRecommendBannerStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.RecommendBannerServer_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.RecommendRepository_RecommendRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.RecommendationRepository_RecommendationRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.RentalApi_RentalApiImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.ReservationHistoryRepository_ReservationHistoryRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.ReserveRepository_ReserveRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SavedSearchStore_SavedSearchStoreImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SearchCourseCountRepository_SearchCourseCountRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SearchCourseRepository_SearchCourseRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SearchHistoryRepository_SearchHistoryRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SearchHistoryStore_RealmSearchHistoryStore_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SearchMapRepository_SearchMapRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SearchModeRepository_SearchModeRepositoryImpl_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SelectDetailCache_GsonSelectDetailCache_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.SpecialPlanRepository_SharedPreferencesSpecialPlanRepository_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.StartTimeRepository_SharedPreferencesStartTimeRepository_Factory;
import jp.co.fennevo.reserve.yoyaku.api.repository.TravelTimeCache_SharedPrefTravelTimeCache_Factory;
import jp.co.fennevo.reserve.yoyaku.common.cache.memory.CacheEntry;
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.SearchMapParamsConverter;
import jp.co.fennevo.reserve.yoyaku.injection.DataSourceModule;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideApplicationContextFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideAreaParentStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideAreaPrefStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideAvailableServicesRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideBannerApiFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCaddyFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCartFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCartItemFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideConfirmationFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCouponListFetcherFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCourseCacheFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCourseIdStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCourseNameStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCourseRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCourseSelectionFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideCourseStorageFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideFavoriteRemoteSourceFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideFeatureApiFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideGcAccessRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideGcAnalysisRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideGcCourseApiFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideGcResponseApiFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideGcSummaryServiceFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideGsonFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideGuestFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideHighwayStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideHolidayRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideIcDistanceStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideInformationApiFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideInsuranceFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideInvitationFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideJustBeforeRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideLockerFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideMaintenanceCheckerFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideMembershipFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideMoshiFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideNotificationFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideNotificationRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvidePaymentFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvidePlacesClientFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvidePriceRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvidePushRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideRangeStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideRealmDatabaseFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideRealmHelperFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideRealmRecommendBannerRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideRecommendationRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideRentalApiFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideRequestFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideReservationHistoryRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideReserveRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSavedSearchStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSearchCourseCountRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSearchCourseRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSearchHistoryRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSearchHistoryStoreFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSearchMapRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSearchModeRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSelectDetailCacheFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSessionFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSessionManagerFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideSpecialPlanRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideStartTimeRepositoryFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideTeeFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideTimeslotFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideTravelTimeCacheFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideUnitFactory;
import jp.co.fennevo.reserve.yoyaku.injection.ProvideVoucherFactory;
import jp.co.fennevo.reserve.yoyaku.presentation.CourseTopActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.HandleSchemeActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.HandleSchemeInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.HomeInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.JustBeforeReserveActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.JustBeforeReserveInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.LayoutDetailActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.LayoutDetailInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.NiftyDialogActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.NiftyDialogInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationDetailActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.PlanCompareActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.PlanCompareInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.PlanViewActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.PlanViewInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchHistoryActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchHistoryInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchMapActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchMapInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SelectHighwayActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.SelectHighwayInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.VersionInfoActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.VersionInfoInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.area.AreaSelectViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.area.SelectAreaFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.area.SetupInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BookmarkFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BookmarkInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BrowsingHistoryFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BrowsingHistoryInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseBookmarkPresenter;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseListViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushSettingViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReservationListInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveListTask;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveNoticeFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveNoticeInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReservePresenter;
import jp.co.fennevo.reserve.yoyaku.presentation.calendar.JumpInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.calendar.PlayDatePresenter;
import jp.co.fennevo.reserve.yoyaku.presentation.calendar.PlayDateScreen;
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.RalnoRexFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.UnitInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.CouponListViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.SearchItemInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.UsableCouponFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenH;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenI;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenJ;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenK;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenL;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenM;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenN;
import jp.co.fennevo.reserve.yoyaku.presentation.course.CourseHoleViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course.DebugTestViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course.FragmentRouter;
import jp.co.fennevo.reserve.yoyaku.presentation.course.HighwayIcSelectViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course.NavigationViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderDetailViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CommentFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetail2Injector;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailFragment2;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseGuideViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseTopFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.course2.WeatherFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.CourseMapFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.CourseMapFragmentInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.highway.FrameInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.highway.HighwayViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.highway.SelectHighwayFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.GridInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.IcSelectFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.SelectIcViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.QueryInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationDetailFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationListFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationListInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.HolderInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.place.DetailInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.place.PlaceSearchFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.place.PlaceSearchUseCase;
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.ViewInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.HomePlanRecommendFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.HomePlanRecommendFragmentInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.HomeSearchFragmentInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.OnePersonSearchFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendFragmentInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendViewModel2;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchPresenter;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchTabFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchTabFragmentInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.ReserveListFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.WindowInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.BaseReservationInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationHistoryFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationHistoryInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationHistoryViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationStatusFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationStatusInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationStatusViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationTabsFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationTabsInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsFragmentInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.ChangeDetailFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.ChangeDetailInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchConditionFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchConditionFragmentInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchHistoryViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.CourseSearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.ItemInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.SelectPlaceFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.selectprice.KeyInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.selectprice.SelectPriceFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.selectprice.SelectPriceViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.splash.SplashActivity;
import jp.co.fennevo.reserve.yoyaku.presentation.splash.SplashActivityInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponDetailFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponDetailViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.JsonInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.webview.CourseInfoLoader;
import jp.co.fennevo.reserve.yoyaku.presentation.webview.ListInjector;
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewFragment;
import jp.co.fennevo.reserve.yoyaku.repository.AccessTokenFetcher;
import jp.co.fennevo.reserve.yoyaku.repository.AreaParentStore;
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore;
import jp.co.fennevo.reserve.yoyaku.repository.AvailableServicesRepository;
import jp.co.fennevo.reserve.yoyaku.repository.BannerApi;
import jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher;
import jp.co.fennevo.reserve.yoyaku.repository.CourseGuideApi;
import jp.co.fennevo.reserve.yoyaku.repository.CourseIdStore;
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore;
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository;
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage;
import jp.co.fennevo.reserve.yoyaku.repository.CourseTypeStore;
import jp.co.fennevo.reserve.yoyaku.repository.DirectionRepository;
import jp.co.fennevo.reserve.yoyaku.repository.EtcFetcher;
import jp.co.fennevo.reserve.yoyaku.repository.ExclusionStore;
import jp.co.fennevo.reserve.yoyaku.repository.FacilityFetcher;
import jp.co.fennevo.reserve.yoyaku.repository.FavoriteRemoteSource;
import jp.co.fennevo.reserve.yoyaku.repository.FeatureApi;
import jp.co.fennevo.reserve.yoyaku.repository.FreeTimeRepository;
import jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository;
import jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository;
import jp.co.fennevo.reserve.yoyaku.repository.GcBasicSource;
import jp.co.fennevo.reserve.yoyaku.repository.GcCancelApi;
import jp.co.fennevo.reserve.yoyaku.repository.GcCourseApi;
import jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi;
import jp.co.fennevo.reserve.yoyaku.repository.GcSummaryService;
import jp.co.fennevo.reserve.yoyaku.repository.HighwayStore;
import jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository;
import jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore;
import jp.co.fennevo.reserve.yoyaku.repository.InformationApi;
import jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository;
import jp.co.fennevo.reserve.yoyaku.repository.MaintenanceChecker;
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository;
import jp.co.fennevo.reserve.yoyaku.repository.NumOfGroupStore;
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareInfoRepository;
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository;
import jp.co.fennevo.reserve.yoyaku.repository.PlanRepository;
import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore;
import jp.co.fennevo.reserve.yoyaku.repository.PlayerStarsRepository;
import jp.co.fennevo.reserve.yoyaku.repository.PriceRepository;
import jp.co.fennevo.reserve.yoyaku.repository.PushRepository;
import jp.co.fennevo.reserve.yoyaku.repository.RangeStore;
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerRepository;
import jp.co.fennevo.reserve.yoyaku.repository.RealmRecommendBannerStore;
import jp.co.fennevo.reserve.yoyaku.repository.RecommendBannerServer;
import jp.co.fennevo.reserve.yoyaku.repository.RecommendRepository;
import jp.co.fennevo.reserve.yoyaku.repository.RecommendationRepository;
import jp.co.fennevo.reserve.yoyaku.repository.RentalApi;
import jp.co.fennevo.reserve.yoyaku.repository.ReservationHistoryRepository;
import jp.co.fennevo.reserve.yoyaku.repository.ReserveRepository;
import jp.co.fennevo.reserve.yoyaku.repository.SavedSearchStore;
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseCountRepository;
import jp.co.fennevo.reserve.yoyaku.repository.SearchCourseRepository;
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryRepository;
import jp.co.fennevo.reserve.yoyaku.repository.SearchHistoryStore;
import jp.co.fennevo.reserve.yoyaku.repository.SearchMapRepository;
import jp.co.fennevo.reserve.yoyaku.repository.SearchModeRepository;
import jp.co.fennevo.reserve.yoyaku.repository.SelectDetailCache;
import jp.co.fennevo.reserve.yoyaku.repository.SpecialPlanRepository;
import jp.co.fennevo.reserve.yoyaku.repository.StartTimeRepository;
import jp.co.fennevo.reserve.yoyaku.repository.TravelTimeCache;
import jp.co.fennevo.reserve.yoyaku.usecase.AddBookmarkUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.AreaProvider;
import jp.co.fennevo.reserve.yoyaku.usecase.BookMarkItemUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.BookMarkStatusUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.CacheSelectDetailUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.CheckBookMarkUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.ClearCourseAreaUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.ClearHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.ClearTravelTimeUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.CourseSearchQueryBuilder;
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteBrowsingHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareAutoUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareEndSessionUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareTempUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.DeletePlanCompareUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteRecommendationUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteSearchHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteSearchHistoryUseCase2;
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteSearchSavedUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.DirectionUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.FreeTimeUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GcBasicUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GcRentalFetcher;
import jp.co.fennevo.reserve.yoyaku.usecase.GetAreaParentNameUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetBookMarkCourseUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetBookMarkServerUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetBookMarkUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetCacheSelectDetailUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetCouponUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetCourseGuideUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetCoursePlaceUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcAccessUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcAnalysisUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcCancelUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcCourseUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcEtcUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcFacilityUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcFeatureUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcInformationUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcSummaryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetHighwayUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetHolidayListUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetIcListUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetJustBeforeReserveUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetNotificationUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareInfoUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanCompareUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanRecommendsUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetPlanUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetPushSettingServerUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetRecommendBannersUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetRecommendationUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetReserveUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchCourseCountUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchCourseCountUseCase2;
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchCourseUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchMapUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchResultModeUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetSharePlanCompareMessageUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.GetValidTokenUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.HasBrowsingHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.HomeMenuBuilder;
import jp.co.fennevo.reserve.yoyaku.usecase.IsBookmarkedUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.IsCacheSelectDetailUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.MaintenanceCheckUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.NumOfGroupUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.PlaydateRangeUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RealmCleanUpNotificationUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetBookMarkCourseIdUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetBrowsingHistoryIdUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetBrowsingHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetNotificationDataUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetNotificationDetailDataUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RealmUpdateBrowsingHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RealmUpdateValidBrowsingHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RecommendBannerUpdater;
import jp.co.fennevo.reserve.yoyaku.usecase.RecommendContentsUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.ReservationHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.ResolvePlayDateRangeUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.RestorePlanCompareTempDeleteUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SaveAreaParentUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SaveCredentialsUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SaveFavoriteGcUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SaveNotificationsUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SavePlaceAreaUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SavePlaceCourseNameUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SavePlanCompareUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SavePriceUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SaveRecommendAreaNameUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SaveRecommendationsUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SaveSearchModeUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SaveSearchUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SearchHistorySaver;
import jp.co.fennevo.reserve.yoyaku.usecase.SearchHistoryUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SearchQueryBuilder;
import jp.co.fennevo.reserve.yoyaku.usecase.SearchSavedUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SelectBannerUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader;
import jp.co.fennevo.reserve.yoyaku.usecase.SelectPriceLoader;
import jp.co.fennevo.reserve.yoyaku.usecase.SyncBookmarksUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.SyncPlanCompareUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.TravelTimeUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.UpdateBookMarkUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.UpdatePushSettingUseCase;
import jp.co.fennevo.reserve.yoyaku.usecase.UpdateTravelTimeUseCase;
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

/**
 * Entry point of the graph: callers get a Builder from builder(), supply a DataSourceModule and
 * call build(). The class has no fields of its own, so all state lives in the component that build
 * returns.
 */
public final class DaggerAppComponent {
  /**
   * Returns a new Builder on every call. Every build() call, on any builder, constructs a separate
   * AppComponentImpl with its own DoubleCheck caches, so scoped objects are shared only within one
   * component and never between two components.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Builds the application's object graph and injects it into the screens.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Assigned innermost in the first statement of initialize, so it exists before any other
     * factory is built. It wraps ProvideApplicationContextFactory in DoubleCheck; nearly every
     * factory in both initialize halves and many getters read it, including the ContextScreen
     * getters, which take nothing else.
     */
    private Provider<Context> contextProvider;

    /**
     * This is built from contextProvider and feeds the RealmStore-backed implementations
     * (recommendations, banners, notifications, courses, browsing history, search history, saved
     * searches, plan compare), so it must be set before any of them.
     */
    private Provider<RealmStore> realmStoreProvider;

    /**
     * Like the other fields whose type names an implementation class, this holds the bare
     * implementation factory that the scoped provider declared next wraps. It is assigned inside
     * that provider's expression and, unlike recommendationRepositoryProvider, is not wrapped in
     * DoubleCheck here.
     */
    private Provider<RecommendationRepository.RecommendationRepositoryImpl> recommendationRepositoryImplProvider;

    /**
     * The one cached recommendation repository. It is read by getGetRecommendationUseCase,
     * getSaveRecommendationsUseCase, getDeleteRecommendationUseCase and
     * getRecommendContentsUseCase, and by no other getter.
     */
    private Provider<RecommendationRepository> recommendationRepositoryProvider;

    /**
     * Built from contextProvider by ProvideRealmHelperFactory and cached. The RecommendRepository
     * factory, SelectBannerUseCase, GetRecommendBannersUseCase, RecommendBannerUpdater,
     * SaveRecommendAreaNameUseCase and RecommendViewModel all receive this one object. A single
     * RecommendViewModel therefore holds it four times: directly and inside three of its use
     * cases.
     */
    private Provider<AppPreferences> appPreferencesProvider;

    /**
     * RecommendBannerServer factory built from contextProvider. Its only use is as the input of
     * bannerApiProvider, and it is not wrapped in DoubleCheck itself.
     */
    private Provider<RecommendBannerServer> recommendBannerServerProvider;

    /**
     * Cached BannerApi shared by getSelectBannerUseCase and getGetRecommendBannersUseCase, the two
     * banner use cases on RecommendViewModel.
     */
    private Provider<BannerApi> bannerApiProvider;

    /**
     * Factory built from realmStoreProvider. Its only use is as the input of
     * realmRecommendBannerRepositoryProvider.
     */
    private Provider<RealmRecommendBannerStore> realmRecommendBannerStoreProvider;

    /**
     * Cached banner repository. SelectBannerUseCase, RecommendContentsUseCase and
     * RecommendBannerUpdater wrap this same object, so the three banner-related use cases on one
     * RecommendViewModel share a single repository.
     */
    private Provider<RealmRecommendBannerRepository> realmRecommendBannerRepositoryProvider;

    /**
     * Notification factory over realmStoreProvider. Its only use is as the input of
     * notificationRepositoryProvider.
     */
    private Provider<NotificationRepository.RealmNotificationRepository> realmNotificationRepositoryProvider;

    /**
     * One cached repository behind the five notification use cases that the notification-package
     * NotificationViewModel takes: get, Realm data, Realm detail data, save and clean-up. No other
     * getter reads it.
     */
    private Provider<NotificationRepository> notificationRepositoryProvider;

    /**
     * Factory taking both contextProvider and realmStoreProvider. Its only use is as the input of
     * courseRepositoryProvider.
     */
    private Provider<CourseRepository.CourseRepositoryImpl> courseRepositoryImplProvider;

    /**
     * Cached repository read by ten getters: CheckBookMark, RealmGetBookMarkCourseId,
     * BookMarkItem, both BookMarkListUseCase classes, SaveFavoriteGc, BookMarkStatus, AddBookmark,
     * GetBookMark and IsBookmarked. A screen that holds several of these use cases acts on one
     * repository object through all of them.
     */
    private Provider<CourseRepository> courseRepositoryProvider;

    /**
     * Cached object from ProvideSessionFactory. The FavoriteRemoteSource, PushRepository,
     * JustBeforeRepository and PlanCompareInfoRepository factories receive it; no getter reads it
     * directly.
     */
    private Provider<OldApiUtil> oldApiUtilProvider;

    /**
     * Factory over contextProvider and the oldApiUtil provider. Its only use is as the input of
     * favoriteRemoteSourceProvider.
     */
    private Provider<FavoriteRemoteSource.FavoriteRemoteSourceImpl> favoriteRemoteSourceImplProvider;

    /**
     * Cached remote bookmark source shared by GetBookMarkServerUseCase, SyncBookmarksUseCase and
     * UpdateBookMarkUseCase. BookmarkSyncViewModel, CourseBookmarkPresenter, SearchResultViewModel
     * and CourseDetailViewModel reach it only through those use cases.
     */
    private Provider<FavoriteRemoteSource> favoriteRemoteSourceProvider;

    /**
     * Cached source built from a factory with no inputs. Every GcBasicUseCase wraps it, and that
     * use case appears in CourseBookmarkPresenter, CourseListViewModel, CourseInfoLoader,
     * CourseDetailViewModel, ReservationHistoryViewModel and ReservationStatusViewModel.
     */
    private Provider<GcBasicSource> gcBasicSourceProvider;

    private Provider<SearchCourseRepository.SearchCourseRepositoryImpl> searchCourseRepositoryImplProvider;

    /**
     * Cached repository built from contextProvider alone. It sits behind GetBookMarkCourseUseCase,
     * GetPlanRecommendsUseCase and GetSearchCourseUseCase.
     */
    private Provider<SearchCourseRepository> searchCourseRepositoryProvider;

    private Provider<CourseStorage.Impl> courseStorageImplProvider;

    /**
     * Cached storage over realmStoreProvider. It is read by the six browsing-history getters:
     * delete, has, get, get-id, update and update-valid.
     */
    private Provider<CourseStorage> courseStorageProvider;

    /**
     * Cached store built from a factory with no inputs. HomeMenuBuilder, SelectDetailLoader,
     * PlaydateRangeUseCase and ResolvePlayDateRangeUseCase all wrap it, so every screen's loaders
     * and play-date use cases share one object for the lifetime of the component.
     */
    private Provider<RangeStore> rangeStoreProvider;

    private Provider<CourseNameStore.SharedPrefCourseNameStore> sharedPrefCourseNameStoreProvider;

    /**
     * Cached store built from contextProvider alone. It is read by seven getters: HomeMenuBuilder,
     * SelectDetailLoader, GetCoursePlace, ClearCourseArea, SavePlaceArea, SavePlaceCourseName and
     * SaveRecommendAreaName.
     */
    private Provider<CourseNameStore> courseNameStoreProvider;

    private Provider<CourseIdStore.SharedPrefCourseIdStore> sharedPrefCourseIdStoreProvider;

    /**
     * Read only by getSelectDetailLoader. Like the course name store, it is built from
     * contextProvider without Moshi.
     */
    private Provider<CourseIdStore> courseIdStoreProvider;

    /**
     * Field form of the moshi local in initialize. The first Moshi-using factory after the
     * assignment reads the local, and the twelve after it read this field; both name the same
     * cached provider.
     */
    private Provider<Moshi> moshiProvider;

    private Provider<AreaPrefStore.SharedPrefsAreaPrefStore> sharedPrefsAreaPrefStoreProvider;

    /**
     * Cached store read by the same seven getters as courseNameStoreProvider. Every getter that
     * takes one of these two stores also takes the other.
     */
    private Provider<AreaPrefStore> areaPrefStoreProvider;

    private Provider<PriceRepository.PriceRepositoryImpl> priceRepositoryImplProvider;

    /**
     * Cached repository shared by SavePriceUseCase, SelectPriceLoader, SelectDetailLoader and
     * HomeMenuBuilder. Each of the four pairs it with playStyleStoreProvider.
     */
    private Provider<PriceRepository> priceRepositoryProvider;

    private Provider<StartTimeRepository.SharedPreferencesStartTimeRepository> sharedPreferencesStartTimeRepositoryProvider;

    /**
     * Read only by getSelectDetailLoader, so every SelectDetailLoader built anywhere in this
     * component shares this one object. The same holds for the player stars, IC distance, course
     * type, available services, special plan and exclusion providers below.
     */
    private Provider<StartTimeRepository> startTimeRepositoryProvider;

    private Provider<PlayerStarsRepository.PlayerStarsRepositoryImpl> playerStarsRepositoryImplProvider;

    /**
     * Read only by getSelectDetailLoader.
     */
    private Provider<PlayerStarsRepository> playerStarsRepositoryProvider;

    private Provider<PlayStyleStore.SharedPrefsPlayStyleStore> sharedPrefsPlayStyleStoreProvider;

    /**
     * Read by the same four getters as priceRepositoryProvider, always next to it.
     */
    private Provider<PlayStyleStore> playStyleStoreProvider;

    private Provider<NumOfGroupStore.SharedPrefNumOfGroupStore> sharedPrefNumOfGroupStoreProvider;

    /**
     * Shared by NumOfGroupUseCase, HomeMenuBuilder and SelectDetailLoader.
     * SelectNumOfGroupViewModel's use case and every SelectDetailLoader therefore act on one store
     * object.
     */
    private Provider<NumOfGroupStore> numOfGroupStoreProvider;

    private Provider<HighwayStore.SharedPrefsHighwayStore> sharedPrefsHighwayStoreProvider;

    /**
     * One cached store behind GetHighwayUseCase, GetIcListUseCase and SelectDetailLoader.
     * HighwayViewModel and SelectIcViewModel therefore reach the same object.
     */
    private Provider<HighwayStore> highwayStoreProvider;

    private Provider<IcDistanceStore.IcDistanceStoreImpl> icDistanceStoreImplProvider;

    /**
     * Read only by getSelectDetailLoader.
     */
    private Provider<IcDistanceStore> icDistanceStoreProvider;

    private Provider<CourseTypeStore.SharedPrefCourseTypeStore> sharedPrefCourseTypeStoreProvider;

    /**
     * Read only by getSelectDetailLoader.
     */
    private Provider<CourseTypeStore> courseTypeStoreProvider;

    private Provider<AvailableServicesRepository.AvailableServicesRepositoryImpl> availableServicesRepositoryImplProvider;

    /**
     * Read only by getSelectDetailLoader.
     */
    private Provider<AvailableServicesRepository> availableServicesRepositoryProvider;

    private Provider<SpecialPlanRepository.SharedPreferencesSpecialPlanRepository> sharedPreferencesSpecialPlanRepositoryProvider;

    /**
     * Read only by getSelectDetailLoader.
     */
    private Provider<SpecialPlanRepository> specialPlanRepositoryProvider;

    private Provider<ExclusionStore.SharedPrefsExclusionStore> sharedPrefsExclusionStoreProvider;

    /**
     * Read only by getSelectDetailLoader.
     */
    private Provider<ExclusionStore> exclusionStoreProvider;

    private Provider<TravelTimeCache.SharedPrefTravelTimeCache> sharedPrefTravelTimeCacheProvider;

    /**
     * Read by getSelectDetailLoader and by the clear, update and plain travel-time use cases. The
     * search2 SearchViewModel holds all three of those use cases plus a loader, and all four work
     * on this one object.
     */
    private Provider<TravelTimeCache> travelTimeCacheProvider;

    private Provider<AreaParentStore.SharedPrefsAreaParentStore> sharedPrefsAreaParentStoreProvider;

    /**
     * Read by four getters: GetAreaParentNameUseCase, SaveAreaParentUseCase,
     * ClearCourseAreaUseCase and HomeMenuBuilder. AreaSelectViewModel holds the first three.
     */
    private Provider<AreaParentStore> areaParentStoreProvider;

    private Provider<SearchModeRepository.SearchModeRepositoryImpl> searchModeRepositoryImplProvider;

    /**
     * Shared by SaveSearchModeUseCase and GetSearchResultModeUseCase. The search2 SearchViewModel
     * holds both, so its two search-mode use cases act on one repository object.
     */
    private Provider<SearchModeRepository> searchModeRepositoryProvider;

    private Provider<CacheEntry> cacheEntryProvider;

    private Provider<HolidayRepository.HolidayRepositoryImpl> holidayRepositoryImplProvider;

    /**
     * Read only by getGetHolidayListUseCase. PlayDatePresenter, SearchPresenter and the calendar2
     * PlanCompareViewModel each get their own use case around this one object.
     */
    private Provider<HolidayRepository> holidayRepositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<SelectDetailCache.GsonSelectDetailCache> gsonSelectDetailCacheProvider;

    /**
     * One cached object behind the get, is and cache select-detail use cases. SearchPresenter
     * holds the get and is use cases, the search2 SearchViewModel the is use case, and
     * SearchHistoryViewModel the cache use case.
     */
    private Provider<SelectDetailCache> selectDetailCacheProvider;

    private Provider<PushRepository.PushRepositoryImpl> pushRepositoryImplProvider;

    /**
     * Shared by UpdatePushSettingUseCase and GetPushSettingServerUseCase. Each
     * BookmarkSyncViewModel also holds an UpdatePushSettingUseCase over this object.
     */
    private Provider<PushRepository> pushRepositoryProvider;

    private Provider<MaintenanceChecker.MaintenanceCheckerImpl> maintenanceCheckerImplProvider;

    /**
     * Read only by getMaintenanceCheckUseCase. BookmarkSyncViewModel, PlanRecommendViewModel2 and
     * the calendar2 PlanCompareViewModel each receive their own use case over it.
     */
    private Provider<MaintenanceChecker> maintenanceCheckerProvider;

    private Provider<AccessTokenFetcher.AccessTokenFetcherImpl> accessTokenFetcherImplProvider;

    /**
     * Read only by getGetValidTokenUseCase, and only BookmarkSyncViewModel calls that getter.
     */
    private Provider<AccessTokenFetcher> accessTokenFetcherProvider;

    private Provider<JustBeforeRepository.Impl> justBeforeRepositoryImplProvider;

    /**
     * Read only by getGetJustBeforeReserveUseCase, which only JustBeforeReserveSearchViewModel
     * calls.
     */
    private Provider<JustBeforeRepository> justBeforeRepositoryProvider;

    /**
     * Cached from a factory with no inputs and has no separate implementation field.
     * GetSearchCourseCountUseCase and GetSearchCourseCountUseCase2 both wrap it.
     */
    private Provider<SearchCourseCountRepository> searchCourseCountRepositoryProvider;

    private Provider<RecommendRepository.RecommendRepositoryImpl> recommendRepositoryImplProvider;

    /**
     * Shared by SaveCredentialsUseCase and GetPlanRecommendsUseCase, which reach
     * PlanRecommendViewModel and PlanRecommendViewModel2 respectively.
     */
    private Provider<RecommendRepository> recommendRepositoryProvider;

    private Provider<CouponListFetcher.ApiCouponListFetcher> apiCouponListFetcherProvider;

    /**
     * Read only by getGetCouponUseCase, which only CouponListViewModel uses.
     */
    private Provider<CouponListFetcher> couponListFetcherProvider;

    private Provider<SearchHistoryStore.RealmSearchHistoryStore> realmSearchHistoryStoreProvider;

    /**
     * Cached store over gsonProvider and realmStoreProvider, read by SearchHistoryUseCase,
     * DeleteSearchHistoryUseCase2 and SearchHistorySaver. It is a separate object from
     * searchHistoryRepositoryProvider, which DeleteSearchHistoryUseCase and ClearHistoryUseCase
     * use.
     */
    private Provider<SearchHistoryStore> searchHistoryStoreProvider;

    private Provider<SavedSearchStore.SavedSearchStoreImpl> savedSearchStoreImplProvider;

    /**
     * Shared by SaveSearchUseCase, SearchSavedUseCase and DeleteSearchSavedUseCase.
     * SearchResultViewModel's save use case and SearchHistoryViewModel's list and delete use cases
     * all wrap this object.
     */
    private Provider<SavedSearchStore> savedSearchStoreProvider;

    private Provider<PlanCompareRepository.PlanCompareRepositoryImpl> planCompareRepositoryImplProvider;

    /**
     * Cached repository read by nine getters: get, save, sync, share-message, restore, and four
     * delete use cases (plain, auto, end-session and temp). Each plan compare view model holds
     * several of these over this one object.
     */
    private Provider<PlanCompareRepository> planCompareRepositoryProvider;

    private Provider<PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl> planCompareInfoRepositoryImplProvider;

    /**
     * Shared by GetPlanCompareInfoUseCase and SyncPlanCompareUseCase; the latter pairs it with
     * planCompareRepositoryProvider.
     */
    private Provider<PlanCompareInfoRepository> planCompareInfoRepositoryProvider;

    private Provider<PlanRepository.PlanRepositoryImpl> planRepositoryImplProvider;

    /**
     * Read only by getGetPlanUseCase, which only the calendar2 PlanCompareViewModel uses.
     */
    private Provider<PlanRepository> planRepositoryProvider;

    /**
     * Read only by getGetGcUseCase, which pairs it with gcAccessRepositoryProvider.
     */
    private Provider<GcResponseApi> gcResponseApiProvider;

    /**
     * Shared by GetGcUseCase and GetGcAccessUseCase; ReservePresenter holds the latter.
     */
    private Provider<GcAccessRepository> gcAccessRepositoryProvider;

    private Provider<FreeTimeRepository.ApiFreeTimeRepository> apiFreeTimeRepositoryProvider;

    /**
     * Read only by getFreeTimeUseCase. The calendar2 and planCompare PlanCompareViewModels each
     * hold one of those use cases.
     */
    private Provider<FreeTimeRepository> freeTimeRepositoryProvider;

    private Provider<SearchHistoryRepository.SearchHistoryRepositoryImpl> searchHistoryRepositoryImplProvider;

    /**
     * Built from contextProvider alone, unlike searchHistoryStoreProvider. It is read by
     * GetCoursePlaceUseCase, SavePlaceCourseNameUseCase, ClearHistoryUseCase and
     * DeleteSearchHistoryUseCase.
     */
    private Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

    /**
     * Read only by getGetCourseGuideUseCase, whose use case reaches CourseTopFragment through
     * CourseGuideViewModel. Its factory takes no inputs.
     */
    private Provider<CourseGuideApi> courseGuideApiProvider;

    /**
     * This field and the seven declared after it each feed a single getter whose use case goes
     * only into CourseDetailViewModel. Each of the eight factories takes no inputs, so their
     * position among the initialize lines does not matter.
     */
    private Provider<GcAnalysisRepository> gcAnalysisRepositoryProvider;

    private Provider<FeatureApi> featureApiProvider;

    private Provider<GcSummaryService> gcSummaryServiceProvider;

    private Provider<FacilityFetcher> facilityFetcherProvider;

    private Provider<EtcFetcher> etcFetcherProvider;

    private Provider<RentalApi> rentalApiProvider;

    private Provider<GcCancelApi> gcCancelApiProvider;

    private Provider<InformationApi> informationApiProvider;

    /**
     * Read only by getGetGcCourseUseCase. It is assigned in initialize2, not initialize.
     */
    private Provider<GcCourseApi> gcCourseApiProvider;

    private Provider<ReserveRepository.ReserveRepositoryImpl> reserveRepositoryImplProvider;

    /**
     * Read only by getGetReserveUseCase, which only ReservePresenter uses.
     */
    private Provider<ReserveRepository> reserveRepositoryProvider;

    private Provider<ReservationHistoryRepository.ReservationHistoryRepositoryImpl> reservationHistoryRepositoryImplProvider;

    /**
     * Read only by getReservationHistoryUseCase, which only ReservationHistoryViewModel uses.
     */
    private Provider<ReservationHistoryRepository> reservationHistoryRepositoryProvider;

    /**
     * Cached object shared by the SearchMapRepository and DirectionRepository factories; no getter
     * reads it.
     */
    private Provider<ApiManager> apiManagerProvider;

    private Provider<SearchMapRepository.SearchMapRepositoryImpl> searchMapRepositoryImplProvider;

    /**
     * Read only by getGetSearchMapUseCase, which only the coursemap PlanCompareViewModel uses.
     */
    private Provider<SearchMapRepository> searchMapRepositoryProvider;

    private Provider<DirectionRepository.DirectionRepositoryImpl> directionRepositoryImplProvider;

    /**
     * Read only by getDirectionUseCase, which also goes only into the coursemap
     * PlanCompareViewModel.
     */
    private Provider<DirectionRepository> directionRepositoryProvider;

    private Provider<PlacesClient> placesClientProvider;

    /**
     * Runs initialize before initialize2 because initialize2 reads contextProvider and
     * gsonProvider, which initialize assigns. Swapping the two calls would pass both fields to the
     * ReserveRepository, SearchMapRepository, DirectionRepository and PlacesClient factories while
     * they are still null.
     */
    private AppComponentImpl(DataSourceModule appModule) {
      initialize(appModule);
      initialize2(appModule);
    }

    /**
     * Wraps the cached AreaParentStore; only getAreaSelectViewModel calls it.
     */
    private GetAreaParentNameUseCase getGetAreaParentNameUseCase() {
      return new GetAreaParentNameUseCase(areaParentStoreProvider.get());
    }

    /**
     * Passes a new course2 CourseViewModel and a new BookmarkSyncViewModel to
     * CourseDetailInjector. It returns the same instance it was given, and inject discards that
     * value, as it does for every injectMembers overload.
     */
    @CanIgnoreReturnValue
    private CourseDetailFragment injectMembers(
        CourseDetailFragment instance) {
      CourseDetailInjector.injectViewModel(instance, getCourse2CourseViewModel());
      CourseDetailInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    /**
     * Takes only the cached context; only MyPageContentsActivity receives one.
     */
    private NavigationViewModel getNavigationViewModel() {
      return new NavigationViewModel(contextProvider.get());
    }

    private SaveSearchModeUseCase getSaveSearchModeUseCase() {
      return new SaveSearchModeUseCase(searchModeRepositoryProvider.get());
    }

    /**
     * Used only by CourseListViewModel.
     */
    private GetBookMarkCourseUseCase getGetBookMarkCourseUseCase() {
      return new GetBookMarkCourseUseCase(searchCourseRepositoryProvider.get());
    }

    /**
     * The presenter slot receives a search2 SearchViewModel and the router slot a
     * PlaceholderViewModel. The injector here is the CourseTopInjector of the presentation
     * package, named in full because CourseTopFragment uses the course2 class of the same name.
     */
    @CanIgnoreReturnValue
    private CourseTopActivity injectMembers(CourseTopActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.CourseTopInjector.injectPresenter(instance, getSearch2SearchViewModel());
      jp.co.fennevo.reserve.yoyaku.presentation.CourseTopInjector.injectRouter(instance, getPlaceholderViewModel());
      return instance;
    }

    /**
     * Wraps the usecase-package BookMarkListUseCase, not the repository-package class of the same
     * simple name that getRepositoryBookMarkListUseCase builds. Only ReserveNoticeFragment
     * receives a ReserveListTask.
     */
    private ReserveListTask getReserveListTask() {
      return new ReserveListTask(getUsecaseBookMarkListUseCase());
    }

    /**
     * Called by the search2 SearchViewModel, the course SearchViewModel and SelectPriceViewModel.
     * Each caller gets its own instance over the shared price repository and play style store.
     */
    private SavePriceUseCase getSavePriceUseCase() {
      return new SavePriceUseCase(priceRepositoryProvider.get(), playStyleStoreProvider.get());
    }

    /**
     * Used by BookmarkSyncViewModel and CourseBookmarkPresenter.
     */
    private GetBookMarkServerUseCase getGetBookMarkServerUseCase() {
      return new GetBookMarkServerUseCase(favoriteRemoteSourceProvider.get());
    }

    /**
     * Uses the course2 CourseTopInjector, named in full. Only a CourseGuideViewModel is supplied,
     * built around the cached course guide API.
     */
    @CanIgnoreReturnValue
    private CourseTopFragment injectMembers(
        CourseTopFragment instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseTopInjector.injectViewModel(instance, getCourseGuideViewModel());
      return instance;
    }

    /**
     * Builds the course-package NotificationViewModel from the context alone. This differs from
     * the notification-package class of the same simple name, which
     * getNotificationNotificationViewModel builds from five use cases. Only NiftyDialogActivity
     * receives this one.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel getCourseNotificationViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel(contextProvider.get());
    }

    /**
     * HomeMenuBuilder is built from ten values, including a fresh AreaProvider and a fresh
     * SelectDetailLoader. Every HomeMenuBuilder therefore brings its own SelectDetailLoader with it,
     * and a caller that also calls getSelectDetailLoader holds two different SelectDetailLoader
     * objects.
     */
    private HomeMenuBuilder getHomeMenuBuilder() {
      return new HomeMenuBuilder(contextProvider
          .get(), getAreaProvider(),
          areaPrefStoreProvider.get(), areaParentStoreProvider.get(), courseNameStoreProvider.get(), rangeStoreProvider.get(), priceRepositoryProvider.get(),
          playStyleStoreProvider.get(), numOfGroupStoreProvider.get(), getSelectDetailLoader());
    }

    /**
     * Only SearchPresenter uses it.
     */
    private GetCacheSelectDetailUseCase getGetCacheSelectDetailUseCase() {
      return new GetCacheSelectDetailUseCase(selectDetailCacheProvider.get());
    }

    /**
     * Its presenter slot receives a BookmarkSyncViewModel, so this screen gets the bookmark, push,
     * maintenance and token use cases that view model is constructed with.
     */
    @CanIgnoreReturnValue
    private HandleSchemeActivity injectMembers(HandleSchemeActivity instance) {
      HandleSchemeInjector.injectPresenter(instance, getBookmarkSyncViewModel());
      return instance;
    }

    /**
     * ContextScreenH through ContextScreenN are each built from the cached context alone, and each
     * getter has exactly one caller, an activity injection. ContextScreenH goes to
     * NotificationActivity.
     */
    private ContextScreenH getContextScreenH() {
      return new ContextScreenH(contextProvider.get());
    }

    /**
     * Builds the planrecommend-package CourseViewModel, unrelated to the course2 class of the same
     * simple name. Its callers are the JustBeforeReserveFragment, RalnoRexFragment,
     * CourseMapFragment and SearchResultsFragment injections.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel getPlanrecommendCourseViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel(getHomeMenuBuilder(), getSelectDetailLoader());
    }

    private GetCouponUseCase getGetCouponUseCase() {
      return new GetCouponUseCase(couponListFetcherProvider.get());
    }

    /**
     * The widest injection in this class, with eight setters, each fed a separately built object.
     * Setter names and argument types differ, for example injectStore receives a
     * RecommendViewModel and injectSession a JustBeforeReserveSearchViewModel, so trace a
     * dependency by the argument getter, not by the setter name. Counting through the getters,
     * this one call builds four SelectDetailLoaders (one each from the course SearchViewModel and
     * JustBeforeReserveSearchViewModel, two from SearchPresenter) and one HomeMenuBuilder.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectMembers(HomeActivity instance) {
      HomeInjector.injectStore(instance, getRecommendViewModel());
      HomeInjector.injectRepository(instance, getNotificationNotificationViewModel());
      HomeInjector.injectNavigator(instance, getCourseBookmarkPresenter());
      HomeInjector.injectTracker(instance, getCourseListViewModel());
      HomeInjector.injectConfig(instance, getCourseScreenSearchViewModel());
      HomeInjector.injectUser(instance, getSearchPresenter());
      HomeInjector.injectErrorHandler(instance, getBookmarkSyncViewModel());
      HomeInjector.injectSession(instance, getJustBeforeReserveSearchViewModel());
      return instance;
    }

    /**
     * Goes only to NotificationDetailActivity.
     */
    private ContextScreenI getContextScreenI() {
      return new ContextScreenI(contextProvider
          .get());
    }

    /**
     * Goes only to SearchHistoryActivity.
     */
    private ContextScreenL getContextScreenL() {
      return new ContextScreenL(contextProvider
          .get());
    }

    private GetGcAnalysisUseCase getGetGcAnalysisUseCase() {
      return new GetGcAnalysisUseCase(gcAnalysisRepositoryProvider
          .get());
    }

    /**
     * Receives a PlanRecommendViewModel, which wraps only a SaveCredentialsUseCase. This is the
     * only screen that gets that view model.
     */
    @CanIgnoreReturnValue
    private HomePlanRecommendFragment injectMembers(
        HomePlanRecommendFragment instance) {
      HomePlanRecommendFragmentInjector.injectViewModel(instance, getPlanRecommendViewModel());
      return instance;
    }

    /**
     * Called by the HomeActivity, ReserveNoticeFragment, NotificationDetailFragment and
     * NotificationListFragment injections, each receiving its own view model. The five use cases
     * inside share the one cached notification repository.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel getNotificationNotificationViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel(contextProvider.get(), getGetNotificationUseCase(),
          getRealmGetNotificationDataUseCase(), getRealmGetNotificationDetailDataUseCase(), getSaveNotificationsUseCase(), getRealmCleanUpNotificationUseCase());
    }

    /**
     * Only SearchConditionFragment receives it. Its history use cases, SearchHistoryUseCase and
     * DeleteSearchHistoryUseCase2, read searchHistoryStoreProvider. CourseSearchViewModel's
     * DeleteSearchHistoryUseCase reads searchHistoryRepositoryProvider instead, so the two
     * delete-search-history classes work on different objects.
     */
    private SearchHistoryViewModel getSearchHistoryViewModel() {
      return new SearchHistoryViewModel(getSearchHistoryUseCase(), getSearchSavedUseCase(), getDeleteSearchHistoryUseCase2(),
          getDeleteSearchSavedUseCase(), getAreaProvider(), getSelectDetailLoader(), getCacheSelectDetailUseCase(), getResolvePlayDateRangeUseCase());
    }

    /**
     * Called by the calendar2 PlanCompareViewModel, the coursemap PlanCompareViewModel and
     * CourseDetailViewModel.
     */
    private GetGcUseCase getGetGcUseCase() {
      return new GetGcUseCase(gcResponseApiProvider
          .get(), gcAccessRepositoryProvider.get());
    }

    /**
     * Only a PlaceholderDetailViewModel, built from the context, is passed. The
     * JustBeforeReserveSearchViewModel reaches JustBeforeReserveFragment, not this activity.
     */
    @CanIgnoreReturnValue
    private JustBeforeReserveActivity injectMembers(JustBeforeReserveActivity instance) {
      JustBeforeReserveInjector.injectPresenter(instance, getPlaceholderDetailViewModel());
      return instance;
    }

    /**
     * Built from fourteen arguments, the context last. All of its plan compare use cases wrap
     * planCompareRepositoryProvider except GetPlanCompareInfoUseCase, which wraps
     * planCompareInfoRepositoryProvider. Its callers are the JustBeforeReserveFragment,
     * PlanCompareFragment, RalnoRexFragment, CourseMapFragment and SearchResultsFragment
     * injections.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel getCalendar2PlanCompareViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel(getGetHolidayListUseCase(), getSelectDetailLoader(),
          getHomeMenuBuilder(), getGetPlanUseCase(), getGetGcUseCase(), getSavePlanCompareUseCase(), getDeletePlanCompareUseCase(), getGetPlanCompareUseCase(), getGetPlanCompareInfoUseCase(), getDeletePlanCompareAutoUseCase(), getDeletePlanCompareEndSessionUseCase(), getFreeTimeUseCase(),
          getMaintenanceCheckUseCase(), contextProvider.get());
    }

    private ContextScreenM getContextScreenM() {
      return new ContextScreenM(contextProvider
          .get());
    }

    /**
     * Only ReservePresenter takes it.
     */
    private GetGcAccessUseCase getGetGcAccessUseCase() {
      return new GetGcAccessUseCase(gcAccessRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private JustBeforeReserveFragment injectMembers(
        JustBeforeReserveFragment instance) {
      // This single injection builds five SelectDetailLoader objects and three HomeMenuBuilder
      // objects. Which ones a setter receives depends on which getter built it, not on any shared
      // instance.
      QueryInjector.injectViewModel(instance, getJustBeforeReserveSearchViewModel());
      QueryInjector.injectSearchConditionViewModel(instance, getPlanrecommendCourseViewModel());
      QueryInjector.injectRalnoRexViewModel(instance, getCalendar2PlanCompareViewModel());
      QueryInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private ContextScreenJ getContextScreenJ() {
      return new ContextScreenJ(contextProvider.get());
    }

    /**
     * Only CourseMapFragment receives it. It is built from fourteen arguments: besides the plan
     * compare use cases it holds the search map, direction, search course and travel-time clear
     * use cases, a SaveRecommendAreaNameUseCase and a SearchHistorySaver over
     * searchHistoryStoreProvider. Its delete use cases come in a different order than in the
     * calendar2 class: end-session before auto.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.coursemap.PlanCompareViewModel getCoursemapPlanCompareViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.coursemap.PlanCompareViewModel(getSelectDetailLoader(), getGetSearchMapUseCase(), getGetPlanCompareInfoUseCase(),
          getSavePlanCompareUseCase(), getDeletePlanCompareUseCase(), getDeletePlanCompareEndSessionUseCase(), getDeletePlanCompareAutoUseCase(), getGetGcUseCase(), getGetPlanCompareUseCase(), getSearchHistorySaver(), getSaveRecommendAreaNameUseCase(), getDirectionUseCase(), getGetSearchCourseUseCase(),
          getClearTravelTimeUseCase());
    }

    private GetCourseGuideUseCase getGetCourseGuideUseCase() {
      return new GetCourseGuideUseCase(courseGuideApiProvider.get());
    }

    /**
     * Receives a CourseHoleViewModel built from the context alone.
     */
    @CanIgnoreReturnValue
    private LayoutDetailActivity injectMembers(LayoutDetailActivity instance) {
      LayoutDetailInjector.injectPresenter(instance, getCourseHoleViewModel());
      return instance;
    }

    /**
     * Only PlanCompareFragment receives it, alongside a calendar2 PlanCompareViewModel. The two
     * hold separate use case objects that wrap the same cached plan compare repository.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewModel getPlanComparePlanCompareViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareViewModel(getGetPlanCompareUseCase(), getDeletePlanCompareUseCase(), getDeletePlanCompareEndSessionUseCase(),
          getDeletePlanCompareTempUseCase(), getRestorePlanCompareTempDeleteUseCase(), getDeletePlanCompareAutoUseCase(), getSyncPlanCompareUseCase(), getGetSharePlanCompareMessageUseCase(), getFreeTimeUseCase());
    }

    private ContextScreenN getContextScreenN() {
      return new ContextScreenN(contextProvider.get());
    }

    private DirectionUseCase getDirectionUseCase() {
      return new DirectionUseCase(directionRepositoryProvider
          .get());
    }

    @CanIgnoreReturnValue
    private MyPageContentsActivity injectMembers(MyPageContentsActivity instance) {
      MyPageContentsInjector.injectPresenter(instance, getNavigationViewModel());
      return instance;
    }

    /**
     * Only PlanRecommendFragment receives it. Its GetPlanRecommendsUseCase combines the recommend
     * and search-course repositories.
     */
    private PlanRecommendViewModel2 getPlanRecommendViewModel2() {
      return new PlanRecommendViewModel2(getGetPlanRecommendsUseCase(), getMaintenanceCheckUseCase());
    }

    /**
     * Only SearchResultsFragment receives it. Of its eighteen arguments, the third is the
     * repository-package BookMarkListUseCase, which no other getter uses. ReserveListTask,
     * ReservationHistoryViewModel and ReservePresenter take the usecase-package class instead.
     */
    private SearchResultViewModel getSearchResultViewModel() {
      return new SearchResultViewModel(getSelectDetailLoader(), getGetSearchCourseUseCase(), getRepositoryBookMarkListUseCase(),
          getBookMarkStatusUseCase(), getCheckBookMarkUseCase(), getRealmGetBookMarkCourseIdUseCase(), getSearchHistorySaver(), getSaveSearchUseCase(), getSyncBookmarksUseCase(), getUpdateBookMarkUseCase(), getGetPlanCompareUseCase(), getGetPlanCompareInfoUseCase(), getSavePlanCompareUseCase(),
          getDeletePlanCompareUseCase(), getDeletePlanCompareAutoUseCase(), getDeletePlanCompareEndSessionUseCase(), contextProvider.get(), getSaveRecommendAreaNameUseCase());
    }

    private FreeTimeUseCase getFreeTimeUseCase() {
      return new FreeTimeUseCase(freeTimeRepositoryProvider
          .get());
    }

    @CanIgnoreReturnValue
    private ReserveNoticeFragment injectMembers(ReserveNoticeFragment instance) {
      // The NotificationViewModel and BookmarkSyncViewModel here are new for this instance. The
      // BookmarkSyncViewModel given to injectLoginViewModel is not the one inside the
      // CouponListViewModel passed to injectCouponListViewModel.
      ReserveNoticeInjector.injectNotificationViewModel(instance, getNotificationNotificationViewModel());
      ReserveNoticeInjector.injectReserveListTask(instance, getReserveListTask());
      ReserveNoticeInjector.injectJustBeforeSearchViewModel(instance, getJustBeforeReserveSearchViewModel());
      ReserveNoticeInjector.injectCouponListViewModel(instance, getCouponListViewModel());
      ReserveNoticeInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private ContextScreenK getContextScreenK() {
      return new ContextScreenK(contextProvider.get());
    }

    /**
     * Called by the HomeActivity, PlanRecommendFragment, OnePersonSearchFragment and
     * SearchTabFragment injections. Each SearchPresenter carries two SelectDetailLoaders, one
     * inside its HomeMenuBuilder and one passed directly.
     */
    private SearchPresenter getSearchPresenter() {
      return new SearchPresenter(getHomeMenuBuilder(), getGetHolidayListUseCase(),
          getPlaydateRangeUseCase(), getSelectDetailLoader(), getGetCacheSelectDetailUseCase(), getIsCacheSelectDetailUseCase(), getGetSearchResultModeUseCase(), contextProvider.get());
    }

    private GcBasicUseCase getGcBasicUseCase() {
      return new GcBasicUseCase(gcBasicSourceProvider.get());
    }

    @CanIgnoreReturnValue
    private NiftyDialogActivity injectMembers(NiftyDialogActivity instance) {
      NiftyDialogInjector.injectPresenter(instance, getCourseNotificationViewModel());
      return instance;
    }

    private PushSettingViewModel getPushSettingViewModel() {
      return new PushSettingViewModel(getUpdatePushSettingUseCase(), getGetPushSettingServerUseCase());
    }

    /**
     * Only SelectAreaFragment receives it. It holds ClearHistoryUseCase over
     * searchHistoryRepositoryProvider and ClearCourseAreaUseCase over the course name, area pref
     * and area parent stores.
     */
    private AreaSelectViewModel getAreaSelectViewModel() {
      return new AreaSelectViewModel(contextProvider
          .get(), getGetAreaParentNameUseCase(), getSaveAreaParentUseCase(), getGetCoursePlaceUseCase(), getClearCourseAreaUseCase(), getClearHistoryUseCase());
    }

    private GetGcCancelUseCase getGetGcCancelUseCase() {
      return new GetGcCancelUseCase(gcCancelApiProvider.get());
    }

    @CanIgnoreReturnValue
    private NotificationActivity injectMembers(NotificationActivity instance) {
      NotificationInjector.injectPresenter(instance, getContextScreenH());
      return instance;
    }

    private RealmCleanUpNotificationUseCase getRealmCleanUpNotificationUseCase() {
      return new RealmCleanUpNotificationUseCase(notificationRepositoryProvider.get());
    }

    /**
     * SelectBannerUseCase takes three cached objects set in the first lines of initialize. Each call
     * makes a new SelectBannerUseCase around them.
     */
    private SelectBannerUseCase getSelectBannerUseCase() {
      return new SelectBannerUseCase(appPreferencesProvider.get(), bannerApiProvider.get(), realmRecommendBannerRepositoryProvider.get());
    }

    private GetGcCourseUseCase getGetGcCourseUseCase() {
      return new GetGcCourseUseCase(gcCourseApiProvider.get());
    }

    @CanIgnoreReturnValue
    private NotificationDetailActivity injectMembers(NotificationDetailActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.NotificationDetailInjector.injectPresenter(instance, getContextScreenI());
      return instance;
    }

    /**
     * Used by SearchResultViewModel and CourseDetailViewModel.
     */
    private CheckBookMarkUseCase getCheckBookMarkUseCase() {
      return new CheckBookMarkUseCase(courseRepositoryProvider.get());
    }

    private PlaceSearchUseCase getPlaceSearchUseCase() {
      return new PlaceSearchUseCase(placesClientProvider.get());
    }

    private GetGcEtcUseCase getGetGcEtcUseCase() {
      return new GetGcEtcUseCase(etcFetcherProvider.get());
    }

    /**
     * Uses the notification-package NotificationDetailInjector, named in full because
     * NotificationDetailActivity uses the presentation-package class of the same name with
     * ContextScreenI.
     */
    @CanIgnoreReturnValue
    private NotificationDetailFragment injectMembers(
        NotificationDetailFragment instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationDetailInjector.injectViewModel(instance, getNotificationNotificationViewModel());
      return instance;
    }

    /**
     * Only ReservePresenter takes it, so every screen that receives a ReservePresenter holds a use
     * case over the cached course storage.
     */
    private DeleteBrowsingHistoryUseCase getDeleteBrowsingHistoryUseCase() {
      return new DeleteBrowsingHistoryUseCase(courseStorageProvider.get());
    }

    /**
     * Goes only to SelectConditionActivity.
     */
    private FragmentRouter getFragmentRouter() {
      return new FragmentRouter(contextProvider.get());
    }

    private GetGcFacilityUseCase getGetGcFacilityUseCase() {
      return new GetGcFacilityUseCase(facilityFetcherProvider.get());
    }

    @CanIgnoreReturnValue
    private NotificationListFragment injectMembers(
        NotificationListFragment instance) {
      NotificationListInjector.injectViewModel(instance, getNotificationNotificationViewModel());
      return instance;
    }

    private DeleteSearchHistoryUseCase2 getDeleteSearchHistoryUseCase2() {
      return new DeleteSearchHistoryUseCase2(searchHistoryStoreProvider
          .get());
    }

    /**
     * Each call builds a new SelectDetailLoader from sixteen scoped providers. Injecting
     * JustBeforeReserveFragment, for example, builds five SelectDetailLoader objects: one through
     * getJustBeforeReserveSearchViewModel, two through getPlanrecommendCourseViewModel (directly and
     * inside getHomeMenuBuilder), and two through getCalendar2PlanCompareViewModel (directly and
     * inside getHomeMenuBuilder). All five wrap the same sixteen cached dependencies, so state held
     * in those dependencies is shared, while state held in a SelectDetailLoader itself is not.
     */
    private SelectDetailLoader getSelectDetailLoader() {
      return new SelectDetailLoader(rangeStoreProvider.get(), courseNameStoreProvider.get(),
          courseIdStoreProvider.get(), areaPrefStoreProvider.get(), priceRepositoryProvider.get(), startTimeRepositoryProvider.get(), playerStarsRepositoryProvider.get(),
          playStyleStoreProvider.get(), numOfGroupStoreProvider.get(), highwayStoreProvider.get(), icDistanceStoreProvider.get(), courseTypeStoreProvider.get(),
          availableServicesRepositoryProvider.get(), specialPlanRepositoryProvider.get(), exclusionStoreProvider.get(), travelTimeCacheProvider.get());
    }

    private GetGcFeatureUseCase getGetGcFeatureUseCase() {
      return new GetGcFeatureUseCase(featureApiProvider
          .get());
    }

    @CanIgnoreReturnValue
    private PlanCompareActivity injectMembers(PlanCompareActivity instance) {
      PlanCompareInjector.injectPresenter(instance, getContextScreenJ());
      return instance;
    }

    private DeleteSearchSavedUseCase getDeleteSearchSavedUseCase() {
      return new DeleteSearchSavedUseCase(savedSearchStoreProvider
          .get());
    }

    /**
     * Built from seventeen arguments, including three travel-time use cases, two search-count use
     * cases and both search-mode use cases. Its callers are the CourseTopActivity,
     * PlanRecommendFragment, OnePersonSearchFragment, SelectPlaceFragment and ChangeDetailFragment
     * injections, each of which gets its own.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel getSearch2SearchViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel(getHomeMenuBuilder(), getSelectDetailLoader(), getGetSearchCourseCountUseCase(),
          getSelectPriceLoader(), getSavePriceUseCase(), getPlaydateRangeUseCase(), getNumOfGroupUseCase(), getAreaProvider(), getClearCourseAreaUseCase(), getIsCacheSelectDetailUseCase(), getGetSearchResultModeUseCase(), getSaveSearchModeUseCase(), getGetSearchCourseCountUseCase2(),
          getClearTravelTimeUseCase(), getUpdateTravelTimeUseCase(), getTravelTimeUseCase(), contextProvider.get());
    }

    private GetGcInformationUseCase getGetGcInformationUseCase() {
      return new GetGcInformationUseCase(informationApiProvider.get());
    }

    @CanIgnoreReturnValue
    private PlanCompareFragment injectMembers(
        PlanCompareFragment instance) {
      ViewInjector.injectViewModel(instance, getPlanComparePlanCompareViewModel());
      ViewInjector.injectRalnoRexViewModel(instance, getCalendar2PlanCompareViewModel());
      ViewInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    /**
     * Used by SearchResultViewModel, CourseListViewModel and BookmarkSyncViewModel.
     */
    private RealmGetBookMarkCourseIdUseCase getRealmGetBookMarkCourseIdUseCase() {
      return new RealmGetBookMarkCourseIdUseCase(courseRepositoryProvider.get());
    }

    /**
     * Built from the context alone and goes to SelectHighwayActivity. SelectHighwayFragment gets
     * the store-backed HighwayViewModel instead.
     */
    private HighwayIcSelectViewModel getHighwayIcSelectViewModel() {
      return new HighwayIcSelectViewModel(contextProvider.get());
    }

    private GcRentalFetcher getGcRentalFetcher() {
      return new GcRentalFetcher(rentalApiProvider.get());
    }

    @CanIgnoreReturnValue
    private PlanViewActivity injectMembers(PlanViewActivity instance) {
      PlanViewInjector.injectPresenter(instance, getContextScreenK());
      return instance;
    }

    /**
     * Used by CourseBookmarkPresenter and CourseDetailViewModel.
     */
    private BookMarkItemUseCase getBookMarkItemUseCase() {
      return new BookMarkItemUseCase(courseRepositoryProvider.get());
    }

    /**
     * Only SelectHighwayFragment receives it. Its GetHighwayUseCase and its SelectDetailLoader
     * both reach the one cached highway store.
     */
    private HighwayViewModel getHighwayViewModel() {
      return new HighwayViewModel(getGetHighwayUseCase(), getSelectDetailLoader());
    }

    private GetGcSummaryUseCase getGetGcSummaryUseCase() {
      return new GetGcSummaryUseCase(gcSummaryServiceProvider.get());
    }

    /**
     * Builds three HomeMenuBuilders, none shared: one inside the calendar2 view model, one inside
     * the planrecommend CourseViewModel and one passed directly to injectSearchConditionUseCase.
     * Counting the loaders inside them, this injection also builds five SelectDetailLoaders.
     */
    @CanIgnoreReturnValue
    private RalnoRexFragment injectMembers(
        RalnoRexFragment instance) {
      UnitInjector.injectViewModel(instance, getCalendar2PlanCompareViewModel());
      UnitInjector.injectSearchConditionViewModel(instance, getPlanrecommendCourseViewModel());
      UnitInjector.injectSearchConditionUseCase(instance, getHomeMenuBuilder());
      UnitInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private RealmGetBrowsingHistoryIdUseCase getRealmGetBrowsingHistoryIdUseCase() {
      return new RealmGetBrowsingHistoryIdUseCase(courseStorageProvider.get());
    }

    /**
     * Only IcSelectFragment receives it.
     */
    private SelectIcViewModel getSelectIcViewModel() {
      return new SelectIcViewModel(getGetIcListUseCase());
    }

    private GetHighwayUseCase getGetHighwayUseCase() {
      return new GetHighwayUseCase(highwayStoreProvider.get());
    }

    /**
     * Gets a PushSettingViewModel and a BookmarkSyncViewModel. Each holds its own
     * UpdatePushSettingUseCase, and both use cases wrap the one cached push repository.
     */
    @CanIgnoreReturnValue
    private PushNotificationFragment injectMembers(PushNotificationFragment instance) {
      PushNotificationInjector.injectViewModel(instance, getPushSettingViewModel());
      PushNotificationInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private RealmGetBrowsingHistoryUseCase getRealmGetBrowsingHistoryUseCase() {
      return new RealmGetBrowsingHistoryUseCase(courseStorageProvider.get());
    }

    /**
     * Called by SelectNumOfGroupViewModel and the search2 SearchViewModel.
     */
    private NumOfGroupUseCase getNumOfGroupUseCase() {
      return new NumOfGroupUseCase(numOfGroupStoreProvider.get());
    }

    private GetHolidayListUseCase getGetHolidayListUseCase() {
      return new GetHolidayListUseCase(holidayRepositoryProvider
          .get());
    }

    /**
     * Receives a RecommendViewModel, the same type HomeActivity gets through injectStore, but a
     * separately built object.
     */
    @CanIgnoreReturnValue
    private ReserveListFragment injectMembers(
        ReserveListFragment instance) {
      WindowInjector.injectViewModel(instance, getRecommendViewModel());
      return instance;
    }

    private RealmGetNotificationDataUseCase getRealmGetNotificationDataUseCase() {
      return new RealmGetNotificationDataUseCase(notificationRepositoryProvider.get());
    }

    private SelectNumOfGroupViewModel getSelectNumOfGroupViewModel() {
      return new SelectNumOfGroupViewModel(getNumOfGroupUseCase(), contextProvider.get());
    }

    private GetIcListUseCase getGetIcListUseCase() {
      return new GetIcListUseCase(highwayStoreProvider.get());
    }

    @CanIgnoreReturnValue
    private ReservationHistoryFragment injectMembers(
        ReservationHistoryFragment instance) {
      // ReservationHistoryFragment and ReservationStatusFragment both receive their ReservePresenter
      // through BaseReservationInjector. A change to getReservePresenter reaches both screens, and
      // also BookmarkFragment and BrowsingHistoryFragment, which receive it through
      // ReservationListInjector.
      BaseReservationInjector.injectReserveViewModel(instance, getReservePresenter());
      ReservationHistoryInjector.injectViewModel(instance, getReservationHistoryViewModel());
      ReservationHistoryInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private RealmGetNotificationDetailDataUseCase getRealmGetNotificationDetailDataUseCase() {
      return new RealmGetNotificationDetailDataUseCase(notificationRepositoryProvider.get());
    }

    /**
     * Only SelectPlaceFragment receives it, alongside a search2 SearchViewModel. It takes eleven
     * arguments, among them the repository-backed DeleteSearchHistoryUseCase and its own
     * HomeMenuBuilder and SelectDetailLoader.
     */
    private CourseSearchViewModel getCourseSearchViewModel() {
      return new CourseSearchViewModel(contextProvider.get(), getSavePlaceCourseNameUseCase(),
          getSavePlaceAreaUseCase(), getGetCoursePlaceUseCase(), getClearCourseAreaUseCase(), getClearHistoryUseCase(), getAreaProvider(), getSelectDetailLoader(), getHomeMenuBuilder(), getPlaydateRangeUseCase(), getDeleteSearchHistoryUseCase());
    }

    private GetJustBeforeReserveUseCase getGetJustBeforeReserveUseCase() {
      return new GetJustBeforeReserveUseCase(justBeforeRepositoryProvider.get());
    }

    /**
     * Gets a BookmarkSyncViewModel through injectComponent and a ReservationStatusViewModel.
     * Unlike ReservationStatusFragment, it gets no ReservePresenter.
     */
    @CanIgnoreReturnValue
    private ReservationTabsFragment injectMembers(
        ReservationTabsFragment instance) {
      ReservationTabsInjector.injectComponent(instance, getBookmarkSyncViewModel());
      ReservationTabsInjector.injectStatusViewModel(instance, getReservationStatusViewModel());
      return instance;
    }

    /**
     * The only plan compare use case that also takes the cached Gson. Its callers are the three
     * PlanCompareViewModel classes and SearchResultViewModel.
     */
    private GetPlanCompareUseCase getGetPlanCompareUseCase() {
      return new GetPlanCompareUseCase(gsonProvider.get(), planCompareRepositoryProvider.get());
    }

    private SaveCredentialsUseCase getSaveCredentialsUseCase() {
      return new SaveCredentialsUseCase(recommendRepositoryProvider
          .get());
    }

    private GetNotificationUseCase getGetNotificationUseCase() {
      return new GetNotificationUseCase(notificationRepositoryProvider.get());
    }

    /**
     * Receives a new ReservePresenter, BookmarkSyncViewModel and ReservationStatusViewModel. Its
     * ReservationStatusViewModel is a separate object from the one ReservationTabsFragment gets.
     */
    @CanIgnoreReturnValue
    private ReservationStatusFragment injectMembers(
        ReservationStatusFragment instance) {
      BaseReservationInjector.injectReserveViewModel(instance, getReservePresenter());
      ReservationStatusInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      ReservationStatusInjector.injectViewModel(instance, getReservationStatusViewModel());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.usecase.BookMarkListUseCase getUsecaseBookMarkListUseCase() {
      return new jp.co.fennevo.reserve.yoyaku.usecase.BookMarkListUseCase(courseRepositoryProvider.get());
    }

    /**
     * Only PlayDateScreen receives it.
     */
    private PlayDatePresenter getPlayDatePresenter() {
      return new PlayDatePresenter(getGetHolidayListUseCase(), getPlaydateRangeUseCase(),
          contextProvider.get());
    }

    /**
     * Called by AreaSelectViewModel and CourseSearchViewModel.
     */
    private GetCoursePlaceUseCase getGetCoursePlaceUseCase() {
      return new GetCoursePlaceUseCase(courseNameStoreProvider.get(), areaPrefStoreProvider.get(), searchHistoryRepositoryProvider
          .get());
    }

    @CanIgnoreReturnValue
    private PlanRecommendFragment injectMembers(
        PlanRecommendFragment instance) {
      // PlanRecommendFragment and OnePersonSearchFragment receive these two values through the same
      // HomeSearchFragmentInjector setters; PlanRecommendFragment then gets one more.
      HomeSearchFragmentInjector.injectViewModel(instance, getSearchPresenter());
      HomeSearchFragmentInjector.injectSelectDetailViewModel(instance, getSearch2SearchViewModel());
      PlanRecommendFragmentInjector.injectPlanRecommendViewModel(instance, getPlanRecommendViewModel2());
      return instance;
    }

    private jp.co.fennevo.reserve.yoyaku.repository.BookMarkListUseCase getRepositoryBookMarkListUseCase() {
      return new jp.co.fennevo.reserve.yoyaku.repository.BookMarkListUseCase(courseRepositoryProvider.get());
    }

    /**
     * Called by SearchPresenter, the search2 and course SearchViewModels, PlayDatePresenter,
     * CourseSearchViewModel and JustBeforeReserveSearchViewModel. Each call makes a new use case,
     * and all of them wrap the one cached range store.
     */
    private PlaydateRangeUseCase getPlaydateRangeUseCase() {
      return new PlaydateRangeUseCase(rangeStoreProvider.get());
    }

    private GetPlanCompareInfoUseCase getGetPlanCompareInfoUseCase() {
      return new GetPlanCompareInfoUseCase(planCompareInfoRepositoryProvider
          .get());
    }

    /**
     * Gets only a SearchPresenter. The two screens that use HomeSearchFragmentInjector get a
     * search2 SearchViewModel as well.
     */
    @CanIgnoreReturnValue
    private SearchTabFragment injectMembers(
        SearchTabFragment instance) {
      SearchTabFragmentInjector.injectViewModel(instance, getSearchPresenter());
      return instance;
    }

    private SearchHistoryUseCase getSearchHistoryUseCase() {
      return new SearchHistoryUseCase(searchHistoryStoreProvider.get());
    }

    /**
     * Only SelectPriceFragment receives it. Its SelectPriceLoader and SavePriceUseCase both wrap
     * the same cached price repository and play style store.
     */
    private SelectPriceViewModel getSelectPriceViewModel() {
      return new SelectPriceViewModel(getSelectPriceLoader(), getSavePriceUseCase(),
          contextProvider.get());
    }

    private GetPlanRecommendsUseCase getGetPlanRecommendsUseCase() {
      return new GetPlanRecommendsUseCase(recommendRepositoryProvider.get(), searchCourseRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private SearchHistoryActivity injectMembers(SearchHistoryActivity instance) {
      SearchHistoryInjector.injectPresenter(instance, getContextScreenL());
      return instance;
    }

    private SearchSavedUseCase getSearchSavedUseCase() {
      return new SearchSavedUseCase(savedSearchStoreProvider.get());
    }

    /**
     * Used by CourseBookmarkPresenter and BookmarkSyncViewModel.
     */
    private SaveFavoriteGcUseCase getSaveFavoriteGcUseCase() {
      return new SaveFavoriteGcUseCase(courseRepositoryProvider.get());
    }

    private GetPushSettingServerUseCase getGetPushSettingServerUseCase() {
      return new GetPushSettingServerUseCase(pushRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private SearchConditionFragment injectMembers(
        SearchConditionFragment instance) {
      SearchConditionFragmentInjector.injectMViewModel(instance, getSearchHistoryViewModel());
      return instance;
    }

    private BookMarkStatusUseCase getBookMarkStatusUseCase() {
      return new BookMarkStatusUseCase(courseRepositoryProvider.get());
    }

    /**
     * Called by SearchResultViewModel, CourseDetailViewModel and BookmarkSyncViewModel.
     */
    private SyncBookmarksUseCase getSyncBookmarksUseCase() {
      return new SyncBookmarksUseCase(favoriteRemoteSourceProvider.get());
    }

    /**
     * Only SearchHistoryViewModel takes it. It and PlaydateRangeUseCase wrap the same cached range
     * store.
     */
    private ResolvePlayDateRangeUseCase getResolvePlayDateRangeUseCase() {
      return new ResolvePlayDateRangeUseCase(rangeStoreProvider.get());
    }

    @CanIgnoreReturnValue
    private SearchMapActivity injectMembers(SearchMapActivity instance) {
      SearchMapInjector.injectPresenter(instance, getContextScreenM());
      return instance;
    }

    /**
     * Only CourseDetailViewModel takes it.
     */
    private AddBookmarkUseCase getAddBookmarkUseCase() {
      return new AddBookmarkUseCase(courseRepositoryProvider.get());
    }

    /**
     * The one getter that reads both plan compare repositories. Only the planCompare
     * PlanCompareViewModel takes it.
     */
    private SyncPlanCompareUseCase getSyncPlanCompareUseCase() {
      return new SyncPlanCompareUseCase(planCompareRepositoryProvider.get(), planCompareInfoRepositoryProvider.get());
    }

    /**
     * Called by the HomeActivity injection, through injectNavigator, and the BookmarkFragment
     * injection. Its seven use cases reach three cached objects: courseRepositoryProvider,
     * favoriteRemoteSourceProvider and gcBasicSourceProvider.
     */
    private CourseBookmarkPresenter getCourseBookmarkPresenter() {
      return new CourseBookmarkPresenter(getBookMarkItemUseCase(), getGetBookMarkServerUseCase(), getGetBookMarkUseCase(),
          getSaveFavoriteGcUseCase(), getUpdateBookMarkUseCase(), getIsBookmarkedUseCase(), getGcBasicUseCase());
    }

    /**
     * Only RecommendViewModel takes it. Unlike SelectBannerUseCase, it does not receive the banner
     * repository.
     */
    private GetRecommendBannersUseCase getGetRecommendBannersUseCase() {
      return new GetRecommendBannersUseCase(appPreferencesProvider
          .get(), bannerApiProvider
          .get());
    }

    /**
     * Gets two different PlanCompareViewModel classes, the coursemap one and the calendar2 one,
     * plus a planrecommend CourseViewModel. Counting through their getters, this injection builds
     * five SelectDetailLoaders and two HomeMenuBuilders.
     */
    @CanIgnoreReturnValue
    private CourseMapFragment injectMembers(
        CourseMapFragment instance) {
      CourseMapFragmentInjector.injectPlanCompareViewModel(instance, getCoursemapPlanCompareViewModel());
      CourseMapFragmentInjector.injectCourseViewModel(instance, getPlanrecommendCourseViewModel());
      CourseMapFragmentInjector.injectBookmarkSyncViewModel(instance, getBookmarkSyncViewModel());
      CourseMapFragmentInjector.injectCalendarPlanCompareViewModel(instance, getCalendar2PlanCompareViewModel());
      return instance;
    }

    private SaveNotificationsUseCase getSaveNotificationsUseCase() {
      return new SaveNotificationsUseCase(notificationRepositoryProvider.get());
    }

    private UpdatePushSettingUseCase getUpdatePushSettingUseCase() {
      return new UpdatePushSettingUseCase(pushRepositoryProvider.get());
    }

    /**
     * Called by the HomeActivity injection, through injectTracker, and the BrowsingHistoryFragment
     * injection. Four of its seven use cases wrap courseStorageProvider, and one each wraps
     * courseRepositoryProvider, searchCourseRepositoryProvider and gcBasicSourceProvider.
     */
    private CourseListViewModel getCourseListViewModel() {
      return new CourseListViewModel(getGetBookMarkCourseUseCase(), getGcBasicUseCase(), getRealmGetBrowsingHistoryIdUseCase(),
          getRealmGetBrowsingHistoryUseCase(), getRealmUpdateBrowsingHistoryUseCase(), getRealmGetBookMarkCourseIdUseCase(), getRealmUpdateValidBrowsingHistoryUseCase());
    }

    private GetRecommendationUseCase getGetRecommendationUseCase() {
      return new GetRecommendationUseCase(recommendationRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private OnePersonSearchFragment injectMembers(
        OnePersonSearchFragment instance) {
      HomeSearchFragmentInjector.injectViewModel(instance, getSearchPresenter());
      HomeSearchFragmentInjector.injectSelectDetailViewModel(instance, getSearch2SearchViewModel());
      return instance;
    }

    private DeleteRecommendationUseCase getDeleteRecommendationUseCase() {
      return new DeleteRecommendationUseCase(recommendationRepositoryProvider
          .get());
    }

    /**
     * Built from the context alone; goes only to VersionInfoActivity.
     */
    private DebugTestViewModel getDebugTestViewModel() {
      return new DebugTestViewModel(contextProvider.get());
    }

    /**
     * Called by AreaSelectViewModel and CourseSearchViewModel.
     */
    private ClearHistoryUseCase getClearHistoryUseCase() {
      return new ClearHistoryUseCase(searchHistoryRepositoryProvider.get());
    }

    private ReservationHistoryUseCase getReservationHistoryUseCase() {
      return new ReservationHistoryUseCase(reservationHistoryRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private SearchResultsActivity injectMembers(SearchResultsActivity instance) {
      SearchResultsInjector.injectPresenter(instance, getContextScreenN());
      return instance;
    }

    private SaveRecommendationsUseCase getSaveRecommendationsUseCase() {
      return new SaveRecommendationsUseCase(recommendationRepositoryProvider
          .get());
    }

    /**
     * Only WebViewFragment receives it. It wraps a new GcBasicUseCase over the cached basic
     * source.
     */
    private CourseInfoLoader getCourseInfoLoader() {
      return new CourseInfoLoader(getGcBasicUseCase());
    }

    /**
     * ClearCourseAreaUseCase shares its CourseNameStore and AreaPrefStore objects with
     * GetCoursePlaceUseCase, SavePlaceAreaUseCase and SavePlaceCourseNameUseCase, and its
     * AreaParentStore object with GetAreaParentNameUseCase and SaveAreaParentUseCase.
     */
    private ClearCourseAreaUseCase getClearCourseAreaUseCase() {
      return new ClearCourseAreaUseCase(courseNameStoreProvider.get(), areaPrefStoreProvider.get(), areaParentStoreProvider.get());
    }

    private GetReserveUseCase getGetReserveUseCase() {
      return new GetReserveUseCase(reserveRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private SearchResultsFragment injectMembers(
        SearchResultsFragment instance) {
      // The first two arguments each build their own SelectDetailLoader, and
      // getCalendar2PlanCompareViewModel builds two more, so SearchResultsFragment holds several
      // SelectDetailLoader objects that share only their cached dependencies.
      SearchResultsFragmentInjector.injectViewModel(instance, getSearchResultViewModel());
      SearchResultsFragmentInjector.injectSearchConditionViewModel(instance, getPlanrecommendCourseViewModel());
      SearchResultsFragmentInjector.injectRalnoRexViewModel(instance, getCalendar2PlanCompareViewModel());
      SearchResultsFragmentInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    /**
     * Only CourseDetailViewModel takes it.
     */
    private HasBrowsingHistoryUseCase getHasBrowsingHistoryUseCase() {
      return new HasBrowsingHistoryUseCase(courseStorageProvider
          .get());
    }

    /**
     * Called by the coursemap PlanCompareViewModel and the search2 SearchViewModel.
     */
    private ClearTravelTimeUseCase getClearTravelTimeUseCase() {
      return new ClearTravelTimeUseCase(travelTimeCacheProvider.get());
    }

    /**
     * SearchQueryBuilder is constructed inline on every call, so no two use cases share one; only
     * the searchCourseCountRepositoryProvider object is shared.
     */
    private GetSearchCourseCountUseCase getGetSearchCourseCountUseCase() {
      return new GetSearchCourseCountUseCase(searchCourseCountRepositoryProvider.get(),
          new SearchQueryBuilder());
    }

    @CanIgnoreReturnValue
    private SelectAreaFragment injectMembers(
        SelectAreaFragment instance) {
      SetupInjector.injectViewModel(instance, getAreaSelectViewModel());
      return instance;
    }

    /**
     * Called by the coursemap PlanCompareViewModel and SearchResultViewModel.
     */
    private SearchHistorySaver getSearchHistorySaver() {
      return new SearchHistorySaver(searchHistoryStoreProvider.get());
    }

    /**
     * The only getter that combines the banner repository with the recommendation repository. Only
     * RecommendViewModel takes it.
     */
    private RecommendContentsUseCase getRecommendContentsUseCase() {
      return new RecommendContentsUseCase(realmRecommendBannerRepositoryProvider.get(), recommendationRepositoryProvider
          .get());
    }

    /**
     * CourseSearchQueryBuilder is created inline per call and is never shared between use cases;
     * the searchCourseRepositoryProvider object is shared.
     */
    private GetSearchCourseUseCase getGetSearchCourseUseCase() {
      return new GetSearchCourseUseCase(searchCourseRepositoryProvider.get(),
          new CourseSearchQueryBuilder());
    }

    /**
     * The viewModel slot receives a PlaceSearchUseCase rather than a view model.
     */
    @CanIgnoreReturnValue
    private PlaceSearchFragment injectMembers(
        PlaceSearchFragment instance) {
      DetailInjector.injectViewModel(instance, getPlaceSearchUseCase());
      return instance;
    }

    private SaveSearchUseCase getSaveSearchUseCase() {
      return new SaveSearchUseCase(savedSearchStoreProvider.get());
    }

    /**
     * Called by the ReserveNoticeFragment and UsableCouponFragment injections. Because this view
     * model builds its own BookmarkSyncViewModel, UsableCouponFragment also ends up with two of
     * them: one here and one through injectDialogHelper.
     */
    private CouponListViewModel getCouponListViewModel() {
      return new CouponListViewModel(contextProvider.get(), getSelectDetailLoader(),
          getGetCouponUseCase(), getBookmarkSyncViewModel());
    }

    /**
     * Each use case gets its own SearchMapParamsConverter, so no converter is shared with
     * getGetSearchMapUseCase.
     */
    private GetSearchCourseCountUseCase2 getGetSearchCourseCountUseCase2() {
      return new GetSearchCourseCountUseCase2(searchCourseCountRepositoryProvider.get(), new SearchMapParamsConverter());
    }

    /**
     * Only a FragmentRouter, built from the context, is passed.
     */
    @CanIgnoreReturnValue
    private SelectConditionActivity injectMembers(SelectConditionActivity instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionInjector.injectPresenter(instance, getFragmentRouter());
      return instance;
    }

    private RealmUpdateBrowsingHistoryUseCase getRealmUpdateBrowsingHistoryUseCase() {
      return new RealmUpdateBrowsingHistoryUseCase(courseStorageProvider.get());
    }

    /**
     * Only CourseDetailFragment2 receives it. It takes the context plus sixteen use cases, which
     * together read fourteen cached providers besides the context.
     */
    private CourseDetailViewModel getCourseDetailViewModel() {
      return new CourseDetailViewModel(contextProvider
          .get(), getGetGcUseCase(), getGetGcAnalysisUseCase(), getGetGcFeatureUseCase(), getGetGcSummaryUseCase(), getGetGcFacilityUseCase(), getGcBasicUseCase(), getGetGcEtcUseCase(), getGcRentalFetcher(),
          getGetGcCancelUseCase(), getGetGcInformationUseCase(), getHasBrowsingHistoryUseCase(), getCheckBookMarkUseCase(), getAddBookmarkUseCase(), getSyncBookmarksUseCase(), getUpdateBookMarkUseCase(), getBookMarkItemUseCase());
    }

    /**
     * Each use case gets its own converter, separate from the one in
     * getGetSearchCourseCountUseCase2; the searchMapRepositoryProvider object is shared.
     */
    private GetSearchMapUseCase getGetSearchMapUseCase() {
      return new GetSearchMapUseCase(searchMapRepositoryProvider.get(), new SearchMapParamsConverter());
    }

    @CanIgnoreReturnValue
    private SelectHighwayActivity injectMembers(SelectHighwayActivity instance) {
      SelectHighwayInjector.injectPresenter(instance, getHighwayIcSelectViewModel());
      return instance;
    }

    /**
     * Only CourseBookmarkPresenter takes it.
     */
    private GetBookMarkUseCase getGetBookMarkUseCase() {
      return new GetBookMarkUseCase(courseRepositoryProvider.get());
    }

    /**
     * A new CourseViewModel is built per injection of CourseDetailFragment. Its GetGcCourseUseCase
     * wraps the cached gcCourseApiProvider object, which is set in initialize2.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseViewModel getCourse2CourseViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseViewModel(contextProvider.get(), getGetGcCourseUseCase());
    }

    /**
     * Called by SearchPresenter and by the search2 and course SearchViewModels.
     */
    private GetSearchResultModeUseCase getGetSearchResultModeUseCase() {
      return new GetSearchResultModeUseCase(searchModeRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private SelectHighwayFragment injectMembers(
        SelectHighwayFragment instance) {
      FrameInjector.injectSelectHighwayViewModel(instance, getHighwayViewModel());
      FrameInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private RealmUpdateValidBrowsingHistoryUseCase getRealmUpdateValidBrowsingHistoryUseCase() {
      return new RealmUpdateValidBrowsingHistoryUseCase(courseStorageProvider.get());
    }

    /**
     * Built from the context alone; goes to CourseTopActivity through injectRouter.
     */
    private PlaceholderViewModel getPlaceholderViewModel() {
      return new PlaceholderViewModel(contextProvider.get());
    }

    /**
     * Called by the search2 SearchViewModel and SelectPriceViewModel.
     */
    private SelectPriceLoader getSelectPriceLoader() {
      return new SelectPriceLoader(priceRepositoryProvider.get(), playStyleStoreProvider.get());
    }

    @CanIgnoreReturnValue
    private IcSelectFragment injectMembers(
        IcSelectFragment instance) {
      GridInjector.injectViewModel(instance, getSelectIcViewModel());
      GridInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    /**
     * Four of these arguments, from getGetRecommendationUseCase, getSaveRecommendationsUseCase,
     * getDeleteRecommendationUseCase and getRecommendContentsUseCase, wrap the same cached
     * recommendationRepositoryProvider object. The last argument hands over the cached
     * AppPreferences directly, with no wrapper.
     */
    private RecommendViewModel getRecommendViewModel() {
      return new RecommendViewModel(getGetRecommendationUseCase(), getSaveRecommendationsUseCase(), getDeleteRecommendationUseCase(),
          getGetRecommendBannersUseCase(), getRecommendContentsUseCase(), getSelectBannerUseCase(), getRecommendBannerUpdater(), appPreferencesProvider.get());
    }

    /**
     * Only CourseTopFragment receives it.
     */
    private CourseGuideViewModel getCourseGuideViewModel() {
      return new CourseGuideViewModel(contextProvider.get(), getGetCourseGuideUseCase());
    }

    private GetSharePlanCompareMessageUseCase getGetSharePlanCompareMessageUseCase() {
      return new GetSharePlanCompareMessageUseCase(planCompareRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private SelectNumOfGroupFragment injectMembers(
        SelectNumOfGroupFragment instance) {
      HolderInjector.injectViewModel(instance, getSelectNumOfGroupViewModel());
      return instance;
    }

    /**
     * Only ReservationHistoryFragment receives it.
     */
    private ReservationHistoryViewModel getReservationHistoryViewModel() {
      return new ReservationHistoryViewModel(getReservationHistoryUseCase(), getGcBasicUseCase(), getUsecaseBookMarkListUseCase());
    }

    private IsBookmarkedUseCase getIsBookmarkedUseCase() {
      return new IsBookmarkedUseCase(courseRepositoryProvider.get());
    }

    private GetValidTokenUseCase getGetValidTokenUseCase() {
      return new GetValidTokenUseCase(accessTokenFetcherProvider.get());
    }

    @CanIgnoreReturnValue
    private SelectPlaceFragment injectMembers(
        SelectPlaceFragment instance) {
      ItemInjector.injectViewModel(instance, getCourseSearchViewModel());
      ItemInjector.injectDetailViewModel(instance, getSearch2SearchViewModel());
      return instance;
    }

    /**
     * Called by the ReservationTabsFragment and ReservationStatusFragment injections. It wraps
     * only a GcBasicUseCase.
     */
    private ReservationStatusViewModel getReservationStatusViewModel() {
      return new ReservationStatusViewModel(getGcBasicUseCase());
    }

    /**
     * Called by SearchResultViewModel, CourseBookmarkPresenter and CourseDetailViewModel.
     */
    private UpdateBookMarkUseCase getUpdateBookMarkUseCase() {
      return new UpdateBookMarkUseCase(favoriteRemoteSourceProvider
          .get());
    }

    /**
     * Builds the course-package SearchViewModel, distinct from the search2 one. Only HomeActivity
     * receives it, through injectConfig.
     */
    private jp.co.fennevo.reserve.yoyaku.presentation.course.SearchViewModel getCourseScreenSearchViewModel() {
      return new jp.co.fennevo.reserve.yoyaku.presentation.course.SearchViewModel(contextProvider.get(), getSelectDetailLoader(),
          getAreaProvider(), getClearCourseAreaUseCase(), getSavePriceUseCase(), getGetSearchResultModeUseCase(), getPlaydateRangeUseCase());
    }

    @CanIgnoreReturnValue
    private PlayDateScreen injectMembers(
        PlayDateScreen instance) {
      JumpInjector.injectPresenter(instance, getPlayDatePresenter());
      return instance;
    }

    /**
     * Its four use cases wrap reserveRepositoryProvider, gcAccessRepositoryProvider,
     * courseRepositoryProvider and courseStorageProvider, in that order.
     */
    private ReservePresenter getReservePresenter() {
      return new ReservePresenter(getGetReserveUseCase(), getGetGcAccessUseCase(), getUsecaseBookMarkListUseCase(), getDeleteBrowsingHistoryUseCase());
    }

    /**
     * Called by SearchPresenter and the search2 SearchViewModel.
     */
    private IsCacheSelectDetailUseCase getIsCacheSelectDetailUseCase() {
      return new IsCacheSelectDetailUseCase(selectDetailCacheProvider.get());
    }

    /**
     * PlanRecommendViewModel wraps a new SaveCredentialsUseCase whose RecommendRepository is the
     * cached recommendRepositoryProvider object.
     */
    private PlanRecommendViewModel getPlanRecommendViewModel() {
      return new PlanRecommendViewModel(getSaveCredentialsUseCase());
    }

    @CanIgnoreReturnValue
    private SelectPriceFragment injectMembers(
        SelectPriceFragment instance) {
      KeyInjector.injectViewModel(instance, getSelectPriceViewModel());
      return instance;
    }

    private RestorePlanCompareTempDeleteUseCase getRestorePlanCompareTempDeleteUseCase() {
      return new RestorePlanCompareTempDeleteUseCase(planCompareRepositoryProvider
          .get());
    }

    /**
     * Only RecommendViewModel takes it. It shares AppPreferences and the banner repository with
     * SelectBannerUseCase.
     */
    private RecommendBannerUpdater getRecommendBannerUpdater() {
      return new RecommendBannerUpdater(appPreferencesProvider.get(), realmRecommendBannerRepositoryProvider.get());
    }

    // Creates the scoped providers of the graph, first part.
    private void initialize(DataSourceModule appModule) {
      // This nested statement fixes the start order: contextProvider is assigned first, then
      // realmStoreProvider is built from it, then recommendationRepositoryImplProvider, then
      // recommendationRepositoryProvider. Later lines read
      // contextProvider and realmStoreProvider as fields at the moment they run, so this statement
      // must stay first in initialize. DoubleCheck.provider caches the first object the wrapped
      // provider returns and hands that same object back on every later get(). It locks so that
      // two threads racing on the first call still share one object.
      recommendationRepositoryProvider = DoubleCheck.provider(ProvideRecommendationRepositoryFactory.create(appModule, recommendationRepositoryImplProvider = RecommendationRepository_RecommendationRepositoryImpl_Factory.create(realmStoreProvider = DoubleCheck.provider(
          ProvideRealmDatabaseFactory.create(appModule, contextProvider = DoubleCheck.provider(ProvideApplicationContextFactory.create(appModule)))))));
      // Needs only the contextProvider set by the statement above, and no Realm input. It may sit
      // anywhere after that statement as long as it stays above the RecommendRepository line.
      appPreferencesProvider = DoubleCheck.provider(ProvideRealmHelperFactory.create(appModule, contextProvider));
      // BannerApi is built from contextProvider and RealmRecommendBannerRepository from
      // realmStoreProvider, so both lines must follow the first statement.
      bannerApiProvider = DoubleCheck.provider(ProvideBannerApiFactory.create(appModule, recommendBannerServerProvider = RecommendBannerServer_Factory.create(contextProvider)));
      realmRecommendBannerRepositoryProvider = DoubleCheck.provider(ProvideRealmRecommendBannerRepositoryFactory.create(appModule, realmRecommendBannerStoreProvider = RealmRecommendBannerStore_Factory.create(realmStoreProvider)));
      // Reads realmStoreProvider, so, like the banner lines, it must follow the first statement.
      notificationRepositoryProvider = DoubleCheck.provider(ProvideNotificationRepositoryFactory.create(appModule,
          realmNotificationRepositoryProvider = NotificationRepository_RealmNotificationRepository_Factory.create(realmStoreProvider)));
      // This needs both contextProvider and realmStoreProvider, which the first statement sets.
      courseRepositoryProvider = DoubleCheck.provider(ProvideCourseRepositoryFactory.create(appModule,
          courseRepositoryImplProvider = CourseRepository_CourseRepositoryImpl_Factory.create(contextProvider, realmStoreProvider)));
      // The raw local and the field hold the very same provider; the local only shortens the next
      // statement. The PushRepository, JustBeforeRepository and PlanCompareInfoRepository factories
      // below read the field, so it must be assigned here, before them.
      Provider oldApiUtil = oldApiUtilProvider = DoubleCheck.provider(ProvideSessionFactory.create(appModule));
      // The only factory that takes the oldApiUtil local rather than the oldApiUtilProvider field.
      favoriteRemoteSourceProvider = DoubleCheck.provider(ProvideFavoriteRemoteSourceFactory.create(appModule,
          favoriteRemoteSourceImplProvider = FavoriteRemoteSource_FavoriteRemoteSourceImpl_Factory.create(contextProvider, oldApiUtil)));
      // Factory with no inputs, so this line has no ordering constraint within initialize.
      gcBasicSourceProvider = DoubleCheck.provider(ProvideInvitationFactory.create(appModule, GcBasicSource_GcBasicSourceImpl_Factory.create()));
      // Depends only on contextProvider.
      searchCourseRepositoryProvider = DoubleCheck.provider(ProvideSearchCourseRepositoryFactory.create(appModule,
          searchCourseRepositoryImplProvider = SearchCourseRepository_SearchCourseRepositoryImpl_Factory.create(contextProvider)));
      // Depends on realmStoreProvider, which the first statement sets.
      courseStorageProvider = DoubleCheck.provider(ProvideCourseStorageFactory.create(appModule,
          courseStorageImplProvider = CourseStorage_Impl_Factory.create(realmStoreProvider)));
      // Factory with no inputs, so its placement is free.
      rangeStoreProvider = DoubleCheck.provider(ProvideRangeStoreFactory.create(appModule, RangeStore_InMemoryRangeStore_Factory.create()));
      // Built from contextProvider only. No later factory takes either this store or the course ID
      // store, so only the getters depend on them.
      courseNameStoreProvider = DoubleCheck.provider(ProvideCourseNameStoreFactory.create(appModule,
          sharedPrefCourseNameStoreProvider = CourseNameStore_SharedPrefCourseNameStore_Factory.create(contextProvider)));
      courseIdStoreProvider = DoubleCheck.provider(ProvideCourseIdStoreFactory.create(appModule,
          sharedPrefCourseIdStoreProvider = CourseIdStore_SharedPrefCourseIdStore_Factory.create(contextProvider)));
      // This must precede every factory from here down to travelTimeCacheProvider. All thirteen take
      // this
      // provider, through either the local alias or the field, and so share one cached Moshi.
      // Moving it lower would pass null into the factories above it.
      Provider moshi = moshiProvider = DoubleCheck.provider(ProvideMoshiFactory.create(appModule));
      // This line alone passes the moshi local; the twelve Moshi users after it pass
      // moshiProvider.
      areaPrefStoreProvider = DoubleCheck.provider(ProvideAreaPrefStoreFactory.create(appModule,
          sharedPrefsAreaPrefStoreProvider = AreaPrefStore_SharedPrefsAreaPrefStore_Factory.create(contextProvider, moshi)));
      priceRepositoryProvider = DoubleCheck.provider(ProvidePriceRepositoryFactory.create(appModule,
          priceRepositoryImplProvider = PriceRepository_PriceRepositoryImpl_Factory.create(contextProvider, moshiProvider)));
      startTimeRepositoryProvider = DoubleCheck.provider(ProvideStartTimeRepositoryFactory.create(appModule, sharedPreferencesStartTimeRepositoryProvider = StartTimeRepository_SharedPreferencesStartTimeRepository_Factory.create(contextProvider, moshiProvider)));
      playerStarsRepositoryProvider = DoubleCheck.provider(ProvideInsuranceFactory.create(appModule,
          playerStarsRepositoryImplProvider = PlayerStarsRepository_PlayerStarsRepositoryImpl_Factory.create(contextProvider, moshiProvider)));
      playStyleStoreProvider = DoubleCheck.provider(ProvideCaddyFactory.create(appModule,
          sharedPrefsPlayStyleStoreProvider = PlayStyleStore_SharedPrefsPlayStyleStore_Factory.create(contextProvider, moshiProvider)));
      numOfGroupStoreProvider = DoubleCheck.provider(ProvideRequestFactory.create(appModule,
          sharedPrefNumOfGroupStoreProvider = NumOfGroupStore_SharedPrefNumOfGroupStore_Factory.create(contextProvider, moshiProvider)));
      highwayStoreProvider = DoubleCheck.provider(ProvideHighwayStoreFactory.create(appModule,
          sharedPrefsHighwayStoreProvider = HighwayStore_SharedPrefsHighwayStore_Factory.create(contextProvider, moshiProvider)));
      icDistanceStoreProvider = DoubleCheck.provider(ProvideIcDistanceStoreFactory.create(appModule,
          icDistanceStoreImplProvider = IcDistanceStore_IcDistanceStoreImpl_Factory.create(contextProvider, moshiProvider)));
      courseTypeStoreProvider = DoubleCheck.provider(ProvideCourseSelectionFactory.create(appModule,
          sharedPrefCourseTypeStoreProvider = CourseTypeStore_SharedPrefCourseTypeStore_Factory.create(contextProvider, moshiProvider)));
      availableServicesRepositoryProvider = DoubleCheck.provider(ProvideAvailableServicesRepositoryFactory.create(appModule,
          availableServicesRepositoryImplProvider = AvailableServicesRepository_AvailableServicesRepositoryImpl_Factory.create(contextProvider, moshiProvider)));
      specialPlanRepositoryProvider = DoubleCheck.provider(ProvideSpecialPlanRepositoryFactory.create(appModule, sharedPreferencesSpecialPlanRepositoryProvider = SpecialPlanRepository_SharedPreferencesSpecialPlanRepository_Factory.create(contextProvider, moshiProvider)));
      exclusionStoreProvider = DoubleCheck.provider(ProvideTimeslotFactory.create(appModule,
          sharedPrefsExclusionStoreProvider = ExclusionStore_SharedPrefsExclusionStore_Factory.create(contextProvider, moshiProvider)));
      // The last of the Moshi users; nothing below this line in initialize takes Moshi.
      travelTimeCacheProvider = DoubleCheck.provider(ProvideTravelTimeCacheFactory.create(appModule, sharedPrefTravelTimeCacheProvider = TravelTimeCache_SharedPrefTravelTimeCache_Factory.create(contextProvider, moshiProvider)));
      // Built from contextProvider alone, without Moshi, unlike the thirteen stores above.
      areaParentStoreProvider = DoubleCheck.provider(ProvideAreaParentStoreFactory.create(appModule,
          sharedPrefsAreaParentStoreProvider = AreaParentStore_SharedPrefsAreaParentStore_Factory.create(contextProvider)));
      searchModeRepositoryProvider = DoubleCheck.provider(ProvideSearchModeRepositoryFactory.create(appModule,
          searchModeRepositoryImplProvider = SearchModeRepository_SearchModeRepositoryImpl_Factory.create(contextProvider)));
      // cacheEntryProvider is created and cached inside this expression. No other line reads the
      // field, so its single instance reaches the rest of the graph only through
      // holidayRepositoryProvider.
      holidayRepositoryProvider = DoubleCheck.provider(ProvideHolidayRepositoryFactory.create(appModule,
          holidayRepositoryImplProvider = HolidayRepository_HolidayRepositoryImpl_Factory.create(
              cacheEntryProvider = DoubleCheck.provider(ProvideCourseCacheFactory.create(appModule)))));
      // This is assigned before selectDetailCacheProvider here, before SearchHistoryStore,
      // SavedSearchStore and PlanCompareRepository below, and before SearchMapRepository and
      // DirectionRepository in initialize2. All of them share this one cached Gson, and
      // getGetPlanCompareUseCase and the CouponDetailFragment injection receive the same object
      // directly.
      Provider gson = gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(appModule));
      // Takes the gson local declared just above. Later Gson users read gsonProvider, which is the
      // same provider object.
      selectDetailCacheProvider = DoubleCheck.provider(ProvideSelectDetailCacheFactory.create(appModule,
          gsonSelectDetailCacheProvider = SelectDetailCache_GsonSelectDetailCache_Factory.create(contextProvider, gson)));
      // The PushRepository, JustBeforeRepository and PlanCompareInfoRepository factories share the
      // one object cached by oldApiUtilProvider.
      pushRepositoryProvider = DoubleCheck.provider(ProvidePushRepositoryFactory.create(appModule,
          pushRepositoryImplProvider = PushRepository_PushRepositoryImpl_Factory.create(contextProvider, oldApiUtilProvider)));
      // Needs only contextProvider.
      maintenanceCheckerProvider = DoubleCheck.provider(ProvideMaintenanceCheckerFactory.create(appModule,
          maintenanceCheckerImplProvider = MaintenanceChecker_MaintenanceCheckerImpl_Factory.create(contextProvider)));
      // Needs only contextProvider.
      accessTokenFetcherProvider = DoubleCheck.provider(ProvideConfirmationFactory.create(appModule, accessTokenFetcherImplProvider = AccessTokenFetcher_AccessTokenFetcherImpl_Factory.create(contextProvider)));
      // Reads oldApiUtilProvider as a field, so it depends on that field's assignment near the top
      // of initialize.
      justBeforeRepositoryProvider = DoubleCheck.provider(ProvideJustBeforeRepositoryFactory.create(appModule,
          justBeforeRepositoryImplProvider = JustBeforeRepository_Impl_Factory.create(contextProvider, oldApiUtilProvider)));
      // Factory with no inputs and no separate implementation field; its placement is free.
      searchCourseCountRepositoryProvider = DoubleCheck.provider(ProvideSearchCourseCountRepositoryFactory.create(appModule, SearchCourseCountRepository_SearchCourseCountRepositoryImpl_Factory.create()));
      // RecommendRepository takes appPreferencesProvider, so this line must stay below the line
      // that assigns it.
      recommendRepositoryProvider = DoubleCheck.provider(ProvideVoucherFactory.create(appModule,
          recommendRepositoryImplProvider = RecommendRepository_RecommendRepositoryImpl_Factory.create(contextProvider, appPreferencesProvider)));
      // Needs only contextProvider.
      couponListFetcherProvider = DoubleCheck.provider(ProvideCouponListFetcherFactory.create(appModule,
          apiCouponListFetcherProvider = CouponListFetcher_ApiCouponListFetcher_Factory.create(contextProvider)));
      // SearchHistoryStore, SavedSearchStore and PlanCompareRepository each need gsonProvider and
      // realmStoreProvider, so all three must stay below the Gson line.
      searchHistoryStoreProvider = DoubleCheck.provider(ProvideSearchHistoryStoreFactory.create(appModule,
          realmSearchHistoryStoreProvider = SearchHistoryStore_RealmSearchHistoryStore_Factory.create(gsonProvider, realmStoreProvider)));
      savedSearchStoreProvider = DoubleCheck.provider(ProvideSavedSearchStoreFactory.create(appModule, savedSearchStoreImplProvider = SavedSearchStore_SavedSearchStoreImpl_Factory.create(gsonProvider, realmStoreProvider)));
      planCompareRepositoryProvider = DoubleCheck.provider(ProvideCartItemFactory.create(appModule,
          planCompareRepositoryImplProvider = PlanCompareRepository_PlanCompareRepositoryImpl_Factory.create(gsonProvider, realmStoreProvider)));
      // Reads contextProvider and oldApiUtilProvider, like the push and just-before lines, and
      // neither gsonProvider nor realmStoreProvider, even though it sits among the plan compare
      // factories.
      planCompareInfoRepositoryProvider = DoubleCheck.provider(ProvideNotificationFactory.create(appModule,
          planCompareInfoRepositoryImplProvider = PlanCompareInfoRepository_PlanCompareInfoRepositoryImpl_Factory.create(contextProvider, oldApiUtilProvider)));
      // Needs only contextProvider.
      planRepositoryProvider = DoubleCheck.provider(ProvideTeeFactory.create(appModule,
          planRepositoryImplProvider = PlanRepository_PlanRepositoryImpl_Factory.create(contextProvider)));
      // From here to the end of initialize, every factory except the free-time and search-history
      // repositories takes no inputs. Those two take only contextProvider, so the order of these
      // lines does not matter.
      gcResponseApiProvider = DoubleCheck.provider(ProvideGcResponseApiFactory.create(appModule, GcResponseApi_GcResponseApiImpl_Factory.create()));
      gcAccessRepositoryProvider = DoubleCheck.provider(ProvideGcAccessRepositoryFactory.create(appModule, GcAccessRepository_GcAccessRepositoryImpl_Factory.create()));
      freeTimeRepositoryProvider = DoubleCheck.provider(ProvideMembershipFactory.create(appModule,
          apiFreeTimeRepositoryProvider = FreeTimeRepository_ApiFreeTimeRepository_Factory.create(contextProvider)));
      searchHistoryRepositoryProvider = DoubleCheck.provider(ProvideSearchHistoryRepositoryFactory.create(appModule,
          searchHistoryRepositoryImplProvider = SearchHistoryRepository_SearchHistoryRepositoryImpl_Factory.create(contextProvider)));
      courseGuideApiProvider = DoubleCheck.provider(ProvideUnitFactory.create(appModule, CourseGuideApi_CourseGuideApiImpl_Factory.create()));
      gcAnalysisRepositoryProvider = DoubleCheck.provider(ProvideGcAnalysisRepositoryFactory.create(appModule, GcAnalysisRepository_GcAnalysisRepositoryImpl_Factory.create()));
      featureApiProvider = DoubleCheck.provider(ProvideFeatureApiFactory.create(appModule, FeatureApi_FeatureApiImpl_Factory.create()));
      gcSummaryServiceProvider = DoubleCheck.provider(ProvideGcSummaryServiceFactory.create(appModule, GcSummaryService_GcSummaryServiceImpl_Factory.create()));
      facilityFetcherProvider = DoubleCheck.provider(ProvideCartFactory.create(appModule, FacilityFetcher_FacilityFetcherImpl_Factory.create()));
      etcFetcherProvider = DoubleCheck.provider(ProvideLockerFactory.create(appModule, EtcFetcher_ApiEtcFetcher_Factory.create()));
      rentalApiProvider = DoubleCheck.provider(ProvideRentalApiFactory.create(appModule, RentalApi_RentalApiImpl_Factory.create()));
      gcCancelApiProvider = DoubleCheck.provider(ProvideGuestFactory.create(appModule, GcCancelApi_Impl_Factory.create()));
    }

    /**
     * Only a BookmarkSyncViewModel is supplied. Building it calls get() on the course repository,
     * favorite source, push, maintenance and access token providers, and whichever injection first
     * does so causes DoubleCheck to create each object.
     */
    @CanIgnoreReturnValue
    private SplashActivity injectMembers(SplashActivity instance) {
      SplashActivityInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private SaveAreaParentUseCase getSaveAreaParentUseCase() {
      return new SaveAreaParentUseCase(areaParentStoreProvider.get());
    }

    private DeletePlanCompareAutoUseCase getDeletePlanCompareAutoUseCase() {
      return new DeletePlanCompareAutoUseCase(planCompareRepositoryProvider
          .get());
    }

    // Creates the scoped providers of the graph, second part.
    private void initialize2(DataSourceModule appModule) {
      // These fields are set in the second half, yet getters such as getGetGcInformationUseCase,
      // getGetGcCourseUseCase, getGetReserveUseCase, getReservationHistoryUseCase,
      // getGetSearchMapUseCase, getDirectionUseCase and getPlaceSearchUseCase read them. They are
      // ready in time only because the constructor runs both halves before any getter can run.
      informationApiProvider = DoubleCheck.provider(ProvideInformationApiFactory.create(appModule, InformationApi_InformationApiImpl_Factory.create()));
      // Factory with no inputs.
      gcCourseApiProvider = DoubleCheck.provider(ProvideGcCourseApiFactory.create(appModule, GcCourseApi_Impl_Factory.create()));
      // This and the reservation history line read contextProvider, which initialize assigns.
      reserveRepositoryProvider = DoubleCheck.provider(ProvideReserveRepositoryFactory.create(appModule,
          reserveRepositoryImplProvider = ReserveRepository_ReserveRepositoryImpl_Factory.create(contextProvider)));
      reservationHistoryRepositoryProvider = DoubleCheck.provider(ProvideReservationHistoryRepositoryFactory.create(appModule, reservationHistoryRepositoryImplProvider = ReservationHistoryRepository_ReservationHistoryRepositoryImpl_Factory.create(contextProvider)));
      // This must be set before searchMapRepositoryProvider and directionRepositoryProvider take
      // it. The local and the field name the same provider.
      Provider apiManager = apiManagerProvider = DoubleCheck.provider(
          ProvideSessionManagerFactory.create(appModule));
      // Reads gsonProvider, which initialize assigns, and the apiManager local from the line
      // above.
      searchMapRepositoryProvider = DoubleCheck.provider(ProvideSearchMapRepositoryFactory.create(appModule,
          searchMapRepositoryImplProvider = SearchMapRepository_SearchMapRepositoryImpl_Factory.create(contextProvider, gsonProvider, apiManager)));
      // Reads apiManagerProvider as a field, the same provider as the local used in the line
      // above.
      directionRepositoryProvider = DoubleCheck.provider(ProvidePaymentFactory.create(appModule,
          directionRepositoryImplProvider = DirectionRepository_DirectionRepositoryImpl_Factory.create(contextProvider, gsonProvider, apiManagerProvider)));
      // Only getPlaceSearchUseCase reads this. Caching gives one PlacesClient for the component's
      // lifetime, created on the first injection of PlaceSearchFragment.
      placesClientProvider = DoubleCheck.provider(ProvidePlacesClientFactory.create(appModule, contextProvider));
    }

    @CanIgnoreReturnValue
    private VersionInfoActivity injectMembers(VersionInfoActivity instance) {
      VersionInfoInjector.injectPresenter(instance, getDebugTestViewModel());
      return instance;
    }

    private CacheSelectDetailUseCase getCacheSelectDetailUseCase() {
      return new CacheSelectDetailUseCase(selectDetailCacheProvider
          .get());
    }

    private DeletePlanCompareEndSessionUseCase getDeletePlanCompareEndSessionUseCase() {
      return new DeletePlanCompareEndSessionUseCase(planCompareRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private BookmarkFragment injectMembers(
        BookmarkFragment instance) {
      // BookmarkFragment and BrowsingHistoryFragment share the ReservationListInjector setter and the
      // getReservePresenter argument, so both are affected by any change to what it builds.
      ReservationListInjector.injectReserveViewModel(instance, getReservePresenter());
      BookmarkInjector.injectViewModel(instance, getCourseBookmarkPresenter());
      BookmarkInjector.injectJustBeforeSearchViewModel(instance, getJustBeforeReserveSearchViewModel());
      BookmarkInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    /**
     * Gets a BookmarkSyncViewModel and a CourseInfoLoader, whose GcBasicUseCase wraps the shared
     * gcBasicSourceProvider object.
     */
    @CanIgnoreReturnValue
    private WebViewFragment injectMembers(
        WebViewFragment instance) {
      ListInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      ListInjector.injectViewModel(instance, getCourseInfoLoader());
      return instance;
    }

    private UpdateTravelTimeUseCase getUpdateTravelTimeUseCase() {
      return new UpdateTravelTimeUseCase(travelTimeCacheProvider.get());
    }

    private DeletePlanCompareTempUseCase getDeletePlanCompareTempUseCase() {
      return new DeletePlanCompareTempUseCase(planCompareRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private BrowsingHistoryFragment injectMembers(
        BrowsingHistoryFragment instance) {
      ReservationListInjector.injectReserveViewModel(instance, getReservePresenter());
      BrowsingHistoryInjector.injectViewModel(instance, getCourseListViewModel());
      BrowsingHistoryInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private PlaceholderDetailViewModel getPlaceholderDetailViewModel() {
      return new PlaceholderDetailViewModel(contextProvider.get());
    }

    private TravelTimeUseCase getTravelTimeUseCase() {
      return new TravelTimeUseCase(travelTimeCacheProvider.get());
    }

    private DeletePlanCompareUseCase getDeletePlanCompareUseCase() {
      return new DeletePlanCompareUseCase(planCompareRepositoryProvider.get());
    }

    /**
     * Uses the search2 SelectConditionInjector, named in full because SelectConditionActivity uses
     * the presentation-package class of the same name.
     */
    @CanIgnoreReturnValue
    private ChangeDetailFragment injectMembers(
        ChangeDetailFragment instance) {
      jp.co.fennevo.reserve.yoyaku.presentation.search2.SelectConditionInjector.injectViewModel(instance, getSearch2SearchViewModel());
      ChangeDetailInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    /**
     * JustBeforeReserveSearchViewModel gets its own SelectDetailLoader and a new
     * PlaydateRangeUseCase and GetJustBeforeReserveUseCase. Only the cached RangeStore,
     * JustBeforeRepository and context objects are shared with other screens.
     */
    private JustBeforeReserveSearchViewModel getJustBeforeReserveSearchViewModel() {
      return new JustBeforeReserveSearchViewModel(getSelectDetailLoader(), getPlaydateRangeUseCase(), getGetJustBeforeReserveUseCase(),
          contextProvider.get());
    }

    /**
     * Only CourseSearchViewModel takes it.
     */
    private SavePlaceAreaUseCase getSavePlaceAreaUseCase() {
      return new SavePlaceAreaUseCase(courseNameStoreProvider.get(), areaPrefStoreProvider.get());
    }

    /**
     * Only CourseSearchViewModel takes it. The store-backed DeleteSearchHistoryUseCase2 goes to
     * SearchHistoryViewModel instead.
     */
    private DeleteSearchHistoryUseCase getDeleteSearchHistoryUseCase() {
      return new DeleteSearchHistoryUseCase(searchHistoryRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private UsableCouponFragment injectMembers(
        UsableCouponFragment instance) {
      SearchItemInjector.injectViewModel(instance, getCouponListViewModel());
      SearchItemInjector.injectDialogHelper(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private CourseHoleViewModel getCourseHoleViewModel() {
      return new CourseHoleViewModel(contextProvider.get());
    }

    private SavePlaceCourseNameUseCase getSavePlaceCourseNameUseCase() {
      // SavePlaceCourseNameUseCase and GetCoursePlaceUseCase take the same three cached objects,
      // courseNameStoreProvider, areaPrefStoreProvider and searchHistoryRepositoryProvider, in the
      // same order.
      return new SavePlaceCourseNameUseCase(courseNameStoreProvider.get(), areaPrefStoreProvider.get(), searchHistoryRepositoryProvider.get());
    }

    private GetPlanUseCase getGetPlanUseCase() {
      return new GetPlanUseCase(planRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private CouponDetailFragment injectMembers(
        CouponDetailFragment instance) {
      // CouponDetailViewModel is created inline with no dependencies, a fresh one per injection.
      // The Gson passed to the last setter is the shared cached one.
      JsonInjector.injectViewModel(instance,
          new CouponDetailViewModel());
      JsonInjector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      JsonInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    /**
     * Most screens receive a BookmarkSyncViewModel, and each call makes a new one. Injecting
     * ReserveNoticeFragment builds two: one for injectLoginViewModel and one inside
     * getCouponListViewModel. Both are backed by the same cached objects behind
     * courseRepositoryProvider, favoriteRemoteSourceProvider, pushRepositoryProvider,
     * maintenanceCheckerProvider and accessTokenFetcherProvider.
     */
    private BookmarkSyncViewModel getBookmarkSyncViewModel() {
      return new BookmarkSyncViewModel(getRealmGetBookMarkCourseIdUseCase(), getSyncBookmarksUseCase(), getUpdatePushSettingUseCase(),
          getGetBookMarkServerUseCase(), getSaveFavoriteGcUseCase(), getMaintenanceCheckUseCase(), getGetValidTokenUseCase());
    }

    /**
     * Called by the calendar2 and coursemap PlanCompareViewModels and SearchResultViewModel.
     */
    private SavePlanCompareUseCase getSavePlanCompareUseCase() {
      return new SavePlanCompareUseCase(planCompareRepositoryProvider
          .get());
    }

    /**
     * Built from the context alone, yet made anew for each caller: HomeMenuBuilder,
     * SearchHistoryViewModel, the search2 and course SearchViewModels, and CourseSearchViewModel.
     */
    private AreaProvider getAreaProvider() {
      return new AreaProvider(contextProvider.get());
    }

    @CanIgnoreReturnValue
    private CourseDetailFragment2 injectMembers(
        CourseDetailFragment2 instance) {
      CourseDetail2Injector.injectViewModel(instance, getCourseDetailViewModel());
      CourseDetail2Injector.injectLoginViewModel(instance, getBookmarkSyncViewModel());
      return instance;
    }

    private MaintenanceCheckUseCase getMaintenanceCheckUseCase() {
      return new MaintenanceCheckUseCase(maintenanceCheckerProvider.get());
    }

    /**
     * SaveRecommendAreaNameUseCase takes three cached objects directly, without intermediate
     * wrappers.
     */
    private SaveRecommendAreaNameUseCase getSaveRecommendAreaNameUseCase() {
      return new SaveRecommendAreaNameUseCase(appPreferencesProvider.get(), areaPrefStoreProvider.get(), courseNameStoreProvider.get());
    }

    /**
     * Each override that forwards calls the injectMembers overload chosen by the static parameter
     * type and discards the returned instance. Overload resolution at compile time, not the
     * runtime class of instance, picks the setters.
     */
    @Override
    public void inject(PlaceSearchFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(BrowsingHistoryFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(NotificationDetailActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(PlanViewActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchConditionFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(ReserveNoticeFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(HandleSchemeActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(NotificationActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(PlayDateScreen instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SelectHighwayActivity instance) {
      injectMembers(instance);
    }

    /**
     * CourseDetailFragment and CourseDetailFragment2 are separate overloads with different view
     * models: a course2 CourseViewModel here, and a CourseDetailViewModel for the other.
     */
    @Override
    public void inject(CourseDetailFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(JustBeforeReserveFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(VersionInfoActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(ReservationTabsFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(OnePersonSearchFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(UsableCouponFragment instance) {
      injectMembers(instance);
    }

    /**
     * This overload leaves the instance untouched; nothing from the graph is set on a
     * CommentFragment.
     */
    @Override
    public void inject(CommentFragment instance) {}

    @Override
    public void inject(WebViewFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(RalnoRexFragment instance) {
      injectMembers(instance);
    }

    /**
     * This overload leaves the instance untouched; nothing from the graph is set on a
     * WeatherFragment.
     */
    @Override
    public void inject(WeatherFragment instance) {}

    @Override
    public void inject(SelectPlaceFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(PushNotificationFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SelectHighwayFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SelectConditionActivity instance) {
      injectMembers(instance);
    }

    /**
     * Does nothing; no setter is called for the Application.
     */
    @Override
    public void inject(Application application) {}

    @Override
    public void inject(NotificationListFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(ReservationStatusFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(IcSelectFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SelectNumOfGroupFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(CourseMapFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchTabFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(HomeActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(ChangeDetailFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(NiftyDialogActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(JustBeforeReserveActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(CouponDetailFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(ReserveListFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(LayoutDetailActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(PlanCompareFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchResultsActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(HomePlanRecommendFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(ReservationHistoryFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SelectPriceFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(CourseDetailFragment2 instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(PlanRecommendFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SelectAreaFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(PlanCompareActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(CourseTopActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(MyPageContentsActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchMapActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(BookmarkFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchHistoryActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(NotificationDetailFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(CourseTopFragment instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectMembers(instance);
    }

    @Override
    public void inject(SearchResultsFragment instance) {
      injectMembers(instance);
    }
  }

  /**
   * Holds the single DataSourceModule and builds components from it. build() does not clear the
   * module, so calling it again yields another independent component with its own caches.
   */
  public static final class Builder implements AppComponent.Builder {
    /**
     * Null until appModule is called; build checks it.
     */
    private DataSourceModule appModule;

    /**
     * Private, so builders are obtained only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException,
     * so a null module fails here rather than at build. A second call replaces the earlier module.
     * Returns this for chaining.
     */
    @Override
    public Builder appModule(DataSourceModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Throws IllegalStateException when appModule was never called. Otherwise it constructs a new
     * AppComponentImpl, whose constructor runs both initialize halves before build returns.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, DataSourceModule.class);
      return new AppComponentImpl(appModule);
    }
  }
}
