/*
 * Returns the GcSummaryResponse for an id by creating a new GcApi on every call and delegating to
 * getGcSummary; an IOException passes straight to the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcSummaryResponse

interface GcSummaryService {

    @Throws(IOException::class)
    operator fun get(id: Int): GcSummaryResponse

    class GcSummaryServiceImpl : GcSummaryService {

        @Throws(IOException::class)
        override fun get(id: Int): GcSummaryResponse {
            return GcApi().getGcSummary(id)
        }
    }
}
