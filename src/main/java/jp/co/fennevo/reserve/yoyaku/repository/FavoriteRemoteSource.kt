/*
 * Gives the favorites feature a narrow remote interface over OldApiUtil. The implementation
 * forwards each call with the Context it was built with and returns the CommonRes unchanged. Any
 * IOException propagates to the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import java.io.IOException

interface FavoriteRemoteSource {
    @Throws(IOException::class)
    fun addFavorites(favoriteList: List<String>): CommonRes<CommonResApi>

    @Throws(IOException::class)
    fun removeFavorites(favoriteList: List<String>): CommonRes<CommonResApi>

    @Throws(IOException::class)
    fun get(): CommonRes<FavoriteGcSelectResApi>

    class FavoriteRemoteSourceImpl(
        private val context: Context,
        private val api: OldApiUtil
    ) : FavoriteRemoteSource {
        // Sends the whole id list in one insertFavoriteGc call; removeFavorites mirrors this with
        // deleteFavoriteGc.
        @Throws(IOException::class)
        override fun addFavorites(favoriteList: List<String>): CommonRes<CommonResApi> {
            return api.insertFavoriteGc(context, favoriteList)
        }

        @Throws(IOException::class)
        override fun removeFavorites(favoriteList: List<String>): CommonRes<CommonResApi> {
            return api.deleteFavoriteGc(context, favoriteList)
        }

        // Fetches the server-side favorite list; CourseRepository.saveFavoriteGcs takes the
        // FavoriteGc entries of this response type.
        @Throws(IOException::class)
        override fun get(): CommonRes<FavoriteGcSelectResApi> {
            return api.selectFavoriteGc(context)
        }
    }
}
