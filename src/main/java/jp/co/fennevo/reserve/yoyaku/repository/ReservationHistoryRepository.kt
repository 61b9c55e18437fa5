/*
 * Fetches reservation history for a course id through a new OldApiUtil and logs how many
 * milliseconds the call took before returning its ReserveRes.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import timber.log.Timber
import org.json.JSONException

interface ReservationHistoryRepository {
    @Throws(IOException::class, JSONException::class)
    fun getReservationHistory(courseId: Int): ReserveRes

    class ReservationHistoryRepositoryImpl(
        private val context: Context
    ) : ReservationHistoryRepository {
        @Throws(IOException::class, JSONException::class)
        override fun getReservationHistory(courseId: Int): ReserveRes {
            // The timer covers only getReserveHistory; if it throws, nothing is logged and the
            // IOException or JSONException reaches the caller.
            val retStart = System.currentTimeMillis()
            val result = OldApiUtil().getReserveHistory(context, courseId)
            val retEnd = System.currentTimeMillis()
            Timber.tag("AoA: ").d("ReservationHistoryRepository: getReservationHistory end: %sms", retEnd - retStart)
            return result
        }
    }
}
