/*
 * Callback contract for learning when the Custom Tabs service becomes usable and when its client
 * stops being valid.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs

import androidx.browser.customtabs.CustomTabsClient

/**
 * Told by [ChromeServiceConnection] when the Custom Tabs service is bound and when it goes away.
 */
interface ChromeConnectionListener {

    fun onCustomTabsConnected(client: CustomTabsClient)

    fun onCustomTabsDisconnected()
}
