/*
 * Saves one PlayerStars value per target as Moshi JSON in the private preferences file
 * "jp.co.fennevo.reserve.yoyaku.data", keyed by the target's name plus "_PLAYER_STARS". Default
 * values are deleted instead of stored, and the getter returns a new PlayerStars() when nothing is
 * stored, so both sides agree on what unset means.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayerStars

interface PlayerStarsRepository {
    fun getPlayerStars(target: Target): PlayerStars
    fun setPlayerStars(target: Target, playerStars: PlayerStars)

    class PlayerStarsRepositoryImpl(
        private val context: Context,
        private val moshi: Moshi
    ) : PlayerStarsRepository {
        override fun getPlayerStars(target: Target): PlayerStars =
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE)
                .getString(target.name + "_PLAYER_STARS", "")!!.let {
                    // An absent key comes back as the "" default; for a target named A the key
                    // read is A_PLAYER_STARS.
                    if (TextUtils.isEmpty(it)) {
                        // 設定されていない時
                        PlayerStars()
                    } else {
                        // データがあれば
                        moshi.adapter(PlayerStars::class.java).fromJson(it)!!
                    }
                }

        override fun setPlayerStars(target: Target, playerStars: PlayerStars) {
            context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Activity.MODE_PRIVATE).edit()
                .let {
                    // Here the adapter is looked up from the runtime class of playerStars, while
                    // the getter uses PlayerStars::class.java; apply() saves in the background.
                    if (playerStars.isDefaultValues()) {
                        // プレイヤースタイルがデフォルトの時は削除
                        it.remove(target.name + "_PLAYER_STARS")
                    } else {
                        // データがあれば
                        // JSON文字列に変換してSharedPerferencesに保存
                        it.putString(
                            target.name + "_PLAYER_STARS",
                            moshi.adapter(playerStars.javaClass).toJson(playerStars)
                        )
                    }
                }.apply()
        }
    }

    companion object
}
