/*
 * Fetches reservations for a course id by delegating to OldApiUtil.getReserves with the stored
 * Context, passing IOException and JSONException to the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import org.json.JSONException

interface ReserveRepository {
    @Throws(IOException::class, JSONException::class)
    fun getReserve(courceId: Int): ReserveRes

    class ReserveRepositoryImpl(private val context: Context): ReserveRepository {
        @Throws(IOException::class, JSONException::class)
        override fun getReserve(courceId: Int): ReserveRes {
            // A fresh OldApiUtil is created on every call, so no state is kept.
            return OldApiUtil().getReserves(context, courceId)
        }
    }
}
