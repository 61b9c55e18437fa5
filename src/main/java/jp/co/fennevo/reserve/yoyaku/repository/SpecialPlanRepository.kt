/*
 * Stores one SpecialPlan per Target as JSON in the app's private SharedPreferences, under the
 * target name plus a fixed suffix. A read falls back to a default SpecialPlan when nothing is
 * stored. Before Moshi parses stored JSON, any of five boolean flags it lacks are patched in.
 * Saving a plan with only default values removes the key, so the next read rebuilds the default.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.SpecialPlan

interface SpecialPlanRepository {
    fun getSpecialPlan(target: Target): SpecialPlan

    fun saveSpecialPlan(target: Target, specialPlan: SpecialPlan)

    companion object Holder {
    }

    class SharedPreferencesSpecialPlanRepository(private val context: Context, private val moshi: Moshi) : SpecialPlanRepository {
        /**
         * A missing key yields the "" default, so the first !! cannot fail. The final !! throws if
         * the stored text is the JSON literal null.
         */
        override fun getSpecialPlan(target: Target): SpecialPlan {
            return context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
                    .getString(target.name + "_SPECIAL_PLAN", "")!!
                    .let {
                        if (TextUtils.isEmpty(it)) {
                            SpecialPlan()
                        } else {
                            // Stored JSON without the newer flags gets them appended as false
                            val json = if (it != "{}" && (it.contains("dreamCampaign").not() || it.contains("soloReserve").not()
                            || it.contains("openCompe").not() || it.contains("nighterPlay").not()
                            || it.contains("juniorPlan").not())) {
                                // Only the missing flags are added, before the last "}". "{}" is
                                // skipped because a leading comma there would make invalid JSON.
                                val missing = listOf("dreamCampaign", "soloReserve", "openCompe", "nighterPlay", "juniorPlan")
                                        .filter { name -> it.contains(name).not() }
                                        .joinToString("") { name -> ",\"" + name + "\":false" }
                                // Example: {"dreamCampaign":true} lacks four flags and becomes
                                // {"dreamCampaign":true,"soloReserve":false,"openCompe":false,"nighterPlay":false,"juniorPlan":false}.
                                // Presence is a plain substring test, so a name found anywhere in
                                // the text counts as present.
                                it.substring(0, it.lastIndexOf("}")) + missing + "}"
                            } else {
                                it
                            }
                            moshi.adapter(SpecialPlan::class.java).fromJson(json)
                        }
                    }!!
        }

        override fun saveSpecialPlan(target: Target, specialPlan: SpecialPlan) {
            val pref = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            (if (specialPlan.isDefaultValues()) {
                pref.edit().remove(target.name + "_SPECIAL_PLAN")
            } else {
                // Both branches return an Editor, so the single apply() saves whichever edit was
                // chosen; apply writes asynchronously.
                pref.edit().putString(target.name + "_SPECIAL_PLAN", moshi.adapter(SpecialPlan::class.java).toJson(specialPlan))
            }).apply()
        }
    }
}
