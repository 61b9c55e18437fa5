package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.nifcloud.mbaas.core.NCMBPush
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewUrlHelper
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger

class NotificationViewModel(private val context: Context) : BaseViewModel() {
    val titleText = ObservableField<String>()
    val messageText = ObservableField<String>()

    private var pushId: String? = null
    private var message: String? = null
    private var richUrl: String? = null
    private var title: String? = null
    lateinit var okProcess: (
        nextActivity: Intent
    ) -> Unit
    lateinit var closeProcess: () -> Unit
    lateinit var openBrowserProcess: () -> Unit
    fun closeDialog() {
        closeProcess()
    }

    fun onOkClicked() {
        ReserveApplication.getInstance().isStarted = true

        if (TextUtils.isEmpty(richUrl) ){
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(AppConst.NCMB_PARAM_PUSHID, pushId)
            AppPreferences.getOrCreate(context).setExtraFromNotification(true)
            okProcess(intent)
        }else{
            openBrowserProcess()
        }
    }

    fun routeByUrl (intent: Intent) {
        try {
            NCMBPush.trackAppOpened(intent)
        } catch (e: IllegalArgumentException) {
            ExceptionLogger.logException(e)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ExceptionLogger.logException(e)
        } catch (e: NullPointerException) {
            ExceptionLogger.logException(e)
        }

        // Site pages open in the in-app web view; other URLs go back to the home screen.
        val urlDomain = WebViewUrlHelper.getHost(richUrl ?: "")
        val isUrlValid = (urlDomain.equals("exampleco.example", ignoreCase = true) || urlDomain.endsWith(".exampleco.example", ignoreCase = true)) &&
                !urlDomain.contains("gmail.exampleco") &&
                !urlDomain.contains("shop.exampleco.example")

        val nextActivity: Intent
        if (isUrlValid) {
            nextActivity = Intent(context, WebViewActivity::class.java)
            nextActivity.putExtra(
                WebViewActivity.extraTypeWebviewPage,
                WebViewActivity.WebPageType.NOT_FOUND.ordinal
            )
            nextActivity.putExtra(WebViewActivity.extraScreenTitle, title)
            nextActivity.putExtra(WebViewActivity.extraUrl, richUrl)
        }else{
            nextActivity = Intent(context, HomeActivity::class.java)
            nextActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            nextActivity.putExtra(AppConst.NCMB_PARAM_PUSHID, pushId)
            nextActivity.putExtra(AppConst.NCMB_PARAM_RICHURL, richUrl)
            AppPreferences.getOrCreate(context).setExtraFromNotification(true)
        }
        okProcess(nextActivity)
    }


    // Initialize for hosting activity.
    fun bind(
        bundle: Bundle,
        okProcess: (intent:Intent) -> Unit,
        closeProcess: () -> Unit,
        transrationBrowser: () -> Unit

    ) {
        title = bundle.getString(AppConst.NCMB_PARAM_TITLE)
        message = bundle.getString(AppConst.NCMB_PARAM_MESSAGE)
        richUrl = bundle.getString(AppConst.NCMB_PARAM_RICHURL)
        pushId = bundle.getString(AppConst.NCMB_PARAM_PUSHID)

        // Fall back to the rich URL when there is no message.
        if(TextUtils.isEmpty(message)) message = if (TextUtils.isEmpty(richUrl)) "" else richUrl


        //Bind the title and body text.
        titleText.set(context.getString(R.string.notification_dialog_title))
        messageText.set(message)

        this.okProcess = okProcess
        this.closeProcess = closeProcess
        this.openBrowserProcess = transrationBrowser
    }
}
