/*
 * Forwards Custom Tabs bind and unbind events to a listener without owning it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs

import android.content.ComponentName

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

import java.lang.ref.WeakReference

/**
 * Passes the Custom Tabs service callbacks on to [ChromeConnectionListener]. The listener is held
 * weakly, so a bound connection does not keep a finished screen alive.
 */
class ChromeServiceConnection(listener: ChromeConnectionListener) : CustomTabsServiceConnection() {

    private val listenerRef = WeakReference(listener)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // Once the listener has been collected, connect and disconnect events are dropped without
        // notice.
        listenerRef.get()?.onCustomTabsConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        listenerRef.get()?.onCustomTabsDisconnected()
    }
}
