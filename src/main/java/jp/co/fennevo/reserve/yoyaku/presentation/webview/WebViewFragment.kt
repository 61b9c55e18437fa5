/*
 * Hosts the booking web pages in a WebView and routes every navigation the page makes. A link can
 * go to a native screen, an external app, a Custom Tab, a token-bearing redirect endpoint, or it
 * can simply load. Start-up runs onCreateView (injection, layout, sync observer), then
 * onActivityCreated: restoreArguments, setupViews, checkLoginAndLoad, loadInitialUrl, and
 * setupWebSettings, which installs the WebView clients whose callbacks drive titles, tracking,
 * login autofill and completion analytics. Login state is shared through AppPreferences tokens and
 * WebViewActivity.pendingAction. A token callback URL flows through loadMemberInfo into
 * MemberLoginRunnable, which starts a bookmark sync; observeLoginState finishes it via
 * returnFromCreateToken. curWebView and mProgressBar must be assigned in onActivityCreated before
 * any loading method runs.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import io.repro.android.Repro
import io.repro.android.user.UserProfileGender

import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.regex.Pattern

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AnalyticsKeys
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException.ServerException
import jp.co.fennevo.reserve.yoyaku.injection.AppInjector
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import jp.co.fennevo.reserve.yoyaku.util.AppLauncher
import jp.co.fennevo.reserve.yoyaku.util.CrashReporter
import jp.co.fennevo.reserve.yoyaku.util.KeyStoreCrypto
import jp.co.fennevo.reserve.yoyaku.util.RequestParams
import jp.co.fennevo.reserve.yoyaku.util.SfmcProfile
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.util.SearchQueryBuilder
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GsApiResponseReferMember
import jp.co.fennevo.reserve.yoyaku.presentation.AppLifecycle
import jp.co.fennevo.reserve.yoyaku.presentation.SorryActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity.WebPageType
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.customview.BaseWebView
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeConnectionListener
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeHelper
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeServiceConnection

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

/**
 * Implements ChromeConnectionListener to learn when the Custom Tabs service binds or drops,
 * View.OnClickListener for toolbar taps, and ApiManager.ReturnCallback to receive the result of
 * the token refresh started in checkRecommendation.
 */
class WebViewFragment : BaseFragment()
                        , ChromeConnectionListener
                        , View.OnClickListener
                        , ApiManager.ReturnCallback {

    // Fine-grained page classification kept in pageType. updatePageStatus recomputes it on every
    // page start from the URL and the previous value. trackSearchCourse adds course parameters
    // only for the two RESERVE_PLAYER_COUNT values. DEFAULT is the starting value.
    enum class PageType {
        DEFAULT,
        INQUIRY,
        TERMS_SERVICE,
        PLAY_DATE_SELECT,
        RESERVE_PLAYER_COUNT_RT,
        RESERVE_PLAYER_COUNT_RQ,
        RESERVE_CONFIRM_RT,
        RESERVE_CONFIRM_RQ,
        RESERVE_COMPLETE_RT,
        RESERVE_COMPLETE_RQ,
        RESERVE_INVITE_RT,
        RESERVE_INVITE_RQ,
        SOLO_SEARCH_RESULT,
        SOLO_PLAN_DETAIL,
        SOLO_PLAYER_COUNT,
        SOLO_USER_PROF_INPUT,
        SOLO_CONFIRM,
        SOLO_COMPLETE,
        NOW_COUPON,
        MY_GDO,
        HOT_SEARCH_RESULT,
        HOT_TICKET_DETAIL,
        HOT_PURCHASE_RESERVE_PLAYER_COUNT,
        HOT_PURCHASE_RESERVE_PAY,
        HOT_PURCHASE_RESERVE_CONFIRM,
        HOT_PURCHASE_RESERVE_COMPLETE,
        HOT_PURCHASE_RESERVE_INVITE,
        HOT_PURCHASE_TICKET_COUNT,
        HOT_PURCHASE_PAY,
        HOT_PURCHASE_CONFIRM,
        HOT_PURCHASE_COMPLETE,
        HOT_PURCHASE_TOP,
        RESERVE_STATUS,
        RESERVE_HISTORY,
        LOGIN
    }

    // Values written to pendingState by onPageFinished as a reservation moves on. Entry and input
    // pages give 1, confirm and auth pages 2, complete pages 3, invite-complete pages and any
    // completion regex match 4, and calendar pages 5.
    private val STATE_INITIAL = 1
    private val STATE_LOADING = 2
    private val STATE_RESULT = 3
    private val STATE_PENDING = 4
    private val STATE_FINISHED = 5

    // Chosen from the arguments by enum ordinal in restoreArguments. It decides whether the first
    // load goes through the token redirect, how the page is titled, and whether the fragment
    // closes after a login. Only this class can change it.
    var screenType: WebPageType? = null
        private set
    // Toolbar text captured in onPause and put back once in onResume, then cleared to null so
    // later resumes do not overwrite titles set by newer page loads.
    private var savedTitle: String? = null
    // Package that can serve Custom Tabs, looked up again on every onStart. An empty or null value
    // means no binding is attempted.
    private var chromePackage: String? = null
    // True while the start URL belongs to a reservation path. onProgressChanged then disables the
    // WebView until progress reaches 100, so the user cannot tap during a booking load.
    private var requestFlow: Boolean = false
    // Page to return to after login. It is set on user-info and step pages, and on a login
    // redirect carrying mm_rurl when nothing is pending. onLoginStatusRefresh and loadMemberInfo
    // consume it and reset it to null.
    private var pendingUrl: String? = null
    // Start URL from the arguments, with tracking parameters appended unless the activity was
    // opened as a modal. updateRequestFlag and checkRecommendation also read it later.
    private var initialUrl: String? = null
    // URL of the last finished page, seeded with the raw argument URL before any tracking
    // parameters are added. onResume uses it to decide the coupon-favourite refresh flag.
    private var lastFinishedUrl: String? = null
    // Set at the end of onPageFinished, so when updateTitle runs from onPageStarted it still holds
    // the previous page. That lets the comment-complete title tell an edit apart from a new
    // registration.
    private var lastLoadedUrl: String? = null
    private var referMember: GsApiResponseReferMember? = null
    // Reservation progress marker, using the STATE_* values above.
    private var pendingState = 0
    // One-shot flag for the browser-recommendation page. It is set when that URL is intercepted
    // and the page before it is opened in Custom Tabs. On return, onResume closes the fragment if
    // there is no back history, then clears the flag.
    private var browserRecommendationShown: Boolean = false
    // Moves from 0 to 1 only once, on a reservation completion page when isDisplayNextTime is set.
    private var loginStep: Int = 0
    private var disabledColor = 0
    // Set once a social-login URL is handed to another app. While it is true, every later
    // navigation is stopped and reported as handled. onResume clears it so browsing resumes after
    // the user comes back.
    private var loadStopped: Boolean = false
    // Guards against a second biometric prompt while one is already open. The prompt callbacks
    // clear it, as does any non-login page finishing.
    private var loginPending: Boolean = false
    // Toggle that limits the prompt to one per login page. Every prompt outcome sets it to true.
    // The next call to tryBiometricLogin consumes it and returns without prompting, so the load
    // that follows a prompted login is skipped and the one after that can prompt again.
    var biometricShown: Boolean = false
    // True only after bindCustomTabsService returned without throwing. While it is false,
    // openInCustomTabs falls back to a plain VIEW intent.
    private var customTabsBound = false
    // Set on the deals confirmation URL and cleared on the thanks pages or the payment-app scheme.
    // While it is set, shouldOverrideUrlLoadingProcess skips the external-domain check, so
    // off-site payment steps stay inside the WebView.
    private var isHotpricePage = false
    // Page that a navigation started from, recorded when that page is not a login page.
    // loadMemberInfo uses it as the fallback destination after login when no pendingUrl exists.
    private var lastUrl: String? = null
    // Course parameters supplied by the caller through setExtraParams. trackSearchCourse sends
    // them only when their golf_course value appears in the URL.
    private var extraParams: HashMap<String, Any>? = null

    // Not assigned in this class, yet observeLoginState reads it inside onCreateView. It must
    // therefore be set by the time onCreateView runs.
    lateinit var loginViewModel: BookmarkSyncViewModel
    lateinit var viewModel: CourseInfoLoader
    // Assigned in onActivityCreated. Any method that touches it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var curWebView: BaseWebView
    lateinit var mProgressBar: ProgressBar
    // Resolved from activityRef in onActivityCreated. Null checks on it gate title setup and page
    // tracking.
    private var hostActivity: Context? = null
    // Rebuilt on every Custom Tab launch in openInCustomTabs, so toolbar colour and package are
    // applied fresh each time.
    lateinit var customTabsIntent: CustomTabsIntent
    // Created in onCustomTabsConnected and dropped on disconnect. openInCustomTabs needs it
    // non-null before it can use a Custom Tab.
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsConnection: CustomTabsServiceConnection? = null

    // Guards launchViewIntent against duplicates: asking for the same URL twice in a row returns
    // true without a second intent. onResume empties it so the same link can be launched again
    // after the user returns.
    private var lastRequestUrl: String = ""
    // Page to reopen in Custom Tabs when the browser-recommendation URL is intercepted. It tracks
    // each URL passing through the router, or the current page when navigation leaves for the
    // payment app or an external site.
    private var previousUrl = ""
    // Chooses the deals confirmation title. Deals reserve pages set it to false and /purchase/
    // paths set it to true, so the confirmation step shows either a purchase or a reservation
    // heading.
    private var isPurchaseFlow: Boolean = true
    // Last URL loaded with route_div appended. onResume reloads the WebView if it is still showing
    // exactly this URL.
    private var pendingRedirectUrl: String = ""
    private var pageType: PageType = PageType.DEFAULT
    // Cancelled in onDestroy.
    private val cancellationSignal = CancellationSignal()

    // Lazy with no locking, because it is only read on the main thread. Reading it while detached
    // throws, since the null application cannot be cast to ReserveApplication.
    val appComponent: AppInjector by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as ReserveApplication).getAppComponent()
    }

    // Builds the base fragment's frame first, then inflates the web layout into its
    // fragmentContainer. The returned view is the base one, so the WebView lives inside the shared
    // toolbar frame. Injection runs before observeLoginState so loginViewModel is ready.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        appComponent.inject(this)

        // Tint applied to the refresh icon while a reload runs. resetNavColor clears it when the
        // page finishes.
        disabledColor = ContextCompat.getColor(requireActivity(), R.color.disableButtonColor)

        val baseFrgContentView = fragmentContainer
        val inflateView = inflater.inflate(R.layout.fragment_webview, null)
        baseFrgContentView!!.addView(inflateView)

        observeLoginState()

        return view
    }


    // Looks up the progress bar and WebView, then restores arguments, sets up the toolbar and
    // starts the first load. With no arguments bundle nothing is loaded at all.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hostActivity = activityRef!!.get()

        // The casts throw if the layout lacks these ids or the view is not yet created, so this
        // must run after onCreateView.
        mProgressBar = view?.findViewById<ProgressBar>(R.id.baseWebFrgTitleBelowProgressbar) as ProgressBar
        curWebView = view?.findViewById<BaseWebView>(R.id.baseWebFrgWebView) as BaseWebView
        arguments?.let {
            restoreArguments(it)
            setupViews(it)
            checkLoginAndLoad()
        }
    }

    // Reads the launch URL (defaulting to an empty string) and the page type from the arguments. A
    // page-type ordinal outside WebPageType's range throws ArrayIndexOutOfBoundsException; a
    // missing one falls back to NOT_FOUND.
    private fun restoreArguments(arguments: Bundle) {
        initialUrl = arguments.getString(URL_KEY, "")!!
        // A missing KEY_SHOW_AS_MODAL extra counts as not modal here, so tracking parameters are
        // appended.
        var showAsModal = false
        val activityIntent = activity?.intent
        if (activityIntent != null) {
            showAsModal = activityIntent.getBooleanExtra("KEY_SHOW_AS_MODAL", false)
        }
        if (!showAsModal) {
            // The builder's result is concatenated directly, so it must supply its own leading
            // separator.
            initialUrl = initialUrl + SearchQueryBuilder.buildTrackingParams(requireContext(), initialUrl!!)
        }
        // Keeps the raw argument URL, without tracking parameters.
        lastFinishedUrl = arguments.getString(URL_KEY, "")
        screenType = WebPageType.values()[arguments.getInt(PAGE_TYPE_KEY, WebPageType.NOT_FOUND.ordinal)]
    }

    // Fills the page's first username and password fields with the first two stored credential
    // entries. JSONObject.quote escapes and wraps each value, so quotes or backslashes in a
    // credential cannot end the script string early. A list shorter than two entries throws
    // IndexOutOfBoundsException.
    private fun injectLoginCredentials(loginInfo: List<String>, view: WebView) {
        var jsStr = "var loginId = document.getElementsByName('username')[0];"
        jsStr += "loginId.value = " + JSONObject.quote(loginInfo[0]) + ";"
        jsStr += "var loginPw = document.getElementsByName('password')[0];"
        jsStr += "loginPw.value = " + JSONObject.quote(loginInfo[1]) + ";"
        view.evaluateJavascript(jsStr) { s -> onJsResult(s) }
    }

    private fun onJsResult(s: String?) {

    }

    // Offers biometric confirmation before autofilling a login page. It does nothing when no
    // credentials are stored, and it consumes the biometricShown toggle. When biometrics succeed,
    // credentials are injected at once. When the device cannot authenticate, for any reason, they
    // are injected after 1000 ms without a prompt.
    private fun tryBiometricLogin(views: WebView) {
        if (KeyStoreCrypto.loadCredentials(requireContext()).isEmpty()) {
            return
        }
        if (biometricShown) {
            biometricShown = false
            return
        }
        if (!loginPending && context != null) {

            val biometricManager = BiometricManager.from(requireContext())
            val canAuth = biometricManager.canAuthenticate()

            when (canAuth) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    // 環境が整っている場合は指紋を利用可能
                    loginPending = true

                    val promptInfo = BiometricPrompt.PromptInfo.Builder()
                        .setTitle("指紋認証でログイン")
                        .setNegativeButtonText("キャンセル")
                        .build()

                    // Callbacks run on this background executor thread. injectLoginDelayed posts
                    // to the main looper, so the WebView is still touched only on the main thread.
                    val executors = Executors.newSingleThreadExecutor()

                    val callback = object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            loginPending = false
                            biometricShown = true
                        }

                        override fun onAuthenticationFailed() {
                            loginPending = false
                            biometricShown = true
                        }

                        // Success fills the login form. Error and failure only reset the flags,
                        // leaving the form for manual entry.
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            injectLoginDelayed(views)
                            loginPending = false
                            biometricShown = true
                        }
                    }

                    // Hosted by this fragment, so the prompt is tied to the fragment's lifecycle.
                    BiometricPrompt(this, executors, callback).authenticate(promptInfo)
                }

                // No hardware, hardware unavailable, or nothing enrolled: the form is filled after
                // a 1000 ms delay without asking.
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    // 指紋認証を利用できない場合は自動ログインのみ行う
                    injectLoginDelayed(views, 1000)
                    loginPending = false
                    biometricShown = true
                }

                else -> {
                    // その他の状態でも自動ログインのみ行う
                    injectLoginDelayed(views, 1000)
                    loginPending = false
                    biometricShown = true
                }

            }
        }
    }


    // Maps a URL to the toolbar title, checking the reservation hosts first and then the inner
    // table; the first matching branch wins. Value branches assign the title at the end. Branches
    // with side effects set the title themselves and return. Example: an rt_entry URL with gcid
    // gets the time/player title, while the same URL without gcid falls through to the inner
    // table. Detached fragments are skipped.
    private fun updateTitle(url: String) {
        if (!isActive) {
            return
        }

        // The parsed path lets the auth-realm, /checkout/ and /purchase/ checks match on any host.
        val path = Uri.parse(url).path ?: ""
        val toolbar = toolbarTitle
        toolbar.text = when {
            ((url.contains("https://reserve.linksbook.example/rsv/rt/rt_entry?") || url.contains("https://reserve.linksbook.example/rs/rt/rt_entry?")) && url.contains("gcid"))
            || url.contains("https://reserve.linksbook.example/rsv/rq/entry/") || url.contains("https://reserve.linksbook.example/rs/rq/entry/") -> getString(R.string.title_time_number_player)

            url.contains("https://reserve.linksbook.example/rsv/rt/user-info") || url.contains("https://reserve.linksbook.example/rs/rt/user-info")
            || url.contains("https://reserve.linksbook.example/rsv/rq/user-info/") || url.contains("https://reserve.linksbook.example/rs/rq/user-info") -> getString(R.string.common_message_input_member)

            url.contains("https://reserve.linksbook.example/rsv/rt/confirm") || url.contains("https://reserve.linksbook.example/rs/rt/rt_confirm")
            || url.contains("https://reserve.linksbook.example/rsv/rq/confirm") || url.contains("https://reserve.linksbook.example/rs/rq/confirm") -> getString(R.string.title_reservation_confirmation)

            url.contains("https://reserve.linksbook.example/rsv/rt/complete") || url.contains("https://reserve.linksbook.example/rs/rt/complete")
            || url.contains("https://reserve.linksbook.example/rsv/rq/complete") || url.contains("https://reserve.linksbook.example/rs/rq/complete") -> getString(R.string.title_complete)

            (url.contains("https://reserve.linksbook.example/rsv/rt_friend_complete") || url.contains("https://reserve.linksbook.example/rs/rt_friend_complete")
            || url.contains("https://reserve.linksbook.example/rsv/rq_friend_complete") || url.contains("https://reserve.linksbook.example/rs/rq_friend_complete"))
            || url.startsWith("https://reserve.linksbook.example/rs/rq_friend_complete/") || url.startsWith("https://deals.linksbook.example/thanks/complete/") -> getString(R.string.title_invite_player)

            url.startsWith("https://reserve.linksbook.example/rs/rt/present/") || url.startsWith("https://reserve.linksbook.example/rsv/rt/present") -> getString(R.string.title_present_input)

            else -> {
                when {
                    // Step pages are matched by containment, so step URLs must not contain one
                    // another's AppConst fragments.
                    url.contains(AppConst.URL_STEP_ONEP_STEP1) || url.contains(AppConst.URL_STEP_ONEP_STEP12) -> getString(R.string.title_step1_onep)
                    url.contains(AppConst.URL_STEP_ONEP_STEP2) -> getString(R.string.title_step2_onep)
                    url.contains(AppConst.URL_STEP_ONEP_STEP3) -> getString(R.string.title_step3_onep)
                    url.contains(AppConst.URL_STEP_ONEP_STEP4) -> getString(R.string.title_step4_onep)
                    url.startsWith("https://oc.linksbook.example/search") -> getString(R.string.opnep)

                    path.startsWith("/auth/realms/visionary/protocol/openid-connect/auth") -> getString(R.string.screen_title_gdo_login_webview)
                    url.startsWith("https://usr.linksbook.example/usr/regist.php") -> getString(R.string.my_page_new_account)
                    url.startsWith("https://myp.linksbook.example/myp/reservestate.aspx") -> getString(R.string.title_reservation_list)
                    url.startsWith(AppConst.URL_HOTPRICE_PURCHASE) -> getString(R.string.title_play_ticket_list)
                    // Example: after an edit page finishes, lastLoadedUrl still starts with the
                    // edit prefix when the complete page starts, so the edit-complete title is
                    // shown.
                    url.startsWith("https://reserve.linksbook.example/comment/complete/") -> {
                        val title = if (lastLoadedUrl != null && lastLoadedUrl!!.startsWith("https://reserve.linksbook.example/comment/edit/")) {
                            getString(R.string.title_comment_edit_complete)
                        } else {
                            getString(R.string.title_comment_registration_complete)
                        }
                        toolbar.text = title
                        return
                    }
                    url.startsWith("https://reserve.linksbook.example/comment/edit/") -> getString(R.string.title_comment_edit)

                    // Marks the flow as a reservation, so the later deals confirmation page is
                    // titled as a reservation confirmation.
                    url.startsWith("https://deals.linksbook.example/reserve/") -> {
                        isPurchaseFlow = false
                        toolbar.text = getString(R.string.title_time_number_player)
                        return
                    }

                    url.startsWith("https://deals.linksbook.example/user/") -> getString(R.string.title_purchase_user_input)
                    path.startsWith("/checkout/") -> getString(R.string.title_purchase_checkout)
                    url.startsWith("https://deals.linksbook.example/confirmation/") -> {
                        val title = if (isPurchaseFlow) {
                            getString(R.string.title_purchase_confirmation)
                        } else {
                            getString(R.string.title_reservation_confirmation)
                        }
                        toolbar.text = title
                        return
                    }

                    url.startsWith("https://deals.linksbook.example/thanks/groupboard/") -> getString(R.string.title_purchase_thanks_groupboard)
                    // Re-enters the purchase flow for any host whose path starts with /purchase/.
                    // It comes after the deals user, checkout and confirmation checks, so those
                    // are matched first.
                    path.startsWith("/purchase/") -> {
                        isPurchaseFlow = true
                        getString(R.string.title_purchase_ticket_count)
                    }

                    url.startsWith("https://deals.linksbook.example/thanks/purchase/") -> getString(R.string.title_purchase_complete)
                    url.startsWith(AppConst.URL_BOOKING_CHANGE) || url.startsWith(AppConst.URL_BOOKING_CHANGE_RT) || url.startsWith(AppConst.URL_BOOKING_CHANGE_RQ) || url.startsWith(AppConst.URL_BOOKING_CHANGE_INPUT_REQUEST) || url.startsWith(
                        "https://reserve.linksbook.example/mygdo/rsv-detail/"
                    ) -> getString(R.string.title_reservation_modify)

                    url.startsWith(AppConst.URL_BOOKING_DETAIL) || url.startsWith(AppConst.URL_BOOKING_DETAIL_RT) || url.startsWith(AppConst.URL_BOOKING_DETAIL_RQ) -> getString(R.string.reservation_history_detail)
                    else -> {
                        val screenTitle = arguments?.getString(SCREEN_TITLE_KEY)
                        if (screenTitle == null || screenTitle.isEmpty()) {
                            toolbar.text = AppConst.BLANK
                        }
                        return
                    }
                }
            }
        }
    }

    // Decides whether a calendar link opens natively or in the WebView. loadCourse reports 0 to
    // open the native course top with the calendar target, or 1 to load the URL here; other
    // statuses do nothing. The callback may arrive after the fragment detached, hence the isActive
    // check. loadUrl from the app does not go back through shouldOverrideUrlLoading, so this does
    // not loop.
    private fun handleCalendarUrl(url: String) {
        val courseId = WebViewUrlHelper.extractCourseId(url)
        viewModel.loadCourse(courseId
        ) { status ->
            if (!isActive) {
                return@loadCourse
            }
            when (status) {
                0 -> Navigator.openCourseTopWithTransition(
                    requireActivity(),
                    courseId,
                    "WEBVIEW予約カレンダー",
                    Target.CALENDAR_DEEPLINK, ""
                )
                1 -> curWebView.loadUrl(url)
            }
        }
    }

    // Sets the toolbar from the arguments. If the helper yields no title, it derives one from
    // initialUrl via updateTitle and writes it back into the fragment's arguments, so later
    // onPageStarted resets keep it. Nothing happens when hostActivity or the passed arguments are
    // null, as in onLoginStatusRefresh.
    private fun setTitleFromArgs(pageType: WebPageType, arguments: Bundle?)  {
        if (hostActivity != null) {
            if (arguments != null) {
                val title = WebViewUrlHelper.getScreenTitle(requireContext(), arguments, pageType, SCREEN_TITLE_KEY)
                if (title.isEmpty()) {
                    val defaultTitle = initialUrl

                    updateTitle(defaultTitle ?: "")

                    val storedTitle = toolbarTitle.text

                    if (storedTitle.isNotEmpty()) {
                        // Writes into the fragment's own arguments bundle, not the parameter, so
                        // the stored title survives for later onPageStarted calls.
                        getArguments()?.putString(SCREEN_TITLE_KEY, storedTitle.toString())
                    }
                } else {
                    toolbarTitle.text = title
                }
            }
        }
    }

    // Configures the toolbar: the title, the back or close icon, the click handlers, the
    // main-thread handler and the neutral refresh tint.
    private fun setupViews(arguments: Bundle) {
        if (screenType != null) {
            setTitleFromArgs(screenType!!, arguments)
        }
        rightItemRefresh.setOnClickListener(this)
        leftItemBack.setOnClickListener { view -> onNavBackClicked(this, view) }

        // Unlike restoreArguments, a missing extra counts as modal here, which shows the close
        // icon.
        var shouldShowAsModal = true
        val activityIntent = activity?.intent
        if (activityIntent != null) {
            shouldShowAsModal = activityIntent.getBooleanExtra("KEY_SHOW_AS_MODAL", true)
        }

        leftItemBack.setImageResource(if (shouldShowAsModal) R.drawable.navi_close else R.drawable.navi_arrow_back)

        // Created on the calling main thread. loadMemberInfo posts MemberLoginRunnable through it,
        // so OkHttp's background callback is brought back to the UI thread.
        handler = Handler()
        resetNavColor()
        // A view keeps only the last click listener set, so refresh taps go to onRefreshClicked.
        rightItemRefresh.setOnClickListener { view -> onRefreshClicked(this, view) }
    }

    // Calendar pages without a px2= parameter are intercepted; those carrying it load normally.
    private fun isCalendarUrl(url: String): Boolean {
        return url.startsWith("https://reserve.linksbook.example/golf-course/calendar/") && !url.contains("px2=")
    }

    // Asks Play's in-app review API for a review flow. The request completes asynchronously and
    // onReviewTaskComplete launches it. Nothing happens once the fragment is detached.
    private fun requestInAppReview() {
        val activity = activity ?: return
        val reviewManager = ReviewManagerFactory.create(activity)
        val requestFlow = reviewManager.requestReviewFlow()
        requestFlow.addOnCompleteListener { onReviewTaskComplete(reviewManager, activity, it) }
    }

    /**
     * レビュー依頼の取得完了
     */
    private fun onReviewTaskComplete(
        manager: ReviewManager,
        activity: FragmentActivity,
        task: Task<ReviewInfo>
    ) {
        // A failed request is only logged. The review sheet is shown only when Play returns a
        // ReviewInfo.
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
        } else {
            timber.log.Timber.tag("in-app review").d("error when review: ${task.exception}")
        }
    }

    // True when the fragment shows RESERVATION_ONE_P with a non-empty screen-title argument and
    // the URL path is not /search. shouldOverrideUrlLoadingProcess then opens the URL in a new
    // modal WebView instead of navigating here.
    private fun shouldShowOnePReserve(url: String): Boolean {
        val path = Uri.parse(url).path ?: ""
        val shouldShowModal = (path != "/search")
                && screenType == WebPageType.RESERVATION_ONE_P
                && !arguments?.getString(SCREEN_TITLE_KEY).isNullOrEmpty()
        return shouldShowModal
    }

    // Non-cancelable dialog for the payment-app cases. Its only button dismisses it and reloads
    // the current page through onDialogDismissed.
    private fun showLinePayDialog(payMessage: String) {
        AlertDialog.Builder(activity, R.style.ReserveAlertDialogStyle)
            .setNegativeButton(resources.getString(R.string.common_message_close)) { dialog: DialogInterface, _: Int -> onDialogDismissed(dialog, 0) }
            .setTitle("LINE Pay決済").setMessage(payMessage).setCancelable(false).create().show()
    }

    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        curWebView.reload()
    }


    // Sends the browser through the API redirect endpoint with the stored access token, so the
    // target page opens logged in. A target containing % is decoded once first, so the result is
    // encoded exactly once. For example, "a%2Fb" becomes "a/b" and then "a%2Fb" again, while "a b"
    // becomes "a+b". A stray % that is not a valid escape makes decode throw
    // IllegalArgumentException.
    private fun loadRedirectUrl(redirectUrl: String) {
        // redirect用Urlがエンコード済みの場合は一度デコードしてからエンコードを実行
        var jsonUrl = if (redirectUrl.contains("%")) {
            URLDecoder.decode(redirectUrl, "UTF-8")
        } else {
            redirectUrl
        }
        jsonUrl = URLEncoder.encode(jsonUrl, "UTF-8")

        // Throws NullPointerException if AppPreferences has no instance yet.
        val appPreferences = AppPreferences.getInstance()!!
        // Read at call time, so a token saved just before, as in loadMemberInfo, is the one sent.
        val token = appPreferences.getAccessToken()

        val url = "https://api.linksbook.example/v2.4/MM/redirectRequest?oauth_token=" + token + "&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&url=" + jsonUrl
        timber.log.Timber.d("WebViewFragment - getRedirectApiUrl redirect url: $jsonUrl")
        curWebView.loadUrl(url)
    }

    // Steps back over consecutive auth and registration pages and lands on the first earlier page
    // that is neither. Example: history A, auth1, auth2, current. Step -1 is auth2 and step -2 is
    // auth1, so both are skipped; step -3 is A and stops the loop, and the WebView moves back
    // three entries. If every earlier entry is an auth page, the final check fails and the WebView
    // stays put.
    private fun navigateBackPastAuth() {
        val list = curWebView.copyBackForwardList()
        val curIndex = list.currentIndex
        var step = -1
        while (curWebView.canGoBackOrForward(step)) {
            val item = list.getItemAtIndex(curIndex + step)
            val matchedAuth = item.url.contains("https://usr-auth.linksbook.example/auth/") ||
                    item.url.contains("https://usr.linksbook.example/usr/regist.php?")
            if (matchedAuth) {
                step--
                continue
            }
            break
        }
        if (curWebView.canGoBackOrForward(step)) {
            curWebView.goBackOrForward(step)
        }
    }

    // Despite the name, it checks network reachability only. Offline, it shows an alert with a
    // no-op listener and loads nothing; the refresh button calls it again when the WebView has no
    // URL.
    fun checkLoginAndLoad() {
        if (ShareHelper.getOrCreateInstance().isNetworkAvailable(requireContext())) {
            loadInitialUrl()
        } else {
            showAlertDialog(NoOpDialogListener)
        }
    }

    // Installs the settings and clients before the first loadUrl, so the first page already
    // reaches the router and the JavaScript bridge. Account screens with a usable token go through
    // the token redirect; all others load the URL directly.
    private fun loadInitialUrl() {
        setupWebSettings()

        if ("envReal" == "envTest") {
            ShareHelper.setStagingCookie(initialUrl ?: "")
        }

        // Recomputed for every navigation by updateRequestFlag.
        requestFlow = (initialUrl!!.contains("/rsv/")
                    || initialUrl!!.contains("/rs/"))

        when (screenType) {
            WebPageType.MY_GDO, WebPageType.HOT_PRICE, WebPageType.MEMBER_UPDATE, WebPageType.MEMBER_WITHDRAWAL,
            WebPageType.COUPON_DETAIL, WebPageType.CHANGE_RESERVATION, WebPageType.RESERVE_DETAIL, WebPageType.RECOMMEND -> {

                val isLogin = context?.let { AppPreferences.getOrCreate(it).hasAccessToken() }
                if (isLogin!!) {
                    val store = AppPreferences.getOrCreate(requireContext())
                    val token = store.getAccessToken()
                    val expires = AppPreferences.getOrCreate(requireContext()).getExpiredTime()!!

                    // Any state except INVALID and NONE counts as usable for the redirect.
                    val tokenState = AccessTokens.checkValidity(token, expires)
                    if (tokenState != AccessTokens.ValidityState.INVALID
                        && tokenState != AccessTokens.ValidityState.NONE) {
                        loadRedirectUrl(initialUrl!!)
                    } else {
                        curWebView.loadUrl(initialUrl!!)
                    }
                } else {
                    curWebView.loadUrl(initialUrl!!)
                }
            }
            else -> curWebView.loadUrl(initialUrl!!)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // run() executes the Runnable synchronously on this thread; it is not posted.
            Runnable { disableZoomControls(this) }.run()
        }
    }

    private fun disableZoomControls(fragment: WebViewFragment) {
        fragment.curWebView.settings.setDisplayZoomControls(false)
    }

    // Hosts allowed to trigger the token refresh in checkRecommendation.
    private fun isAllowedPromoUrl(url: String): Boolean {
        return url.contains(AppConst.COURSE_LAYOUT_IMAGE_URL)
                || url.contains("https://deals.linksbook.example")
                || url.contains("https://oc.linksbook.example")
    }

    // Opens the logout page outside the app, with a return URL on the app's custom scheme.
    private fun openLogoutPage() {
        Navigator.openExternalUrl(activity, "https://usr.linksbook.example/pg/frlogout.php?qUrl=${AppConst.MY_CUSTOM_SCHEME}://logout")
    }

    // Always returns true, so the activity's default back handling never runs. With no history it
    // closes the fragment. Otherwise it checks the previous entry: when that entry is contained in
    // the fixed login URL and a token exists, or the current page's original URL lies in the
    // my-page domain, the activity finishes. In all other cases the WebView goes back one page.
    fun handleBackPressed(): Boolean {
        if (!curWebView.canGoBack()) {
            closeWebView()
        } else if (curWebView.canGoBack()) {
            val list = curWebView.copyBackForwardList()
            if (list.currentIndex > 0) {
                val index = list.currentIndex - 1
                val url = list.getItemAtIndex(index).url!!
                Log.e("back url", "" + url)
                val isLoginRedirect = "https://usr.linksbook.example/pg/frlogin.php?mm_sid=YOUR_MM_SID&mm_rurl=https%3a%2f%2fapi%2elinksbook%2eexample%2fv2%2e4%2fMM%2fappRedirect%3fapp_type%3dYOUR_CLIENT_ID%26redirect_type%3ddirect&apptemplate=true".contains(url)
                        && AppPreferences.getOrCreate(requireContext()).hasAccessToken()!!
                if (!isLoginRedirect) {
                    val originalUrl = curWebView.originalUrl
                    if (originalUrl == null || !originalUrl.contains(AppConst.URL_MYGDO_DOMAIN)) {
                        curWebView.goBack()
                        return true
                    }
                }
                Log.i("back url", "=$url")
                val activity = context as Activity
                activity.finish()
                return true
            }
        }
        return true
    }

    protected fun isRequestFlow(): Boolean {
        return requestFlow
    }

    // customTabsBound stays true, so later openInCustomTabs calls reach the final branch and fall
    // back to a VIEW intent because the session is null.
    override fun onCustomTabsDisconnected() {
        customTabsClient = null
        customTabsConnection = null
        customTabsSession = null
    }

    // Warms up the browser process and opens a session with an empty callback. openInCustomTabs
    // uses the session's mayLaunchUrl hint before launching.
    override fun onCustomTabsConnected(client: CustomTabsClient) {
        this.customTabsClient = client
        client.warmup(0L)
        customTabsSession = customTabsClient!!.newSession(object : CustomTabsCallback() {})
    }

    // May be called off the main thread, for example from ApiManager.login, so the work hops to
    // the UI thread. It is dropped when the fragment is no longer active.
    override fun returnFromCreateToken(success: Boolean) {
        if (!isActive) {
            return
        }
        requireActivity().runOnUiThread { onLoginStatusRefresh(success) }
    }

    // The listed types are login-purpose screens. After a successful login they redirect to my
    // page, and they always close. For other screens, a redirect URL from the arguments wins.
    // Otherwise, on success, pendingUrl is consumed, or initialUrl is reloaded through the token
    // redirect. On failure they stay where they are.
    private fun onLoginStatusRefresh(success: Boolean) {
        val type = screenType
        if (type != WebPageType.GDO_LOGIN && type != WebPageType.GDO_NEW_ACCOUNT
            && type != WebPageType.RESERVATION_HISTORY && type != WebPageType.RESERVATION_STATUS
            && type != WebPageType.PUSH_SETTING && type != WebPageType.COURSE_DETAIL
            && type != WebPageType.BOOK_MARK && type != WebPageType.SEARCH_RESULT
            && type != WebPageType.POINT_LOTTERY && type != WebPageType.COUPON
            && type != WebPageType.PLAN_COMPARE) {
            // Passes null arguments, so setTitleFromArgs leaves the title untouched here.
            setTitleFromArgs(type!!, null)
            val redirectUrl = WebViewUrlHelper.getRedirectUrl(screenType!!, requireArguments())
            if (redirectUrl.isNotEmpty()) {
                loadRedirectUrl(redirectUrl)
            } else if (success) {
                if (!pendingUrl.isNullOrEmpty()) {
                    loadRedirectUrl(pendingUrl!!)
                    pendingUrl = null
                    return
                }
                if (!initialUrl.isNullOrEmpty()) {
                    loadRedirectUrl(initialUrl!!)
                }
            }
        } else {
            if (success) {
                loadRedirectUrl(AppConst.URL_MYGDO)
            }
            closeWebView()
        }
    }

    // Reads the stored credentials at call time and posts the autofill to the main looper after
    // the delay. A delay of 0 still runs after the current message, and empty credentials post
    // nothing. Returns early when detached.
    fun injectLoginDelayed(view: WebView, delayMs: Long = 0L) {
        if (context == null) {
            return
        }

        val creds = KeyStoreCrypto.loadCredentials(requireContext())
        if (creds.isNotEmpty()) {
            Handler(Looper.getMainLooper())
                .postDelayed({ injectLoginCredentials(creds, view) }, delayMs)
        }
    }

    // Puts the saved login id into the username field using the page's jQuery $. It uses
    // evaluateJavascript on API 19 and above and a javascript: URL below that. Nothing is sent
    // when no id has been saved.
    protected fun fillUsername(view: WebView) {
        val account = AppPreferences.getOrCreate(requireActivity()).prefAuthWebViewLoginId
        if (!TextUtils.isEmpty(account)) {
            if (Build.VERSION.SDK_INT >= 19) {
                view.evaluateJavascript("$('[name=\"username\"]').val(" + JSONObject.quote(account) + ")", null)
            } else {
                view.loadUrl("javascript:$('[name=\"username\"]').val(" + JSONObject.quote(account) + ")")
            }
        }
    }

    fun setExtraParams(params: HashMap<String, Any>?) {
        this.extraParams = params
    }

    // Passes the previous pageType into the resolver, so the classification can depend on the page
    // before. Empty URLs, and calls made before hostActivity or screenType are set, are ignored.
    fun updatePageStatus(url: String?) {
        if (url == null || url.isEmpty()) {
            return
        }
        val context = hostActivity
        if (context != null && screenType != null) {
            pageType = WebViewUrlHelper.resolvePageType(context, url, screenType!!, pageType)
        }
    }

    // Reports a page view. On the two player-count page types, custom parameters are added:
    // extraParams as given if its golf_course value is non-empty and appears in the URL, otherwise
    // a map of the course parsed from the URL with blank area and prefectures. Example:
    // golf_course "123" and a URL containing "123" sends extraParams unchanged. Any exception
    // falls back to the parsed map; other page types send null.
    fun trackSearchCourse(url: String?) {
        if (url == null || url.isEmpty() || hostActivity == null || screenType == null) {
            return
        }
        var customParams: HashMap<String, Any>? = null
        if (
                pageType == PageType.RESERVE_PLAYER_COUNT_RT
                || pageType == PageType.RESERVE_PLAYER_COUNT_RQ
            ) {
            try {
                if (extraParams != null) {
                    var golfCourse: Any? = extraParams!!["golf_course"]
                    if (golfCourse == null) {
                        golfCourse = ""
                    }
                    if (golfCourse.toString().isNotEmpty() && url.contains(golfCourse.toString())) {
                        customParams = extraParams
                    }
                }
                customParams = customParams
                        ?: hashMapOf(
                                "golf_course" to WebViewUrlHelper.getGolfCourse(url, pageType),
                                "area" to "",
                                "prefectures" to ""
                        )
            } catch (e: Exception) {
                customParams = hashMapOf(
                        "golf_course" to WebViewUrlHelper.getGolfCourse(url, pageType),
                        "area" to "",
                        "prefectures" to ""
                )
            }
        }
        WebViewUrlHelper.trackPage(hostActivity!!, url, pageType, customParams)
    }

    // A plain-http URL on the site domain turns requestFlow off. Any other URL recomputes it from
    // initialUrl, not from the new URL, adding the calendar paths to the reservation paths.
    fun updateRequestFlag(url: String) {
        if ("envReal" == "envTest") {
            ShareHelper.setStagingCookie(url)
        }

        val isInsecureSiteUrl = when {
            url.startsWith(HTTP_PREFIX)
                    && url.contains(SITE_DOMAIN) -> 1
            else -> 0
        }

        requestFlow = when (isInsecureSiteUrl) {
            1 -> false
            0 -> (
                    initialUrl!!.contains("/rsv/")
                            || initialUrl!!.contains("/rs/")
                            || initialUrl!!.contains("https://reserve.linksbook.example/golf-course/calendar/")
                            || initialUrl!!.contains(AppConst.CALENDAR_FROM_PLAN_DETAIL)
                    )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Does nothing unless the host is WebViewActivity, which finishes after a delay.
    fun closeWebView() {
        if (activity is WebViewActivity) {
            (activity as WebViewActivity).finishDelayed()
        }
    }

    // Central link router. Returning true tells the WebView the app handled the URL; otherwise
    // defaultChoice stands. Checks run in a fixed order and the first one that returns wins: deep
    // links and rewritten URLs first, then payment and contact schemes, then session bookkeeping
    // and external-site hand-off, then the social-login stop, the login redirect and the one-P
    // modal. Reordering changes which rule claims a URL.
    fun shouldOverrideUrlLoadingProcess(view: WebView, url: String,
                                                defaultChoice: Boolean): Boolean {
        timber.log.Timber.d("shouldOverrideUrlLoadingProcess url:$url")
        var isHandle = defaultChoice

        when {
            // Starts the sorry screen and finishes the activity but does not return, so the checks
            // below still run for this URL.
            url.contains(AppConst.URL_SORRY) -> {
                val intent = Intent()
                intent.setClass(requireActivity(), SorryActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }
        }

        if (!isActive) {
            return isHandle
        }

        when {
            // Reloads with the visit id added. appendVisitParam leaves URLs that already carry
            // visit= unchanged, so the reload does not keep growing the query.
            WebViewUrlHelper.needsVisitParam(url) -> {
                val loadUrl = appendVisitParam(url)
                curWebView.loadUrl(loadUrl)
                return true
            }

            url.startsWith("linksbookapp://reserve.linksbook.example/home") -> {
                Navigator.openHome(requireActivity())
                return true
            }

            isCalendarUrl(url) -> {
                handleCalendarUrl(url)
                return true
            }

            // The exact map deep link is stored for the home screen to act on before the activity
            // finishes.
            url == "linksbookapp://reserve.linksbook.example/s/search/map" -> {
                AppPreferences.getOrCreate(requireActivity())
                    .setDeeplink(url)
                Navigator.openHome(activity)
                requireActivity().finish()
                return true
            }
        }

        // A non-empty app deep link is stored in preferences, home is opened and the activity
        // finishes. The return value is defaultChoice, not true.
        var urlNewString = WebViewUrlHelper.getAppDeepLink(url)

        when {
            urlNewString.isNotEmpty() -> {
                val context = activity ?: return isHandle
                AppPreferences.getOrCreate(context).setDeeplink(urlNewString)
                Navigator.openHome(context)
                context.finish()
                return isHandle
            }

            // External URLs open outside the app, with the ap parameter appended when required.
            // The separator depends on an existing '?': "x" becomes "x?ap=…" and "x?a=1" becomes
            // "x?a=1&ap=…".
            WebViewUrlHelper.isExternalUrl(url) || WebViewUrlHelper.needsAppParam(url) -> {
                if (WebViewUrlHelper.needsAppParam(url)) {
                    urlNewString = url + (if (!url.contains("?")) "?" else "&") + "ap=ReserveApp/3.8.12"
                } else {
                    urlNewString = url
                }
                Navigator.openExternalUrl(activity, urlNewString)
                return true
            }

            // Login-purpose screens swallow the my-page transition URL. Other screens fall through
            // to the checks below.
            url.startsWith(AppConst.TRANS_MYGDO_URL) -> {
                when (screenType) {
                    WebPageType.GDO_LOGIN, WebPageType.GDO_NEW_ACCOUNT, WebPageType.RESERVATION_HISTORY,
                    WebPageType.RESERVATION_STATUS, WebPageType.PUSH_SETTING, WebPageType.COURSE_DETAIL,
                    WebPageType.BOOK_MARK, WebPageType.SEARCH_RESULT, WebPageType.POINT_LOTTERY -> return true
                    else -> {}
                }
            }
        }

        // Entering deals confirmation marks the hot-price flow, and a thanks page ends it. The
        // flag suppresses the external-domain check further down.
        if (url.contains(HOTPRICE_CONFIRMATION)) {
            isHotpricePage = true
        } else if (url.contains(HOTPRICE_THANKS_PURCHASE) || url.contains(HOTPRICE_THANKS_GROUPBOARD)) {
            isHotpricePage = false
        }

        // Adds route_div=14 when missing, using ? or & as needed. The URL is remembered so
        // onResume can reload it if the WebView is still on it, then loaded directly.
        if (WebViewUrlHelper.needsRouteDiv(url)) {
            var urlWithApp = url

            if (!url.contains("route_div=14")) {
                val paramString = if (!url.contains("?")) "?" else "&"

                urlWithApp = url + paramString + "route_div=14"
            }

            pendingRedirectUrl = urlWithApp
            curWebView.loadUrl(urlWithApp)

            return true
        }

        // For the payment-app scheme, the current page is remembered first. An installed app whose
        // version code is at least 230 gets the URL cut before its '?'. An older app, or no app at
        // all, gets an explanatory dialog and loading is stopped. The URL is always reported as
        // handled.
        if (url.indexOf("line://") > -1) {
            isHotpricePage = false
            previousUrl = view.url!!
            try {
                val packageInfo = requireActivity().packageManager.getPackageInfo(
                    "jp.naver.line.android",
                    0
                )
                if (230 <= packageInfo.versionCode) {
                    val payUrl = url.substring(0, url.indexOf("?"))
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(payUrl)
                    )
                    startActivity(intent)
                } else {
                    val message = getString(R.string.linepay_error_unsupportversion)
                    showLinePayDialog(message)
                    view.stopLoading()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                val message = getString(R.string.linepay_error_notinstalled)
                showLinePayDialog(message)
                view.stopLoading()
            }

            return true
        }

        // When leaving a login page, getLoginInfo(), defined in onPageFinished, is run and the
        // typed id and password are stored through onLoginInfoReceived. Leaving any other page
        // records it as lastUrl for the post-login fallback.
        if (WebViewUrlHelper.isLoginPage(view.url!!)) {
            view.evaluateJavascript("getLoginInfo()") { s -> onLoginInfoReceived(this, s) }
        } else {
            lastUrl = view.url!!
        }

        updateRequestFlag(url)

        timber.log.Timber.d("Load Next Url : %s", url)
        // Opens the store or companion app and does not return, so the checks below still run.
        if (url.contains(AppConst.PACKAGE_HOTPRICE)) {
            AppLauncher.getOrCreateInstance().openStore(
                "linksbookdealsapp://deals.linksbook.example/",
                AppConst.PACKAGE_HOTPRICE,
                context)
        } else {
            // Phone and mail links go to the system apps. The current page is reloaded and the
            // link is reported as handled.
            if (url.contains("tel:")) {
                ShareHelper.getOrCreateInstance().callPhone(requireContext(), url)
                view.loadUrl(view.url!!)
                return true
            }

            if (url.contains("mailto")) {
                ShareHelper.getOrCreateInstance().composeMail(requireContext(), url)
                view.loadUrl(view.url!!)
                return true
            }

            // Pulls a 64-word-character value following MkiTracMBID= out of this URL's cookies. It
            // is stored as gaId and set as the Firebase user id and user_ID property.
            val cm = CookieManager.getInstance().getCookie(url)
            if (!TextUtils.isEmpty(cm)) {
                val cookiePattern = Pattern.compile(".*MkiTracMBID=(\\w{64})")
                val matcher = cookiePattern.matcher(cm)
                if (matcher.find()) {
                    timber.log.Timber.d("MkiTracMBID: %s", matcher.group(1))
                    AppPreferences.getOrCreate(requireContext()).gaId = matcher.group(1)
                    ReserveApplication.getFirebaseAnalytics().setUserId(matcher.group(1)!!)
                    ReserveApplication.getFirebaseAnalytics().setUserProperty("user_ID", matcher.group(1)!!)
                }
            }

            // A custom-scheme URL carries the token callback, so member info is parsed and the
            // page's email field is saved.
            if (url.contains(AppConst.MY_CUSTOM_SCHEME)) {
                loadMemberInfo(url)
                saveMailFromPage(view)
            }
        }

        // Any URL containing "logout" clears both stored tokens. The logout page itself also
        // clears cookies in the background and opens the logout flow externally.
        if (url.contains("logout")) {
            AppPreferences.getInstance()!!.clearAccessToken()
            AppPreferences.getInstance()!!.clearLoginAccessToken()

            if (url.contains("https://usr.linksbook.example/pg/frlogout.php")) {
                ShareHelper.clearCookiesInBackground()
                openLogoutPage()
            }
        }

        // Handled only once per visit. The page before the recommendation is opened in Custom Tabs
        // and that launch result is returned; onResume later closes the fragment if nothing is
        // left to go back to.
        if (!browserRecommendationShown
            && url == "https://cs.linksbook.example/browser-recommendation") {
            browserRecommendationShown = true
            return openInCustomTabs(previousUrl)
        }

        previousUrl = url

        // Outside the hot-price flow, a host without linksbook, or one of the gmail and shop
        // subdomains, opens externally unless it matches the social-login patterns. For non-shop
        // hosts the WebView first steps back past auth pages, so coming back does not land on a
        // login screen.
        if (!isHotpricePage) {
            val domainUrl = WebViewUrlHelper.getHost(url)

            if (!domainUrl.contains("linksbook") ||
                domainUrl.contains("gmail.linksbook") ||
                domainUrl.contains("shop.linksbook.example")
            ) {
                val patternSocialPlusApi = Pattern.compile("https://api\\.socialplus\\.jp/gdo/gdo/.*")//ソーシャルプラス用のURL
                val patternSocialPlusExpls = Pattern.compile("\\.auth\\.socialplus\\.jp/gdo/gdo/.*")//ソーシャルプラス用のURL
                val matcherSocialPlusApi = patternSocialPlusApi.matcher(url)
                val matcherSocialPlusExpls = patternSocialPlusExpls.matcher(url)

                if(!matcherSocialPlusApi.find() && !matcherSocialPlusExpls.find()) {
                    previousUrl = view.url!!

                    if (!domainUrl.contains("shop.linksbook.example")) {
                        navigateBackPastAuth()
                    }

                    Navigator.openExternalUrl(activity, url)

                    return true
                }
            }
        }

        // Injects the player-info script chosen by the next URL into the current page before it
        // navigates.
        loadPlayerInfoScript(view.url, url)

        // These pages are remembered as the post-login destination.
        when {
            url.contains("reserve.linksbook.example/rsv/rt/user-info?")
            || url.contains("reserve.linksbook.example/rsv/rq/user-info?")
            || url.contains("reserve.linksbook.example/rs/rt/user-info?")
            || url.contains("reserve.linksbook.example/rs/rq/user-info?")
            || url.contains(AppConst.STR_STEP2_BOOKING_ONEP)
            || url.contains("https://deals.linksbook.example/user/")
            || url.contains(AppConst.STR_GAME_AFTER_LOGIN)
            || url.contains(AppConst.STR_ENQ_AFTER_LOGIN) -> pendingUrl = url
        }

        // A social-login URL sets loadStopped, so every later navigation is halted until onResume,
        // and is handed to handleSocialPlusUrl. find() matches anywhere in the URL, because the
        // patterns are not anchored.
        val patternSocialPlusApi = Pattern.compile("https://api\\.socialplus\\.jp/gdo/gdo/.*")//ソーシャルプラス用のURL
        val patternSocialPlusExpls = Pattern.compile("\\.auth\\.socialplus\\.jp/gdo/gdo/.*")//ソーシャルプラス用のURL
        val matcherSocialPlusApi = patternSocialPlusApi.matcher(url)
        val matcherSocialPlusExpls = patternSocialPlusExpls.matcher(url)

        if (matcherSocialPlusApi.find() || matcherSocialPlusExpls.find() ) {
            loadStopped = true
            return handleSocialPlusUrl(url)
        }

        // While stopped, the load is cancelled and reported as handled, so the page cannot move on
        // behind the other app.
        if (loadStopped) {
            view.stopLoading()
            isHandle = true
        } else {
            // Without a token, a login-page URL is swapped for the app's fixed login URL. The
            // original is remembered if it carries mm_rurl and nothing else is pending. With a
            // token the URL loads normally.
            val matcherFrLogin = Pattern.compile(".*usr\\.linksbook\\.example/pg/frlogin\\.php\\?").matcher(url)
            if (matcherFrLogin.find()) {
                val isLogin = AppPreferences.getOrCreate(requireContext())
                    .hasAccessToken()
                if (!isLogin!!) {
                    if (pendingUrl.isNullOrBlank() && url.contains("mm_rurl")) {
                        pendingUrl = url
                    }
                    curWebView.loadUrl("https://usr.linksbook.example/pg/frlogin.php?mm_sid=YOUR_MM_SID&mm_rurl=https%3a%2f%2fapi%2elinksbook%2eexample%2fv2%2e4%2fMM%2fappRedirect%3fapp_type%3dYOUR_CLIENT_ID%26redirect_type%3ddirect&apptemplate=true")

                    return true
                }
            }

            // Same cookie extraction as above, on the path where loading is not stopped.
            val cm = CookieManager.getInstance().getCookie(url)
            if (!TextUtils.isEmpty(cm)) {
                val cookiePattern = Pattern.compile(".*MkiTracMBID=(\\w{64})")
                val cookieMatcher = cookiePattern.matcher(cm)
                if (cookieMatcher.find()) {
                    timber.log.Timber.d("MkiTracMBID: %s", cookieMatcher.group(1))
                    AppPreferences.getOrCreate(requireContext())
                        .gaId = cookieMatcher.group(1)
                    ReserveApplication.getFirebaseAnalytics().setUserId(cookieMatcher.group(1)!!)
                    ReserveApplication.getFirebaseAnalytics().setUserProperty("user_ID", cookieMatcher.group(1)!!)
                }
            }

            // Needs network and a custom-scheme URL. Member info is parsed only when no token is
            // stored yet.
            if (ShareHelper.getOrCreateInstance().isNetworkAvailable(
                    ReserveApplication.getInstance()
                ) && !TextUtils.isEmpty(url) && url.contains(
                    AppConst.MY_CUSTOM_SCHEME
                )
            ) {
                saveMailFromPage(view)
                if (!AppPreferences.getOrCreate(requireContext()).hasAccessToken()!!) {
                    loadMemberInfo(url)
                }
            }

            // Onward one-P pages open in a new modal WebView and are reported as handled here.
            if (screenType == WebPageType.RESERVATION_ONE_P && shouldShowOnePReserve(url)) {
                val type = screenType
                if (type != null) {
                    Navigator.openWebView(
                        activity,
                        url = url, pageType = type, showAsModal = true
                    )
                    return true
                }
            }
        }

        return isHandle
    }

    // Parses the token from a callback URL. With error_code "0", both tokens are saved, the
    // WebView goes to the page that fits the screen type, and the member profile is requested. A
    // null code or "1" clears the access token. Any other code changes nothing.
    fun loadMemberInfo(urlNewString: String) {
        val response = AccessTokens.parseAccessToken(urlNewString)
        if (response.error_code != null && "0" == response.error_code) {
            AppPreferences.getOrCreate(requireContext())
                .saveAccessToken(response)
            AppPreferences.getOrCreate(requireContext()).saveLoginAccessToken(response)

            when (screenType) {
                WebPageType.MY_GDO -> loadRedirectUrl(AppConst.URL_MYGDO)

                WebPageType.HOT_PRICE -> loadRedirectUrl(AppConst.URL_HOTPRICE_PURCHASE)

                WebPageType.COUPON -> loadRedirectUrl(AppConst.URL_COUPON)

                WebPageType.MEMBER_UPDATE -> loadRedirectUrl("https://usr.linksbook.example/usr/uedit.php")

                WebPageType.MEMBER_WITHDRAWAL -> loadRedirectUrl("https://usr.linksbook.example/mypage/quit_edit.php")

                else -> {
                    // The fallback order is the pending page, which is consumed, then the page the
                    // user came from, then my page.
                    if (!(pendingUrl.isNullOrEmpty())) {
                        loadRedirectUrl(pendingUrl!!)
                        pendingUrl = null
                    } else if (!lastUrl.isNullOrEmpty()) {
                        loadRedirectUrl(lastUrl!!)
                    } else {
                        loadRedirectUrl(AppConst.URL_MYGDO)
                    }
                }
            }

            // The response arrives on an OkHttp background thread. A valid profile is posted to
            // the main thread as MemberLoginRunnable; parse or read errors are reported through
            // CrashReporter.
            ApiManager.getInstance()
                .validateReferMember(requireContext(), object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // The body can be read only once, so the same string is logged and
                            // parsed.
                            val content = response.body()!!.string()
                            timber.log.Timber.d("validationReferMemberApi Success: %s", content)
                            val data = Gson().fromJson(content, GsApiResponseReferMember::class.java)
                            if (data == null || "0" != data.error_code) {
                                timber.log.Timber.d("validationReferMemberApi Response Error: %s", content)
                            } else {
                                handler!!.post(MemberLoginRunnable(data))
                            }
                        } catch (e: Exception) {
                            val error = ServerException(e)
                            CrashReporter.reportApiError(error, "Error in WebViewFragment.loadMemberInfo", requireContext())
                        }

                    }

                    override fun onFailure(call: Call, e: IOException) {
                        timber.log.Timber.d("validationReferMemberApi Failure: %s", e.localizedMessage)
                    }
                })
        } else if (response.error_code == null || "1" == response.error_code) {
            AppPreferences.getOrCreate(requireContext()).clearAccessToken()
        }
    }

    // Handles the toolbar back item, which finishes the activity with the close transition. Taps
    // are ignored once the fragment is inactive.
    override fun onClick(view: View) {

        if (!isActive) {
            return
        }

        when (view.id) {

            R.id.baseFrgLeftItemMenuBack -> {
                requireActivity().finish()
                Navigator.applyCloseTransition(requireActivity())
            }

            R.id.baseFrgRightItemRefresh -> {
                val originUrl = curWebView.url!!

                if (!originUrl.contains(AppPreferences.getOrCreate(hostActivity!!).getLinePay()!!)) {
                    curWebView.url!!
                }
            }
        }
    }

    // Binds to the Custom Tabs service on every start when no client is connected and a capable
    // package exists. If binding throws, the connection is unbound and dropped.
    // checkRecommendation runs only when a bind attempt is made in this call.
    override fun onStart() {
        super.onStart()
        chromePackage = ChromeHelper.getPackageNameToUse(requireContext())

        if (customTabsClient == null && !TextUtils.isEmpty(chromePackage)) {
            customTabsConnection = ChromeServiceConnection(this)
            try {
                CustomTabsClient.bindCustomTabsService(
                    requireActivity(),
                    chromePackage, customTabsConnection!!
                )
                customTabsBound = true
            } catch (e: Exception) {
                timber.log.Timber.v("Chrome App Not Exist In Device")
                requireActivity().unbindService(customTabsConnection!!)
                customTabsConnection = null
            }

            checkRecommendation()
        }
    }

    // For a social-login URL, returns true without launching while WebViewActivity has any
    // pendingAction. Otherwise it opens the URL through a VIEW intent and returns that result.
    // Non-matching URLs return false.
    fun handleSocialPlusUrl(url: String): Boolean {
        val patternSocialPlusApi = Pattern.compile("https://api\\.socialplus\\.jp/gdo/gdo/.*")//ソーシャルプラス用のURL
        val patternSocialPlusExpls = Pattern.compile("\\.auth\\.socialplus\\.jp/gdo/gdo/.*")//ソーシャルプラス用のURL
        val matcherSocialPlusApi = patternSocialPlusApi.matcher(url)
        val matcherSocialPlusExpls = patternSocialPlusExpls.matcher(url)

        if (matcherSocialPlusApi.find() || matcherSocialPlusExpls.find()) {
            var result = WebViewActivity.pendingAction != WebViewActivity.LaunchAction.NONE
            if (WebViewActivity.pendingAction == WebViewActivity.LaunchAction.NONE) {
                result = launchViewIntent(url)
            }
            return result
        }
        return false
    }

    // Opens the URL in another app with a VIEW intent. The URL is recorded before startActivity,
    // so even a failed launch blocks an immediate repeat of that URL until onResume clears it. Any
    // exception returns false.
    protected fun launchViewIntent(url: String): Boolean {
        return try {
            if (lastRequestUrl == url) {
                return true
            }
            lastRequestUrl = url
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }

    }

    // Play store links are always reported handled and try the store app, falling back to the web
    // store when no app resolves the intent. Otherwise, without a binding, the URL goes to
    // launchViewIntent. With a live session and a non-empty URL, a preload hint is given and a
    // titled, coloured Custom Tab pinned to the chosen package is launched. Everything else also
    // falls back to launchViewIntent.
    protected fun openInCustomTabs(url: String): Boolean {
        var isHandle = false
        if (url.contains("market://details?id=")) {
            isHandle = true
            if (isActive) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.data = Uri.parse(
                        url.replace(
                            "market://details?id=",
                            "http://play.google.com/store/apps/details?id=")
                    )
                    context?.startActivity(intent)
                }
            }
        } else if (!customTabsBound) {
            isHandle = launchViewIntent(url)
        } else if (customTabsSession != null && url.isNotEmpty()) {
            customTabsSession!!.mayLaunchUrl(Uri.parse(url), null, null)
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            builder.setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.common_color_gdo_favorite_reservation))
            customTabsIntent = builder.build()
            customTabsIntent.intent.setPackage(ChromeHelper.getPackageNameToUse(requireContext()))
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(url))
            isHandle = true
        } else {
            isHandle = launchViewIntent(url)
        }
        return isHandle
    }

    // Chooses the player-info script by the next URL: rsv? matches both /rs/ and /rsv/, rt selects
    // the real-time script and rq the request script, and a one-P step-2 URL selects the one-P
    // script. Any other URL, or a null URL, loads nothing.
    protected fun loadPlayerInfoScript(currentUrl: String?, nextUrl: String?) {
        if (currentUrl != null && nextUrl != null) {
            val script = when {
                Regex("^(http|https)://reserve\\.linksbook\\.example/rsv?/rt/user-info\\?.*").containsMatchIn(nextUrl) -> AppConst.REALTIME_GET_PLAYER_JS
                Regex("^(http|https)://reserve\\.linksbook\\.example/rsv?/rq/user-info\\?.*").containsMatchIn(nextUrl) -> AppConst.REQUEST_GET_PLAYER_JS
                Regex("^(http|https)://" + AppConst.STR_STEP2_BOOKING_ONEP + ".*").containsMatchIn(nextUrl) -> AppConst.ONE_P_GET_PLAYER_JS
                else -> return
            }
            curWebView.loadUrl(script)
        }
    }

    // Exposed to page scripts as Booking.saveMailAddress by the JavaScript interface added in
    // setupWebSettings. Empty values and the literal "undefined" are ignored, so a page without
    // the field does not overwrite the saved id.
    @JavascriptInterface
    fun saveMailAddress(value: String) {
        if (!TextUtils.isEmpty(value) && "undefined" != value) {
            AppPreferences.getOrCreate(requireActivity())
                .prefAuthWebViewLoginId = value
        }
    }

    // Has the page pass its username field to the Booking bridge above, which stores it as the
    // login id.
    protected fun saveMailFromPage(view: WebView) {
        if (Build.VERSION.SDK_INT >= 19) {
            view.evaluateJavascript("Booking.saveMailAddress($('[name=\"username\"]').val());", null)
        } else {
            view.loadUrl("javascript:Booking.saveMailAddress($('[name=\"username\"]').val());")
        }
    }

    // Runs on the main thread through handler. When active and the profile's api block is
    // initialised with error_code "0", the member is sent to Repro, the analytics attributes,
    // SfmcProfile and preferences. Login events go to AppsFlyer and Firebase, and the bookmark
    // sync starts. An inactive fragment or uninitialised api block clears both tokens instead.
    inner class MemberLoginRunnable(private val member: GsApiResponseReferMember?) : Runnable {
        override fun run() {
            if (isActive) {
                if (member == null || member.apiIsInitialized()) {
                    if ("0" == member!!.error_code) {
                        referMember = member
                        Repro.setUserID(member.api.gdousr_id)

                        // 会員ならログイン履歴をセット
                        Repro.setIntUserProfile("ログイン履歴", 1)
                        Repro.setStringUserProfile("ログインID（GDOID）", member.api.gdousr_id)
                        if (member.api.dspref != null && member.api.dspref!!.length > 0) {
                            Repro.setStringUserProfile("都道府県", member.api.dspref)

                        }
                        // Example: an id ending in 4 gives "B" and one ending in 7 gives "A". A
                        // non-digit last character throws in toInt and the profile field is
                        // skipped.
                        if (member.api.gdousr_id!!.length > 0) {
                            val lastChar = member.api.gdousr_id!!.takeLast(1)
                            try {
                                //ログインIDの末尾が偶数の場合は「B」、それ以外は「A」
                                Repro.setStringUserProfile("コントロールグループ", if (lastChar.toInt() % 2 == 0) "B" else "A")
                            } catch (e: Exception) {
                            }
                        }
                        // "0" maps to female, "1" to male, and anything else stays OTHER.
                        var gender = UserProfileGender.OTHER
                        try {
                            //性別
                            val s = member.api.dsseibetsu
                            if ("0" == s) {
                                gender = UserProfileGender.FEMALE
                            } else if ("1" == s) {
                                gender = UserProfileGender.MALE
                            }
                        } catch (e: Exception) {
                        }

                        Repro.setUserGender(gender)

                        // ログイン情報をアナリティクスで送信
                        AnalyticsKeys.setUserAttributes(context!!,
                                        referMember?.api!!.gdousr_id!!,
                                        referMember?.api!!.dsseibetsu ?: "",
                                        referMember?.api!!.dsbirthday ?: "",
                                        referMember?.api!!.dspref ?: "",
                                        referMember?.api!!.dipoint ?: "")

                        SfmcProfile.setUserId(referMember?.api!!.gdousr_id!!)

                        AppPreferences.getOrCreate(context!!).setGdoUserId(referMember?.api!!.gdousr_id)
                        AppPreferences.getOrCreate(context!!).setUserName(referMember?.api!!.dskana + " " + referMember?.api!!.dskana2)

                        // The login events are sent only when hashing returns a value.
                        val hash = RequestParams.hashGdoId(referMember?.api!!.gdousr_id)
                        hash?.let {
                            timber.log.Timber.v("gdoID hash = %s", it)
                            val eventValue = HashMap<String, Any>()
                            eventValue["af_customer_user_id"] = it
                            AppsFlyerLib.getInstance().logEvent(context, "af_login", eventValue)
                            AppsFlyerLib.getInstance().setCustomerUserId(it)

                            timber.log.Timber.d("FB送信:: スクリーン名: login")
                            ReserveApplication.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.LOGIN, null)
                        }

                        // The spinner stays until observeLoginState receives a success or failure
                        // sync state and calls hideLoading.
                        showLoading()

                        // The sync direction depends on the first-login flag: app-to-server right
                        // after an update, server-to-app otherwise. observeLoginState clears the
                        // flag on success.
                        if (AppPreferences.getOrCreate(context!!).isFirstLoginAfterUpdate) {
                            loginViewModel.syncBookMarkAppToServer()
                        } else {
                            loginViewModel.syncBookMarkServerToApp()
                        }
                    }
                    return
                }
            }

            AppPreferences.getInstance()?.clearAccessToken()
            AppPreferences.getInstance()?.clearLoginAccessToken()
        }
    }

    override fun onPause() {
        super.onPause()
        savedTitle = toolbarTitle.text.toString()
    }

    // Restores the saved title and lifts the social-login stop and launch de-duplication. A token
    // plus a LOGIN_AFTER action is treated as a successful login; an OPEN_CUSTOM_TABS action is
    // simply cleared. It also closes after the browser recommendation if nothing is left to go
    // back to, reloads a still-shown route_div page, and sets the coupon-favourite flag from the
    // last finished page.
    override fun onResume() {
        super.onResume()
        if (savedTitle != null) {
            toolbarTitle.text = savedTitle
            savedTitle = null
        }

        loadStopped = false
        lastRequestUrl = ""
        // Throws NullPointerException if AppPreferences has no instance yet.
        val isLogin = !TextUtils.isEmpty(
            AppPreferences.getInstance()!!.getAccessToken()
        )
                && WebViewActivity.pendingAction == WebViewActivity.LaunchAction.LOGIN_AFTER

        if (isLogin) {
            returnFromCreateToken(true)
            WebViewActivity.pendingAction = WebViewActivity.LaunchAction.NONE
        } else if (WebViewActivity.pendingAction == WebViewActivity.LaunchAction.OPEN_CUSTOM_TABS) {
            WebViewActivity.pendingAction = WebViewActivity.LaunchAction.NONE
        }

        if (browserRecommendationShown) {
            if (!curWebView.canGoBack()) {
                closeWebView()
            }
            browserRecommendationShown = false
        }

        if (pendingRedirectUrl.isNotEmpty() && curWebView.url == pendingRedirectUrl) {
            curWebView.reload()
        }

        ReserveApplication.getInstance().packFavoriteUpdate = lastFinishedUrl != null
                && lastFinishedUrl!!.contains(AppConst.URL_COUPON_DETAIL)
    }

    // Returns at once when no Custom Tabs connection exists. In that case stopLoading and the
    // signal cancel are also skipped.
    override fun onDestroy() {
        super.onDestroy()
        val connection = customTabsConnection ?: return
        requireActivity().unbindService(connection)
        customTabsClient = null
        customTabsSession = null
        curWebView.stopLoading()
        cancellationSignal.cancel()
    }

    // Installs the progress handler and the page lifecycle handlers, which all read and write this
    // fragment's state.
    private fun setupWebClients() {
        curWebView.setWebChromeClient(object : WebChromeClient() {
            // Shows the bar between 1 and 99 and hides it at 100. During a request flow the
            // WebView is disabled until 100. Progress 0 leaves the visibility unchanged.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mProgressBar.progress = newProgress
                curWebView.setEnabled(!isRequestFlow())

                when {
                    newProgress > 0 && newProgress < 100 -> mProgressBar.visibility = View.VISIBLE

                    newProgress == 100 -> {
                        mProgressBar.visibility = View.GONE
                        curWebView.setEnabled(true)
                    }
                }
            }
        })

        curWebView.setWebViewClient(object : WebViewClient() {
            @SuppressLint("RestrictedApi")
            override fun onPageFinished(view: WebView?, url: String) {
                timber.log.Timber.d("onPageFinished url:$url")
                if (context == null) {
                    return
                }
                super.onPageFinished(curWebView, url)

                resetNavColor()

                updateTitleWidth()

                lastFinishedUrl = url
                if (WebViewUrlHelper.isLoginPage(url)) {
                    var jsStr = "function getLoginInfo() {"
                    jsStr += "var loginId = document.getElementsByName('username')[0];"
                    jsStr += "var loginPw = document.getElementsByName('password')[0];"
                    jsStr += "return loginId.value + \"\t\" + loginPw.value;"
                    jsStr += "}"
                    view!!.evaluateJavascript(jsStr) { s -> onJsResult(s) }
                    if (Build.VERSION.SDK_INT >= 28) {
                        tryBiometricLogin(view)
                    } else {
                        injectLoginDelayed(view , 1000)
                    }
                } else {
                    loginPending = false
                }

                // Only the reservation-type screens track pendingState, moving it through the
                // STATE_* values as entry, confirm, complete and invite pages finish.
                when (screenType) {

                    WebPageType.RESERVATION, WebPageType.RESERVATION_ONE_P, WebPageType.RESERVE_CALENDAR_GCDETAIL,
                    WebPageType.RESERVE_CALENDAR_VACANCY, WebPageType.RESERVE_CALENDAR_DLINK, WebPageType.RECOMMEND,
                    WebPageType.PLAN_CALENDAR ->
                        when {
                            ((url.contains("https://reserve.linksbook.example/rsv/rt/rt_entry?") ||
                                    url.contains("https://reserve.linksbook.example/rs/rt/rt_entry?")) && url.contains("gcid")) ||
                                    url.contains("https://reserve.linksbook.example/rsv/rq/entry/") ||
                                    url.contains("https://reserve.linksbook.example/rs/rq/entry/") ||
                                    url.contains("https://reserve.linksbook.example/rsv/rt/user-info") ||
                                    url.contains("https://reserve.linksbook.example/rs/rt/user-info") ||
                                    url.contains("https://reserve.linksbook.example/rsv/rq/user-info/") ||
                                    url.contains("https://reserve.linksbook.example/rs/rq/user-info")
                                    -> pendingState = STATE_INITIAL

                            url.contains("https://reserve.linksbook.example/rsv/rt/confirm") ||
                                    url.contains("https://reserve.linksbook.example/rs/rt/rt_confirm") ||
                                    url.contains("https://reserve.linksbook.example/rsv/rq/confirm") ||
                                    url.contains("https://reserve.linksbook.example/rs/rq/confirm") -> {
                                pendingState = STATE_LOADING
                            }

                            url.contains("https://reserve.linksbook.example/rsv/rt/complete") ||
                                    url.contains("https://reserve.linksbook.example/rs/rt/complete") ||
                                    url.contains("https://reserve.linksbook.example/rsv/rq/complete") ||
                                    url.contains("https://reserve.linksbook.example/rs/rq/complete") -> {
                                // The first completed reservation with isDisplayNextTime set moves
                                // loginStep to 1.
                                pendingState = STATE_RESULT
                                val context = context
                                if (context != null && AppPreferences.getOrCreate(context)
                                        .isDisplayNextTime() && loginStep == 0) {
                                    loginStep = 1
                                }
                            }

                            url.contains("https://reserve.linksbook.example/rsv/rt_friend_complete") ||
                                    url.contains("https://reserve.linksbook.example/rs/rt_friend_complete") ||
                                    url.contains("https://reserve.linksbook.example/rsv/rq_friend_complete") ||
                                    url.contains("https://reserve.linksbook.example/rs/rq_friend_complete") ||
                                    url.startsWith("https://reserve.linksbook.example/rs/rq_friend_complete/") ||
                                    url.startsWith("https://deals.linksbook.example/thanks/complete/") -> pendingState = STATE_PENDING

                            // The auth realm's login form gets the saved username prefilled.
                            url.contains("/auth/realms/visionary/protocol/openid-connect/auth") -> {
                                fillUsername(view!!)
                                pendingState = STATE_LOADING
                            }

                            url.contains("https://reserve.linksbook.example/golf-course/calendar/") ||
                                    url.contains(AppConst.CALENDAR_FROM_PLAN_DETAIL) -> pendingState = STATE_FINISHED

                            url.contains(AppConst.URL_STEP_ONEP_STEP1) ||
                                    url.contains(AppConst.URL_STEP_ONEP_STEP12) -> pendingState = STATE_INITIAL

                            url.contains(AppConst.URL_STEP_ONEP_STEP2) -> pendingState = STATE_LOADING

                            url.contains(AppConst.URL_STEP_ONEP_STEP3) -> pendingState = STATE_RESULT

                            url.contains(AppConst.URL_STEP_ONEP_STEP4) -> {
                                pendingState = STATE_PENDING
                                if (AppPreferences.getOrCreate(context!!).isDisplayNextTime()
                                    && loginStep == 0
                                ) {
                                    loginStep = 1
                                }
                            }
                        }

                    else -> {}
                }

                // Any completion URL logs an AppsFlyer purchase with revenue 1. Example:
                // cv_gcid=10, cv_playerCount=3 and cacheId=abc give content id 10, 3 adults and
                // reservation id abc. A missing count uses defaultPlayerCount, 1, and a
                // non-numeric one throws in toInt. Firebase receives one_reserve for one-P
                // completions and reserve otherwise.
                val oneMatcher = Regex(AppConst.ONEP_COMPLETE_URL).containsMatchIn(url)
                val rtMatcher = Regex(AppConst.REALTIME_COMPLETE_URL).containsMatchIn(url)
                val rqMatcher = Regex(AppConst.REQUEST_COMPLETE_URL).containsMatchIn(url)

                if (oneMatcher || rtMatcher || rqMatcher) {
                    pendingState = STATE_PENDING

                    val uri = Uri.parse(url)
                    val gcid = uri.getQueryParameter("cv_gcid") ?: ""
                    val playerCount = uri.getQueryParameter("cv_playerCount")
                        ?.toInt() ?: defaultPlayerCount
                    val rsvId = uri.getQueryParameter("cacheId") ?: ""

                    val eventValue = HashMap<String, Any>()

                    // Purchase
                    eventValue["af_revenue"] = 1
                    eventValue["af_content_id"] = gcid
                    eventValue["af_currency"] = AppConst.ISO_CURRENCY_CODE_JP
                    eventValue["af_num_adults"] = playerCount
                    eventValue["af_rsv_id"] = rsvId

                    AppsFlyerLib.getInstance().logEvent(context, "af_purchase", eventValue)

                    val eventName: String
                   // 予約完了のイベント
                    if (oneMatcher) {
                        eventName = "one_reserve"

                        timber.log.Timber.d("FB送信:: $eventName")
                    } else {
                        eventName = "reserve"

                        timber.log.Timber.d("FB送信:: $eventName")
                    }

                    ReserveApplication.getFirebaseAnalytics().logEvent(eventName, null)

                }

                // Confirm, cancel and change pages mark the reservation status list for refresh.
                // Change and cancel completions also set the new-user flag.
                if (url.contains("https://reserve.linksbook.example/rsv/rt/confirm") ||
                                url.contains("https://reserve.linksbook.example/rs/rt/rt_confirm") ||
                                url.contains("https://reserve.linksbook.example/rsv/rq/confirm") ||
                                url.contains("https://reserve.linksbook.example/rs/rq/confirm") ||
                                url.contains(AppConst.URL_BOOKING_CANCEL_COMPLETE) ||
                                url.contains("https://reserve.linksbook.example/mygdo/cxl/complete") ||
                                url.contains(AppConst.URL_BOOKING_CHANGE_COMPLETE) ||
                                url.contains("https://reserve.linksbook.example/mygdo/chng/complete") ||
                                url.contains("https://reserve.linksbook.example/mygdo/chng/complete_rq") ||
                                url.contains(AppConst.URL_BOOKING_CHANGE_COMPLETE_REQUEST)) {

                    AppPreferences.getOrCreate(requireContext()).setRefreshDataReservationStatus(true)
                    if (url.contains(AppConst.URL_BOOKING_CHANGE_COMPLETE)
                        || url.contains("https://reserve.linksbook.example/mygdo/chng/complete")
                        || url.contains("https://reserve.linksbook.example/mygdo/chng/complete_rq")
                        || url.contains(AppConst.URL_BOOKING_CANCEL_COMPLETE)
                        || url.contains("https://reserve.linksbook.example/mygdo/cxl/complete")) {

                        AppPreferences.getOrCreate(context as Activity).setNewUser(java.lang.Boolean.TRUE)
                    }
                }

                // アプリへレビュー依頼
                if (url.contains("https://reserve.linksbook.example/rsv/rt/complete")
                    || url.contains("https://reserve.linksbook.example/rs/rt/complete")
                    || url.contains("https://reserve.linksbook.example/rsv/rq/complete")
                    || url.contains("https://reserve.linksbook.example/rs/rq/complete")
                    || url.contains(AppConst.URL_ONE_PERSON_RESERVE_COMPLETE)) {

                    // The real-time, request and one-person completion pages ask for an in-app
                    // review.
                    requestInAppReview()
                }

                // Recorded last, so the next onPageStarted sees this page as the previous one in
                // updateTitle.
                lastLoadedUrl = url
            }

            // pageType is updated before tracking because trackSearchCourse reads it. The title is
            // reset to the argument title and then overridden by updateTitle.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                updatePageStatus(url)
                trackSearchCourse(url)
                toolbarTitle.text = arguments?.getString(SCREEN_TITLE_KEY) ?: ""
                updateTitle(url)

                // 登録完了時のイベント送信
                if (url.contains(AppConst.URL_WEBVIEW_REGIST_COMPLETE)) {
                    AppsFlyerLib.getInstance().logEvent(context, "af_sign_up", null)
                    ReserveApplication.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
                }
            }

            @TargetApi(24)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The base request overload forwards to the String overload below, which on API
                // 24+ only returns its default. Each navigation therefore reaches the router
                // exactly once.
                var defaultChoice = super.shouldOverrideUrlLoading(view, request)

                if (Build.VERSION.SDK_INT >= 24) {
                    defaultChoice = shouldOverrideUrlLoadingProcess(view, request.url.toString(), defaultChoice)
                }

                return defaultChoice
            }

            // Reached directly by the framework only below API 24, where it does the routing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val defaultChoice = super.shouldOverrideUrlLoading(view, url)

                return if (Build.VERSION.SDK_INT < 24) {
                    shouldOverrideUrlLoadingProcess(view, url, defaultChoice)
                } else {
                    defaultChoice
                }
            }
        })
    }

    // Argument keys and URL fragments shared by the factories and the routing code.
    companion object {

        private val SCREEN_TITLE_KEY = "BUNDLE_SCREEN_TITLE"
        private val HTTP_PREFIX = "http://"
        /**
         * Matched by containment in updateRequestFlag, together with HTTP_PREFIX.
         */
        private val SITE_DOMAIN = "linksbook.example"
        private val URL_KEY = "OPEN_URL"
        private val PAGE_TYPE_KEY = "PAGE_TYPE"
        private val REPRO_PAGE_TYPE_KEY = "EXTRA_TYPE_WEBVIEW_PAGE_REPRO"
        /**
         * These fragments switch isHotpricePage on and off in the router.
         */
        private val HOTPRICE_CONFIRMATION = "deals.linksbook.example/confirmation/"
        private val HOTPRICE_THANKS_PURCHASE = "deals.linksbook.example/thanks/purchase/"
        private val HOTPRICE_THANKS_GROUPBOARD = "deals.linksbook.example/thanks/groupboard/"
        /**
         * Used for af_num_adults when a completion URL has no cv_playerCount.
         */
        private val DEFAULT_PLAYER_COUNT = 1

        /**
         * Leaves URLs that already contain visit= unchanged; otherwise it appends the stored visit
         * id as an encoded query parameter. Throws NullPointerException if AppPreferences has no
         * instance yet.
         */
        private fun appendVisitParam(url: String): String {
            val visitId = AppPreferences.getInstance()!!.getRecommendVisit()
            if (url.contains("visit=")) {
                return url
            }
            return Uri.parse(url).buildUpon().appendQueryParameter("visit", visitId).build().toString()
        }

        /**
         * Packs the URL, with the visit id added where required, and the page-type ordinal that
         * restoreArguments reads back.
         */
        private fun buildParams(url: String, pageType: Int): Bundle {
            val args = Bundle()
            var parameterizedUrl = url
            if (WebViewUrlHelper.needsVisitParam(parameterizedUrl)) {
                parameterizedUrl = appendVisitParam(parameterizedUrl)
            }
            args.putString(urlKey, parameterizedUrl)
            args.putInt(pageTypeKey, pageType)
            return args
        }

        /**
         * Same as buildParams, plus the state under the Repro page-type key.
         */
        private fun buildParamsWithState(
            url: String,
            pageType: Int,
            state: Int
        ): Bundle {
            val args = Bundle()
            var parameterizedUrl = url
            if (WebViewUrlHelper.needsVisitParam(parameterizedUrl)) {
                parameterizedUrl = appendVisitParam(parameterizedUrl)
            }
            args.putString(urlKey, parameterizedUrl)
            args.putInt(pageTypeKey, pageType)
            args.putInt(reproPageTypeKey, state)
            return args
        }

        /**
         * Public views of the private keys, so callers can build matching argument bundles.
         */
        val urlKey: String
            get() = URL_KEY

        val pageTypeKey: String
            get() = PAGE_TYPE_KEY

        val reproPageTypeKey: String
            get() = REPRO_PAGE_TYPE_KEY

        val defaultPlayerCount: Int
            get() = DEFAULT_PLAYER_COUNT

        fun newInstance(loadUrl: String, pageType: Int): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = buildParams(loadUrl, pageType)
            return fragment
        }

        fun newInstanceWithState(
            loadUrl: String,
            pageType: Int,
            state: Int
        ): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = buildParamsWithState(loadUrl, pageType, state)
            return fragment
        }

        /**
         * A non-empty title is kept by setTitleFromArgs, onPageStarted and updateTitle's last
         * branch instead of being derived from the URL.
         */
        fun newInstanceWithTitle(
            loadUrl: String,
            pageType: Int,
            screenTitle: String
        ): WebViewFragment {
            val fragment = WebViewFragment()
            val args = buildParams(loadUrl, pageType)
            args.putString(SCREEN_TITLE_KEY, screenTitle)
            fragment.arguments = args
            return fragment
        }
    }

    // Clears the tint onRefreshClicked sets, so the refresh icon looks disabled until a page
    // finishes.
    protected fun resetNavColor() {
        rightItemRefresh.clearColorFilter()
    }

    // Enables JavaScript and DOM storage, sets zoom and wide-viewport fitting, and allows mixed
    // content in compatibility mode. The Booking interface gives page scripts access to this
    // fragment's @JavascriptInterface methods. The clients are installed last; each call replaces
    // the previous ones.
    protected fun setupWebSettings() {
        curWebView.settings.userAgentString = ShareHelper.getUserAgent()
        curWebView.settings.javaScriptEnabled = true
        curWebView.settings.domStorageEnabled = true
        curWebView.settings.setSupportZoom(true)
        curWebView.settings.builtInZoomControls = true
        curWebView.settings.useWideViewPort = true
        curWebView.settings.loadWithOverviewMode = true
        curWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        curWebView.isScrollbarFadingEnabled = true
        curWebView.isHorizontalScrollBarEnabled = false
        curWebView.addJavascriptInterface(this, "Booking")
        curWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        BaseWebView.setWebContentsDebugging(false)

        setupWebClients()
    }

    // For a RECOMMEND screen on an allowed host, an expired token triggers ApiManager.login.
    // Expiry is compared in epoch milliseconds, so a stored value earlier than now counts as
    // expired. The result arrives in returnFromCreateToken.
    fun checkRecommendation() {
        if (screenType == WebPageType.RECOMMEND && isAllowedPromoUrl(initialUrl!!)) {
            val isLogin = AppPreferences.getOrCreate(requireContext()).hasAccessToken()!!
            if (isLogin) {
                val token = AppPreferences.getOrCreate(requireContext()).getAccessToken()
                val expires = AppPreferences.getOrCreate(requireContext()).getExpiredTime()!!

                if (!TextUtils.isEmpty(token) && Calendar.getInstance().timeInMillis > expires) {
                    ApiManager.getInstance().login(requireContext(), this)
                }
            }
        }
    }

    // Tied to the view lifecycle. Success clears the first-login flag and marks the activity's
    // result. Success and failure both hide the loader and finish via returnFromCreateToken; other
    // states are ignored.
    private fun observeLoginState() {
        loginViewModel.syncState.observe(viewLifecycleOwner, Observer { state ->

            timber.log.Timber.d(state.toString())
            when (state) {
                BookmarkSyncViewModel.FavoriteSyncState.SUCCESS_SYNC_FAVORITE_DATA -> {
                    val context = this.context ?: return@Observer
                    val activity = activity ?: return@Observer

                    AppPreferences.getOrCreate(context).isFirstLoginAfterUpdate = false
                    if (activity is WebViewActivity) {
                        activity.resultSet = true
                    }
                }

                BookmarkSyncViewModel.FavoriteSyncState.FAILURE_SYNC_FAVORITE_DATA -> {}

                else -> return@Observer
            }

            hideLoading()
            returnFromCreateToken()
        })
    }

    // Tints the icon, then reloads the current page, or runs the full network check and first load
    // when nothing has loaded yet.
    private fun onRefreshClicked(fragment: WebViewFragment, view: View) {
        rightItemRefresh.setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY)
        if (curWebView.url != null) {
            curWebView.reload()
        } else {
            fragment.checkLoginAndLoad()
        }
    }

    private fun onNavBackClicked(fragment: WebViewFragment, view: View) {
        fragment.closeWebView()
    }

    // evaluateJavascript returns a JSON-encoded value, so double quotes are stripped before
    // storing. "null" and empty results, as from a page without the function, are ignored.
    private fun onLoginInfoReceived(fragment: WebViewFragment, s: String?) {
        if (s != null && s != "null" && s.isNotEmpty()) {
            val loginInfo = s.replace("\"", "")
            KeyStoreCrypto.saveCredentials(fragment.requireContext(), loginInfo)
        }
    }

}
