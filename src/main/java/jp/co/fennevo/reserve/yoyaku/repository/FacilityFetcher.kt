/*
 * Loads one facility by id through GcApi, and any IOException from the request passes straight to
 * the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcFacilityResponse

interface FacilityFetcher {
    @Throws(IOException::class)
    operator fun get(facilityId: Int): GcFacilityResponse

    class FacilityFetcherImpl : FacilityFetcher {
        @Throws(IOException::class)
        override fun get(facilityId: Int): GcFacilityResponse {
            // Nothing is cached: every get builds a new GcApi and sends a request.
            return GcApi().getFacility(facilityId)
        }
    }
}
