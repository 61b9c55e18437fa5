/*
 * Opens another app through a link when that app is installed, and otherwise sends the user to its
 * store listing. openStore asks the package manager for a launch intent to decide which branch
 * applies. In the installed branch it parses scheme as an intent URI, marks it browsable and
 * starts it. In the other branch it tries a market URI, then a web store URL. A null package name
 * or context does nothing, and the companion creates one shared instance on first use.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException
import timber.log.Timber

class AppLauncher {
    fun openStore(scheme: String, packageName: String?, context: Context?) {
        if (packageName != null && context != null) {
            try {
                if (context.packageManager.getLaunchIntentForPackage(packageName) != null) {
                    // 既にアプリがインストールされている場合の処理
                    try {
                        val intent = Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With the component cleared, the system resolves the intent from its
                        // action and data, so the scheme string cannot name a specific component
                        // to start.
                        intent.component = null

                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.d("$errorLogTag: %s", e.message)
                            return
                        }

                    } catch (e: URISyntaxException) {
                        // Bad URL
                        Timber.d("$errorLogTag: %s", e.message)
                    }

                } else {
                    // アプリがまだインストールされていない場合の処理
                    val intent = Intent(Intent.ACTION_VIEW)
                    try {
                        intent.data = Uri.parse("$marketUrlPrefix$packageName")
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // When no app handles the market URI, the same intent is retried with the
                        // web URL; if that also fails, the outer catch logs the exception.
                        intent.data = Uri.parse("$webUrlPrefix$packageName")
                        context.startActivity(intent)
                    }

                }
            } catch (e: ActivityNotFoundException) {
                ExceptionLogger.logException(e)
            }
        }
    }

    companion object {

        private val errorLogTag = "ERROR_LOG"
        private val marketUrlPrefix = "market://details?id="
        private val webUrlPrefix = "http://play.google.com/store/apps/details?id="

        var instance: AppLauncher? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards, unless code
         * outside assigns the public instance field.
         */
        fun getOrCreateInstance(): AppLauncher {

            if (instance == null) {
                instance = AppLauncher()
            }
            return instance!!
        }
    }
}
