/*
 * Fetches the GcInformationResponse for an id by creating a GcApi per call and returning
 * getInformation, leaving IOException to the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcInformationResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi

interface InformationApi {
    @Throws(IOException::class)
    fun get(id: Int): GcInformationResponse

    class InformationApiImpl: InformationApi {
        @Throws(IOException::class)
        override fun get(id: Int): GcInformationResponse {
            return GcApi().getInformation(id)
        }
    }
}
