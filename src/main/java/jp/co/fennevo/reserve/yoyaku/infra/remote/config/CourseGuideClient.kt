/*
 * Fetches the guide for one course by asking the search API for that course id, then parses and
 * unwraps the reply through the request and bodyOrThrow helpers in GcApi.kt.
 */
package jp.co.fennevo.reserve.yoyaku.infra.remote.config

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api2.ApiConfig
import jp.co.fennevo.reserve.yoyaku.api2.HttpMethod
import jp.co.fennevo.reserve.yoyaku.api2.RequestConfig
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.CourseGuideResponse

/**
 * Client of the course search API for one course's guide (the search reply nesting
 * response.response.docs). Failures throw as in [GcApi].
 */
class CourseGuideClient(basePath: String = defaultBasePath) : ApiConfig(basePath) {
    companion object {
        const val defaultBasePath: String = "https://search.api.service.example"
    }

    @Throws(IOException::class)
    fun getCourseGuide(courseId: Int): CourseGuideResponse {
        // Query values are lists because request adds each value as its own parameter, in this
        // map's order; courseId 42 gives ?course_id=42&include_empty=1&rows=1.
        val localVariableConfig = RequestConfig(
            HttpMethod.GET,
            "/api/s/search/course/",
            mapOf(),
            mapOf("course_id" to listOf("$courseId"), "include_empty" to listOf("1"), "rows" to listOf("1"))
        )
        return bodyOrThrow(request(localVariableConfig, CourseGuideResponse::class.java))
    }
}
