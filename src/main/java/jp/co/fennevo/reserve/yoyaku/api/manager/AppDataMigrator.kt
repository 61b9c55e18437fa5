/*
 * Applies per-release clean-ups of stored app data when the app runs on a new version code.
 * migrate always drops the "GDO" database first. Then, for an upgrade from a known earlier
 * version, it walks every version code from prevVersion up to targetVersion in ascending order and
 * runs the step registered for that code. Steps remove or rewrite SharedPreferences entries,
 * reshape stored JSON and prune Realm browsing history, with AppPreferences used for the values it
 * owns.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import io.realm.Realm
import java.util.Arrays
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api2.MoshiProvider
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.Exclusion
import jp.co.fennevo.reserve.yoyaku.feature.entity.SpecialPlan
import jp.co.fennevo.reserve.yoyaku.feature.entity.realm.CourseHistory

/*
  * リリースごとに、マイグレーションの必要な処理を記述する。
  * 具体的には SharedPreferenceの変更など。
  *
 */

class AppDataMigrator {

    fun migrate(context: Context, targetVersion: Int, prevVersion: Int) {
        // This runs before any version check, so it happens even when prevVersion is 0 or higher
        // than targetVersion.
        context.deleteDatabase("GDO")

        // A prevVersion of zero or below skips every step.
        if (prevVersion <= 0) {
            return
        }

        // When prevVersion is above targetVersion, nothing is migrated.
        if (prevVersion <= targetVersion) { // downgrade は許可しない
            var versionCode = prevVersion
            do {
                // Codes with no branch are passed over. The step for prevVersion itself also runs,
                // so with prevVersion 58 and targetVersion 62 both the 58 and 62 steps run.
                when (versionCode) {
                    58 -> {
                        // 旧地域選択設定の移行と閲覧履歴の整理

                        val shared: SharedPreferences = ReserveApplication.getInstance().getSharedPreferences("AREA_SELECTION", 0)
                        val editor = shared.edit()
                        val code = shared.getString("AREA_CODE", "")!!
                        // Splitting keeps empty pieces, so the loop below trims trailing empty
                        // entries. "13,14,," splits to [13, 14, "", ""], lastIndex falls from 3 to
                        // 1, and take(2) keeps [13, 14]. An empty code splits to [""] and ends as
                        // an empty list.
                        val devideResult = Regex(",").split(code, 0)
                        val convertedList = if (devideResult.isNotEmpty()) {
                            var lastIndex = devideResult.lastIndex
                            val listIterator = devideResult.listIterator(devideResult.size)
                            while (listIterator.hasPrevious()) {
                                val prev = listIterator.previous()
                                if (prev.isNotEmpty()) break
                                lastIndex--
                            }
                            devideResult.take(lastIndex + 1)
                        } else {
                            emptyList()
                        }.toTypedArray()

                        //AREA_SELECTION
                        editor.remove("AREA_POSITION");
                        editor.remove("AREA_DELETED");
                        editor.remove("AREA_VALUE");
                        editor.remove("AREA_CODE");
                        editor.apply()
                        AppPreferences.getOrCreate(context).setRegionCodes(Arrays.asList(*convertedList))

                        //Index
                        AppPreferences.getOrCreate(context).removeKey("key app indexing");

                        // 閲覧履歴を20件まで古い順に削除
                        val realm = Realm.getDefaultInstance()
                        try {
                            val query = realm.where(CourseHistory::class.java)
                            query.sort("courseBrowseDate")
                            val finded = query.findAll()
                            // RealmResults is live, so each committed delete shrinks finded.
                            // Removing first() repeatedly, one transaction per deletion, keeps the
                            // last 20 entries in the sort order.
                            while (finded.size > 20) {
                                realm.beginTransaction();
                                finded.first()!!.deleteFromRealm()
                                realm.commitTransaction()
                            }
                        } catch (ex: Exception) {
                            // An error aborts the open transaction and leaves the remaining
                            // history as it is, and the instance is closed either way.
                            realm.cancelTransaction();
                        } finally {
                            realm.close()
                        }
                    }
                    // Removes the whole PREF_KEY_UPGRADE_DB file, two login keys, and
                    // PREF_VACANCY_EXCLUDE from the default preferences.
                    62 -> {
                        // 旧ログイン情報などのクリア
                        ReserveApplication.getInstance().getSharedPreferences("PREF_KEY_UPGRADE_DB", 0)
                            .edit().clear().apply()

                        val sharedPreferences =
                            context.applicationContext.getSharedPreferences(
                                "Login2_Preferences",
                                Context.MODE_PRIVATE
                            )
                        val editor = sharedPreferences.edit()
                        editor.remove("login user_name")
                        editor.remove("login gdo_user_id")
                        editor.apply()
                        PreferenceManager.getDefaultSharedPreferences(ReserveApplication.getInstance()).edit()
                            .remove("PREF_VACANCY_EXCLUDE").apply() // 非表示リスト
                    }
                    // Drops the stored registration_id and the PREF_KEY_LOGGEDIN flag.
                    67 -> {
                        val prefs = ReserveApplication.getInstance().getSharedPreferences("Login2_Preferences", Context.MODE_PRIVATE)
                        prefs.edit().remove("registration_id").apply() // Platform依存のトークンクリア

                        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                        val editor = sharedPreferences.edit()
                        editor.remove("PREF_KEY_LOGGEDIN")
                        editor.apply()

                    }
                    107 -> {
                        // ONEPの除外条件からハーフプレーを外す
                        val target = Target.ONEP
                        val prefs = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
                        val gson = MoshiProvider.moshi.adapter(Exclusion::class.java)
                        val key = target.name + "_EXCLUSION"
                        val json = prefs.getString(key, "")!!
                        // A missing key reads as "" and is skipped. A stored value that parses to
                        // null makes the !! throw.
                        if (!TextUtils.isEmpty(json)) {
                            val entity = gson.fromJson(json)!!
                            if (entity.halfPlay) {
                                entity.halfPlay = false
                                // If clearing halfPlay leaves only the target's default values,
                                // the key is removed instead of stored, so reads fall back to the
                                // defaults.
                                val editor = if (!entity.isDefaultValues(target)) {
                                    prefs.edit().putString(key, gson.toJson(entity))
                                } else {
                                    prefs.edit().remove(key)
                                }
                                editor.apply()
                            }
                        }
                    }
                    110 -> {
                        // 特別プランのドリームキャンペーン指定を外す
                        Target.values().forEach { target ->
                            val prefs = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
                            val json = prefs.getString(target.name + "_SPECIAL_PLAN", "") ?: ""
                            if (TextUtils.isEmpty(json)) return@forEach
                            val gson = MoshiProvider.moshi.adapter(SpecialPlan::class.java)
                            // Each of the five flag fields whose name does not already appear is
                            // appended as false. This means the stored JSON carries every flag before
                            // parsing. For example, {"a":true} becomes
                            // {"a":true,"dreamCampaign":false,...,"juniorPlan":false}. replace
                            // changes every "}" in the string.
                            val fixedJson = if (json.contains("dreamCampaign")
                                    && json.contains("soloReserve")
                                    && json.contains("openCompe")
                                    && json.contains("nighterPlay")
                                    && json.contains("juniorPlan")
                            ) {
                                json
                            } else {
                                json.replace("}", listOf("dreamCampaign", "soloReserve", "openCompe", "nighterPlay", "juniorPlan")
                                        .filter { !json.contains(it) }
                                        .joinToString("") { ",\"$it\":false" } + "}")
                            }
                            val entity = gson.fromJson(fixedJson)!!
                            // A plan without dreamCampaign set is left untouched even when its
                            // JSON was padded above. Only a true flag leads to a write.
                            if (!entity.dreamCampaign) return@forEach
                            entity.dreamCampaign = false
                            // As in the exclusion step, a plan that becomes all defaults is
                            // removed rather than stored.
                            val editor = if (!entity.isDefaultValues()) {
                                prefs.edit().putString(target.name + "_SPECIAL_PLAN", gson.toJson(entity))
                            } else {
                                prefs.edit().remove(target.name + "_SPECIAL_PLAN")
                            }
                            editor.apply()
                        }
                    }
                    113, 115 -> {
                        // どちらかが有効ならプッシュ設定を両方有効に揃える
                        val campaign = AppPreferences.getOrCreate(context).pushSales == "1"
                                || AppPreferences.getOrCreate(context).pushCampaign == "1"
                        // For example, pushSales "1" and pushCampaign "0" set both to "1", and
                        // neither being "1" sets both to "0". An upgrade across both 113 and 115
                        // runs this twice, and the second pass changes nothing.
                        val value = if (campaign) "1" else "0"
                        AppPreferences.getOrCreate(context).setPushSales(value)
                        AppPreferences.getOrCreate(context).setPushCampaign(value)
                    }


                }

            } while (versionCode++ != targetVersion)
        }
    }

    companion object {
        private var instance: AppDataMigrator? = null
        /**
         * Creates the migrator on the first call and returns the same one afterwards.
         */
        fun getInstance(): AppDataMigrator {
            if (null == instance) instance = AppDataMigrator()
            return instance!!
        }
    }

}
