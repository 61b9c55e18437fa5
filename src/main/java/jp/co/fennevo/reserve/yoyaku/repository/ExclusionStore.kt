package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.Exclusion

interface ExclusionStore {

    fun getExclusion(target: Target): Exclusion

    fun setExclusion(target: Target, exclusion: Exclusion)

    companion object


    class SharedPrefsExclusionStore(
        private val context: Context,
        private val moshi: Moshi
    ) : ExclusionStore {

        /**
         * A missing or empty entry gives a fresh Exclusion with halfPlay true for every
         * target except ONEP and DEEPLINK. Stored JSON is decoded with Moshi, and a null decode
         * throws at the !! assertion.
         */
        override fun getExclusion(target: Target): Exclusion {
            val sharedPreferences = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            val json = sharedPreferences.getString(target.name + "_EXCLUSION", "")!!
            return if (TextUtils.isEmpty(json))
                // 保存データがない場合は ONEP, DEEPLINK 以外でのみ有効にする
                Exclusion(
                    halfPlay = target != Target.ONEP && target != Target.DEEPLINK
                )
            else
                moshi.adapter<Exclusion>(Exclusion::class.java).fromJson(json)!!
        }

        /**
         * Values for which isDefaultValues(target) holds are removed rather than written, so the
         * key exists only for other settings.
         */
        override fun setExclusion(target: Target, exclusion: Exclusion) {
            val sharedPreferences = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            if (exclusion.isDefaultValues(target)) {
                sharedPreferences.edit().remove(target.name + "_EXCLUSION").apply()
            } else {
                val exclutionJson = moshi.adapter<Exclusion>(Exclusion::class.java).toJson(exclusion)
                sharedPreferences.edit().putString(target.name + "_EXCLUSION", exclutionJson).apply()
            }
        }
    }


}
