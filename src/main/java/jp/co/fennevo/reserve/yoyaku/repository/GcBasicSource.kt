/*
 * Fetches basic golf course data for a tag through GcApi, letting IOException from the request
 * reach the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcBasicResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi
import java.io.IOException

interface GcBasicSource {
    @Throws(IOException::class)
    fun get(tag: Int): GcBasicResponse

    class GcBasicSourceImpl: GcBasicSource {
        @Throws(IOException::class)
        override fun get(tag: Int): GcBasicResponse {
            // A new GcApi instance is created on each call.
            val api = GcApi()
            return api.getGcBasic(tag)
        }
    }
}
