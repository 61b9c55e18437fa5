/*
 * Fetches a cancellation response for an id, building a new GcApi on every call; IOException from
 * the remote call reaches the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCancelResponse
import java.io.IOException

interface GcCancelApi {

    @Throws(IOException::class)
    fun get(id: Int): GcCancelResponse

    class Impl : GcCancelApi {
        @Throws(IOException::class)
        override fun get(id: Int): GcCancelResponse {
            // No state is kept between calls.
            return GcApi().getGcCancel(id)
        }
    }
}
