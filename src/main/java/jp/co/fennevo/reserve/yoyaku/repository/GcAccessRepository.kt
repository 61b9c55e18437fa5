/*
 * Fetches the access response for a member id, building a new GcApi on every call and passing its
 * IOException through to the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcAccessResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi

interface GcAccessRepository {
    @Throws(IOException::class)
    fun get(memberId: Int): GcAccessResponse

    class GcAccessRepositoryImpl() : GcAccessRepository {
        @Throws(IOException::class)
        override fun get(memberId: Int): GcAccessResponse {
            return GcApi().getGcAccess(memberId)
        }
    }
}
