/*
 * Fetches a GcRentalResponse by id through a GcApi built for each call; the implementation keeps
 * no state and lets IOException propagate.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcRentalResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi

interface RentalApi {
    @Throws(IOException::class)
    fun get(id: Int): GcRentalResponse

    class RentalApiImpl: RentalApi {
        @Throws(IOException::class)
        override fun get(id: Int): GcRentalResponse {
            return GcApi().getRental(id)
        }
    }
}
