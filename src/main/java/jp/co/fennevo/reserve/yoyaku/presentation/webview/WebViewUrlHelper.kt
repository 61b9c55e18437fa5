/*
 * Classifies URLs for the WebView screens with plain string tests, using Uri.parse where a host,
 * path or query is needed. It decides where a URL should open, which query parameters it needs, a
 * screen's title and redirect target, and the page type for tracking. The result of
 * resolvePageType is what getGolfCourse and trackPage take as pageType. Some of its answers depend
 * on the current type passed in, so callers must keep the last one.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.webview

import android.content.Context
import android.net.Uri
import android.os.Bundle

import io.repro.android.Repro

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity.WebPageType
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewFragment.PageType

/**
 * What the screens need to know about a URL: its host, which pages stay in the in-app WebView,
 * which go to the browser, which query parameters a page needs, and the page type a URL stands
 * for. Hosts are the `.example` placeholders the code already uses.
 */
object WebViewUrlHelper {

    /** Help pages: opened in the external browser, at the help top page. */
    private const val STR_HELP = "cs.linksbook.example/help"
    /**
     * Built from STR_HELP, so isHelpUrl is true for the help top page itself.
     */
    private const val URL_HELP = "https://$STR_HELP/"

    /** Path segment of the sugoroku (board game) pages, opened in the external browser. */
    private const val STR_SUGOROKU = "/sugoroku"

    /** Deep links to app screens that a web page may open (see HandleSchemeActivity.handleDeepLink). */
    private const val APP_LINK_PREFIX = "${AppConst.MY_CUSTOM_SCHEME}://app.example/"

    /** Lottery deep link path and the game page it opens. */
    private const val STR_LOTTERY_LINK = "/web/lottery"
    private const val URL_LOTTERY = "https://${AppConst.STR_GAME_AFTER_LOGIN}lottery"

    /** The deals (hot price) site, whose pages carry route_div. */
    private const val URL_DEALS = "https://deals.linksbook.example/"

    private const val URL_RESERVE = "https://reserve.linksbook.example/"
    private const val URL_ONEP_SEARCH = "https://oc.linksbook.example/search"
    private const val STR_LOGIN_PATH = "/protocol/openid-connect/auth"
    private const val STR_FR_LOGIN = "usr.linksbook.example/pg/frlogin.php"
    private const val URL_RESERVE_STATE = "https://${AppConst.URL_MYGDO_DOMAIN}/myp/reservestate.aspx"

    // region Hosts
    /**
     * The host of [url], or "" when it has none (a URL without scheme has none).
     */
    fun getHost(url: String): String {
        // Any exception from parsing also gives "", so callers never see a throw and can compare
        // the result directly.
        return try {
            Uri.parse(url).host ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The scheme of [uri] when the app handles it (its own scheme, http or https), else "".
     */
    fun getValidScheme(uri: String): String {
        // The comparison ignores case but the scheme comes back as written, so "HTTPS" stays
        // upper-case; a URI without a scheme gives "".
        val scheme = Uri.parse(uri).scheme ?: return ""
        return when {
            scheme.equals(AppConst.MY_CUSTOM_SCHEME, true)
                    || scheme.equals(AppConst.HTTP_SCHEME, true)
                    || scheme.equals(AppConst.HTTPS_SCHEME, true) -> scheme

            else -> ""
        }
    }
    // endregion

    // region Pages opened outside the WebView
    fun isHelpUrl(url: String): Boolean {
        // A substring test, so the help path anywhere in the text, even inside a query value,
        // counts as a help URL.
        return url.contains(STR_HELP)
    }

    fun getHelpUrl(): String {
        return URL_HELP
    }

    fun isSugorokuUrl(url: String): Boolean {
        return url.contains(STR_SUGOROKU)
    }

    /**
     * Site pages that open in the external browser rather than in the WebView.
     */
    fun isExternalUrl(url: String): Boolean {
        return isHelpUrl(url) || isSugorokuUrl(url)
    }

    /**
     * Pages that get the app parameter ("ap=") when sent to the external browser.
     */
    fun needsAppParam(url: String): Boolean {
        // Only sugoroku pages get the app parameter; help pages, though also external, go without
        // it.
        return isSugorokuUrl(url)
    }

    /**
     * The app-screen deep link a web page asks for, or "" when [url] is none. The login redirect,
     * which carries the token in its query, is not one.
     */
    fun getAppDeepLink(url: String): String {
        // The whole app prefix must start the text, and a link with error_code= anywhere is
        // refused even with the right prefix. A valid link comes back unchanged, not trimmed to a
        // path.
        if (!url.startsWith(APP_LINK_PREFIX) || url.contains("error_code=")) {
            return ""
        }
        return url
    }

    /**
     * The game page that a lottery deep link ("…/web/lottery…") opens; the rest of the link's
     * path and query follow it.
     */
    fun toLotteryUrl(deepLink: String): String {
        // Uses the first place the lottery path appears. A link ending "/web/lottery/123?x=1"
        // gives the game page followed by "/123?x=1", and a link without that path gives the bare
        // game page.
        val index = deepLink.indexOf(STR_LOTTERY_LINK)
        if (index < 0) {
            return URL_LOTTERY
        }
        return URL_LOTTERY + deepLink.substring(index + STR_LOTTERY_LINK.length)
    }
    // endregion

    // region Query parameters
    /**
     * Recommendation pages get the visit ID, once.
     */
    fun needsVisitParam(url: String): Boolean {
        // A URL already carrying visit= anywhere is skipped.
        return url.startsWith(AppConst.URL_RECOMMEND_CAMPAIGN) && !url.contains("visit=")
    }

    /**
     * Pages of the deals site, which get the app's route_div.
     */
    fun needsRouteDiv(url: String): Boolean {
        // A prefix test on the full https origin of the deals site, so an http link to the same
        // site does not match.
        return url.startsWith(URL_DEALS)
    }

    fun isLoginPage(url: String): Boolean {
        return url.contains(STR_LOGIN_PATH)
    }

    /**
     * The course ID of a calendar page ("…/golf-course/calendar/<id>/…" or "…<id>?…"), or "" when
     * [url] is none.
     */
    fun extractCourseId(url: String): String {
        // Each step narrows the text: after the calendar path, then before the next slash, then
        // before a query. "…/golf-course/calendar/123/abc" and "…/golf-course/calendar/123?d=1"
        // both give "123". Without the calendar path, substringAfter returns its "" default.
        return url.substringAfter("/golf-course/calendar/", "").substringBefore('/').substringBefore('?')
    }
    // endregion

    // region Screen
    /**
     * The title stored under [key] in [arguments]; without one, the fixed title of the screens
     * that always open the same page, else "".
     */
    fun getScreenTitle(context: Context, arguments: Bundle, pageType: WebPageType, key: String): String {
        // An empty stored title is treated like a missing one and falls through to the fixed
        // titles.
        val title = arguments.getString(key)
        if (!title.isNullOrEmpty()) {
            return title
        }
        return when (pageType) {
            WebPageType.MY_GDO -> context.getString(R.string.my_page_title)
            WebPageType.HOT_PRICE -> context.getString(R.string.title_play_ticket_list)
            WebPageType.GDO_LOGIN -> context.getString(R.string.screen_title_gdo_login_webview)
            WebPageType.GDO_NEW_ACCOUNT -> context.getString(R.string.my_page_new_account)
            else -> ""
        }
    }

    /**
     * The page to open through the redirect API once the token is refreshed: the screen's own
     * URL for the member pages (those loadInitialUrl opens through the redirect API), else "".
     */
    fun getRedirectUrl(screenType: WebPageType, arguments: Bundle): String {
        // When nothing is stored under urlKey, these types also get "", the same as the types that
        // need no redirect.
        return when (screenType) {
            WebPageType.MY_GDO, WebPageType.HOT_PRICE, WebPageType.MEMBER_UPDATE, WebPageType.MEMBER_WITHDRAWAL,
            WebPageType.COUPON_DETAIL, WebPageType.CHANGE_RESERVATION, WebPageType.RESERVE_DETAIL, WebPageType.RECOMMEND ->
                arguments.getString(WebViewFragment.urlKey, "") ?: ""

            else -> ""
        }
    }
    // endregion

    // region Tracking
    /**
     * The page type [url] stands for. A URL that matches none keeps [current], except that the
     * screens with one fixed page give theirs.
     */
    @Suppress("UNUSED_PARAMETER")
    fun resolvePageType(context: Context, url: String, screenType: WebPageType, current: PageType): PageType {
        // A URL without a path gives "", so the path tests below fail and those branches keep
        // current.
        val path = Uri.parse(url).path ?: ""
        return when {
            isLoginPage(url) || url.contains(STR_FR_LOGIN) -> PageType.LOGIN
            isHelpUrl(url) -> PageType.INQUIRY
            url.startsWith(AppConst.URL_TERMS_OF_SERVICE) -> PageType.TERMS_SERVICE

            // Inside the reservation site the path decides. A completion path that also contains
            // /chng/ is not counted as a completion here and, unless a later test matches, keeps
            // current.
            url.startsWith(URL_RESERVE) -> when {
                path.contains("/rt/rt_entry") -> PageType.RESERVE_PLAYER_COUNT_RT
                path.contains("/rq/entry/") -> PageType.RESERVE_PLAYER_COUNT_RQ
                path.contains("/rt/confirm") || path.contains("/rt/rt_confirm") -> PageType.RESERVE_CONFIRM_RT
                path.contains("/rq/confirm") -> PageType.RESERVE_CONFIRM_RQ
                path.contains("/rt/complete") && !path.contains("/chng/") -> PageType.RESERVE_COMPLETE_RT
                path.contains("/rq/complete") && !path.contains("/chng/") -> PageType.RESERVE_COMPLETE_RQ
                path.contains("/rt_friend_complete") -> PageType.RESERVE_INVITE_RT
                path.contains("/rq_friend_complete") -> PageType.RESERVE_INVITE_RQ
                path.startsWith("/golf-course/calendar/") || url.startsWith(AppConst.CALENDAR_FROM_PLAN_DETAIL) -> PageType.PLAY_DATE_SELECT
                else -> current
            }

            // The first matching prefix wins, so for a URL that starts with two of these prefixes
            // the earlier line decides. Keep any longer prefix above a shorter one it extends.
            url.startsWith(URL_ONEP_SEARCH) -> PageType.SOLO_SEARCH_RESULT
            url.startsWith(AppConst.URL_STEP_ONEP_STEP12) -> PageType.SOLO_PLAYER_COUNT
            url.startsWith(AppConst.URL_STEP_ONEP_STEP1) -> PageType.SOLO_PLAN_DETAIL
            url.startsWith(AppConst.URL_STEP_ONEP_STEP2) -> PageType.SOLO_USER_PROF_INPUT
            url.startsWith(AppConst.URL_STEP_ONEP_STEP3) -> PageType.SOLO_CONFIRM
            url.startsWith(AppConst.URL_STEP_ONEP_STEP4) || url.startsWith(AppConst.URL_ONE_PERSON_RESERVE_COMPLETE) -> PageType.SOLO_COMPLETE

            url.startsWith(AppConst.URL_HOTPRICE_PURCHASE) -> PageType.HOT_PURCHASE_TOP
            url.startsWith(URL_DEALS) -> when {
                path.startsWith("/search") -> PageType.HOT_SEARCH_RESULT
                path.startsWith("/ticket/") -> PageType.HOT_TICKET_DETAIL
                path.startsWith("/reserve/") -> PageType.HOT_PURCHASE_RESERVE_PLAYER_COUNT
                path.startsWith("/purchase/") -> PageType.HOT_PURCHASE_TICKET_COUNT
                // The same checkout path stands for two pages. After
                // HOT_PURCHASE_RESERVE_PLAYER_COUNT it is HOT_PURCHASE_RESERVE_PAY. After anything
                // else, such as HOT_TICKET_DETAIL, it is HOT_PURCHASE_PAY.
                path.startsWith("/checkout/") -> if (current == PageType.HOT_PURCHASE_RESERVE_PLAYER_COUNT) PageType.HOT_PURCHASE_RESERVE_PAY else PageType.HOT_PURCHASE_PAY
                // Follows on from the step before: only a current HOT_PURCHASE_RESERVE_PAY leads
                // to the reserve confirmation. The caller must therefore pass the type resolved
                // for the previous page.
                path.startsWith("/confirmation/") -> if (current == PageType.HOT_PURCHASE_RESERVE_PAY) PageType.HOT_PURCHASE_RESERVE_CONFIRM else PageType.HOT_PURCHASE_CONFIRM
                path.startsWith("/thanks/purchase/") -> PageType.HOT_PURCHASE_COMPLETE
                path.startsWith("/thanks/groupboard/") -> PageType.HOT_PURCHASE_RESERVE_COMPLETE
                path.startsWith("/thanks/complete/") -> PageType.HOT_PURCHASE_RESERVE_INVITE
                else -> current
            }

            url.startsWith(AppConst.URL_COUPON) -> PageType.NOW_COUPON
            url.startsWith(URL_RESERVE_STATE) -> PageType.RESERVE_STATUS
            url.startsWith(AppConst.URL_MYGDO) -> PageType.MY_GDO

            else -> when (screenType) {
                // Reached only for URLs no pattern above knows. An unknown URL on the
                // TERMS_SERVICE screen still gives TERMS_SERVICE, and on unlisted screens it gives
                // current.
                WebPageType.HELP_INQUIRY -> PageType.INQUIRY
                WebPageType.TERMS_SERVICE -> PageType.TERMS_SERVICE
                WebPageType.MY_GDO -> PageType.MY_GDO
                WebPageType.RESERVATION_STATUS -> PageType.RESERVE_STATUS
                WebPageType.RESERVATION_HISTORY -> PageType.RESERVE_HISTORY
                else -> current
            }
        }
    }

    /**
     * The golf course ID on the player count pages: the gcid query of the realtime page, the path
     * segment after "entry/" of the request page. "" elsewhere.
     */
    fun getGolfCourse(url: String, pageType: PageType): String {
        return when (pageType) {
            // A missing gcid gives "".
            PageType.RESERVE_PLAYER_COUNT_RT -> Uri.parse(url).getQueryParameter("gcid") ?: ""
            // "…/rq/entry/456/x" and "…/rq/entry/456?y=1" both give "456"; without the entry path
            // the default "" is returned.
            PageType.RESERVE_PLAYER_COUNT_RQ -> url.substringAfter("/rq/entry/", "").substringBefore('/').substringBefore('?')
            else -> ""
        }
    }

    /**
     * Sends the page view of [pageType] (lower-case name) to GA, Firebase and Repro; Repro also
     * gets [customParams]. DEFAULT pages are not tracked.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trackPage(context: Context, url: String, pageType: PageType, customParams: HashMap<String, Any>?) {
        if (pageType == PageType.DEFAULT) {
            return
        }
        // RESERVE_CONFIRM_RT, for example, is sent as reserve_confirm_rt to all three services.
        val screenName = pageType.name.lowercase()
        ReserveApplication.sendGaScreenView(screenName)
        // Firebase gets the same screen class name for every page.
        ReserveApplication.logFirebaseScreenView(screenName, WebViewFragment::class.java.simpleName)
        // A null map sends the event without properties; an empty map still takes the first call.
        if (customParams != null) {
            Repro.track(screenName, customParams)
        } else {
            Repro.track(screenName)
        }
    }
    // endregion
}
