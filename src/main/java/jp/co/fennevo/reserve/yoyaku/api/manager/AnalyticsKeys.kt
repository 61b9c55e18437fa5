/*
 * Copies user attributes or push preferences onto the device's push installation record on the
 * mobile backend. Both public methods pack string values into a Bundle under fixed keys and pass
 * it to registerPush. registerPush needs Google Play Services and fetches the device token
 * asynchronously. It then stores the token and app version in AppPreferences, puts every Bundle
 * entry on the installation and saves it in the background.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import android.content.Context
import android.os.Bundle
import com.nifcloud.mbaas.core.NCMB
import com.nifcloud.mbaas.core.NCMBException
import com.nifcloud.mbaas.core.NCMBInstallation
import com.google.android.gms.common.GoogleApiAvailability
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

class AnalyticsKeys {

    companion object {

        /**
         * These are field names on the installation record, so renaming one writes to a different
         * field.
         */
        private val gdoIdKey = "gdoID"
        private val dsSeibetsuKey = "dsseibetsu"
        private val dsBirthdayKey = "dsbirthday"
        private val dsPrefKey = "dspref"
        private val diPointKey = "dipoint"
        private val pushSalesKey = "push_sales"
        private val pushCampaignKey = "push_campaign"
        private val pushSalesCampaignKey = "push_sales_campaign"

        fun setUserAttributes(context: Context, gdoID: String, dsSeibetsu: String, birthday: String, preference: String, point: String) {
            val params = Bundle()
            params.putString(gdoIdKey, gdoID)
            params.putString(dsSeibetsuKey, dsSeibetsu)
            params.putString(dsBirthdayKey, birthday)
            params.putString(dsPrefKey, preference)
            params.putString(diPointKey, point)
            // Login attributes pass true, so a null argument is stored as an empty string rather
            // than "0".
            registerPush(context, params, true)
        }

        fun updatePushSettings(context: Context) {
            val params = Bundle()
            params.putString(pushSalesKey, AppPreferences.getOrCreate(context).pushSales)
            params.putString(pushCampaignKey, AppPreferences.getOrCreate(context).pushCampaign)
            params.putString(pushSalesCampaignKey, AppPreferences.getOrCreate(context).pushSales)
            // Each preference is read at call time, and a null value is written as "0" because
            // isLogin is false here.
            registerPush(context, params, false)
        }
        
        private fun registerPush(context: Context, params: Bundle, isLogin: Boolean?) {
            // Without Google Play Services the method returns without sending or logging anything.
            val gAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS
            if (gAvailable) {
                NCMB.initialize(context.applicationContext, "YOUR_PUSH_APP_KEY", "YOUR_PUSH_APP_SECRET")
                val pushInstance = NCMBInstallation.getCurrentInstallation()
                pushInstance.getDeviceTokenInBackground { deviceToken, registrationError ->
                    if (registrationError == null) {
                        // Registration success
                        AppPreferences.getOrCreate(context).setAppVersion(ShareHelper.getVersionCode(context))
                        AppPreferences.getOrCreate(context).setRegistrationKey(deviceToken)

                        // blueshelf
                        for (key in params.keySet()) {
                            try {
                                // getString uses the fallback only for a null value, so a null
                                // birthday becomes "" on login while a null pushCampaign becomes
                                // "0". A failure on one key is printed and the loop goes on with
                                // the remaining keys.
                                pushInstance.put(key, params.getString(key, if (isLogin!!) "" else "0"))
                            } catch (ex: NCMBException) {
                                ex.printStackTrace()
                            }
                        }

                        // registration done.
                        pushInstance.saveInBackground()
                    } else {
                        // Handle registration error
                        ExceptionLogger.logException(registrationError)
                    }
                }
            }
        }
    }
}
