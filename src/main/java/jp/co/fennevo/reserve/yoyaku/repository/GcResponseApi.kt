/*
 * Fetches a GcResponse by id through a GcApi created per call; the implementation holds no state
 * and passes IOException to the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi

interface GcResponseApi {
    @Throws(IOException::class)
    fun get(id: Int): GcResponse

    class GcResponseApiImpl: GcResponseApi {
        @Throws(IOException::class)
        override fun get(id: Int): GcResponse {
            return GcApi().getResponse(id)
        }
    }

}
