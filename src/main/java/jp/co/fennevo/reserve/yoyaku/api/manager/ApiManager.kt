package jp.co.fennevo.reserve.yoyaku.api.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api2.UserAgentInterceptor
import jp.co.fennevo.reserve.yoyaku.stub.StubInterceptor
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.CouponSort
import jp.co.fennevo.reserve.yoyaku.feature.entity.SortCouponReq
import jp.co.fennevo.reserve.yoyaku.feature.entity.SortCouponReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GsApiResponseAccessToken
import jp.co.fennevo.reserve.yoyaku.presentation.webview.ErrorDialogActivity
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.util.DialogUtil
import jp.co.fennevo.reserve.yoyaku.util.RequestParams
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import timber.log.Timber

/**
 * It's a singleton instance to manage standard HTTP call procedures.
 */
class ApiManager private constructor() {

    private val okHttpClient: OkHttpClient
    private var returnListener: ReturnCallback? = null

    private var accessToken: GsApiResponseAccessToken? = null

    init {

        // Connect 2 s, read 30 s, write 10 s. The User-Agent is added by a network interceptor on
        // every request sent through this client.
        okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(2000L, TimeUnit.MILLISECONDS)
            readTimeout(30000L, TimeUnit.MILLISECONDS)
            writeTimeout(10000L, TimeUnit.MILLISECONDS)
            addNetworkInterceptor(UserAgentInterceptor(ShareHelper.getUserAgent()))
        }
            .build()
    }

    /**
     * Decides what a successful token response saves and whether returnListener is called. api
     * maps to status 0 in listener mode, and every other type maps to 1.
     */
    enum class TokenType {
        login, api, MyPage
    }

    private var tokenListener: TokenCallback? = null

    val listener: TokenCallback?
        get() = this.tokenListener

    /**
     * Used only by token calls made without a context, for example from validateTokenWithRefresh.
     */
    interface TokenCallback {

        fun onSuccess(ResponsePlanList: GsApiResponseAccessToken, status: Int)

        fun onFailure()

    }

    /**
     * Returns a client serving stub responses in stub mode, else the shared client.
     */
    private fun getClient(context: Context, stubMode: Boolean): OkHttpClient {

        // Stub mode builds a new client on every call, without the shared timeouts or User-Agent
        // interceptor. Otherwise all calls share one client and its connection pool.
        return if (stubMode) {
            val builder = OkHttpClient.Builder()
            val stubClient = builder.addInterceptor(StubInterceptor(context))
                .build()
            stubClient
        } else {
            getInstance().okHttpClient
        }
    }

    /**
     * Singleton Instance
     */
    companion object {

        private var instance: ApiManager? = null
        /**
         * Format argument for the api_content_type and api_media_type strings, and the format sent
         * in coupon requests.
         */
        val tag = "json"

        /**
         * Appended after the XML types in every token request's Accept header.
         */
        private val acceptValue = "text/html,application/json;q=0.9"

        /**
         * Created on first use. The constructor is private, so any instance method runs on an
         * object made here and instance is already set inside them.
         */
        fun getInstance(): ApiManager {

            if (instance == null) {
                instance = ApiManager()
            }
            return instance!!
        }
    }

    /**
     * Builds a POST request authorized with the given OAuth token.
     */
    private fun buildRequest(
        requestToken: String?,
        data: RequestBody,
        url: String
    ): Request {

        val requestBuilder = Request.Builder().apply {
            url(url)
            header("Content-Type", "application/json; charset=UTF-8;")

            // A null requestToken is concatenated as the text "null".
            val authorization = "OAuth oauth_token=" +
                requestToken + "&client_id=YOUR_CLIENT_ID" +
                "&client_secret=YOUR_CLIENT_SECRET"
            header("Authorization", authorization)
            post(data)
        }

        return requestBuilder.build()
    }

    private fun createToken(context: Context) {

        // No body is set, so OkHttp sends this as a GET even with a Content-Type header.
        val request = Request.Builder().apply {
            url("https://api.service.example/v2.4/MM/createToken")
            header("Accept", "application/xml,application/xhtml+xml," + acceptValue)

            val authorization = "OAuth " +
                "client_secret=YOUR_CLIENT_SECRET" +
                "&client_id=YOUR_CLIENT_ID"
            header("Authorization", authorization)
            header(
                "Content-Type",
                context.getString(R.string.api_content_type, tag)
            )
        }
            .build()
        val call = instance!!.okHttpClient.newCall(request)
        // The context is passed on, so the new token is stored in preferences.
        call.enqueue(TokenResponseCallback(context, TokenType.api))
        Timber.d("getAsyncAccessToken: %s", request.url().toString())
    }

    private fun createTokenWithContentType(contentType: String) {

        val request = Request.Builder().apply {
            url("https://api.service.example/v2.4/MM/createToken")
            header("Accept", "application/xml,application/xhtml+xml," + acceptValue)

            val authorization = "OAuth " +
                "client_secret=YOUR_CLIENT_SECRET" +
                "&client_id=YOUR_CLIENT_ID"
            header("Authorization", authorization)
            header("Content-Type", contentType)
        }
            .build()
        val call = instance!!.okHttpClient.newCall(request)
        // A null context sends the result to tokenListener instead of preferences.
        call.enqueue(TokenResponseCallback(null, TokenType.api))
        Timber.d("getAsyncAccessToken: %s", request.url().toString())
    }

    private fun refreshToken(context: Context, tokenType: TokenType) {

        val _pref = AppPreferences.getOrCreate(context)
        val refreshToken = _pref.getRefreshToken()

        // response_type asks for JSON because TokenResponseCallback parses the reply with Gson.
        // The refresh token is inserted into the XML text as is.
        val data = "<data><grant_type>refresh_token</grant_type>" +
            "<refresh_token>" +
            refreshToken +
            "</refresh_token><response_type>json</response_type></data>"
        val requestBody = RequestBody.create(
            MediaType.parse("application/xml; charset=utf-8"),
            data
        )

        val request = Request.Builder().apply {
            url("https://api.service.example/v2.4/MM/refreshToken")
            header("Accept", "application/xml,application/xhtml+xml," + acceptValue)

            val authorization = "OAuth " +
                "client_secret=YOUR_CLIENT_SECRET" +
                "&client_id=YOUR_CLIENT_ID"
            header("Authorization", authorization)
            header(
                "Content-Type",
                context.getString(R.string.api_content_type, tag)
            )

            post(requestBody)
        }
            .build()
        val call = instance!!.okHttpClient.newCall(request)
        call.enqueue(TokenResponseCallback(context, tokenType))
        Timber.d("getAsyncRefreshToken: %s", request.url().toString())
    }

    private fun refreshTokenWithContentType(requestToken: String, tokenTyoe: TokenType, contentType: String, context: Context) {

        val data = "<data><grant_type>refresh_token</grant_type>" +
            "<refresh_token>" +
            requestToken +
            "</refresh_token><response_type>json</response_type></data>"
        val requestBody = RequestBody.create(
            MediaType.parse("application/xml; charset=utf-8"),
            data
        )

        val request = Request.Builder().apply {
            url("https://api.service.example/v2.4/MM/refreshToken")
            header("Accept", "application/xml,application/xhtml+xml," + acceptValue)
            val authorization = "OAuth " +
                "client_secret=YOUR_CLIENT_SECRET" +
                "&client_id=YOUR_CLIENT_ID"
            header("Authorization", authorization)
            header("Content-Type", contentType)
            post(requestBody)
        }
            .build()
        // getClient with false always returns the shared client.
        val call = getClient(context, false).newCall(request)
        call.enqueue(TokenResponseCallback(null, tokenTyoe))
        Timber.d("getAsyncRefreshToken: %s", request.url().toString())
    }

    /**
     * Fetches course name suggestions for the search string.
     */
    @Throws(IOException::class)
    fun suggestCourseName(searchString: String): Response {

        val request = Request.Builder().apply {
            // searchString is appended as given, so it must already be URL-encoded.
            url("https://search.api.service.example/s/api/suggest/?course_id=true&q_word=" + searchString)
            get()
        }
            .build()

        Timber.d("getAsyncSuggestCourseName: URL -> %s", request.url().toString())

        val call = instance!!.okHttpClient.newCall(request)
        return call.execute()
    }

    @Throws(IOException::class)
    fun getCouponList(
        context: Context, isStub: Boolean,
        requestToken: String?, sortState: CouponSort
    ): Response {

        // Any other sort state sends a default SortCouponReqApi.
        val sortTypeApi = when (sortState) {
            CouponSort.SORT_BY_EXPIRED_DATE -> SortCouponReqApi("expiry")
            CouponSort.SORT_BY_COUPON_PRICE -> SortCouponReqApi("price")
            else -> SortCouponReqApi()
        }

        // tag "json" is the format name, and it is also the argument of the media type string
        // below.
        val sortCouponReq = SortCouponReq(tag, sortTypeApi)
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter: JsonAdapter<SortCouponReq> = moshi.adapter(SortCouponReq::class.java)

        val json = jsonAdapter.toJson(sortCouponReq)
        val requestBody = RequestBody.create(
            MediaType.parse(
                context.getString(
                    R.string.api_media_type,
                    tag
                )
            ), json
        )

        val request = buildRequest(requestToken, requestBody, "https://api.service.example/v2.4/GS/getListCouponByUserIdForApp?fmt=json")

        val client = getClient(context, isStub)

        Timber.d("getListCouponByUserIdForApp: %s", request.url().toString())

        val call = client.newCall(request)
        return call.execute()
    }

    fun getNotification(callBack: Callback) {

        val request = Request.Builder().apply {
            url("https://reserve.service.example/app/yoyakuapp/notification/notification_yoyaku_app.json")
            get()
        }.build()

        instance?.apply {
            val call = this.okHttpClient.newCall(request)
            call.enqueue(callBack)
        }

    }

    fun getContents(callBack: Callback) {

        val request = Request.Builder().apply {
            url("https://reserve.service.example/app/yoyakuapp/contents/contents_yoyaku_app.json")
            get()
        }.build()

        instance?.apply {
            val call = this.okHttpClient.newCall(request)
            call.enqueue(callBack)
        }

    }

    @Throws(IOException::class)
    fun reserveSpAuth(
        requestToken: String?, requestBody: RequestBody,
        context: Context
    ): Response {
        // Builds the same headers as buildRequest, and always uses the real client, never the
        // stub.
        val request = Request.Builder().apply {
            url("https://api.service.example/v2.4/GS/reserveSpApiAuth")
            header("Content-Type", "application/json; charset=UTF-8;")

            val authorization = "OAuth oauth_token=" +
                requestToken + "&client_id=YOUR_CLIENT_ID" +
                "&client_secret=YOUR_CLIENT_SECRET"
            header("Authorization", authorization)
            post(requestBody)
        }
            .build()

        val client = getClient(context, false)
        val call = client.newCall(request)
        return call.execute()
    }

    /**
     * Gets data from the given URL.
     */
    @Throws(IOException::class)
    fun getResponse(
        context: Context,
        url: String,
        isStub: Boolean
    ): Response {
        val request = Request.Builder().apply {
            url(url)
            get()
        }
            .build()

        val client = getClient(context, isStub)

        Timber.d("getResponse: %s", request.url().toString())

        val call = client.newCall(request)
        return call.execute()
    }

    /**
     * Posts the body to the given URL, authorized with the given token.
     */
    @Throws(IOException::class)
    fun getResponseWithBody(
        requestToken: String?, requestBody: RequestBody, context: Context,
        url: String, isStub: Boolean
    ): Response {

        val request = buildRequest(requestToken, requestBody, url)
        val client = getClient(context, isStub)
        val call = client.newCall(request)
        return call.execute()
    }

    fun searchAllPlanInCourse(
        courseId: String,
        searchParams: String,
        callback: Callback
    ) {
        // Later parameters are joined with '&', so API_PLAN or searchParams must already open the
        // query with '?'.
        var url = "https://search.api.service.example/api/s/search/" + AppConst.API_PLAN +
            searchParams + "&course_id=" + courseId +
            "&planall=" + AppConst.PLAN_ALL_VALUE + "&ver=2013sp&include_hp_ticket=1"

        // Request up to 100 plans instead of a page of 20
        if (url.contains("rows=20")) {
            url = url.replace("rows=20", "rows=100")
        }

        val request = Request.Builder().apply {
            url(url)
            get()
        }
            .build()
        val call = instance!!.okHttpClient.newCall(request)
        call.enqueue(callback)
        Timber.d("getAsyncAllPlanSearchInGolfCourse: %s", url)
    }

    fun getAnnounceInfo(callBack: Callback) {

        val request = Request.Builder().apply {
            url("https://static.service.example/appData/reserveapp/android/appNotice.xml")
            get()
        }
            .build()

        val call = instance!!.okHttpClient.newCall(request)
        call.enqueue(callBack)
        Timber.d("getAsyncAnnounceInfo: %s", request.url().toString())
    }

    @Throws(IOException::class)
    fun countGolfCourses(paramsString: String): Response {

        val startTime = System.currentTimeMillis();
        // Same '?' or '&' choice as searchGolfCourses, without the extra search parameters.
        val url = if (paramsString.contains("?")) {
            "https://search.api.service.example/api/count/s/" + paramsString + "&include_hp_ticket=1"
        } else {
            "https://search.api.service.example/api/count/s/" + paramsString + "?include_hp_ticket=1"
        }

        val request = Request.Builder().apply {
            url(url)
            get()
        }
            .build()
        Timber.d("getAsyncGolfCourseSearch: %s", url)
        val endTime = System.currentTimeMillis()
        // This timing covers only building the URL and request.
        Timber.tag("AoA: ").d("ApiManager: getAsyncGolfCourseSearch: %sms", endTime - startTime)

        val start2Time = System.currentTimeMillis()
        val call = instance!!.okHttpClient.newCall(request)
        val end2Time = System.currentTimeMillis()
        // newCall only creates the call; the network time is measured around execute below.
        Timber.tag("AoA: ").d("ApiManager: getAsyncGolfCourseSearch Call: %sms", end2Time - start2Time)

        val start3Time = System.currentTimeMillis()
        val response = call.execute()
        val end3Time = System.currentTimeMillis()
        Timber.tag("AoA: ").d("ApiManager: getAsyncGolfCourseSearch Response: %sms", end3Time - start3Time)

        return response
    }

    @Throws(IOException::class)
    fun searchGolfCourses(paramsString: String, useCache: Boolean): Response {

        val startTime = System.currentTimeMillis()
        var url = ""

        // Opens the query with '?' unless paramsString already has one. For example, "x" becomes
        // "x?include_hp_ticket=1" and "x?a=1" becomes "x?a=1&include_hp_ticket=1".
        if (paramsString.contains("?")) {
            url = "https://search.api.service.example/api/s/search/" + AppConst.API_COURSE +
                paramsString + "&include_hp_ticket=1"
        } else {
            url = "https://search.api.service.example/api/s/search/" + AppConst.API_COURSE +
                paramsString + "?include_hp_ticket=1"
        }

        // include_empty=1 turns off plan_per_course, get_vacancies and planall/ver. By this point
        // the URL always has a '?', so each parameter is appended with '&'.
        if (!url.contains("plan_per_course") && !url.contains("include_empty=1")) {
            url += "&plan_per_course=3"
        }
        if (useCache) {
            if (!url.contains("get_vacancies") && !url.contains("include_empty=1")) {
                url += "&get_vacancies=1"
            }
        }

        if (!url.contains("include_empty=1")) {
            url += "&planall=" + AppConst.PLAN_ALL_VALUE + "&ver=2013sp"
        }

        // from_app=1 is added only for the booking-results sort, and only once.
        if (!url.contains("from_app") && url.contains("sort=course_booking_results_desc")) {
            url += "&from_app=1"
        }

        val request = Request.Builder().apply {
            url(url)
            get()
        }
            .build()
        Timber.d("getAsyncGolfCourseSearch: %s", url)
        val endTime = System.currentTimeMillis()
        Timber.tag("AoA: ").d("ApiManager: getAsyncGolfCourseSearch: %sms", endTime - startTime)

        val start2Time = System.currentTimeMillis()
        val call = instance!!.okHttpClient.newCall(request)
        val end2Time = System.currentTimeMillis()
        Timber.tag("AoA: ").d("ApiManager: getAsyncGolfCourseSearch Call: %sms", end2Time - start2Time)

        val start3Time = System.currentTimeMillis()
        // Blocks the calling thread until the response arrives or a timeout hits.
        val response = call.execute()
        val end3Time = System.currentTimeMillis()
        Timber.tag("AoA: ").d("ApiManager: getAsyncGolfCourseSearch Response: %sms", end3Time - start3Time)

        return response
    }

    @Throws(IOException::class)
    fun getHighwayListFromRegions(regions: List<String>?): Response {

        var url = AppConst.API_URL_HIGHWAY

        // With null or empty regions, the base URL is requested without a query.
        if (regions != null && regions.size > 0) {
            val params = RequestParams.buildRegionParams(regions)
            url = url + "?" + params
        }

        val request = Request.Builder().apply {
            url(url)
            get()
        }
            .build()
        Timber.d("getAsyncHighwayListFromRegions: %s", url)

        val call = instance!!.okHttpClient.newCall(request)
        val response = call.execute()
        return response
    }

    fun loadHolidayList(app: ReserveApplication) {

        getHolidayList(HolidayListCallback(app))
    }

    fun getHolidayList(callback: Callback) {

        // No method is set, so OkHttp defaults to GET.
        val request = Request.Builder().apply {
            url(AppConst.PHONE_CALL_BANNER_URL_HOLIDAY_LIST)
        }.build()
        val call = instance!!.okHttpClient.newCall(request)
        call.enqueue(callback)
        Timber.d("getAsyncHolidayList: %s", request.url().toString())
    }

    fun refreshTokenIfExpired(context: Context) {

        val _pref = AppPreferences.getOrCreate(context)
        val accessToken = _pref.getAccessToken()
        // An expiry time must already be stored; a null value throws here.
        val expiredTime = _pref.getExpiredTime()!!

        instance!!.returnListener = returnListener;

        val validation = AccessTokens.checkValidity(accessToken, expiredTime)
        // Results are saved to preferences because the context is passed on. VALID does nothing.
        when (validation) {
            AccessTokens.ValidityState.INVALID -> refreshToken(context, TokenType.MyPage)
            AccessTokens.ValidityState.NONE -> createToken(context)
            AccessTokens.ValidityState.VALID -> return
        }
    }

    fun validateTokenWithRefresh(
        context: Context, token: String, expiredTime: Long,
        refreshToken: String, mediaType: String, listener: TokenCallback
    ) {
        instance!!.returnListener = returnListener;
        tokenListener = listener;

        // Checks the token passed in, not the stored one. Results go to listener because the token
        // calls below pass a null context. When the token is VALID the listener is never called.
        val validation = AccessTokens.checkValidity(token, expiredTime)
        when( validation ){
            AccessTokens.ValidityState.INVALID ->{
                refreshTokenWithContentType(refreshToken, TokenType.MyPage, mediaType, context)
            }
            AccessTokens.ValidityState.NONE -> {
                createTokenWithContentType(mediaType)
            }
            AccessTokens.ValidityState.VALID -> return
        }
    }

    @Throws(IOException::class)
    fun getInterchangeFromHighway(paramsString: String): Response {

        val url = AppConst.API_URL_INTERCHANGE + paramsString
        val request = Request.Builder().apply {
            url(url)
            get()
        }
            .build()

        Timber.d("getAsyncInterchangeFromHighway: %s", url)

        val call = instance!!.okHttpClient.newCall(request)
        val response = call.execute()
        return response
    }

    fun getPhoneCallBannerInfo(callBack: Callback) {

        val request = Request.Builder().apply {
            url("https://static.service.example/appData/reserveapp/CallCenterBanner.txt")
            get()
        }
            .build()
        val call = instance!!.okHttpClient.newCall(request)
        call.enqueue(callBack)
        Timber.d("getAsyncPhoneCallBannerInfo: %s", request.url().toString())
    }

    fun validateReferMember(context: Context, callback: Callback) {

        val _pref = AppPreferences.getOrCreate(context)
        val accessToken = _pref.getAccessToken()
        val expiredTime = _pref.getExpiredTime()!!

        // Overwrites the shared returnListener. When it is invoked, this whole method runs again
        // from the token check.
        instance!!.returnListener = object : ReturnCallback {
            override fun returnFromCreateToken(refreshed: Boolean) {
                validateReferMember(context, callback)
            }
        }

        // Only a VALID token sends referMember. INVALID or NONE start a refresh or a create
        // first, and the request is sent when the new token arrives and this method runs again.
        val validation = AccessTokens.checkValidity(accessToken, expiredTime)
        when( validation ){
            AccessTokens.ValidityState.VALID -> {
                val request = Request.Builder().apply {
                    url("https://api.service.example/v2.4/MM/referMember")
                    header("Accept", "application/xml,application/xhtml+xml," + acceptValue)
                    val authorization = RequestParams.buildOAuthHeader(_pref.getAccessToken()!!)
                    header("Authorization", authorization)
                    header("Content-Type",
                           context.getString(R.string.api_content_type, tag))
                }.build()
                val call = instance!!.okHttpClient.newCall(request)
                call.enqueue(callback)
                Timber.d("validationReferMemberApi: %s", request.url().toString())
            }
            AccessTokens.ValidityState.INVALID -> {
                refreshToken(context, TokenType.api)
            }
            else -> {
                createToken(context)
            }
        }
    }

    fun login(context: Context, callBackInterface: ReturnCallback) {

        // Uses the stored refresh token. On success both tokens are saved and callBackInterface is
        // called with false.
        instance!!.returnListener = callBackInterface
        refreshToken(context, TokenType.login)
    }

    interface ReturnCallback {
        /**
         * The calls shown pass false, from the login and api paths.
         */
        fun returnFromCreateToken(refreshed: Boolean = false)
    }

    /**
     * An inner class, so listener and the shared instance's fields are read when the response
     * arrives, not when the call is enqueued.
     */
    private inner class TokenResponseCallback(private val context: Context?, private val tokenType: TokenType) : Callback {

        override fun onResponse(call: Call, response: Response) {

            try {
                val gson = Gson()
                // The body is read once here. IOException, IllegalStateException,
                // JsonSyntaxException and NullPointerException from reading or parsing are routed
                // to handleError.
                instance!!.accessToken =
                    gson.fromJson(response.body()!!.string(), GsApiResponseAccessToken::class.java)

                // A null context selects listener mode: the result and failures go to
                // tokenListener instead of preferences and dialogs.
                if (context != null) {
                    val error = instance!!.accessToken!!.error_code!!.toInt()
                    // With 17 constants, only codes 0 to 16 are accepted. Any other code shows a
                    // generic alert and stops, without saving a token.
                    if (error < 0 || error >= ResultCode.values().size) {
                        Timber.e("ResponseAccessToken invalid error = " + instance!!.accessToken!!.error_code)
                        // OkHttp runs enqueue callbacks on a background thread, so the dialog is
                        // posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            DialogUtil.getInstance().showAlert(context,
                                R.string.common_message_error_dialog_network_error_title,
                                R.string.common_message_error_dialog_get_data_error_msg)
                        }
                        return
                    }

                    // The error code is the index of the result code
                    when (ResultCode.values()[error]) {

                        ResultCode.success -> {
                            val gcal = GregorianCalendar.getInstance()
                            // expires_in is in seconds and becomes an absolute time in
                            // milliseconds. For example, expires_in "3600" at now = 1,000,000 ms
                            // gives 3,601,000 ms.
                            instance!!.accessToken!!.expiresTime =
                                java.lang.Long.valueOf(instance!!.accessToken!!.expires_in!!) * 1000 + gcal.timeInMillis

                            // login saves both tokens and resumes the caller through
                            // returnListener with false. api saves only the access token and then
                            // calls returnListener. MyPage saves both without notifying anyone.
                            when( tokenType ) {
                                TokenType.login -> {
                                    AppPreferences.getOrCreate(context)
                                        .saveLoginAccessToken(instance!!.accessToken!!)
                                    AppPreferences.getOrCreate(context)
                                        .saveAccessToken(instance!!.accessToken!!)
                                    instance!!.returnListener!!.returnFromCreateToken(false)
                                }
                                TokenType.api -> {
                                    AppPreferences.getOrCreate(context)
                                        .saveAccessToken(instance!!.accessToken!!)
                                    instance!!.returnListener?.returnFromCreateToken()
                                }
                                else -> {
                                    AppPreferences.getOrCreate(context)
                                        .saveLoginAccessToken(instance!!.accessToken!!)
                                    AppPreferences.getOrCreate(context)
                                        .saveAccessToken(instance!!.accessToken!!)
                                }
                            }
                        }
                        // Either code starts a new createToken. Its result arrives as
                        // TokenType.api, so only the access token is saved then, whatever type the
                        // first call had.
                        ResultCode.invalid_token,
                        ResultCode.expired_token ->
                            createToken(context)
                        // Any other code is a failure, such as a failed login: the same alert as
                        // for an unknown code, and nothing is saved.
                        else -> Handler(Looper.getMainLooper()).post {
                            DialogUtil.getInstance().showAlert(context,
                                R.string.common_message_error_dialog_network_error_title,
                                R.string.common_message_error_dialog_get_data_error_msg)
                        }
                    }
                } else {
                    // Without a context, nothing is stored and error_code is not checked. The
                    // parsed token goes straight to tokenListener, with status 0 for api and 1 for
                    // any other type.
                    if (listener != null) {
                        listener!!.onSuccess(instance!!.accessToken!!, if( tokenType == TokenType.api ) 0 else 1)
                    }
                }

            } catch (e: IOException) {
                ExceptionLogger.logException(e)
                handleError(e)
            } catch (e: IllegalStateException) {
                ExceptionLogger.logException(e)
                handleError(e)
            } catch (e: JsonSyntaxException) {
                ExceptionLogger.logException(e)
                handleError(e)
            } catch (e: NullPointerException) {
                ExceptionLogger.logException(e)
                handleError(e)
            }

        }
        /**
         * Network Error
         */
        override fun onFailure(call: Call, e: IOException) {
            Timber.e("RESPONSE ERROR : %s", e.message)
            handleError(e)
        }

        fun handleError(e: Exception) {
            // Only an ErrorDialogActivity gets dialogs. The offline check comes first. Then the
            // activity may handle the message as a certificate error, and if it returns false a
            // generic error dialog is posted. Other contexts fall back to tokenListener.
            if (context != null && context is ErrorDialogActivity) {
                if (!ShareHelper.getOrCreateInstance().isNetworkAvailable(context))
                    context!!.postNetworkErrorDialog(AppConst.POPFRAGMENT_DIALOG)
                else if (!context!!.handleCertificateError(e.message ?: ""))
                    context!!.postErrorDialog()
            } else {
                if (listener != null) {
                    listener!!.onFailure()
                }
            }
        }
    }

    private class HolidayListCallback(private val application: ReserveApplication) : Callback {

        override fun onResponse(call: Call, response: Response) {
            try {
                val responseBody = response.body()!!
                // string() consumes the body, so it can be read only once.
                val tmp = responseBody.string()

                Timber.d("getAsyncHolidayList response: %s", tmp)

                application.pendingKeywords = ArrayList<String>()
                application.pendingKeywords =
                    ReserveCalendar.getInstance().parseHolidays(tmp)

            } catch (e: IOException) {
                ExceptionLogger.logException(e)
            }

        }

        override fun onFailure(call: Call, e: IOException) {
            Timber.d("getAsyncHolidayList error: %s", e.localizedMessage)
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Order matters: the server's error_code is used as an index into values(), so inserting,
     * removing or reordering constants changes which response is treated as success or as an
     * expired token.
     */
    enum class ResultCode {
        success,
        invalid_request,
        unauthorized_client,
        access_denied,
        unsupported_request,
        invalid_token,
        expired_token,
        login_faild,
        internal_timeout,
        internal_error,
        insufficient_scope,
        not_exist_user,
        no_permission_to_execute,
        denied_domain,
        failed_update_member_info,
        content_type_format_error,
        internal_server_error
    }

}
