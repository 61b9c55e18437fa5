/*
 * Stores one Price per target in the private preferences file "jp.co.fennevo.reserve.yoyaku.data"
 * as Moshi JSON under the target's name plus "_PRICE". Writing a default Price deletes the key,
 * and reading an absent key gives a new Price(), so saving defaults and saving nothing look the
 * same to callers.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.Price

interface PriceRepository {
    fun getPrice(target: Target): Price
    fun setPrice(target: Target, price: Price)

    class PriceRepositoryImpl(private val context: Context, private val moshi: Moshi) : PriceRepository {
        override fun getPrice(target: Target): Price =
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE)
                .getString(target.name + "_PRICE", "")!!.let {
                    // Empty means no entry; otherwise the stored JSON, for a target A at key
                    // A_PRICE, is decoded back into a Price.
                    if (TextUtils.isEmpty(it)) {
                        // 設定されていない時
                        Price()
                    } else {
                        // データがあれば
                        moshi.adapter(Price::class.java).fromJson(it)!!
                    }
                }

        override fun setPrice(target: Target, price: Price) {
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE).edit()
                .let {
                    // apply() commits the removal or the new JSON in the background without
                    // returning a result.
                    if (price.isDefaultValues()) {
                        // プライスがデフォルトの時は削除
                        it.remove(target.name + "_PRICE")
                    } else {
                        // JSON文字列に変換してSharedPerferencesに保存
                        it.putString(
                            target.name + "_PRICE", moshi.adapter(Price::class.java).toJson(price)
                        )
                    }
                }.apply()
        }
    }

    companion object
}
