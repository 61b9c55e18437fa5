/*
 * Fetches just-before reservation data by handing the request and the Context held from
 * construction to OldApiUtil. The CommonRes it returns goes back as is, and IOException propagates
 * to the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeReserveReq
import java.io.IOException

interface JustBeforeRepository {

    @Throws(IOException::class)
    fun getJustBeforeReserve(justBeforeReserveReq: JustBeforeReserveReq): CommonRes<JustBeforeResApi>

    class Impl(
        private val context: Context,
        private val api: OldApiUtil
    ) : JustBeforeRepository {

        @Throws(IOException::class)
        override fun getJustBeforeReserve(justBeforeReserveReq: JustBeforeReserveReq)
                : CommonRes<JustBeforeResApi> {
            // No caching or error mapping happens here; the same Context is reused for every
            // request.
            return api.getJustBeforeReserve(context, justBeforeReserveReq)
        }
    }
}
