/*
 * Fetches the analysis response for a member id, building a new GcApi on every call; IOException
 * is declared so Java callers must handle it.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcAnalysisResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi

interface GcAnalysisRepository {
    @Throws(IOException::class)
    fun get(memberId: Int): GcAnalysisResponse

    class GcAnalysisRepositoryImpl() : GcAnalysisRepository {
        @Throws(IOException::class)
        override fun get(memberId: Int): GcAnalysisResponse {
            return GcApi().getGcAnalysis(memberId)
        }
    }
}
