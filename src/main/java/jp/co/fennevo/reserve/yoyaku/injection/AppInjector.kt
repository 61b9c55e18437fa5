/*
 * Declares the screen and application types that can receive dependencies, with one overload for
 * each and no implementation here. A caller passes an instance, and the overload is chosen from
 * that instance's declared type at compile time. The interface holds no state and sets no order
 * between calls; the implementing component does the actual work.
 */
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
import jp.co.fennevo.reserve.yoyaku.presentation.area.SelectAreaFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BookmarkFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BrowsingHistoryFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveNoticeFragment
import jp.co.fennevo.reserve.yoyaku.presentation.calendar.PlayDateScreen
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.RalnoRexFragment
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.UsableCouponFragment
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CommentFragment
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailFragment2
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseTopFragment
import jp.co.fennevo.reserve.yoyaku.presentation.course2.WeatherFragment
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.CourseMapFragment
import jp.co.fennevo.reserve.yoyaku.presentation.highway.SelectHighwayFragment
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.IcSelectFragment
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveFragment
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationListFragment
import jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupFragment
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
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewFragment

/**
 * One inject overload per screen class, each taking exactly one concrete type. Java and Kotlin pick
 * the overload from the declared type of the argument, so a screen passes itself (`inject(this)`)
 * from its own class. A new screen needs its own overload here and in DaggerAppComponent.
 */
interface AppInjector {

    /**
     * This is the one overload that is not for a screen class. No overload takes a more specific
     * type, so any Application subclass passed in is handled through this parameter type.
     */
    fun inject(instance: Application)

    /**
     * The overloads follow the alphabetical order of the imports, which makes a missing or doubled
     * screen easy to spot. Two overloads with the same parameter type would not compile.
     */
    fun inject(instance: BookmarkFragment)

    fun inject(instance: BrowsingHistoryFragment)

    fun inject(instance: ChangeDetailFragment)

    fun inject(instance: CommentFragment)

    fun inject(instance: CouponDetailFragment)

    fun inject(instance: CourseDetailFragment)

    /**
     * CourseDetailFragment and CourseDetailFragment2 are separate parameter types, so each gets
     * its own overload. If one of them extended the other, a call made with the subclass's
     * declared type would pick the more specific overload.
     */
    fun inject(instance: CourseDetailFragment2)

    fun inject(instance: CourseMapFragment)

    /**
     * A matching pair such as CourseTopActivity and CourseTopFragment uses two separate overloads.
     * Passing the activity does not pass its fragment through this interface, so each instance
     * must call inject with itself.
     */
    fun inject(instance: CourseTopActivity)

    fun inject(instance: CourseTopFragment)

    fun inject(instance: HandleSchemeActivity)

    fun inject(instance: HomeActivity)

    fun inject(instance: HomePlanRecommendFragment)

    fun inject(instance: IcSelectFragment)

    fun inject(instance: JustBeforeReserveActivity)

    fun inject(instance: JustBeforeReserveFragment)

    fun inject(instance: LayoutDetailActivity)

    fun inject(instance: MyPageContentsActivity)

    fun inject(instance: NiftyDialogActivity)

    fun inject(instance: NotificationActivity)

    fun inject(instance: NotificationDetailActivity)

    fun inject(instance: NotificationDetailFragment)

    fun inject(instance: NotificationListFragment)

    fun inject(instance: OnePersonSearchFragment)

    fun inject(instance: PlaceSearchFragment)

    fun inject(instance: PlanCompareActivity)

    fun inject(instance: PlanCompareFragment)

    fun inject(instance: PlanRecommendFragment)

    fun inject(instance: PlanViewActivity)

    fun inject(instance: PlayDateScreen)

    fun inject(instance: PushNotificationFragment)

    fun inject(instance: RalnoRexFragment)

    fun inject(instance: ReservationHistoryFragment)

    fun inject(instance: ReservationStatusFragment)

    fun inject(instance: ReservationTabsFragment)

    fun inject(instance: ReserveListFragment)

    fun inject(instance: ReserveNoticeFragment)

    fun inject(instance: SearchConditionFragment)

    fun inject(instance: SearchHistoryActivity)

    fun inject(instance: SearchMapActivity)

    fun inject(instance: SearchResultsActivity)

    fun inject(instance: SearchResultsFragment)

    fun inject(instance: SearchTabFragment)

    fun inject(instance: SelectAreaFragment)

    fun inject(instance: SelectConditionActivity)

    fun inject(instance: SelectHighwayActivity)

    fun inject(instance: SelectHighwayFragment)

    fun inject(instance: SelectNumOfGroupFragment)

    fun inject(instance: SelectPlaceFragment)

    fun inject(instance: SelectPriceFragment)

    fun inject(instance: SplashActivity)

    fun inject(instance: UsableCouponFragment)

    fun inject(instance: VersionInfoActivity)

    fun inject(instance: WeatherFragment)

    /**
     * A subclass of any listed class that has no overload of its own still compiles, because it
     * resolves to the overload for its nearest listed supertype. Leaving out a new overload is
     * therefore not a compile error; the call quietly uses the supertype's overload instead.
     */
    fun inject(instance: WebViewFragment)
}
