/*
 * Starts the app's screens from activities and fragments by building explicit intents whose string
 * extra keys the receiving screens read. Most methods choose between a plain startActivity,
 * startActivityForResult with a fixed request code, or an ActivityResultLauncher the caller
 * supplies. Some add task flags that clear the back stack. openUrl first checks the URL's host and
 * sends it either to the in-app WebViewActivity or to the external browser through
 * openExternalUrl. The object holds no state, so calls can happen in any order.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_course
import jp.co.fennevo.reserve.yoyaku.presentation.CourseTopActivity
import jp.co.fennevo.reserve.yoyaku.presentation.GameActivity
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.JustBeforeReserveActivity
import jp.co.fennevo.reserve.yoyaku.presentation.LayoutDetailActivity
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationActivity
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationDetailActivity
import jp.co.fennevo.reserve.yoyaku.presentation.PlanCompareActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchHistoryActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchMapActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SearchResultsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SelectHighwayActivity
import jp.co.fennevo.reserve.yoyaku.presentation.VersionInfoActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity.WebPageType
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchSource
import jp.co.fennevo.reserve.yoyaku.presentation.splash.SplashActivity
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationItem
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewUrlHelper
import timber.log.Timber

/*
 * 画面遷移を担う関数群
 */
object Navigator {

    /**
     * 検索結果画面
     */
    fun openSearchResults(activity: Activity, target: Target) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing SearchResultsActivity
        // in the task, so repeated searches do not pile up result screens. The last-activity key
        // is sent as an empty string here, while openSearchResultsWithLastActivity lets the caller
        // set it.
        val intent = Intent(activity, SearchResultsActivity::class.java).apply {
            putExtra("Target", target)
            putExtra("KEY_LAST_ACTIVITY", "")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        activity.startActivity(intent)
    }

    /**
     * 条件選択画面
     */
    fun openSelectCondition(
        activity: Activity,
        action: String,
        target: Target,
        coursedId: String = "",
        courseName: String = "",
        isArrowBack: Boolean = false,
    ) {
        // isArrowBack goes in through a separate Bundle and also, for the "place" action only, as
        // GcNameSearchMode.
        val intent = Intent(activity, SelectConditionActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("isArrowBack", isArrowBack)
        intent.putExtras(bundle)
        intent.putExtra("Target", target)
        intent.putExtra("CourseId", coursedId)
        intent.putExtra("CourseName", courseName)
        intent.action = action
        // Only the "place" action waits for a result, under request code 7. Every other action
        // starts the screen with no result.
        if (action == "place") {
            intent.putExtra("GcNameSearchMode", isArrowBack)
            activity.startActivityForResult(
                intent,
                7
            )
        } else activity.startActivity(intent)
    }

    /**
     * 条件選択画面（リザルトを待つ）
     * リクエストコード 5 と 10 はActivityから、それ以外はFragmentから起動する
     */
    fun openSelectConditionForResult(
        fragment: Fragment,
        action: String,
        target: Target,
        requestCode: Int,
        bundle: Bundle?,
    ) {
        // putExtras runs after Target and GcNameSearchMode are set, so a caller bundle holding
        // either key replaces them. For example, a bundle with GcNameSearchMode=true overrides the
        // false set here.
        val intent = Intent(fragment.activity, SelectConditionActivity::class.java)
        intent.putExtra(
            "Target",
            target
        )
        intent.putExtra("GcNameSearchMode", false)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.action = action
        // Codes 5 and 10 launch from the host activity, so the result reaches the activity's
        // onActivityResult rather than the fragment's. If the fragment is detached and activity is
        // null, nothing starts. Every other code, including 6 and 9, launches from the fragment.
        when (requestCode) {
            5 -> {
                val activity = fragment.activity
                activity?.startActivityForResult(intent, requestCode)
            }
            6, 9 ->
                fragment.startActivityForResult(intent, requestCode)
            10 -> {
                val activity = fragment.activity
                activity?.startActivityForResult(intent, requestCode)
            }
            else -> {
                fragment.startActivityForResult(
                    intent,
                    requestCode
                )
            }
        }
    }

    /**
     * Launches SelectHighwayActivity from the fragment, so the result comes back to that fragment
     * under the caller's requestCode. The bundle is added after Target, so a Target key in it
     * takes precedence.
     */
    fun openSelectHighwayForResult(
        fragment: Fragment,
        target: Target,
        requestCode: Int,
        bundle: Bundle,
    ) {
        val intent = Intent(fragment.activity, SelectHighwayActivity::class.java)
        intent.putExtra(
            "Target",
            target
        )
        intent.putExtras(bundle)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Waits for a result under request code 11. openPlanCompare, openMyPage and openNotifications
     * use the same code.
     */
    fun openSearchHistory(activity: Activity, ofType: SearchSource) {
        val intent = Intent(activity, SearchHistoryActivity::class.java)
        intent.putExtra("KEY_SEARCH_HISTORY_TYPE", ofType)
        activity.startActivityForResult(intent, 11)
    }

    /**
     * When activity is null, the start call is skipped. CLEAR_TOP returns to an existing map
     * screen in the task instead of stacking a new one.
     */
    fun openSearchMap(activity: Activity?, target: Target, transitionType: TransitionType) {
        val intent = Intent(activity, SearchMapActivity::class.java)
        intent.putExtra("Target", target)
        intent.putExtra("KEY_TRANSITION_TYPE", transitionType)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity?.startActivity(intent)
    }

    fun openSearchResultsWithLastActivity(
        activity: Activity,
        target: Target,
        lastActivity: String = "",
    ) {
        val intent = Intent(activity, SearchResultsActivity::class.java)
        intent.putExtra("Target", target)
        intent.putExtra("KEY_LAST_ACTIVITY", lastActivity)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    /**
     * The target is always Target.COUPON. The coupon-number extra is added only when couponNumber
     * is non-null, and no last-activity key is sent.
     */
    fun openCouponSearchResults(activity: Activity, couponNumber: String?) {
        val intent = Intent(activity, SearchResultsActivity::class.java)
        intent.putExtra("Target", Target.COUPON)
        couponNumber?.let { intent.putExtra("KEY_COUPON_NUMBER", it) }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task before the
     * splash screen starts, so it becomes the only screen and Back cannot return to the old ones.
     */
    fun restartToSplash(activity: Activity?) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity?.startActivity(intent)
    }

    fun openVersionInfo(activity: Activity) {
        activity.startActivity(Intent(activity, VersionInfoActivity::class.java))
    }

    /**
     * A null or empty clubId returns before any navigation. A buttonAction of -1 does nothing, and
     * 1 opens the club's reservation calendar page in the WebView with clubId appended to the
     * path.
     */
    fun handleReservationAction(
        activity: Activity,
        clubId: String?,
        courseId: String?,
        courseName: String?,
        buttonAction: Int,
    ) {
        if (clubId.isNullOrEmpty()) return
        when (buttonAction) {
            -1 -> {
            }
            1 -> {
                openWebView(
                    activity,
                    pageType = WebPageType.RESERVATION,
                    url = "https://reserve.booking-site.example/golf-course/calendar/$clubId",
                    pageTitle = null,
                    showAsModal = null
                )
            }
            else -> {
                // Every buttonAction other than -1 and 1 lands here. The early return has already
                // ruled out a null clubId when !! is applied.
                openCourseTop(
                    activity,
                    courseId = clubId!!,
                    courseName = courseId ?: "",
                    prefecture = courseName ?: "",
                    target = Target.NONE
                )
            }
        }
    }

    fun openCourseTop(
        activity: Activity,
        courseId: String,
        courseName: String,
        prefecture: String,
        target: Target,
        tabIndexOpen: Int = 0,
        backCalendarId: String = "",
        transitionType: TransitionType? = null,
    ) {
        // The target goes in as its ordinal int rather than the enum, so the number sent depends
        // on the declaration order of Target's constants. The back-calendar id defaults to an
        // empty string.
        val intent = Intent(activity, CourseTopActivity::class.java)
        intent.putExtra("CourseId", courseId)
        intent.putExtra("CourseName", courseName)
        intent.putExtra("prefecture", prefecture)
        intent.putExtra("targetType", target.ordinal)
        intent.putExtra("default_tab_index", tabIndexOpen)
        intent.putExtra(
            "backCalendar",
            backCalendarId
        )
        // KEY_TRANSITION_TYPE is present only when a transitionType is given, so the receiver
        // cannot rely on it being there.
        transitionType?.let { intent.putExtra("KEY_TRANSITION_TYPE", transitionType) }
        activity.startActivity(intent)
    }

    /**
     * ゴルフ場詳細画面（タブ位置 1 で開く）
     */
    fun openCourseTopWithTransition(
        activity: Activity,
        courseId: String,
        courseName: String,
        target: Target,
        backCalendarId: String = "",
        prefecture: String = "",
        transitionType: TransitionType? = null,
    ) {
        // Only the tab index is fixed, at 1. The remaining positional arguments line up with
        // openCourseTop's parameter order after the named tabIndexOpen.
        openCourseTop(
            activity,
            courseId,
            courseName,
            prefecture,
            target,
            tabIndexOpen = 1,
            backCalendarId,
            transitionType
        )
    }

    /**
     * Clears the whole task so HomeActivity becomes its root, much like restartToSplash.
     * openHomeScreen instead stacks Home on the existing task with no flags.
     */
    fun openHome(activity: Activity?, tabPosition: Int? = null) {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("tab position", tabPosition)
        activity?.startActivity(intent)
    }

    fun openHomeScreen(activity: Activity) {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }

    fun openUrl(
        activity: Activity?,
        bundle: Bundle? = null,
        url: String,
        title: String? = null,
        webPageType: WebPageType,
        hasBottomTab: Boolean = false,
        launcher: ActivityResultLauncher<Intent>? = null,
    ) {
        activity ?: return
        val urlDomain = WebViewUrlHelper.getHost(url)
        // Only URLs whose domain is booking-site.example or one of its subdomains open in the in-app
        // WebView. Other domains, the two excluded subdomains, and sugoroku and help URLs go to the
        // external browser, and a help URL is first replaced by WebViewUrlHelper.getHelpUrl().
        if (!(urlDomain.equals("booking-site.example", ignoreCase = true) || urlDomain.endsWith(".booking-site.example", ignoreCase = true)) ||
            urlDomain.contains("gmail.booking-site") || urlDomain.contains("shop.booking-site.example") ||
            WebViewUrlHelper.isSugorokuUrl(url) || WebViewUrlHelper.isHelpUrl(url)
        ) {
            // アプリ内WebViewの対象外のURLは外部ブラウザを起動
            openExternalUrl(
                activity,
                if (WebViewUrlHelper.isHelpUrl(url)) WebViewUrlHelper.getHelpUrl() else url
            )
        } else {
            // WebPageType is sent as its ordinal, so reordering that enum changes the number the
            // WebView receives. Unlike openWebView, this path sets the bottom-tab flag and never
            // sets the modal key.
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.extraUrl, url)
            title?.let {
                intent.putExtra(WebViewActivity.extraScreenTitle, it)
            }
            intent.putExtra(WebViewActivity.extraTypeWebviewPage, webPageType.ordinal)
            intent.putExtra("EXTRA_HAS_BOTTOM_TAB", hasBottomTab)
            // When a launcher is given, the result goes to its callback and the bundle is not
            // used. The bundle is only passed as start options to startActivity.
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                activity.startActivity(intent, bundle)
            }
        }
    }

    fun openWebView(
        activity: Activity?,
        bundle: Bundle? = null,
        url: String,
        pageTitle: String? = null,
        pageType: WebPageType,
        showAsModal: Boolean? = null,
        launcher: ActivityResultLauncher<Intent>? = null,
    ) {
        activity ?: return

        // Unlike openUrl, this path skips the host check, so any URL, including an external one,
        // opens inside WebViewActivity.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.extraUrl, url)
        pageTitle?.let {
            intent.putExtra(WebViewActivity.extraScreenTitle, it)
        }
        intent.putExtra(WebViewActivity.extraTypeWebviewPage, pageType.ordinal)
        // The modal key is written only when showAsModal is non-null, so null leaves the
        // receiver's default in place.
        showAsModal?.let { intent.putExtra("KEY_SHOW_AS_MODAL", it) }
        // As in openUrl, a launcher takes the result and the bundle options are not used.
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            activity.startActivity(intent, bundle)
        }
    }

    fun openWebViewForResult(
        activity: Activity?,
        webViewType: WebPageType,
    ) {
        activity ?: return

        // No URL extra is set, so the page type alone decides what the WebView shows. The result
        // comes back to the activity under request code 8.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.extraTypeWebviewPage, webViewType.ordinal)
        activity.startActivityForResult(intent, 8)
    }

    fun openExternalUrl(activity: Activity?, url: String) {
        activity ?: return

        // Failures while parsing the URI or starting the intent, such as no app handling ACTION_VIEW,
        // are caught and passed to Timber.e. The caller gets no signal.
        try {
            // Uri.parse keeps any scheme. The system then picks a handler for ACTION_VIEW, which
            // may be an app other than the browser.
            val uri = Uri.parse(url)
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun openLayoutDetail(
        activity: Activity,
        courseData: GcCourseResponse_course,
        selectPos: Int,
    ) {
        val intent = Intent(activity, LayoutDetailActivity::class.java)
        // The course data is wrapped in a Bundle stored under the same COURSE_DATA key. Reading it
        // back takes getBundleExtra followed by getSerializable, not a direct serializable extra.
        val bundle = Bundle().apply { putSerializable("COURSE_DATA", courseData) }
        intent.putExtra("COURSE_DATA", bundle)
        intent.putExtra("SELECT_POS", selectPos)
        activity.startActivity(intent)
    }

    fun openCouponNumbers(activity: Activity, listCoupon: String) {
        // startActivity runs inside apply after the action and the extra are set. Moving it
        // earlier would start the screen without them.
        val intent = Intent(activity, MyPageContentsActivity::class.java).apply {
            action = "coupon_numbers"
            putExtra("KEY_COUPON_LIST", listCoupon)
            activity.startActivity(this)
        }
    }

    fun openGame(activity: Activity?, webUrl: String) {
        activity ?: return

        val intent = Intent(activity, GameActivity::class.java).apply {
            putExtra("intent_deeplink_url", webUrl)
        }
        activity.startActivity(intent)
    }

    fun openPlanCompare(activity: Activity?, isModal: Boolean) {
        // A null activity builds the intent but starts nothing. The result comes back under the
        // shared request code 11.
        val intent = Intent(activity, PlanCompareActivity::class.java).apply {
            putExtra("KEY_SHOW_AS_MODAL", isModal)
        }
        activity?.startActivityForResult(intent, 11)
    }

    fun openMyPage(activity: Activity, action: String, from: Boolean = false) {
        // The just-before flag is added only for the "book_mark" action. The activity starts
        // inside apply, after the action and the extra are in place.
        val intent = Intent(activity, MyPageContentsActivity::class.java).apply {
            this.action = action
            if (action == "book_mark") {
                putExtra("EXTRA_IS_TRANSITION_JUST_BEFORE", from)
            }
            activity.startActivityForResult(this, 11)
        }
        when (action) {
            "book_mark", "login", "reservation_status",
            "new_account", "coupon", "coupon_numbers",
            "reservation_history", "browsing_history", "push",
            -> {
            }
        }
    }

    /**
     * Takes no extras, and the result arrives under request code 11 like the other my-page
     * screens.
     */
    fun openNotifications(activity: Activity) {
        val intent = Intent(activity, NotificationActivity::class.java)
        activity.startActivityForResult(intent, 11)
    }

    fun openNotificationDetail(
        activity: Activity,
        notification: NotificationItem,
        startForResult: ActivityResultLauncher<Intent>,
    ) {
        // Only the notification's objectId is passed, so the detail screen looks up everything
        // else from that id. The result returns through the caller's launcher.
        val intent = Intent(activity, NotificationDetailActivity::class.java)
        intent.putExtra("ObjectId", notification.objectId)
        startForResult.launch(intent)
    }

    fun openJustBeforeReserve(activity: Activity, target: Target) {
        // CLEAR_TOP returns to an existing JustBeforeReserveActivity in the task instead of adding
        // another.
        val intent = Intent(activity, JustBeforeReserveActivity::class.java).apply {
            putExtra("Target", target)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        activity.startActivity(intent)
    }

    fun openCouponDetail(activity: Activity, urlCouponDetails: String) {
        // The title comes from a string resource, the page type is fixed to COUPON_DETAIL, and
        // modal is always false.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.extraUrl, urlCouponDetails)
        intent.putExtra(
            WebViewActivity.extraScreenTitle,
            activity.resources.getString(R.string.coupon_detail_title)
        )
        intent.putExtra(
            WebViewActivity.extraTypeWebviewPage,
            WebPageType.COUPON_DETAIL.ordinal
        )
        intent.putExtra("KEY_SHOW_AS_MODAL", false)
        activity.startActivity(intent)

        // The screen-view event is sent right after the start request, which returns before the
        // new screen appears. It is sent on every call.
        ReserveApplication.sendGaScreenView(activity.getString(R.string.screen_track_name_usable_coupon_detail_webview))
    }

    /**
     * 画面を閉じる時の遷移アニメーション
     * finish() の直後に呼ぶ。前の画面が左から戻り、閉じる画面は右へ抜ける
     */
    fun applyCloseTransition(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun finishActivity(activity: Activity) {
    }

    fun finishAllActivities(activity: Activity) {
    }
}
