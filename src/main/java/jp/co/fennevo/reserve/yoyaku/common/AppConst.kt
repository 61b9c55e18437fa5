/*
 * Holds the fixed values the rest of the app reads: web page and API addresses, deep-link schemes,
 * intent and remote config keys, push payload keys, regular expressions for completion pages, and
 * scripts to run in WebViews. Several entries are built from others by string templates at compile
 * time. MY_CUSTOM_SCHEME, STR_HOST_GOLF_COURSE_DETAIL and URL_MYGDO_DOMAIN each feed a group of
 * URLs, so a change to one of them moves the whole group. No member holds state.
 */
package jp.co.fennevo.reserve.yoyaku.common

/**
 * The app's constants: the members the code reads. Hosts are the `.example` placeholders the
 * code already uses, and keys for outside services are placeholders, not real keys.
 *
 * Java reads the members through getters (`AppConst.Companion.getX()`), so those stay plain
 * `val`; the members only Kotlin reads are `const val`.
 */
class AppConst {

    /**
     * const val members are copied into the code that reads them at compile time, so a change
     * needs every reader recompiled. Plain val members are read at run time through the companion.
     */
    companion object {
        // region Common
        const val BLANK = ""

        /** Date pattern of the holiday list and of the vacancy API's play_date (as in search_date). */
        const val DATE_FORMAT = "yyyy-MM-dd"

        /** Currency code sent with AppsFlyer purchase events. */
        val ISO_CURRENCY_CODE_JP = "JPY"

        /** Tag appended, with the version name, to the WebView user agent. */
        const val APP_ADD_CUSTOM_UA = "ReserveApp"

        /** Wrappers around the member ID before it is hashed for AppsFlyer (placeholders). */
        const val GDO_ID_ENCODE_TOP_KEY = "YOUR_ID_HASH_PREFIX"
        const val GDO_ID_ENCODE_BOTTOM_KEY = "YOUR_ID_HASH_SUFFIX"

        /** AppsFlyer dev key (placeholder). */
        val APPSFLYER_API_KEY = "YOUR_APPSFLYER_DEV_KEY"

        /** Course IDs to replace in stored history and bookmarks: wrong ID to valid ID (none known). */
        val INVALID_COURSE_IDS: Map<String, String> = emptyMap()
        // endregion

        // region Intent extras and screen ids
        const val EXTRA_ADVERTISING_PREVIOUSPAGE = "EXTRA_ADVERTISING_PREVIOUSPAGE"
        /**
         * FLAG_GDOSHOURCUT_SCREEN and FROM_SEARCH_RESULT_CLICK_PLAN both equal 1. The number alone
         * cannot tell them apart; only the key a value is stored under can.
         */
        const val FLAG_GDOSHOURCUT_SCREEN = 1
        const val KEY_PREVIOUS_SCREEN = "KEY_PREVIOUS_SCREEN"
        const val FROM_SEARCH_RESULT_CLICK_PLAN = 1

        /** Network error dialog id that also leaves the current screen. */
        const val POPFRAGMENT_DIALOG = 1
        // endregion

        // region Push notifications (NIFCLOUD mbaas payload keys)
        const val NCMB_PARAM_PUSHID = "com.nifcloud.mbaas.PushId"
        /**
         * The PushId and RichUrl keys are namespaced strings, while title and message are plain
         * keys. Each must match the payload exactly.
         */
        const val NCMB_PARAM_RICHURL = "com.nifcloud.mbaas.RichUrl"
        const val NCMB_PARAM_TITLE = "title"
        const val NCMB_PARAM_MESSAGE = "message"

        /** Boolean extra: true when the push came from Repro. */
        const val PUSH_TYPE = "PUSH_TYPE"
        // endregion

        // region Remote config keys
        val KEY_HOMEIMAGE_URL = "home_image_url"
        /**
         * Remote config values are looked up by these exact strings. Renaming a key here without
         * the same change in the remote config leaves its value unread.
         */
        val KEY_HOMELINK_URL = "home_link_url"
        val KEY_HOMEIMAGE_URL2 = "home_image_url2"
        val KEY_HOMELINK_URL2 = "home_link_url2"
        val KEY_OCIMAGE_URL = "oc_image_url"
        val KEY_OCLINK_URL = "oc_link_url"
        val KEY_HOME_SEARCH_AREA_AB = "home_search_area_ab"
        // endregion

        // region Schemes and deep links
        /** The app's own URL scheme, without "://" (compared with Uri.getScheme()). */
        const val MY_CUSTOM_SCHEME = "gdoapp"
        /**
         * Lower-case scheme names without "://", in the same form as MY_CUSTOM_SCHEME, so they
         * compare directly with a scheme string.
         */
        const val HTTP_SCHEME = "http"
        const val HTTPS_SCHEME = "https"

        /**
         * These are built by template from MY_CUSTOM_SCHEME. That works only while
         * MY_CUSTOM_SCHEME stays const; as a plain val, these three could no longer be const.
         */
        const val URL_BOOKING_SCHEME = "$MY_CUSTOM_SCHEME://app.example/booking"
        const val URL_DEEP_LINK_PUSH_SETTING = "$MY_CUSTOM_SCHEME://app.example/push_setting"
        const val URL_DEEP_LINK_FINAL_SALE = "$MY_CUSTOM_SCHEME://app.example/final_sale"

        /** Host and path of the course detail page, matched in web and app-scheme links. */
        const val STR_HOST_GOLF_COURSE_DETAIL = "booking.example/golf-course/detail/"
        /**
         * Host and path only, with no scheme, in the same form as STR_HOST_GOLF_COURSE_DETAIL.
         */
        const val STR_HOST_RECOMMEND = "app.example/recommend"
        // endregion

        // region Search API
        const val API_COURSE = "course/"
        /**
         * Relative path segments, each ending in a slash.
         */
        const val API_PLAN = "plan/"
        const val PLAN_ALL_VALUE = "1"
        /**
         * Full URLs, unlike API_COURSE and API_PLAN, so nothing is prefixed to them.
         */
        const val API_URL_HIGHWAY = "https://search.api.service.example/api/s/search/highway/"
        const val API_URL_INTERCHANGE = "https://search.api.service.example/api/s/search/ic/"
        // endregion

        // region Call center banner
        val PHONE_CALL_BANNER_CALL_MOBILE = "000-0000-0000"
        /**
         * CacheEntry.getHoliday fetches this file and strips its callback wrapper before reading
         * the dates.
         */
        const val PHONE_CALL_BANNER_URL_HOLIDAY_LIST =
            "https://static.service.example/appData/reserveapp/HolidayList.js"
        // endregion

        // region Web pages
        const val URL_SORRY = "https://static.service.example/sorry/index.html"
        /**
         * The scheme plus STR_HOST_GOLF_COURSE_DETAIL, ending in a slash. URL_COURSE_SHARE_PARAM
         * starts with "?", so it goes after the complete path.
         */
        const val URL_COURSE_DETAIL = "https://$STR_HOST_GOLF_COURSE_DETAIL"
        const val URL_COURSE_SHARE_PARAM = "?from=app_share"
        const val URL_TERMS_OF_SERVICE = "https://booking.example/terms/"

        /** Arguments: course ID, then reservation number. */
        const val URL_COMMENT_ENTRY_RESERVE_TEMPLATE = "https://booking.example/comment/entry/%s/?reserve_no=%s"
        const val URL_RECOMMEND_CAMPAIGN = "https://campaign.example/recommend/"
        const val COURSE_LAYOUT_IMAGE_URL = "https://img.example/resource/reserve/golfcourselayout/"

        /**
         * A bare domain used by template in the four URLs below; changing it here moves all of
         * them.
         */
        const val URL_MYGDO_DOMAIN = "myp.linksbook.example"
        const val URL_MYGDO = "https://$URL_MYGDO_DOMAIN/myp/"
        const val TRANS_MYGDO_URL = "https://$URL_MYGDO_DOMAIN/myp/trans.aspx"
        const val URL_COUPON = "https://$URL_MYGDO_DOMAIN/myp/coupon.aspx"
        const val URL_COUPON_DETAIL = "https://$URL_MYGDO_DOMAIN/myp/coupondetail.aspx"

        const val URL_WEBVIEW_REGIST_COMPLETE = "https://usr.linksbook.example/usr/regist_complete.php"

        const val URL_HOTPRICE_PURCHASE = "https://deals.linksbook.example/mypage/tickets/"

        /** Package of the separate deals app (placeholder). */
        const val PACKAGE_HOTPRICE = "com.example.linksbook.deals"

        /** Start of the plan calendar URL; "courseId/styleId?..." follows. */
        const val CALENDAR_FROM_PLAN_DETAIL = "https://reserve.linksbook.example/golf-course/plan-calendar/"

        const val URL_BOOKING_DETAIL = "https://reserve.linksbook.example/mygdo/detail/"
        const val URL_BOOKING_DETAIL_RT = "https://reserve.linksbook.example/mygdo/rt/detail/"
        const val URL_BOOKING_DETAIL_RQ = "https://reserve.linksbook.example/mygdo/rq/detail/"
        /**
         * URL_BOOKING_CHANGE, the input-request page and both complete pages end without a slash,
         * while the RT and RQ change pages end with one.
         */
        const val URL_BOOKING_CHANGE = "https://reserve.linksbook.example/mygdo/chng/input"
        const val URL_BOOKING_CHANGE_RT = "https://reserve.linksbook.example/mygdo/rt/chng/"
        const val URL_BOOKING_CHANGE_RQ = "https://reserve.linksbook.example/mygdo/rq/chng/"
        const val URL_BOOKING_CHANGE_INPUT_REQUEST = "https://reserve.linksbook.example/mygdo/chng/input_rq"
        const val URL_BOOKING_CHANGE_COMPLETE = "https://reserve.linksbook.example/mygdo/rt/chng/complete"
        const val URL_BOOKING_CHANGE_COMPLETE_REQUEST = "https://reserve.linksbook.example/mygdo/rq/chng/complete"
        const val URL_BOOKING_CANCEL_COMPLETE = "https://reserve.linksbook.example/mygdo/rt/cxl/complete"

        /** Pages kept to reload after login. */
        const val STR_GAME_AFTER_LOGIN = "reserve.linksbook.example/game/"
        /**
         * No scheme, like STR_GAME_AFTER_LOGIN, so it can be found inside a full URL of either
         * scheme.
         */
        const val STR_ENQ_AFTER_LOGIN = "reserve.linksbook.example/enq/"
        // endregion

        // region One-player (oc) reservation steps
        const val URL_STEP_ONEP_STEP1 = "https://oc.linksbook.example/reserve/step1"
        /**
         * Comes between step1 and step2 in the step order.
         */
        const val URL_STEP_ONEP_STEP12 = "https://oc.linksbook.example/reserve/step1-2"
        const val URL_STEP_ONEP_STEP2 = "https://oc.linksbook.example/reserve/step2"
        const val URL_STEP_ONEP_STEP3 = "https://oc.linksbook.example/reserve/step3"
        const val URL_STEP_ONEP_STEP4 = "https://oc.linksbook.example/reserve/step4"

        /** Step 2 without the scheme: used with contains() and after "^(http|https)://" in a regex. */
        const val STR_STEP2_BOOKING_ONEP = "oc.linksbook.example/reserve/step2"
        /**
         * A plain string. ONEP_COMPLETE_URL is the regular expression for the same page.
         */
        const val URL_ONE_PERSON_RESERVE_COMPLETE = "https://oc.linksbook.example/reserve/complete"
        // endregion

        // region Reservation complete pages (regular expressions)
        const val ONEP_COMPLETE_URL = "^https://oc\\.linksbook\\.example/reserve/complete"
        /**
         * The doubled backslashes give a regex "\." that matches only a literal dot. "rsv?"
         * matches both "rs" and "rsv", so either path passes. "^" and the https scheme mean an
         * http address or one found mid-string does not match.
         */
        const val REALTIME_COMPLETE_URL = "^https://reserve\\.linksbook\\.example/rsv?/rt/complete"
        const val REQUEST_COMPLETE_URL = "^https://reserve\\.linksbook\\.example/rsv?/rq/complete"
        // endregion

        // region Scripts run on the player input pages (they keep the chosen player count in
        // sessionStorage)
        const val REALTIME_GET_PLAYER_JS =
            "javascript:(function(){var s=document.querySelector('[name=\"player_count\"]');" +
                "if(s){sessionStorage.setItem('rt_player_count',s.value);}})();"
        /**
         * The three scripts differ only in the sessionStorage key. The function returns nothing,
         * so loading it as a javascript: URL leaves the page in place. If no field named
         * player_count exists, nothing is stored.
         */
        const val REQUEST_GET_PLAYER_JS =
            "javascript:(function(){var s=document.querySelector('[name=\"player_count\"]');" +
                "if(s){sessionStorage.setItem('rq_player_count',s.value);}})();"
        const val ONE_P_GET_PLAYER_JS =
            "javascript:(function(){var s=document.querySelector('[name=\"player_count\"]');" +
                "if(s){sessionStorage.setItem('onep_player_count',s.value);}})();"
        // endregion
    }
}
