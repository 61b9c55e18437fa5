/*
 * Passes the user ID to the Salesforce Marketing Cloud SDK as its profile ID. The ID is set inside
 * the requestSdk callback, which may run after setUserId returns.
 */
package jp.co.fennevo.reserve.yoyaku.util

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class SfmcProfile {
    companion object {
        fun setUserId(userId: String) {
            SFMCSdk.requestSdk { sdk ->
                setProfileIdInternal(userId, sdk)
            }
        }

        private fun setProfileIdInternal(userId: String, sdk: SFMCSdk) {
            sdk.identity.setProfileId(userId)
        }

        fun reset() {
            // Intentionally does nothing.
        }
    }
}
