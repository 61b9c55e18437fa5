/*
 * Sends the user's push opt-in settings to Repro as string user profiles, one method per profile
 * key. Each method reads the current value from AppPreferences and sends "ON" or "OFF". A null
 * context makes any of them a no-op.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.content.Context
import io.repro.android.Repro
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences

object ReproUserProfile {
    fun updateLastMinutePushProfile(context: Context?) {
        if (context == null) return
        // This profile follows the boolean push-receive switch, while the other methods compare a
        // preference string with "1".
        val value = if (AppPreferences.getOrCreate(context).isPushReceiveEnabled()) "ON" else "OFF"
        Repro.setStringUserProfile("Pushオプトイン_直前優待プラン", value)
    }

    fun updateSalePushProfile(context: Context?) {
        if (context == null) return
        // Only the exact string "1" counts as ON; null, empty or any other value gives OFF.
        val value = if (AppPreferences.getOrCreate(context).pushSales == "1") "ON" else "OFF"
        Repro.setStringUserProfile("Pushオプトイン_セール", value)
    }

    fun updateSaleCampaignPushProfile(context: Context?) {
        if (context == null) return
        // Reads the same pushSales flag as updateSalePushProfile, so both profiles always get
        // the same value.
        val value = if (AppPreferences.getOrCreate(context).pushSales == "1") "ON" else "OFF"
        Repro.setStringUserProfile("Pushオプトイン_セール・キャンペーン", value)
    }

    fun updateCampaignPushProfile(context: Context?) {
        if (context == null) return
        val value = if (AppPreferences.getOrCreate(context).pushCampaign == "1") "ON" else "OFF"
        Repro.setStringUserProfile("Pushオプトイン_キャンペーン", value)
    }
}
