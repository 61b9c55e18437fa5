/*
 * Hosts a WebViewFragment for in-app web pages and decides which page to load and how back
 * navigation ends. onCreate reads the page type as a WebPageType ordinal from the intent,
 * refreshes the access token for member-only types, builds the fragment from a fixed or
 * intent-supplied address, and then attaches it. The back key is passed to the fragment.
 * finishDelayed later either sends certain page types to HomeActivity or finishes with an optional
 * RESULT_OK. The overridden finish also closes other activities through Navigator when the
 * application is not active.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.util.regionOfPrefecture
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.tab.TabBarController
import jp.co.fennevo.reserve.yoyaku.presentation.webview.ErrorDialogActivity
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewFragment

/**
 * 外部Webサイト表示用Activiy
 *
 */
class WebViewActivity : ErrorDialogActivity(), TabBarController.TabSelectionListener {

    /**
     * Intent extra keys shared with callers that start this activity; the page-type extras carry
     * WebPageType ordinals.
     */
    companion object {
        @JvmField val extraUrl = "EXTRA_URL"
        @JvmField val extraTypeWebviewPage = "EXTRA_TYPE_WEBVIEW_PAGE"
        @JvmField val extraTypeWebviewPageRepro = "EXTRA_TYPE_WEBVIEW_PAGE_REPRO"
        @JvmField val extraCourseId = "EXTRA_COURSE_ID"
        @JvmField val extraScreenTitle = "EXTRA_SCREEN_TITLE"

        /**
         * Shared by every instance because it lives in the companion object; onCreate resets it to
         * NONE on each creation.
         */
        @JvmField var pendingAction = LaunchAction.NONE
    }

    private val delayMillis = 300

    // 特定の遷移先から戻って来た時は強制的にホーム画面を表示させる
    fun finishDelayed() {
        // The 300 ms delay runs on the main thread's Handler, so the page-type check and
        // navigation happen after the current event finishes.
        Handler().postDelayed({
            // A missing extra falls back to NOT_FOUND (ordinal 32), which takes the else branch
            // and simply finishes.
            val webViewPageType = WebPageType.values()[(intent.getIntExtra(extraTypeWebviewPage, WebPageType.NOT_FOUND.ordinal))]
            when (webViewPageType) {
                WebPageType.MY_GDO,
                WebPageType.GDO_LOGIN,
                WebPageType.GDO_NEW_ACCOUNT,
                WebPageType.HOT_PRICE -> {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("return tab position", 3)
                    // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and
                    // clears activities above it, instead of stacking a new one; this branch never
                    // calls finish() itself.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
                else -> {
                    // resultSet defaults to false, so RESULT_OK is returned only if something set
                    // it to true before back navigation.
                    if (resultSet) {
                        setResult(RESULT_OK)
                    }
                    finish()
                }
            }
        }, delayMillis.toLong())
    }

    lateinit var fragment: WebViewFragment
    private val tabNavigator = TabBarController()

    private fun setupBottomTabs() {
        val showBottomTabs = intent.getBooleanExtra("EXTRA_HAS_BOTTOM_TAB", false)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        // The tab layout is set up only when the caller passes EXTRA_HAS_BOTTOM_TAB = true;
        // otherwise it is hidden and takes no space.
        if (showBottomTabs) {
            tabNavigator.setupTabs(this, tabLayout, 3)
        } else {
            tabLayout.visibility = View.GONE
        }
    }

    override fun onTabSelected(position: Int) {
        selectTab(position)
    }

    override fun onTabChanged(position: Int) {
        selectTab(position)
    }

    /**
     * Both tab callbacks end here, so selecting a tab and changing tabs give the same result.
     */
    private fun selectTab(position: Int) {
        tabNavigator.finishWithResult(this, position)
    }

    private fun readModalFlag() {
        val isModal = intent.getBooleanExtra("KEY_SHOW_AS_MODAL", true)
    }

    override fun finish() {
        // super.finish() runs first, so the Navigator calls below always happen after this
        // activity is already finishing.
        super.finish()
        val reserveApplication = application as ReserveApplication
        // The extra cleanup runs only while the application reports it is not active.
        if (!reserveApplication.isActive) {
            // KEY_SHOW_AS_MODAL defaults to true, so a caller that omits it gets the
            // single-activity finish rather than closing all activities.
            val isModal = intent.getBooleanExtra("KEY_SHOW_AS_MODAL", true)
            if (isModal) {
                Navigator.finishActivity(this)
            } else {
                Navigator.finishAllActivities(this)
            }
        }
    }

    /**
     * Returns true for the reservation and calendar types, whose back handling is left to code
     * other than finishDelayed.
     */
    fun isCustomBackScreen() : Boolean {
        val webViewPageType = WebPageType.values()[(intent.getIntExtra(extraTypeWebviewPage, WebPageType.NOT_FOUND.ordinal))]
        return when (webViewPageType) {
            WebPageType.RESERVATION,
            WebPageType.RESERVE_CALENDAR_DLINK,
            WebPageType.RESERVE_CALENDAR_GCDETAIL,
            WebPageType.RESERVE_CALENDAR_VACANCY,
            WebPageType.PLAN_CALENDAR -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onBackPressed() {
        // For those custom-back types a back press does nothing here, because
        // super.onBackPressed() is never called.
        if (!isCustomBackScreen()) {
            finishDelayed()
        }
    }

    // 戻る時に RESULT_OK を返すかどうかのフラグ
    var resultSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 99 is the "not supplied" value for both page-type extras; only the main one is remapped
        // below, and the repro value is passed on as it is.
        var cookieType = intent.getIntExtra(extraTypeWebviewPage, 99)
        val cookieTypeRepro = intent.getIntExtra(extraTypeWebviewPageRepro, 99)

        setContentView(R.layout.activity_webview)
        readModalFlag()
        setupBottomTabs()

        // For example, an intent without the extra gives 99, which becomes 32 (NOT_FOUND) before
        // the enum lookup.
        if (cookieType == 99) {
            cookieType = WebPageType.NOT_FOUND.ordinal
        }
        val webViewPageType =
            WebPageType.values()[cookieType]
        // Member-only page types refresh the token before the page loads, but only when an access
        // token is already stored.
        when (webViewPageType) {
            WebPageType.HOT_PRICE,
            WebPageType.MY_GDO,
            WebPageType.COUPON,
            WebPageType.CHANGE_RESERVATION,
            WebPageType.RESERVE_DETAIL,
            WebPageType.MEMBER_UPDATE,
            WebPageType.MEMBER_WITHDRAWAL -> {
                timber.log.Timber.v("tokenStateCheck")
                if (AppPreferences.getInstance()!!.hasAccessToken()!!) {
                    ApiManager.getInstance().refreshTokenIfExpired(this)
                }
            }
            else -> {}
        }
        // The local fragment shadows the property until it is assigned below. In the fixed-address
        // branches the getIntExtra default equals the ordinal just read, so the type passed is the
        // caller's value.
        val fragment = when (webViewPageType) {
            WebPageType.HOT_PRICE -> {
                WebViewFragment.newInstance(AppConst.URL_HOTPRICE_PURCHASE, intent.getIntExtra(extraTypeWebviewPage, webViewPageType.ordinal))
            }
            WebPageType.MY_GDO -> {
                WebViewFragment.newInstance(AppConst.URL_MYGDO, intent.getIntExtra(extraTypeWebviewPage, webViewPageType.ordinal))
            }
            WebPageType.COUPON,
            WebPageType.GDO_LOGIN,
            WebPageType.RESERVATION_STATUS,
            WebPageType.RESERVATION_HISTORY,
            WebPageType.PUSH_SETTING,
            WebPageType.COURSE_DETAIL,
            WebPageType.BOOK_MARK,
            WebPageType.SEARCH_RESULT,
            WebPageType.POINT_LOTTERY,
            WebPageType.PLAN_COMPARE -> {
                // Every type in this group loads the same fixed login page, with the page type
                // passed so the fragment can tell them apart.
                WebViewFragment.newInstance(
                    "https://usr.teetime.example/pg/frlogin.php?mm_sid=YOUR_SITE_ID" +
                        "&mm_rurl=https%3a%2f%2fapi%2eteetime%2eexample%2fv2%2e4%2fMM%2f" +
                        "appRedirect%3fapp_type%3dgdoyoyakuapp" +
                        "%26redirect_type%3ddirect&apptemplate=true",
                    intent.getIntExtra(extraTypeWebviewPage, webViewPageType.ordinal)
                )
            }
            WebPageType.CHANGE_RESERVATION -> {
                WebViewFragment.newInstanceWithTitle(
                    intent.getStringExtra(extraUrl) ?: "",
                    intent.getIntExtra(extraTypeWebviewPage, webViewPageType.ordinal),
                    intent.getStringExtra(extraScreenTitle) ?: ""
                )
            }
            WebPageType.RESERVE_DETAIL -> {
                WebViewFragment.newInstance(
                    intent.getStringExtra(extraUrl) ?: "",
                    intent.getIntExtra(extraTypeWebviewPage, webViewPageType.ordinal)
                )
            }
            WebPageType.MEMBER_UPDATE -> {
                WebViewFragment.newInstance(
                    "https://usr.teetime.example/usr/uedit.php",
                    intent.getIntExtra(extraTypeWebviewPage, webViewPageType.ordinal)
                )
            }
            WebPageType.MEMBER_WITHDRAWAL -> {
                WebViewFragment.newInstance(
                    "https://usr.teetime.example/mypage/quit_edit.php",
                    intent.getIntExtra(extraTypeWebviewPage, webViewPageType.ordinal)
                )
            }
            WebPageType.GDO_NEW_ACCOUNT -> {
                WebViewFragment.newInstance(
                    "https://usr.teetime.example/usr/regist.php?qSiteId=YOUR_SITE_ID" +
                        "&qUrl=https%3a%2f%2fapi%2eteetime%2eexample%2fv2%2e4%2fMM%2f" +
                        "appRedirect%3fapp_type%3dgdoyoyakuapp" +
                        "%26redirect_type%3ddirect&apptemplate=true",
                    intent.getIntExtra(extraTypeWebviewPage, webViewPageType.ordinal)
                )
            }
            // RESERVATION and the titled group below pass the remapped cookieType, not a fresh
            // read of the extra, so a missing extra arrives as 32 instead of 99.
            WebPageType.RESERVATION -> {
                WebViewFragment.newInstanceWithTitle(
                    intent.getStringExtra(extraUrl) ?: "",
                    cookieType,
                    ""
                )
            }
            WebPageType.PLAN_CALENDAR,
            WebPageType.GCDETAIL_WEATHER,
            WebPageType.HOT_PRICE_SEARCH,
            WebPageType.HELP_INQUIRY,
            WebPageType.TERMS_SERVICE,
            WebPageType.RECOMMEND,
            WebPageType.COUPON_DETAIL -> {
                WebViewFragment.newInstanceWithTitle(
                    intent.getStringExtra(extraUrl) ?: "",
                    cookieType,
                    intent.getStringExtra(extraScreenTitle) ?: ""
                )
            }
            else -> {
                // The remaining types get a title only when a non-empty title is supplied; a null
                // or empty title falls through to the state variant.
                val screenTitle = intent.getStringExtra(extraScreenTitle)
                if (screenTitle != null && screenTitle.isNotEmpty()) {
                    WebViewFragment.newInstanceWithTitle(
                        intent.getStringExtra(extraUrl) ?: "",
                        cookieType,
                        screenTitle
                    )
                } else {
                    // The repro page type is passed only on this path, and is 99 when the caller
                    // did not set it.
                    WebViewFragment.newInstanceWithState(
                        intent.getStringExtra(extraUrl) ?: "",
                        cookieType,
                        cookieTypeRepro
                    )
                }
            }
        }
        // Every page gets these parameters; missing prefecture or course ID become empty strings
        // before the area is derived.
        val prefecture = intent.getStringExtra("prefecture") ?: ""
        val placeId = intent.getStringExtra(extraCourseId) ?: ""
        val area = regionOfPrefecture(prefecture)
        fragment.setExtraParams(hashMapOf(
            "golf_course" to placeId,
            "area" to area,
            "prefectures" to prefecture
        ))
        // The property must be set before the transaction so that onKeyDown can reach the
        // fragment; pendingAction is reset right after.
        this.fragment = fragment
        // リセット
        pendingAction = LaunchAction.NONE
        // 画面遷移
        val fragmentManager = supportFragmentManager
        // replace() swaps out any fragment already in the container, tagged with the class's
        // simple name. commit() is asynchronous, so the fragment is attached after onCreate
        // returns.
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.baseActFragmentContainer,
            fragment,
            fragment.javaClass.simpleName
        )
        fragmentTransaction.commit()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // バックキー以外は無視
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The isInitialized check covers a back key that arrives before onCreate has assigned
            // the fragment.
            if (this::fragment.isInitialized) {
                fragment.handleBackPressed()
            }
            // The back key is always consumed, even when the fragment is not set yet, so the
            // default back handling does not run from this key event.
            return true
        }
        // Every other key is passed on to the default Activity handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Callers send ordinals, not names, so adding or reordering entries changes which page an
     * existing int means; NOT_FOUND must stay the fallback used by the 99 remap.
     */
    enum class WebPageType {
        RESERVATION,
        RESERVATION_ONE_P,
        RESERVATION_STATUS,
        RESERVATION_HISTORY,
        HOT_PRICE,
        HOT_PRICE_SEARCH,
        HELP_INQUIRY,
        TERMS_SERVICE,
        PLAYER_COMMENT,
        RESERVE_CALENDAR_DLINK,
        RESERVE_CALENDAR_GCDETAIL,
        RESERVE_CALENDAR_VACANCY,
        PLAN_CALENDAR,
        GDO_LOGIN,
        GDO_NEW_ACCOUNT,
        MY_GDO,
        GCDETAIL_WEATHER,
        CHANGE_RESERVATION,
        RESERVE_DETAIL,
        RECOMMEND,
        PUSH_SETTING,
        COURSE_DETAIL,
        BOOK_MARK,
        SEARCH_RESULT,
        POINT_LOTTERY,
        PLAN_COMPARE,
        DEEP_LINK_WEBVIEW,          // DeepLinkから起動するアプリ内Webview
        COUPON,                     // クーポン
        COUPON_DATE,                // クーポン
        COUPON_DETAIL,              // クーポン
        MEMBER_UPDATE,              // 会員情報更新
        MEMBER_WITHDRAWAL,          // 退会
        NOT_FOUND,
    }

    /**
     * Only NONE is used here, as the reset value of pendingAction in onCreate.
     */
    enum class LaunchAction {
        OPEN_CUSTOM_TABS,
        LOGIN_AFTER,
        NONE
    }
}
