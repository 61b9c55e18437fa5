/*
 * Persists one AvailableServices value per target in the private preferences file
 * "jp.co.fennevo.reserve.yoyaku.data", stored as Moshi JSON under the target's name plus
 * "_AVAILABLE_SERVICES". The setter deletes the key when the value is default, and the getter
 * builds a fresh default when the key is empty, so both paths read back as a default object.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.AvailableServices

interface AvailableServicesRepository {
    fun getAvailableServices(target: Target): AvailableServices
    fun setAvailableServices(target: Target, availableServices: AvailableServices)

    class AvailableServicesRepositoryImpl(
        private val context: Context,
        private val moshi: Moshi
    ) : AvailableServicesRepository {
        override fun getAvailableServices(target: Target): AvailableServices {
            return context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE)
                .getString(target.name + "_AVAILABLE_SERVICES", "")!!.let {
                    // A missing key comes back as the "" default, so a target with nothing saved
                    // returns AvailableServices(); a target named A is read from key
                    // A_AVAILABLE_SERVICES.
                    if (TextUtils.isEmpty(it)) {
                        // 設定されていない時
                        AvailableServices()
                    } else {
                        // データがあれば
                        moshi.adapter(AvailableServices::class.java).fromJson(it)!!
                    }
                }
        }

        override fun setAvailableServices(
            target: Target,
            availableServices: AvailableServices
        ) {
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE).edit()
                .let {
                    // Removing defaults instead of writing them keeps out entries the getter would
                    // rebuild anyway; apply() writes in the background and reports no failure.
                    if (availableServices.isDefaultValues()) {
                        // Available servicesがデフォルトの場合は削除
                        it.remove(target.name + "_AVAILABLE_SERVICES")
                    } else {
                        // JSON文字列に変換してSharedPerferencesに保存
                        it.putString(
                            target.name + "_AVAILABLE_SERVICES",
                            moshi.adapter(AvailableServices::class.java).toJson(availableServices)
                        )
                    }
                }.apply()
        }
    }

    companion object
}
