package jp.co.fennevo.reserve.yoyaku.presentation.webview

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback

/**
 * Callback that defers to the base implementation.
 */
class BundleResultReceiver internal constructor() : CustomTabsCallback() {
    /**
     * Delegates straight to the base class, so the behaviour is exactly that of CustomTabsCallback.
     */
    override fun onNavigationEvent(resultCode: Int, resultData: Bundle?) {
        super.onNavigationEvent(resultCode, resultData)
    }
}
