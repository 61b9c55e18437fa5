/*
 * Custom Tabs callback whose navigation-event override only forwards to the base implementation,
 * adding no behaviour.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback

class ScrollListener : CustomTabsCallback() {
    override fun onNavigationEvent(event: Int, extras: Bundle?) {
        super.onNavigationEvent(event, extras)
    }
}
