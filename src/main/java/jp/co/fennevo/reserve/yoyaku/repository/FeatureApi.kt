/*
 * Fetches a GcFeatureResponse by id with a new GcApi on each call; the implementation holds no
 * state and lets IOException propagate.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcFeatureResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi

interface FeatureApi {
    @Throws(IOException::class)
    fun get(id: Int): GcFeatureResponse

    class FeatureApiImpl: FeatureApi {
        @Throws(IOException::class)
        override fun get(id: Int): GcFeatureResponse {
            return GcApi().getFeature(id)
        }
    }
}
