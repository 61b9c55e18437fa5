/*
 * Handles the open action of a dialog tied to a push intent: it records the app-open with NCMB,
 * routes on richUrl, then dismisses the dialog. An empty or null URL, or a host outside the
 * WebView rule, selects the first tab and triggers the recommend tab. That tab switch happens only
 * while HomeActivity.isPaused is false and the context is a HomeActivity. A matching host instead
 * launches WebViewActivity with the URL and the screen title.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.nifcloud.mbaas.core.NCMBPush
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.util.DialogUtil.DialogCallback
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewUrlHelper

/**
 * リッチURLのコールバック
 *
 */
class RichUrlDialogCallback(
    private val pendingIntent: Intent,
    private val richUrl: String?,
    private val context: Context?,
    private val activity: HomeActivity,
    private val screenTitle: String?
) : DialogCallback {
    override fun onOpen(dialog: Dialog) {
        NCMBPush.trackAppOpened(pendingIntent)
        if (TextUtils.isEmpty(richUrl)) {
            if (!HomeActivity.isPaused && context is HomeActivity) {
                activity.findViewById<TabLayout>(R.id.tabLayout)
                    .getTabAt(0)?.select()
                HomeActivity.triggerSelectRecommendTab(activity)
            }
        } else {
            // The !! holds here because TextUtils.isEmpty returned false, and that check also
            // rejects null.
            val scheme = WebViewUrlHelper.getHost(richUrl!!)
            // teebooking.example and its subdomains open in WebViewActivity, except the two listed
            // hosts, which go to the branch below.
            if ((scheme.equals("teebooking.example", ignoreCase = true) || scheme.endsWith(".teebooking.example", ignoreCase = true)) &&
                !scheme.contains("gmail.teebooking") && !scheme.contains("shop.teebooking.example")) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(
                    WebViewActivity.extraTypeWebviewPage,
                    WebViewActivity.WebPageType.NOT_FOUND.ordinal
                )
                intent.putExtra(WebViewActivity.extraScreenTitle, screenTitle)
                intent.putExtra(WebViewActivity.extraUrl, richUrl)

                context?.startActivity(intent)
            } else {
                // A URL that does not open in the WebView is stored as the application's userId
                // before the tab switch.
                ReserveApplication.getInstance().userId = richUrl
                if (!HomeActivity.isPaused && context is HomeActivity) {
                    activity.findViewById<TabLayout>(R.id.tabLayout)
                        .getTabAt(0)?.select()
                    HomeActivity.triggerSelectRecommendTab(activity)
                }
            }
        }
        // Dismissal runs on every path, including when the tab switch is skipped or context is
        // null.
        dialog.dismiss()
    }
}
