package jp.co.fennevo.reserve.yoyaku.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import io.repro.android.Repro
import io.repro.android.user.UserProfileGender
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AnalyticsKeys
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import jp.co.fennevo.reserve.yoyaku.util.CrashReporter
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.util.RequestParams
import jp.co.fennevo.reserve.yoyaku.util.SfmcProfile
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GsApiResponseReferMember
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewUrlHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class HandleSchemeActivity : Activity() {
    lateinit var loginViewModel: BookmarkSyncViewModel

    private fun startLoginFlow() {
        val app = ReserveApplication.getInstance()
        if (app.isNormalLaunch) {
            loginViewModel.checkLoginState(
                this,
                { startHomeActivity() },
                { startHomeActivity() },
                { showTokenExpiredDialog() }
            )
        } else {
            startHomeActivity()
        }
    }

    private fun validateReferMember(){
        ApiManager.getInstance().validateReferMember(this, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseBody: ResponseBody? = response.body()
                    val resultJson = responseBody?.string()
                    Timber.d("validationReferMemberApi Success: %s", resultJson)
                    val apiResponseReferMember = Gson().fromJson(resultJson, GsApiResponseReferMember::class.java)
                    if (apiResponseReferMember == null || "0" != apiResponseReferMember.error_code || !apiResponseReferMember.apiIsInitialized()){
                        Timber.d("validationReferMemberApi Response Error: %s", resultJson)
                        startHomeActivity()
                        return
                    }
                    if("0" == apiResponseReferMember.error_code) {
                        Repro.setUserID(apiResponseReferMember.api.gdousr_id)
                        Repro.setIntUserProfile("ログイン履歴", 1)
                        Repro.setStringUserProfile("ログインID（GDOID）", apiResponseReferMember.api.gdousr_id)

                        if(apiResponseReferMember.api.dspref != null && apiResponseReferMember.api.dspref!!.isNotEmpty()) {
                            Repro.setStringUserProfile("都道府県", apiResponseReferMember.api.dspref)
                        }

                        // 偶数の場合は B ページ
                        if(apiResponseReferMember.api.gdousr_id!!.isNotEmpty()) {
                            var pageGroup = "A"
                            val gdoUsr = apiResponseReferMember.api.gdousr_id!!
                            val lastDigit = gdoUsr.takeLast(1)

                            try {
                                pageGroup = if ((lastDigit.toInt() % 2) == 0) "B" else "A"
                                Repro.setStringUserProfile("コントロールグループ", pageGroup)
                            } catch (e: Exception) {
                            }
                        }

                        var gender = UserProfileGender.OTHER
                        val seibetsu = try {
                            apiResponseReferMember.api.dsseibetsu
                        } catch (e: Exception) {
                            null
                        }
                        if ("0" == seibetsu) gender = UserProfileGender.FEMALE
                        else if ("1" == seibetsu) gender = UserProfileGender.MALE
                        Repro.setUserGender(gender)

                        AnalyticsKeys.setUserAttributes(
                            this@HandleSchemeActivity,
                            apiResponseReferMember.api.gdousr_id!!,
                            apiResponseReferMember.api.dsseibetsu ?: "",
                            apiResponseReferMember.api.dsbirthday ?: "",
                            apiResponseReferMember.api.dspref ?: "",
                            apiResponseReferMember.api.dipoint ?: ""
                        )

                        AppPreferences.getOrCreate(this@HandleSchemeActivity).getGdoUserId()
                        AppPreferences.getOrCreate(this@HandleSchemeActivity).setNewUser(true)

                        SfmcProfile.setUserId(apiResponseReferMember.api.gdousr_id!!)

                        AppPreferences.getOrCreate(this@HandleSchemeActivity).setGdoUserId(apiResponseReferMember.api.gdousr_id)
                        AppPreferences.getOrCreate(this@HandleSchemeActivity).setUserName(apiResponseReferMember.api.dskana + " " + apiResponseReferMember.api.dskana2)

                        // Appsflyer
                        RequestParams.hashGdoId(apiResponseReferMember.api.gdousr_id)?.let {
                            Timber.i("gdoID hash = %s", it)
                            val eventValue: MutableMap<String, Any> = HashMap()
                            eventValue["af_customer_user_id"] = it
                            AppsFlyerLib.getInstance().logEvent(this@HandleSchemeActivity, "af_login", eventValue)
                            AppsFlyerLib.getInstance().setCustomerUserId(it)
                        }
                    }
                    finish()
                    WebViewActivity.pendingAction = WebViewActivity.LaunchAction.LOGIN_AFTER
                }
                catch (ex: Exception){
                    CrashReporter.reportApiError(AppException.ServerException(ex), "Error in HandleSchemeActivity.getAsyncReferMember", this@HandleSchemeActivity)
                    startHomeActivity()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.d("validationReferMemberApi Failure: %s", e.localizedMessage)
                startHomeActivity()
            }
        })
    }

    private fun handleDeepLink(data: Uri) {
        val deplinkStr = data.toString()

        if (deplinkStr.contains("gdoapp://app.example/home") ||
            deplinkStr.contains("gdoapp://app.example/history") ||
            deplinkStr.contains("gdoapp://app.example/coupon") ||
            deplinkStr.contains("gdoapp://app.example/s/search/calendar/") ||
            deplinkStr.contains("gdoapp://app.example/recommend") ||
            deplinkStr.contains(AppConst.URL_DEEP_LINK_PUSH_SETTING) ||
            deplinkStr.contains(AppConst.URL_DEEP_LINK_FINAL_SALE) ||
            deplinkStr.contains("gdoapp://app.example/web/lottery") ||
            deplinkStr.contains("gdoapp://app.example/reservestate") ||
            deplinkStr.contains("gdoapp://app.example/oc")) {

            // Save for later
            AppPreferences.getOrCreate(this).setDeeplink(data.toString())

            startLoginFlow()
        }
        else if (deplinkStr.contains("gdoapp://logout")) {
            if (logoutInProgress) {
                logoutInProgress = false
                startHomeActivity()
            } else {
                finish()
            }

        }
        else if (deplinkStr.contains("gdoapp://app.example/web/page")) {
            handleWebPageLink(deplinkStr)
        }
        else {
            // Check if the link is the Success or Error page
            val accessToken = AccessTokens.parseAccessToken(deplinkStr)
            // Success
            if (accessToken.error_code != null && "0" == accessToken.error_code) {
                AppPreferences.getOrCreate(this).saveAccessToken(accessToken)
                AppPreferences.getOrCreate(this).saveLoginAccessToken(accessToken)
                validateReferMember()
            } else if (accessToken.error_code == null || "1" == accessToken.error_code) {
                // Error
                AppPreferences.getOrCreate(this).clearAccessToken()
            }
        }
    }

    private fun handleWebPageLink(deplinkStr: String) {
        if (!ReserveApplication.getInstance().isActive) {
            AppPreferences.getOrCreate(this).setDeeplink(deplinkStr)
            startLoginFlow()
        } else {
            val url = deplinkStr.substringAfter("?url=")
            if (url.isEmpty()) return
            Navigator.openUrl(
                this,
                url = url,
                webPageType = WebViewActivity.WebPageType.DEEP_LINK_WEBVIEW
            )
            AppPreferences.getOrCreate(this).setDeeplink("")
        }
    }

    private fun startHomeActivity() {
        val intent = Intent().apply {
            setClass(this@HandleSchemeActivity, HomeActivity::class.java)
            putExtra(AppConst.EXTRA_ADVERTISING_PREVIOUSPAGE, AppConst.FLAG_GDOSHOURCUT_SCREEN)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    private fun openLogoutPage() {
        Navigator.openExternalUrl(this, "https://account.example/pg/frlogout.php?qUrl=gdoapp://logout")
    }

    private fun handleCalendarDeepLink(deepLink: String) {
        val app = ReserveApplication.getInstance()
        if (app.isActive) {
            var courceId = deepLink.replace("gdoapp://app.example/golf-course/calendar/", "")
            if (courceId.isEmpty()) return
            val courseCodeStr = courceId.substring(0, 6)
            var validationCodeStr = ""
            val targetParam: Target = if (deepLink.contains("?px2=")) {
                courceId = courceId.replace("$courseCodeStr?px2=", "&px2=")
                val courseParams = courceId.split("&")
                courseParams.forEach {
                    if (it.contains("px2=")) {
                        validationCodeStr = it.replace("px2=", "")
                        if (validationCodeStr.contains("#calendar")) {
                            validationCodeStr = validationCodeStr.replace("#calendar", "")
                        }
                    }
                }
                Target.NONE
            } else {
                Target.CALENDAR_DEEPLINK
            }
            Navigator.openCourseTopWithTransition(
                this,
                courseId = courseCodeStr,
                courseName = "DLINK予約カレンダー",
                target = targetParam,
                backCalendarId = validationCodeStr
            )
            AppPreferences.getOrCreate(this).setDeeplink("")
        } else {
            relaunchWithDeepLink(deepLink)
        }
    }

    private fun handleNotificationLink() {
        val app = ReserveApplication.getInstance()
        if (app.isActive) {
            Navigator.openNotifications(this)
        } else {
            AppPreferences.getOrCreate(this).setDeeplink("gdoapp://app.example/notification")
            startHomeActivity()
        }
    }

    private fun relaunchWithDeepLink(deepLink: String) {
        val app = ReserveApplication.getInstance()
        if (app.isActive) {
            AppPreferences.getOrCreate(this).setDeeplink(deepLink)
            startLoginFlow()
        } else {
            AppPreferences.getOrCreate(this).setDeeplink(deepLink)
            val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)!!.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            Handler().postDelayed({
                startActivity(mStartActivity)
            }, RESTART_DELAY_MS.toLong())
        }
    }

    private fun handleConditionsMapLink() {
        val searchMapFragment = ReserveApplication.getInstance().mainViewModel
        if (searchMapFragment != null) {
            ReserveApplication.getInstance().isHidden = false
            Navigator.openSelectConditionForResult(searchMapFragment, "ACTION_CHANGE_DETAIL_FROM_SEARCH_RESULT_MAP", Target.COURCE, 5, null)
        } else {
            finish()
        }
    }

    private fun handleSearchMapLink() {
        if (ReserveApplication.getInstance().isNewVersion) {
            Navigator.openSearchMap(this, Target.COURCE, TransitionType.FROM_HOME)
        } else {
            AppPreferences.getOrCreate(this).setDeeplink("gdoapp://app.example/s/search/map")
            startHomeActivity()
        }
    }

    private fun showTokenExpiredDialog() {
        if (isFinishing)
            return
        DialogHelper.showOneButtonDialog(
            this,
            getString(R.string.msg_token_expired),
            getString(R.string.msg_token_expired_addition),
            positiveText = getString(R.string.common_message_ok),
            onClickPositiveButton = DialogInterface.OnClickListener { _, _ ->
                ShareHelper.clearCookiesInBackground()
                AppPreferences.getOrCreate(this).clearAccessToken()
                AppPreferences.getOrCreate(this).clearLoginAccessToken()
                logoutInProgress = true
                openLogoutPage()
                finish()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = getIntent()
        if (Intent.ACTION_VIEW == intent.action) {
            val data = intent.data
            if (AppConst.MY_CUSTOM_SCHEME == data?.scheme || "gdoapp://app.example/conditions_map" == data?.scheme) {
                // Switch theme when the deep link carries a valid access token
                val accessToken = AccessTokens.parseAccessToken(data.toString())
                if (accessToken.error_code != null && "0" == accessToken.error_code) {
                    setTheme(R.style.HandleSchemeActivityAfterLoginTheme)
                }
            }
        }

        super.onCreate(savedInstanceState)
        (application as ReserveApplication).appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        val intent = intent
        if (Intent.ACTION_VIEW == intent.action) {
            val uri: Uri? = intent.data

            val validScheme: String = WebViewUrlHelper.getValidScheme(uri.toString())

            //linepayコールバック
            val query = uri?.query
            if (query != null) {
                if (query.indexOf("linepay") > -1) {
                    AppPreferences.getOrCreate(this).setLinePay(uri.toString().replace(AppConst.MY_CUSTOM_SCHEME + "://", ""))
                    AppPreferences.getOrCreate(this).setDeeplink(uri.toString())
                    startLoginFlow()
                    return
                }
            }
            if (AppConst.URL_BOOKING_SCHEME == uri!!.toString()) {
                startLoginFlow()
                return
            }
            val validHost: String = uri.toString()

            if (uri.scheme!!.toString().startsWith(AppConst.HTTP_SCHEME, true) ||
                uri.scheme!!.toString().startsWith(AppConst.HTTPS_SCHEME, true)){
                if(validHost.contains(AppConst.STR_HOST_GOLF_COURSE_DETAIL)){
                    relaunchWithDeepLink(uri.toString())
                    return
                }
            }
            if (uri.toString().startsWith("gdoapp://app.example/golf-course/calendar/")) {
                handleCalendarDeepLink(uri.toString())
                return
            }
            if (validHost.contains(AppConst.STR_HOST_GOLF_COURSE_DETAIL)) {
                val urList =  uri.toString().split("?")
                var newUrl = ""
                if(urList.isNotEmpty()){
                    newUrl = urList[0].replace("gdoapp://", "https://")
                }
                if(newUrl.isNotEmpty()){
                    relaunchWithDeepLink(newUrl)
                    return
                }
                startLoginFlow()
                return
            }


            if(uri.toString() == "gdoapp://app.example/notification"){
                handleNotificationLink()
                return
            }

            if (uri.toString() == "gdoapp://app.example/s/search/map") {
                handleSearchMapLink()
                return
            }
            if (uri.toString() == "gdoapp://app.example/conditions_map") {
                handleConditionsMapLink()
                return
            }
            if (AppConst.MY_CUSTOM_SCHEME == uri.scheme) {
                handleDeepLink(uri)
            }
            else {
                if (validScheme.isNotEmpty()) {
                    startLoginFlow()
                } else {
                    AppPreferences.getOrCreate(this).setDeeplink(uri.toString())

                    startLoginFlow()
                }
            }
        }
    }

    companion object {
        private var logoutInProgress = false
        private val RESTART_DELAY_MS = 200
    }
}
