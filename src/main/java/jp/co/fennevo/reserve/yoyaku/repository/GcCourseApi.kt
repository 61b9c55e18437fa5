/*
 * Fetches a course response for an id, building a new GcApi on every call; IOException from the
 * remote call reaches the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import jp.co.fennevo.reserve.yoyaku.infra.remote.config.GcApi
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse
import java.io.IOException

interface GcCourseApi {

    @Throws(IOException::class)
    fun get(id: Int): GcCourseResponse

    class Impl : GcCourseApi {
        @Throws(IOException::class)
        override fun get(id: Int): GcCourseResponse {
            // No state is kept between calls.
            return GcApi().getGcCourse(id)
        }
    }
}
