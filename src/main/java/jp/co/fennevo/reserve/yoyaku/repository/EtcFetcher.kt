/*
 * Wraps a single blocking GcApi call that returns the etc response for a reservation access code,
 * and lets IOException reach the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcEtcResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi
import java.io.IOException

interface EtcFetcher {

    @Throws(IOException::class)
    fun get(rsvAccessCode: Int): GcEtcResponse

    class ApiEtcFetcher : EtcFetcher {
        @Throws(IOException::class)
        override fun get(rsvAccessCode: Int): GcEtcResponse {
            // A new GcApi is created on every call, and nothing is cached.
            return GcApi().getEtc(rsvAccessCode)
        }
    }
}
