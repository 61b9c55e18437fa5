package jp.co.fennevo.reserve.yoyaku.injection

import android.app.Application
import jp.co.fennevo.reserve.yoyaku.presentation.CourseTopActivity
import jp.co.fennevo.reserve.yoyaku.presentation.HandleSchemeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.JustBeforeReserveActivity
import jp.co.fennevo.reserve.yoyaku.presentation.LayoutDetailActivity
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.NiftyDialogActivity
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationActivity
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationDetailActivity
import jp.co.fennevo.reserve.yoyaku.presentation.PlanCompareActivity
import jp.co.fennevo.reserve.yoyaku.presentation.PlanViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchHistoryActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchMapActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SelectHighwayActivity
import jp.co.fennevo.reserve.yoyaku.presentation.VersionInfoActivity
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BookmarkFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BrowsingHistoryFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveNoticeFragment
import jp.co.fennevo.reserve.yoyaku.presentation.calendar.PlayDateScreen
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.RalnoRexFragment
import jp.co.fennevo.reserve.yoyaku.presentation.area.SelectAreaFragment
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.CourseMapFragment
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CommentFragment
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailFragment2
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseTopFragment
import jp.co.fennevo.reserve.yoyaku.presentation.course2.WeatherFragment
import jp.co.fennevo.reserve.yoyaku.presentation.highway.SelectHighwayFragment
import jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupFragment
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.IcSelectFragment
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveFragment
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationListFragment
import jp.co.fennevo.reserve.yoyaku.presentation.place.PlaceSearchFragment
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareFragment
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.HomePlanRecommendFragment
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.OnePersonSearchFragment
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.PlanRecommendFragment
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.SearchTabFragment
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.ReserveListFragment
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationHistoryFragment
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationStatusFragment
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationTabsFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search2.ChangeDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchConditionFragment
import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.SelectPlaceFragment
import jp.co.fennevo.reserve.yoyaku.presentation.selectprice.SelectPriceFragment
import jp.co.fennevo.reserve.yoyaku.presentation.splash.SplashActivity
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.UsableCouponFragment
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewFragment

/**
 * One method per screen class, each taking exactly one concrete type. A new screen needs its own
 * method here and in every implementation. Names often drop the Activity or Fragment suffix, so
 * check the parameter type, not the name.
 */
interface AppInjector {

    /**
     * Takes the platform Application type, so any Application subclass can be passed.
     */
    fun injectApplication(instance: Application)

    /**
     * @param instance fragment
     */
    fun injectSearchCondition(instance: SearchConditionFragment)

    fun injectHandleScheme(instance: HandleSchemeActivity)

    /**
     * Takes the activity. Map-related fragments such as CourseMapFragment have their own methods.
     */
    fun injectSearchMap(searchMapActivity: SearchMapActivity)

    /**
     * Activity form. SelectHighwayFragment is injected by injectSelectHighwayFragment.
     */
    fun injectSelectHighway(selectActivity: SelectHighwayActivity)

    /**
     * Takes NotificationActivity. The list and detail fragments are injected by
     * injectNotificationList and injectNotificationDetailFragment.
     */
    fun injectNotification(notification: NotificationActivity)

    fun injectMyPageContents(myPageContents: MyPageContentsActivity)

    /**
     * Fragment form. The activity uses injectSearchResults below.
     */
    fun injectSearchResultsFragment(searchResultsFragment: SearchResultsFragment)

    /**
     * Activity form of the search results screen.
     */
    fun injectSearchResults(searchResultsActivity: SearchResultsActivity)

    fun injectSearchHistory(instance: SearchHistoryActivity)

    /**
     * Activity form. CourseTopFragment is injected by injectCourseTopFragment.
     */
    fun injectCourseTop(courseTopActivity: CourseTopActivity)

    /**
     * Activity form. SearchConditionFragment from search3 is injected by injectSearchCondition.
     */
    fun injectSelectCondition(instance: SelectConditionActivity)

    fun injectSplash(instance: SplashActivity)

    fun injectHome(instance: HomeActivity)

    /**
     * The three reservecourse fragments each have their own method and are injected separately.
     */
    fun injectReservationStatus(instance: ReservationStatusFragment)

    fun injectReservationHistory(instance: ReservationHistoryFragment)

    fun injectReservationTabs(instance: ReservationTabsFragment)

    fun injectSearchTab(instance: SearchTabFragment)

    /**
     * The four bookmark-package fragments each have their own method.
     */
    fun injectBookmark(instance: BookmarkFragment)

    fun injectBrowsingHistory(instance: BrowsingHistoryFragment)

    fun injectReserveNotice(instance: ReserveNoticeFragment)

    fun injectPushNotification(instance: PushNotificationFragment)

    /**
     * @param instance fragment
     */
    fun injectJustBeforeReserveFragment(instance: JustBeforeReserveFragment)

    /**
     * @param instance fragment
     */
    fun injectCourseDetail(instance: CourseDetailFragment)

    /**
     * CourseDetailFragment2 is a separate class from CourseDetailFragment, so it needs its own
     * method.
     */
    fun injectCourseDetail2(instance: CourseDetailFragment2)

    fun injectComment(instance: CommentFragment)

    /**
     * @param instance activity
     */
    fun injectJustBeforeReserve(instance: JustBeforeReserveActivity)

    /**
     * Activity only. PlanCompareActivity and PlanCompareFragment are handled by injectPlanCompare
     * and injectPlanCompareFragment.
     */
    fun injectPlanView(instance: PlanViewActivity)

    /**
     * Activity form. NotificationDetailFragment is injected by injectNotificationDetailFragment.
     */
    fun injectNotificationDetail(instance: NotificationDetailActivity)

    /**
     * @param instance Activity
     */
    fun injectVersionInfo(instance: VersionInfoActivity)

    fun injectNiftyDialog(instance: NiftyDialogActivity)

    /**
     * inject SelectPlaceFragment

     * @param instance SelectPlaceFragment
     */
    fun injectSelectPlace(instance: SelectPlaceFragment)

    /**
     * inject SelectNumOfGroupFragment

     * @param instance SelectNumOfGroupFragment
     */
    fun injectSelectNumOfGroup(instance: SelectNumOfGroupFragment)

    /**
     * inject IcSelectFragment

     * @param instance IcSelectFragment
     */
    fun injectIcSelect(instance: IcSelectFragment)

    /**
     * inject SelectHighwayFragment

     * @param instance SelectHighwayFragment
     */
    fun injectSelectHighwayFragment(instance: SelectHighwayFragment)

    /**
     * inject SelectAreaFragment

     * @param instance SelectAreaFragment
     */
    fun injectSelectArea(instance: SelectAreaFragment)

    /**
     * inject PlayDateScreen

     * @param instance PlayDateScreen
     */
    fun injectPlayDate(instance: PlayDateScreen)

    /**
     * inject OnePersonSearchFragment

     * @param instance OnePersonSearchFragment
     */
    fun injectOnePersonSearch(instance: OnePersonSearchFragment)

    /**
     * inject HomePlanRecommendFragment

     * @param instance HomePlanRecommendFragment
     */
    fun injectHomePlanRecommend(instance: HomePlanRecommendFragment)

    /**
     * inject PlanRecommendFragment

     * @param instance PlanRecommendFragment
     */
    fun injectPlanRecommend(instance: PlanRecommendFragment)

    /**
     * inject SelectPriceFragment

     * @param instance SelectPriceFragment
     */
    fun injectSelectPrice(instance: SelectPriceFragment)

    /**
     * inject CourseMapFragment

     * @param instance CourseMapFragment
     */
    fun injectCourseMap(instance: CourseMapFragment)

    /**
     * inject ChangeDetailFragment

     * @param instance ChangeDetailFragment
     */
    fun injectChangeDetail(instance: ChangeDetailFragment)

    /**
     * inject PlanCompareFragment

     * @param instance PlanCompareFragment
     */
    fun injectPlanCompareFragment(instance: PlanCompareFragment)

    /**
     * PlaceSearchFragment from the place package differs from SelectPlaceFragment from
     * selectplace, which is injected by injectSelectPlace.
     */
    fun injectPlaceSearch(instance: PlaceSearchFragment)

    /**
     * inject CourseTopFragment

     * @param instance CourseTopFragment
     */
    fun injectCourseTopFragment(instance: CourseTopFragment)

    /**
     * inject NotificationListFragment

     * @param instance NotificationListFragment
     */
    fun injectNotificationList(instance: NotificationListFragment)

    /**
     * inject NotificationDetailFragment

     * @param instance NotificationDetailFragment
     */
    fun injectNotificationDetailFragment(instance: NotificationDetailFragment)

    /**
     * inject UsableCouponFragment

     * @param instance UsableCouponFragment
     */
    fun injectUsableCoupon(instance: UsableCouponFragment)

    /**
     * inject CouponDetailFragment

     * @param instance CouponDetailFragment
     */
    fun injectCouponDetail(instance: CouponDetailFragment)

    /**
     * inject PlanCompare

     * @param instance PlanCompareActivity
     */
    fun injectPlanCompare(instance: PlanCompareActivity)

    /**
     * inject RalnoRexFragment

     * @param instance RalnoRexFragment
     */
    fun injectRalnoRex(instance: RalnoRexFragment)

    /**
     * inject LayoutDetail

     * @param instance LayoutDetailActivity
     */
    fun injectLayoutDetail(instance: LayoutDetailActivity)

    /**
     * inject ReserveListFragment

     * @param instance ReserveListFragment
     */
    fun injectReserveList(instance: ReserveListFragment)

    /**
     * inject WeatherFragment

     * @param instance WeatherFragment
     */
    fun injectWeather(instance: WeatherFragment)

    /**
     * Takes the fragment. No WebView activity appears in this interface.
     */
    fun injectWebView(instance: WebViewFragment)
}
