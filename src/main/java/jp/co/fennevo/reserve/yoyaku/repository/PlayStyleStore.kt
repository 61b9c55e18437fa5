/*
 * Keeps one PlayStyle per Target as Moshi JSON under target.name plus "_PLAY_STYLE" in the
 * "jp.co.fennevo.reserve.yoyaku.data" preferences file. Reads return PlayStyle() when the key is
 * absent or empty. Writes remove the key whenever isDefaultValues is true, so saving a default and
 * never saving anything read back the same.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayStyle

interface PlayStyleStore {

    fun getPlayStyle(target: Target): PlayStyle

    fun setPlayStyle(target: Target, playStyle: PlayStyle)

    companion object


    class SharedPrefsPlayStyleStore(
        private val context: Context,
        private val moshi: Moshi
    ) : PlayStyleStore {

        override fun getPlayStyle(target: Target): PlayStyle {
            val sharedPreferences = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            // The "" default lets TextUtils.isEmpty cover both a missing key and an empty saved
            // string, and it keeps the !! from failing on a missing key.
            val json = sharedPreferences.getString(target.name + "_PLAY_STYLE", "")!!
            return if (TextUtils.isEmpty(json))
                PlayStyle()
            else
                moshi.adapter<PlayStyle>(PlayStyle::class.java).fromJson(json)!!
        }

        override fun setPlayStyle(target: Target, playStyle: PlayStyle) {
            val sharedPreferences = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            if (playStyle.isDefaultValues()) {
                sharedPreferences.edit().remove(target.name + "_PLAY_STYLE").apply()
            } else {
                val playStyleJson = moshi.adapter<PlayStyle>(PlayStyle::class.java).toJson(playStyle)
                sharedPreferences.edit().putString(target.name + "_PLAY_STYLE", playStyleJson).apply()
            }
        }
    }
}
