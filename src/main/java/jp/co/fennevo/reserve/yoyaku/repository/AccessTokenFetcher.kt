/*
 * Turns ApiManager's callback-based token validation into a suspend function that returns an
 * Either. fetchAccessToken suspends the caller and hands ApiManager an AccessTokenCallback holding
 * the continuation and the start time. The callback resumes with Right(token, status) on success
 * or Left(NetworkException) on failure.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GsApiResponseAccessToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface AccessTokenFetcher {
    /**
     * fetch access_token data
     */
    suspend fun fetchAccessToken(parms: ArrayList<String>): Either<AppException, Pair<GsApiResponseAccessToken, Int>>

    class AccessTokenFetcherImpl(private val context: Context) : AccessTokenFetcher {

        override suspend fun fetchAccessToken(params: ArrayList<String>): Either<AppException, Pair<GsApiResponseAccessToken, Int>> {
            // Captured before the request is sent, so the callback's log shows the whole round
            // trip in milliseconds.
            val start = System.currentTimeMillis()
            // The params are positional and index 1 must parse as a Long; fewer than four entries
            // or a non-numeric second entry throws out of fetchAccessToken before ApiManager is
            // reached.
            return suspendCoroutine { continuation ->
                ApiManager.getInstance().validateTokenWithRefresh(
                    context,
                    params[0],
                    params[1].toLong(),
                    params[2],
                    params[3],
                    AccessTokenCallback(continuation, start)
                )
            }
        }

        class AccessTokenCallback(
            private val continuation: Continuation<Either<AppException, Pair<GsApiResponseAccessToken, Int>>>,
            private val startTime: Long,
        ) : ApiManager.TokenCallback {

            override fun onSuccess(accessToken: GsApiResponseAccessToken, status: Int) {
                // A Continuation may be resumed only once, so a second call to either callback
                // method throws IllegalStateException; both catch blocks print it instead of
                // passing it on.
                try {
                    continuation.resume(Either.Right(Pair(accessToken, status)))
                    // Timing is logged after resuming, so the log line comes after the caller has
                    // been handed the token.
                    val end = System.currentTimeMillis()
                    timber.log.Timber.tag("AoA: ").d("ValidTokenRepository: getAsyncInfoValidToken end: %sms", end - startTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure() {
                try {
                    continuation.resume(Either.Left(AppException.NetworkException()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
