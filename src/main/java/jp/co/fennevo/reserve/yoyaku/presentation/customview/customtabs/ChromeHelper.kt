/*
 * Picks which browser package to bind for Custom Tabs, and remembers it for the life of the
 * process.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs

import android.content.Context

import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser to bind for Custom Tabs.
 */
object ChromeHelper {

    private const val STABLE_PACKAGE = "com.android.chrome"
    private const val BETA_PACKAGE = "com.chrome.beta"
    private const val DEV_PACKAGE = "com.chrome.dev"
    private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

    /**
     * Held in the object for the life of the process. A null answer is not kept, so a later call
     * asks again, for example after a browser is installed.
     */
    private var packageNameToUse: String? = null

    /**
     * The package of a browser that supports Custom Tabs: the default browser when it does, else
     * the first Chrome channel installed. Null when there is none. The first answer found is kept.
     */
    fun getPackageNameToUse(context: Context): String? {
        packageNameToUse?.let { return it }
        packageNameToUse = CustomTabsClient.getPackageName(
            context,
            listOf(STABLE_PACKAGE, BETA_PACKAGE, DEV_PACKAGE, LOCAL_PACKAGE)
        )
        return packageNameToUse
    }
}
