/*
 * Backs a debug screen: loadVersionInfo fills the bound observable fields, and each test action
 * logs a version event to either AppsFlyer or Firebase Analytics and then shows a toast naming the
 * SDK.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ObservableField
import com.appsflyer.AppsFlyerLib
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DebugTestViewModel(private val context: Context) : BaseViewModel() {
    /**
     * These four fields hold null until loadVersionInfo sets them.
     */
    val versionText = ObservableField<String>()      // 現在のバージョン表示
    val copyrightText = ObservableField<String>()    // 著作権表示
    val menuTitle = ObservableField<String>()        // メニュータイトル
    val visible = ObservableField<Boolean>()          // 表示/非表示

    /**
     * Logs the AppsFlyer update event before the toast, so if the package lookup throws, no toast
     * appears.
     */
    fun sendAppsFlyerTest() {
        sendVersionEvent(AF)
        showToast("AppsFlyer")
    }

    /**
     * Throws on every call; nothing in this class catches it.
     */
    fun triggerCrash() {
        throw RuntimeException("This is a crash")
    }

    fun sendFirebaseTest() {
        sendVersionEvent(FB)
        showToast("FireBase")
    }

    fun loadVersionInfo() {
        val textVersion = context.getString(R.string.version_info_current_ver)
        val version = "3.8.12"
        val versionText = textVersion + version
        this.versionText.set(versionText)

        val cal = Calendar.getInstance(TimeZone.getDefault(), Locale.JAPAN)
        this.copyrightText.set(context.getString(R.string.version_info_copyright) + cal.get(Calendar.YEAR).toString())

        this.menuTitle.set(context.getString(R.string.activity_home_menu_title14))
        // Sets visible to false on every load.
        visible.set(false)
    }

    /**
     * sdk picks the backend, AF (0) or FB (1); any other value logs nothing, though the package
     * lookup still runs first.
     */
    private fun sendVersionEvent(sdk: Int) {
        val appInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        when (sdk) {
            AF -> {
                // Adds an "a" prefix to the version, so versionName 3.8.12 is sent as "a3.8.12".
                val eventValues = mapOf("af_new_version" to "a" + appInfo.versionName)
                AppsFlyerLib.getInstance().logEvent(context, "af_update", eventValues)
            }
            FB -> {
                //渡すBundleをインスタンス化
                val bundle = Bundle()
                //Bundleにイベント内容を入れる
                bundle.putString("ver", appInfo.versionName)
                //イベントを計測
                ReserveApplication.getFirebaseAnalytics().logEvent("FireBaseSendEventTest", bundle)
            }
        }
    }

    private fun showToast(string: String) {
        // For example, "FireBase" becomes "FireBase" followed by the fixed suffix.
        val str = string + "テストイベント送信"
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val AF = 0
        private const val FB = 1
    }
}
