/*
 * Fetches a course guide by id: the nested implementation returns CourseGuideClient.getCourseGuide
 * and lets IOException reach the caller.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.CourseGuideResponse
import jp.co.fennevo.reserve.yoyaku.infra.remote.config.CourseGuideClient

interface CourseGuideApi {
    @Throws(IOException::class)
    fun get(id: Int): CourseGuideResponse

    class CourseGuideApiImpl : CourseGuideApi {
        @Throws(IOException::class)
        override fun get(id: Int): CourseGuideResponse {
            // A new client is made on each call, so nothing is kept between calls.
            val client = CourseGuideClient()
            return client.getCourseGuide(id)
        }
    }
}
