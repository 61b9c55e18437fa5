/*
 * Stores one Highway selection per Target as Moshi JSON under target.name plus "_HIGHWAY" in the
 * "jp.co.fennevo.reserve.yoyaku.data" preferences file. Highway and interchange lookups pass
 * through to a new OldApiUtil on each call. Default values clear the key, and a missing key reads
 * back as Highway().
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.Highway
import jp.co.fennevo.reserve.yoyaku.feature.entity.HighwayRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.IcRes

interface HighwayStore {

    fun getHighway(target: Target): Highway

    fun setHighway(target: Target, highway: Highway)

    fun findHighwayResByRegions(regions: List<String>): List<HighwayRes>

    fun findIcResByParams(paramsString: String): List<IcRes>

    companion object


    class SharedPrefsHighwayStore(
        private val context: Context,
        private val moshi: Moshi
    ) : HighwayStore {

        override fun getHighway(target: Target): Highway {
            val sharedPreferences = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            val json = sharedPreferences.getString(target.name + "_HIGHWAY", "")!!
            return if (TextUtils.isEmpty(json)) {
                Highway()
            } else {
                // toId, toName を持たない保存データは空の値で補完する
                var correctedJson = json
                // The check is a plain substring test on the whole text, and replace rewrites
                // every "}}". For example, {"a":{"b":"x"}} becomes
                // {"a":{"b":"x","toId":"","toName":""}}. JSON without "}}" is left unchanged.
                if (!correctedJson.contains("toId") || !correctedJson.contains("toName")) {
                    correctedJson = correctedJson.replace("}}", ",\"toId\":\"\",\"toName\":\"\"}}")
                }
                moshi.adapter<Highway>(Highway::class.java).fromJson(correctedJson)!!
            }
        }

        override fun setHighway(target: Target, highway: Highway) {
            val sharedPreferences = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            // Removing the key instead of saving the default keeps getHighway on its Highway()
            // branch for that target.
            if (highway.isDefaultValues()) {
                sharedPreferences.edit().remove(target.name + "_HIGHWAY").apply()
            } else {
                val areaPrefsJson = moshi.adapter<Highway>(Highway::class.java).toJson(highway)
                sharedPreferences.edit().putString(target.name + "_HIGHWAY", areaPrefsJson).apply()
            }
        }

        override fun findHighwayResByRegions(regions: List<String>): List<HighwayRes> {
            // These lookups never touch the preferences; they return whatever OldApiUtil gives for
            // the regions or the parameter string.
            return OldApiUtil().listHighways(regions)
        }

        override fun findIcResByParams(paramsString: String): List<IcRes> {
            return OldApiUtil().listInterchanges(paramsString)
        }
    }
}
