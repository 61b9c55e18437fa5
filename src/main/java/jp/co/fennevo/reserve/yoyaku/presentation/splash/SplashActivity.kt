/*
 * Runs the launch screen: it records version upgrades, hides the navigation bar, asks the injected
 * view model for the login state, and then decides how to reach HomeActivity. A deep link stored
 * in preferences sends it straight home. With a network it loads holidays and fetches maintenance
 * info, showing a dialog when the app version is in range. Otherwise it polls until the
 * application reports attribution done or about 10 s pass. Results from OkHttp threads reach the
 * main thread through handler, and GoHomeTask starts HomeActivity and finishes this screen.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.splash

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import okhttp3.Response
import okhttp3.Call
import okhttp3.Callback
import java.io.IOException
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppDataMigrator
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.parser.ContentsMaintenanceParser
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.util.DialogUtil
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.ContentsMaintenanceResponse
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator

class SplashActivity : SplashBaseActivity() {
    /**
     * Created in onCreate after the early-finish check; scheduleGoHome posts nothing while it is
     * null, and checkMaintenance uses it to move OkHttp callback work onto the main thread.
     */
    private var handler: Handler? = null // 遷移処理制御
    /**
     * Total delay used by polling in onDelayedGoHome, shared by every poll chain and never reset.
     */
    private var waitedMillis: Long = 0
    /**
     * Set before the maintenance dialog is dismissed so dialogDismissListener skips going home;
     * onResume goes home instead.
     */
    private var isUrlOpened = false // URLへ遷移したか否か

    private val timeoutMillis: Long = 10000 // タイムアウト
    private val pollIntervalMillis: Long = 200 // ポーリング間隔
    /**
     * Set by checkLoginState when a deep link is stored; makes scheduleGoHome post GoHomeTask
     * without polling.
     */
    private var goHomeImmediately = false // URLスキーマで起動された場合true

    /**
     * 初期処理
     * @param savedInstanceState saved bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serviceLocator = (application as ReserveApplication).appComponent
        // Injection must happen before loginWithRetry reads loginViewModel.
        serviceLocator.inject(this)

        // Runs before the brought-to-front check, so the search flag is updated even when this
        // instance finishes at once.
        checkUiSearchVersion()
        // ランチャーから起動処理
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // A launch that only brought an existing task forward closes this screen without
            // layout, version checks or login.
            finish()
            return
        }
        setContentView(R.layout.activity_splash)

        applyWindowFlags()

        checkVersionUpdate()

        handler = Handler()

        // ログイン（リトライあり）
        loginWithRetry()
    }

    /**
     * ログイン（リトライあり）
     */
    private fun loginWithRetry() {
        // The first two callbacks both continue to checkLoginState; the third shows the
        // token-expired dialog instead, and the screen waits for the user.
        loginViewModel.checkLoginState(
            this,
            { checkLoginState() },
            { checkLoginState() },
            { showTokenExpiredDialog() },
        )
    }

    /**
     * ログイン状態チェック
     */
    private fun checkLoginState() {
        val prefs = AppPreferences.getOrCreate(applicationContext)
        // A non-blank stored deep link wins over the network check: it only sets goHomeImmediately
        // and falls through to scheduleGoHome.
        if (AppConst.BLANK != prefs.deeplink) {
            goHomeImmediately = true // URLスキーマ更新時遷移
        } else if (ShareHelper.getOrCreateInstance().isNetworkAvailable(this)) {
            // This branch returns early because checkMaintenance decides when to go home, from its
            // response or its failure.
            ApiManager.getInstance().loadHolidayList(getReserveApp()!!)
            checkMaintenance() // メンテナンスチェック
            return
        }
        // Reached with a deep link or with no network; with no network, home waits for attribution
        // or the timeout.
        scheduleGoHome()
    }

    /**
     * メンテナンスが入っているかどうかをチェックして
     * メンテナンス中のアラートが出ていなければログイン処理に進む
     */
    private fun checkMaintenance() {
        // OkHttp calls these methods on a background thread, so the parsed result is posted to
        // handler before any dialog is created.
        ApiManager.getInstance().getAnnounceInfo(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    // A read error here lands in the IOException catch, which logs it and still
                    // goes home.
                    val content = response.body()!!.string()
                    // response string is empty
                    if (TextUtils.isEmpty(content)) {
                        scheduleGoHome()
                        return
                    }

                    val contentsMaintenanceResponse = ContentsMaintenanceParser.parse(content)
                    timber.log.Timber.d("MaintainXMl : %s", content)
                    // handler is non-null here because onCreate sets it before loginWithRetry
                    // starts this chain.
                    handler!!.post(MaintenanceCheckTask(contentsMaintenanceResponse))
                } catch(e : IOException) {
                    ExceptionLogger.logException(e)
                    scheduleGoHome()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                scheduleGoHome()
            }
        })
    }

    // 自社のログイン状態解除ページ
    private fun openLogoutPage() {
        val url = "https://usr.reserve-service.example/pg/frlogout.php?qUrl=${AppConst.MY_CUSTOM_SCHEME}://logout"
        // The page opens outside this activity; when the user returns, onResume sees
        // isResetRequired and reruns checkLoginState.
        Navigator.openExternalUrl(this@SplashActivity, url)
    }

    private fun checkUiSearchVersion() {
        val versionName = ShareHelper.getVersionName()
        try {
            // Version digits are joined, e.g. "3.7.1" becomes 371, which is compared with 37; a
            // name with non-digit parts throws NumberFormatException and leaves the flags
            // untouched.
            val appVersion = versionName.replace(".", "").toInt()
            val minVersion = versionChangeUiSearch.toInt()
            val prefs = AppPreferences.getOrCreate(this@SplashActivity)
            // 最初フラグを確認する
            if (null == prefs.getFlagCheckChangingUiSearch()) {
                if (appVersion >= minVersion) {
                    prefs.setFlagCheckChangingUiSearch(hasFlagValue)
                    return
                }
            }
            // 新uiバージョンからのフラグをおろし修理する
            prefs.removeSearchFlag()
        } catch (e: NumberFormatException) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * PackageInfo取得後にSharedPreferencesにバージョンを書込む
     *
     */
    private fun checkVersionUpdate(): Boolean {
        // Stays 0 when package info cannot be read, so upgraded is false for any stored version of
        // 0 or more.
        var version = 0
        val prefs = AppPreferences.getOrCreate(this)
        val lastVersion = prefs.getCurrentVersion()
        try {
            val pi = packageManager.getPackageInfo(packageName, 0)
            // The long version code is truncated to Int to match the stored version.
            version = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(pi).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            ExceptionLogger.logException(e)
        }

        // Example: stored 41 and installed 42 gives true and runs migration; 42 is then stored, so
        // the next launch gives false.
        val upgraded = version > lastVersion

        // バージョンが上がった場合はデータを移行してフラグを更新
        if (upgraded) {
            // Migration runs before the stored version is overwritten, so it receives both the old
            // and new numbers.
            AppDataMigrator.getInstance().migrate(this, version, lastVersion)
            prefs.setCurrentVersion(version)
            prefs.setFlagReviewed(false)
            prefs.setDisplayNextTime(true)
        }

        return upgraded
    }

    /**
     * ステータスバーとかを消す
     */
    private fun applyWindowFlags() {
        val decorView = window.decorView

        // レイアウトを画面外まで広げる
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
        // ナビゲーションバーを非表示に設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) 以降の場合
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            // Android 10 (API 29) 以下の場合
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    private fun showTokenExpiredDialog() {
        // No dialog is shown once the activity is finishing.
        if (isFinishing) return
        // On OK the cookies and stored tokens are cleared before the logout page opens;
        // isResetRequired lives in the companion object, so it outlives this instance.
        DialogHelper.showOneButtonDialog(
            this@SplashActivity,
            getString(R.string.msg_token_expired),
            getString(R.string.msg_token_expired_addition),
            positiveText = getString(R.string.common_message_ok),
            onClickPositiveButton = { dialog, which ->
                ShareHelper.clearCookiesInBackground()
                val prefs = AppPreferences.getOrCreate(this)
                prefs.clearAccessToken()
                prefs.clearLoginAccessToken()
                // 自社のログアウトページに推移する
                openLogoutPage()
                // 戻ってきた際に再ログインの処理をする
                isResetRequired = true
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * キー入力(戻るボタン)
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 戻るボタンのみ処理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // ダイアログを閉じてホーム画面に遷移
            ShareHelper.getOrCreateInstance().dismissDialog(dialog, this@SplashActivity)
            // Replaces the base class behaviour of leaving for the device home screen: here back
            // continues to HomeActivity, at once or after polling.
            scheduleGoHome()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * リトライ処理
     */
    private fun scheduleGoHome() {
        if (goHomeImmediately) { // URLスキーマでの起動時、即座にホーム画面へ遷移
            handler?.post(GoHomeTask())
        } else { // アプリを通常の起動時
            handler?.let {
                // Each call starts its own delayed check, so several calls run parallel chains
                // that share waitedMillis.
                it.postDelayed(
                    { onDelayedGoHome() },
                    pollIntervalMillis,
                )
            }
        }
    }

    /**
     * 遷移処理
     */
    private fun onDelayedGoHome() {
        // 待機タイムアウト
        if (waitedMillis >= timeoutMillis) {
            // Example: waitedMillis starts at 0 and grows by 200 per poll, so the 51st poll, about
            // 10.2 s after the first, sees 10000 and leaves without waiting for attribution.
            handler!!.post(GoHomeTask())
            return
        }

        waitedMillis += pollIntervalMillis
        // 初期化が終わっていなければ、retry
        if (!ReserveApplication.getInstance().attributionDone) {
            scheduleGoHome()
            return
        }
        // 初期化が終わったら、遷移する
        handler!!.post(GoHomeTask())
    }

    companion object {
        private const val versionChangeUiSearch = "37" // UIが変更されたバージョンはver3.7
        private const val hasFlagValue = "has flag"
        /**
         * Kept in the companion object, so it is shared by all instances and survives recreation
         * of this activity until onResume clears it.
         */
        private var isResetRequired = false
    }

    /**
     * ホーム画面へ遷移するTask
     */
    private inner class GoHomeTask : Runnable {
        override fun run() {
            val intent = Intent()
            intent.setClass(this@SplashActivity, HomeActivity::class.java)
            intent.putExtra(
                AppConst.EXTRA_ADVERTISING_PREVIOUSPAGE,
                AppConst.FLAG_GDOSHOURCUT_SCREEN,
            )
            // CLEAR_TOP removes activities above an existing HomeActivity in the task; finish
            // removes the splash so back does not return to it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    /**
     * 取得情報からダイアログを出す必要があるかどうか判断するTask
     */
    private inner class MaintenanceCheckTask(
        private val contentsMaintenanceResponse: ContentsMaintenanceResponse,
    ) : Runnable {
        override fun run() {
            val version = ShareHelper.getVersionName()
            // Compares the running version name with min and n_max from the response; outside that
            // range the normal go-home path runs.
            if (AccessTokens.isVersionInRange(contentsMaintenanceResponse.min, version, contentsMaintenanceResponse.n_max)) { // ダイアログを表示する
                // The created dialog is kept in dialog so the click, dismiss and back-key handlers
                // can close it.
                dialog = if (TextUtils.isEmpty(contentsMaintenanceResponse.url)) { // OKボタンのみを表示
                    DialogUtil.getInstance().createMaintenanceDialog(
                        this@SplashActivity,
                        contentsMaintenanceResponse.title!!,
                        contentsMaintenanceResponse.text!!,
                        dismissClickListener,
                        dialogDismissListener,
                    )
                } else { // OKボタンとURLボタンを表示
                    // Stored for openUrlClickListener, which opens it when that button is pressed.
                    dialogUrl = contentsMaintenanceResponse.url!!
                    DialogUtil.getInstance().createVersionUpDialog(
                        this@SplashActivity,
                        contentsMaintenanceResponse.title!!,
                        contentsMaintenanceResponse.text!!,
                        dismissClickListener,
                        openUrlClickListener,
                        dialogDismissListener,
                    )
                }
                ShareHelper.getOrCreateInstance().showDialog(dialog, this@SplashActivity)
            } else { // ホーム画面へ遷移
                scheduleGoHome()
            }
        }
    }

    @Inject
    lateinit var loginViewModel: BookmarkSyncViewModel
    private var dialog: Dialog? = null
    private var dialogUrl: String = AppConst.BLANK

    private val dismissClickListener = View.OnClickListener { // ダイアログを閉じてホーム画面に遷移
        // Only closes the dialog; going home happens in dialogDismissListener.
        ShareHelper.getOrCreateInstance().dismissDialog(dialog, this@SplashActivity)
    }

    private val openUrlClickListener = View.OnClickListener { // 指定URLを開いてダイアログを閉じる
        // Set before dismissing so the dismiss listener sees it and leaves navigation to onResume.
        isUrlOpened = true
        ShareHelper.getOrCreateInstance().openUrl(this@SplashActivity, dialogUrl)
        ShareHelper.getOrCreateInstance().dismissDialog(dialog, this@SplashActivity)
    }

    private val dialogDismissListener = DialogInterface.OnDismissListener {
        ShareHelper.getOrCreateInstance().dismissDialog(dialog, this@SplashActivity)
        if (!isUrlOpened) scheduleGoHome() // URLへ遷移していなければ、ホーム画面に遷移する
    }

    override fun onResume() {
        super.onResume()
        // The window flags are applied again each time the screen returns to the foreground.
        applyWindowFlags()
        // 他アプリへ遷移した後に戻ってきた時
        if (isUrlOpened) {
            // Once a URL has been opened, every later resume schedules going home again.
            scheduleGoHome()
        }
        if (isResetRequired) {
            // Reruns the login-state decision after the logout page, then clears the flag so it
            // happens only once.
            checkLoginState()
            isResetRequired = false
        }
    }
}
