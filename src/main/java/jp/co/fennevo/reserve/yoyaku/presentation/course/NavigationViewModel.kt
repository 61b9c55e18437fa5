/*
 * Maps a launching intent's action string to a destination. Some actions set titleText and hand a
 * new fragment to the caller's openFragmentProcess; others build a WebViewActivity intent and hand
 * it to openWebViewProcess. The view model never starts anything itself, so the two callbacks
 * decide how the result is shown. Web destinations take one of two paths: openWebView first clears
 * cookies and both stored access tokens, while startWebViewActivity only builds the intent. The
 * account-dependent actions pick between them by whether an access token is stored.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BookmarkFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.BrowsingHistoryFragment
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFragment
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.UsableCouponFragment
import jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail.CouponDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationHistoryFragment
import jp.co.fennevo.reserve.yoyaku.presentation.reservecourse.ReservationStatusFragment
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

class NavigationViewModel(private val context: Context) : BaseViewModel() {

    // Title of the screen opened for the routed intent.
    val titleText = ObservableField<String>()
    /**
     * The cookie clear and both token removals come before the intent is built, so the web page is
     * launched without the app's stored tokens.
     */
    private fun openWebView(
        pageType: WebViewActivity.WebPageType,
        screenTitle: String,
        openWebViewProcess: (dest: Intent) -> Unit
    ) {
        ShareHelper.clearCookiesInBackground()
        AppPreferences.getOrCreate(context).clearAccessToken()
        AppPreferences.getOrCreate(context).clearLoginAccessToken()
        startWebViewActivity(pageType, screenTitle, openWebViewProcess)
    }

    private fun startWebViewActivity(
        pageType: WebViewActivity.WebPageType,
        screenTitle: String,
        openWebViewProcess: (dest: Intent) -> Unit
    ) {
        val dest = Intent(context, WebViewActivity::class.java)
        // The page type travels as its enum ordinal, so the receiving side must map the integer
        // back through the same WebPageType order.
        dest.putExtra(WebViewActivity.extraTypeWebviewPage, pageType.ordinal)
        // An empty screenTitle adds no extra under extraUrl; every call in this class passes an
        // empty string.
        if (screenTitle.isNotEmpty()) {
            dest.putExtra(WebViewActivity.extraUrl, screenTitle)
        }
        openWebViewProcess(dest)
    }

    // Opens the fragment or web page matching the intent's action.
    fun routeIntent(
        intent: Intent,
        openFragmentProcess: (
            fragment: BaseFragment
        ) -> Unit,
        openWebViewProcess: (
            dest: Intent
        ) -> Unit
    ) {
        // A null or unrecognized action matches no branch, so neither callback runs and titleText
        // keeps its previous value.
        when (intent.action) {
            "new_account" -> openWebView(
                WebViewActivity.WebPageType.GDO_NEW_ACCOUNT,
                "",
                openWebViewProcess
            )
            "login" -> openWebView(
                WebViewActivity.WebPageType.GDO_LOGIN,
                "",
                openWebViewProcess
            )
            "coupon" -> {
                titleText.set(context.getString(R.string.coupon_title))
                openFragmentProcess(UsableCouponFragment())
            }
            "mygdo" -> {
                // The !! throws if hasAccessToken yields null. Without a stored token the page
                // opens through openWebView, which also clears cookies and tokens; with one,
                // cookies and tokens are left as they are.
                val hasAccount = AppPreferences.getOrCreate(context).hasAccessToken()!!
                if (!hasAccount) openWebView(WebViewActivity.WebPageType.MY_GDO, "", openWebViewProcess)
                else startWebViewActivity(WebViewActivity.WebPageType.MY_GDO, "", openWebViewProcess)
            }
            "reservation_status" -> {
                titleText.set(context.getString(R.string.reservation_status_title))
                openFragmentProcess(ReservationStatusFragment())
            }
            "reservation_history" -> {
                titleText.set(context.getString(R.string.reservation_history_title))
                openFragmentProcess(ReservationHistoryFragment())
            }
            "hot_price" -> {
                // This is the same token-based choice as the mygdo action, applied to the
                // HOT_PRICE page.
                val hasAccount = AppPreferences.getOrCreate(context).hasAccessToken()!!
                if (!hasAccount) openWebView(WebViewActivity.WebPageType.HOT_PRICE, "", openWebViewProcess)
                else startWebViewActivity(WebViewActivity.WebPageType.HOT_PRICE, "", openWebViewProcess)
            }
            "push" -> {
                titleText.set(context.getString(R.string.push_notification_title))
                openFragmentProcess(PushNotificationFragment())
            }
            "book_mark" -> {
                titleText.set(context.getString(R.string.bookmark_title))
                openFragmentProcess(BookmarkFragment())
            }
            "browsing_history" -> {
                titleText.set(context.getString(R.string.browsing_history_title))
                openFragmentProcess(BrowsingHistoryFragment())
            }
            "coupon_numbers" -> {
                // Both coupon actions use the same title resource.
                titleText.set(context.getString(R.string.coupon_title))
                // A missing KEY_COUPON_LIST extra is passed on as an empty string rather than
                // null.
                openFragmentProcess(CouponDetailFragment.newInstance(intent.getStringExtra("KEY_COUPON_LIST") ?: ""))
            }
        }
    }
}
